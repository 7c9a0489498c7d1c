/*
 * Holds the text of a signature message as a DorsadexMessage and rejects a null text in its
 * constructor; the class is final.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.model;

import kotlin.jvm.internal.Intrinsics;

public final class ActivationSignatureMessage implements DorsadexMessage {

    private final String text;

    public ActivationSignatureMessage(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
