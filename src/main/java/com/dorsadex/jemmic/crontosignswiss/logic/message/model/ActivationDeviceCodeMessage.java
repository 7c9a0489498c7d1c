package com.dorsadex.jemmic.crontosignswiss.logic.message.model;

import h0.i.b.g;

/**
 * Not final, because ReactivationDeviceCodeMessage extends it.
 */
public class ActivationDeviceCodeMessage implements DorsadexMessage {

    private final String text;

    public ActivationDeviceCodeMessage(String text) {
        g.e(text, "text");
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
