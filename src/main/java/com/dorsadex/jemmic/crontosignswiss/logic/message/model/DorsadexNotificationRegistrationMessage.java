/*
 * Holds a notification registration: a URL index, a serial number, a sequence number and a text.
 * The constructor takes an int mask; when bit 8 is set, the text becomes the empty string.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.model;

import kotlin.jvm.internal.Intrinsics;

public final class DorsadexNotificationRegistrationMessage implements DorsadexMessage {

    private final int urlIndex;
    private final String serialNumber;
    private final String sequenceNumber;
    private final String text;

    public DorsadexNotificationRegistrationMessage(int urlIndex, String serialNumber, String sequenceNumber, String text,
            int mask) {
        // The mask is applied before the null check, so with mask 8 a null text passes. With mask
        // 0, the caller's text is kept and must be non-null.
        text = (mask & 8) != 0 ? "" : text;
        Intrinsics.checkNotNullParameter(serialNumber, "serialNumber");
        Intrinsics.checkNotNullParameter(sequenceNumber, "sequenceNumber");
        Intrinsics.checkNotNullParameter(text, "text");
        this.urlIndex = urlIndex;
        this.serialNumber = serialNumber;
        this.sequenceNumber = sequenceNumber;
        this.text = text;
    }

    public final String getSequenceNumber() {
        return this.sequenceNumber;
    }

    public final int getUrlIndex() {
        return this.urlIndex;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
