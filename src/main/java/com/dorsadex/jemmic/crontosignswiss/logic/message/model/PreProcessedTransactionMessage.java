package com.dorsadex.jemmic.crontosignswiss.logic.message.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Encapsulates a pre-processed transaction message.
 */
public final class PreProcessedTransactionMessage implements DorsadexMessage {

    private final SecureChannelMessageDto secureChannelMessageDto;
    private final String text;

    public PreProcessedTransactionMessage(
            SecureChannelMessageDto secureChannelMessageDto,
            String text,
            int mask
    ) {
        // Here bit 2 blanks the text. Mask 2 or 3 gives empty text, while mask 4 or 8 keeps it.
        text = (mask & 2) != 0? "" : text;

        Intrinsics.checkNotNullParameter(secureChannelMessageDto, "secureChannelMessageDto");
        Intrinsics.checkNotNullParameter(text, "text");

        this.secureChannelMessageDto = secureChannelMessageDto;
        this.text = text;
    }

    public final SecureChannelMessageDto getSecureChannelMessageDto() {
        return this.secureChannelMessageDto;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
