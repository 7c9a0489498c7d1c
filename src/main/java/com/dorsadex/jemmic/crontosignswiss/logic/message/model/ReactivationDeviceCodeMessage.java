/*
 * Specialises ActivationDeviceCodeMessage for reactivation and keeps its own copy of the text,
 * which is the same value that the superclass stores.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.model;

import kotlin.jvm.internal.Intrinsics;

public final class ReactivationDeviceCodeMessage extends ActivationDeviceCodeMessage {

    private final String text;

    public ReactivationDeviceCodeMessage(String text) {
        // The superclass already rejects a null text, so the check that follows can only pass.
        super(text);
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
