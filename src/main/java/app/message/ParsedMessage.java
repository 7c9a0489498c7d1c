package app.message;

import encoding.CodeToken;

import kotlin.Pair;

/**
 * A decrypted transaction message: its type (0 key/value rows, 1 challenge), title, rows of
 * label/value tokens, challenge and response value.
 */
public final class ParsedMessage {
    public final int type;
    public final CodeToken title;
    public final Pair[] keyValueArray;
    public final CodeToken challenge;
    public final CodeToken value;

    public ParsedMessage(int type, CodeToken title, Pair[] keyValueArray, CodeToken challenge, CodeToken value) {
        this.type = type;
        this.title = title;
        this.keyValueArray = keyValueArray;
        this.challenge = challenge;
        this.value = value;
    }
}
