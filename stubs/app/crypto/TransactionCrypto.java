package app.crypto;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;

import app.algorithms.Algorithms;
import app.bits.PowerMath;
import app.crypto2.CryptoUtils;
import app.cryptogram.CryptogramError;
import app.cryptogram.TransactionDecoder;
import app.keys.AccountRecord;
import app.keys.AccountRecords;
import app.terminal.Terminal;
import app.utils.CommonUtils;

/**
 * Stand-in for the signing SDK's reading of a push message (its format is private; this one is the
 * stand-in's own, plain): the message's bytes are
 * <pre>
 *   account id unit (4 bytes, big-endian) | IV (16) | AES/CTR ciphertext | tag (8)
 * </pre>
 * The ciphertext is encrypted under the account's encryption key (kenc) and holds the bits of a
 * transaction code as a scanned one carries them (TransactionDecoder's layout: flag bit, then the
 * text from bit 12); the tag is the first 8 bytes of HMAC-SHA256 under the account's MAC key (kmac)
 * over everything before it. The result is the decoded transaction (its transToken = the account
 * id unit), or a CryptogramError.
 */
public final class TransactionCrypto {
    private static final int HEADER = 4 + 16;
    private static final int TAG = 8;

    private TransactionCrypto() {
    }

    public static OtpGenerator decryptTransactionData(AccountRecords accounts, boolean[] bits) {
        byte[] message = PowerMath.bitsToBytes(bits);
        if (message.length <= HEADER + TAG) {
            return CryptogramError.INVALID_LENGTH;
        }
        int idUnit = CommonUtils.readIntBigEndian(message, 0);
        try {
            AccountRecord account = null;
            for (AccountRecord candidate : accounts.x) {
                if (candidate.getIdUnit() == idUnit) {
                    account = candidate;
                    break;
                }
            }
            if (account == null) {
                return CryptogramError.UNKNOWN_ACCOUNT;
            }
            int end = message.length - TAG;
            byte[] macKey = account.getMacKey();
            byte[] tag = Arrays.copyOf(CryptoUtils.hmac("HmacSHA256", macKey, macKey.length, Arrays.copyOf(message, end)), TAG);
            if (!MessageDigest.isEqual(tag, Arrays.copyOfRange(message, end, message.length))) {
                return CryptogramError.DECRYPTION_FAILED;
            }
            byte[] plain = CryptoUtils.cipher(Cipher.DECRYPT_MODE, (byte) 3, (byte) 4, account.getEncryptionKey(), Arrays.copyOfRange(message, 4, HEADER), 16, Arrays.copyOfRange(message, HEADER, end));
            boolean[] code = PowerMath.bytesToBits(plain);
            TransactionDecoder decoder = new TransactionDecoder(0, new Terminal(code), code, account, false, Algorithms.STANDARD, account.keyIndex);
            decoder.transToken = idUnit;
            return decoder;
        } catch (Exception e) {
            return new CryptogramError(e);
        }
    }
}
