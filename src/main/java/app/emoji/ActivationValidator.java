package app.emoji;

import app.crypto2.CryptoException;
import app.model2.TransactionRecord;

import com.cyvevex.digipass.sdk.utils.utilities.internal.Util;

/**
 * Reads an activation/secure-channel record from its bytes (the signing SDK stand-in's own plain
 * format): type, status and mode bytes, an 8-byte session id, a 16-byte token, an 8-byte nonce,
 * any extra bytes, one checksum byte (XOR of all bytes before it) and, when the mode is not 0, an
 * 8-byte signature. A malformed record fails with -4215.
 */
public final class ActivationValidator {
    public static final int FIXED_LENGTH = 35;

    private ActivationValidator() {
    }

    public static void validateFields(TransactionRecord record, byte[] raw) throws CryptoException {
        if (raw.length < 3) {
            throw new CryptoException(-4215);
        }
        int end = bodyEnd(raw);
        if (end < FIXED_LENGTH) {
            throw new CryptoException(-4215);
        }
        record.typeCode = raw[0];
        record.statusCode = raw[1];
        record.modeCode = raw[2];
        record.sessionId = hex(raw, 3, 8);
        record.token = hex(raw, 11, 16);
        record.nonce = hex(raw, 27, 8);
        record.extraData = hex(raw, FIXED_LENGTH, end - FIXED_LENGTH);
    }

    public static void verifyChecksum(TransactionRecord record, byte[] raw) throws CryptoException {
        int end = bodyEnd(raw);
        byte sum = 0;
        for (int i = 0; i < end; i++) {
            sum ^= raw[i];
        }
        if (sum != raw[end]) {
            throw new CryptoException(-4215);
        }
        record.valid = true;
    }

    /** The index of the checksum byte: before the signature when the mode byte is not 0. */
    private static int bodyEnd(byte[] raw) {
        return raw.length - 1 - (raw[2] != 0 ? 8 : 0);
    }

    private static String hex(byte[] raw, int offset, int length) {
        byte[] part = new byte[Math.max(0, length)];
        System.arraycopy(raw, offset, part, 0, part.length);
        return Util.bytesToHexa(part);
    }
}
