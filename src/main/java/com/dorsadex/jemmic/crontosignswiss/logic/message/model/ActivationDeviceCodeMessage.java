/*
 * Holds the text of a device-code message as a DorsadexMessage. A null text is rejected in the
 * constructor. ReactivationDeviceCodeMessage extends this class.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.model;

import kotlin.jvm.internal.Intrinsics;

public class ActivationDeviceCodeMessage implements DorsadexMessage {

    private final String text;

    public ActivationDeviceCodeMessage(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
