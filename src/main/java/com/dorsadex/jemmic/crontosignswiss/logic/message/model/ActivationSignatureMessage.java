package com.dorsadex.jemmic.crontosignswiss.logic.message.model;

import h0.i.b.g;

public final class ActivationSignatureMessage implements DorsadexMessage {

    private final String text;

    /**
     * The text is kept as passed; there is no mask here to blank it.
     */
    public ActivationSignatureMessage(String text) {
        g.e(text, "text");
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
