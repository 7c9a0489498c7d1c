/*
 * Wraps a SecureChannelMessageDto with a text and, at construction, derives from it a
 * TransactionRecord stored in the public message field. The DTO and the text must be non-null once
 * the mask has been applied. Reading message needs no further call, because toRecord has already
 * run in the constructor.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.model;

import app.model2.TransactionRecord;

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
        // Mask bit 2 replaces the text with "" before the null check. For example, mask 2 yields
        // "" whatever text was passed.
        text = (mask & 2) != 0? "" : text;

        Intrinsics.checkNotNullParameter(secureChannelMessageDto, "secureChannelMessageDto");
        Intrinsics.checkNotNullParameter(text, "text");

        this.secureChannelMessageDto = secureChannelMessageDto;
        this.text = text;
        // message is transient and final. Java serialization skips it, and the constructor does
        // not run when an object is deserialized, so a deserialized copy has a null message.
        this.message = toRecord(secureChannelMessageDto);
    }

    /**
     * The secure-channel message as the record the secure channel reads (the dual-mode flow
     * validates it again): each DTO field in the record field it was built from.
     */
    public final transient TransactionRecord message;

    /**
     * Copies the DTO's nine getters into the record one field at a time. For example, the protocol
     * version goes into typeCode, the body into sessionId and the authentication tag into
     * signature. No values are validated or converted here.
     */
    private static TransactionRecord toRecord(SecureChannelMessageDto dto) {
        TransactionRecord record = new TransactionRecord();
        record.typeCode = dto.getProtocolVersion();
        record.statusCode = dto.getMessageType();
        record.modeCode = dto.getProtectionType();
        record.token = dto.getSerialNumber();
        record.nonce = dto.getNonce();
        record.sessionId = dto.getBody();
        record.signature = dto.getAuthenticationTag();
        record.label = dto.getRawData();
        record.valid = dto.isEncrypted();
        return record;
    }

    public final SecureChannelMessageDto getSecureChannelMessageDto() {
        return this.secureChannelMessageDto;
    }

    @Override
    public String getText() {
        return this.text;
    }
}
