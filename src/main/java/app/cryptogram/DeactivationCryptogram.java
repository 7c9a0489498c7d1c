/*
 * Derives the deactivation keys from a code's bits. The first 128 bits are the base key, the next
 * 128 the user id, and the following bytes may give a version. From the base key it derives MAC,
 * encryption, result and KDER-labelled keys, plus a second-level key derived from the encryption
 * key. getAlgorithm computes the response from the result key and the terminal, without any extra
 * bytes.
 */
package app.cryptogram;

import app.algorithms.Algorithms;
import app.bits.PowerMath;
import app.crypto.OtpGenerator;
import app.encoding.EncodingException;
import app.matrix.MatrixOps;
import app.secret.HexSecret;
import app.secret.KeyDerivation;
import app.terminal.Terminal;

public final class DeactivationCryptogram extends OtpGenerator {
    public final byte[] encKey;
    public final byte[] macKey;
    public final byte[] macEncKey;
    public final byte[] resKey;
    public final Terminal terminal;
    public final byte[] transactionKey;
    public final byte[] uid;
    public final int version;
    // Set by app.utils.CommonUtils.parseCryptogram after construction: the account's result key
    // and the reader of the scanned code (the same reader as terminal).
    public app.crypto2.KeyedData resultKey;
    public Terminal reader;

    public DeactivationCryptogram(int protocolCode, Terminal terminal, boolean[] temp, boolean lengthExpectedFlag) throws EncodingException {
        super(protocolCode, lengthExpectedFlag, Algorithms.STANDARD);
        boolean[] keyBits = MatrixOps.slice(temp, 0, 128);
        boolean[] uidBits = MatrixOps.slice(temp, 128, 128);
        // Bits 256 to 263 are read as an unsigned value. With 3 here, the version comes from bits
        // 264 to 271; with 0 or 200 the version stays 0 and those bits are never sliced, so the
        // input need not contain them.
        int kdererr = (int) PowerMath.bitsToLong(MatrixOps.slice(temp, 256, 8));
        // the version byte is only read when the preceding byte is between 1 and 7
        if (kdererr <= 0 || kdererr >= 8) {
            this.version = 0;
        } else {
            this.version = (int) PowerMath.bitsToLong(MatrixOps.slice(temp, 264, 8));
        }
        this.uid = PowerMath.bitsToBytes(uidBits);
        HexSecret kc5 = new HexSecret(PowerMath.bitsToBytes(keyBits), 3);
        this.macKey = KeyDerivation.deriveKey(kc5, "KMAC", 16);
        this.encKey = KeyDerivation.deriveKey(kc5, "KENC", 16);
        this.macEncKey = KeyDerivation.deriveKey(new HexSecret(this.encKey, 3), "KMENC", 16);
        this.resKey = KeyDerivation.deriveKey(kc5, "KRES", 16);
        this.transactionKey = KeyDerivation.deriveKey(kc5, "KDER", 16);
        this.terminal = terminal;
    }

    @Override // app.crypto.OtpGenerator
    public final String getAlgorithm() {
        // A new HexSecret is built from resKey on every call. Unlike the read and transaction
        // codes, no terminal bits are appended and the flag passed is false.
        return computeOtp(new HexSecret(this.resKey, 3), this.terminal, false, 7, 2, new byte[0]);
    }
}
