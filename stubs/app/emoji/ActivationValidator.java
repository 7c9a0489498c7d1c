package app.emoji;

import app.crypto2.CryptoException;
import app.message.ParsedMessage;
import app.model2.TransactionRecord;

import cipher.EncoderRegistry;

import codec.CodeException;

import encoding.CodeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import kotlin.Pair;

import com.cyvevex.digipass.sdk.utils.utilities.internal.Util;

/**
 * Reads an activation/secure-channel record from its bytes (the signing SDK stand-in's own plain
 * format): type, status and mode bytes, an 8-byte session id, a 16-byte token field (its first 5
 * bytes are the activation's serial number, as 10 hex digits; the push messages of an activation
 * name it so, app/push/NotificationParseTask), an 8-byte nonce,
 * any extra bytes (a status-3 message's data goes on in them), one checksum byte (XOR of all bytes before it) and, when the mode is not 0, an
 * 8-byte signature. A malformed record fails with -4215.
 */
public final class ActivationValidator {
    private static final int FIXED_LENGTH = 35;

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
        record.token = hex(raw, 11, 5);
        record.nonce = hex(raw, 27, 8);
        record.extraData = hex(raw, FIXED_LENGTH, end - FIXED_LENGTH);
        // A message of an activation (status 3) carries its data in the session id field, continued
        // by the extra bytes (what util.CommonUtils.completeTransaction hands on as its text).
        if (record.statusCode == 3) {
            record.sessionId += record.extraData;
        }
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
        return Util.bytesToHexa(java.util.Arrays.copyOfRange(raw, offset, offset + Math.max(0, length)));
    }

    /** The bits of a push message's bytes, most significant bit first (notification/TransactionParser). */
    public static boolean[] decodePayload(byte[] payload) {
        return app.bits.PowerMath.bytesToBits(payload);
    }

    /** The SDK status code of a decoding failure's cause (notification/TransactionParser). */
    public static int mapErrorCode(Exception cause, app.keys.AccountRecords accounts) {
        for (java.lang.reflect.Field field : app.cryptogram.CryptogramError.class.getFields()) {
            try {
                Object error = field.get(null);
                if (error instanceof app.cryptogram.CryptogramError && ((app.cryptogram.CryptogramError) error).cause == cause) {
                    return response.ResponseHandlerCoroutine.errorFor((app.cryptogram.CryptogramError) error).code;
                }
            } catch (IllegalAccessException e) {
                // public constants only
            }
        }
        return com.dorsadex.crontoframework.sdk.model.error.ErrorType.GENERAL_ERROR.code;
    }

    /**
     * The decrypted text of a push message (activation-id path) as a token whose source is the
     * transaction id: the text up to its first "&".
     */
    public static app.codec.PushSessionData parseToken(String text) {
        int end = text.indexOf('&');
        app.codec.PushSessionData token = new app.codec.PushSessionData();
        try {
            encoding.CodeToken body = new encoding.CodeToken();
            body.source = end < 0 ? text : text.substring(0, end);
            token.body = body;
        } catch (codec.CodeException e) {
            throw new IllegalStateException(e);
        }
        return token;
    }

    /**
     * Reads the decrypted text of a secure-channel transaction message (the stand-in's own plain
     * format): the hex of ASCII fields joined by '&': the type (0 rows, 1 challenge), the title, the
     * response value, then for type 0 one "label=value" field per row and for type 1 the challenge.
     * Texts use the code-token alphabet (CodeToken.parse). A malformed message throws
     * IllegalArgumentException.
     */
    public static ParsedMessage parseMessage(String decryptedData) {
        String text;
        try {
            text = new String(Util.hexaToBytes(decryptedData), StandardCharsets.US_ASCII);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Not a hex message", e);
        }
        String[] fields = text.split("&", -1);
        if (fields.length < 3) {
            throw new IllegalArgumentException("Incomplete transaction message");
        }
        try {
            int encoderId = ((Integer) EncoderRegistry.encoderIds.get(0)).intValue();
            int type = Integer.parseInt(fields[0]);
            CodeToken title = CodeToken.parse(encoderId, fields[1]);
            CodeToken value = CodeToken.parse(encoderId, fields[2]);
            CodeToken challenge = null;
            ArrayList<Pair> rows = new ArrayList<>();
            if (type == 1) {
                if (fields.length != 4) {
                    throw new IllegalArgumentException("A challenge message holds one challenge");
                }
                challenge = CodeToken.parse(encoderId, fields[3]);
            } else {
                for (int i = 3; i < fields.length; i++) {
                    int separator = fields[i].indexOf('=');
                    if (separator < 0) {
                        throw new IllegalArgumentException("A row needs label=value");
                    }
                    rows.add(new Pair(CodeToken.parse(encoderId, fields[i].substring(0, separator)),
                            CodeToken.parse(encoderId, fields[i].substring(separator + 1))));
                }
            }
            return new ParsedMessage(type, title, rows.toArray(new Pair[0]), challenge, value);
        } catch (CodeException e) {
            throw new IllegalArgumentException("Invalid characters in the transaction message", e);
        }
    }

    /** DispatchCallable case 1's name for mapErrorCode: the SDK status of a datastore failure. */
    public static int toErrorCode(Exception cause, app.keys.AccountRecords accounts) {
        return mapErrorCode(cause, accounts);
    }
}
