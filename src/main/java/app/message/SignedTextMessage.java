/*
 * A message whose content is the text given at construction, returned unchanged.
 */
package app.message;

public final class SignedTextMessage implements Message2 {

    public final String text;

    public SignedTextMessage(String text) {
        this.text = text;
    }

    @Override
    public final String content() {
        return text;
    }

}
