/*
 * An immutable, serializable carrier for the parts of a secure-channel message: three byte header
 * values, the serial number, the nonce, the body, the authentication tag, the raw data and an
 * encrypted flag. The constructor stores each argument as given, with no null checks, unlike the
 * message classes in this package. PreProcessedTransactionMessage holds one of these objects and
 * copies its getters into a TransactionRecord.
 */
package com.dorsadex.jemmic.crontosignswiss.logic.message.model;

import java.io.Serializable;

public final class SecureChannelMessageDto implements Serializable {
    private final String authenticationTag;
    private final String body;
    private final boolean encrypted;
    private final byte messageType;
    private final String nonce;
    private final byte protectionType;
    private final byte protocolVersion;
    private final String serialNumber;
    private final String rawData;

    /**
     * The arguments are in a different order from the field declarations. The header bytes come
     * first and the encrypted flag comes last, so callers must follow this signature.
     */
    public SecureChannelMessageDto(byte protocolVersion, byte messageType, byte protectionType, String serialNumber, String nonce,
            String body, String authenticationTag, String rawData, boolean encrypted) {
        this.protocolVersion = protocolVersion;
        this.messageType = messageType;
        this.protectionType = protectionType;
        this.serialNumber = serialNumber;
        this.nonce = nonce;
        this.body = body;
        this.authenticationTag = authenticationTag;
        this.rawData = rawData;
        this.encrypted = encrypted;
    }

    public final String getAuthenticationTag() {
        return this.authenticationTag;
    }

    public final String getBody() {
        return this.body;
    }

    public final boolean isEncrypted() {
        return this.encrypted;
    }

    public final byte getMessageType() {
        return this.messageType;
    }

    public final String getNonce() {
        return this.nonce;
    }

    public final byte getProtectionType() {
        return this.protectionType;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final byte getProtocolVersion() {
        return this.protocolVersion;
    }

    public final String getRawData() {
        return this.rawData;
    }
}
