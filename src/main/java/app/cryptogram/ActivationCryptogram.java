/*
 * Builds the key material for an activation code from its decoded bits. The first 128 bits become
 * a MAC key and the next 128 bits the card key. A fresh random value is put in front of the MAC
 * key bytes to form a salt, and the account's keyAlias key derives transaction, encryption, result
 * and device-id keys from it under distinct labels. getAlgorithm then computes the response from
 * the result key, the terminal, the scaled random value and 128 bits read from the terminal.
 */
package app.cryptogram;

import app.algorithms.Algorithms;
import app.bits.PowerMath;
import app.crypto.OtpGenerator;
import app.encoding.EncodingException;
import app.keys.AccountRecord;
import app.matrix.MatrixOps;
import app.messaging.internal.ActivationException;
import app.protocol.errors.DatastoreInconsistencyException;
import app.secret.HexSecret;
import app.secret.KeyDerivation;
import app.terminal.Terminal;

import java.security.SecureRandom;

public final class ActivationCryptogram extends OtpGenerator {
    public final byte[] cardKey;
    public final int randomSeed;
    public final byte[] transactionKey;
    public final byte[] encKey;
    public final byte[] macEncKey;
    public final HexSecret resKey;
    public final byte[] deviceId;
    public final Terminal terminal;

    public ActivationCryptogram(int protocolCode, Terminal terminal, boolean[] codeRaw, AccountRecord account, boolean lengthExpectedFlag) throws DatastoreInconsistencyException, EncodingException {
        super(protocolCode, lengthExpectedFlag, Algorithms.EXTENDED);
        boolean[] keyBits = MatrixOps.slice(codeRaw, 0, 128);
        this.cardKey = PowerMath.bitsToBytes(MatrixOps.slice(codeRaw, 128, 128));
        // The value lies in 0..1023 and is passed to toBits with a width of 10, which holds any
        // value up to 1023. Each instance therefore gets its own salt and its own input to
        // getAlgorithm.
        this.randomSeed = new SecureRandom().nextInt(1024);
        byte[] badKey = PowerMath.bitsToBytes(PowerMath.toBits(this.randomSeed, (short) 10));
        byte[] macKey = PowerMath.bitsToBytes(keyBits);
        // salt for the derived keys: random seed bytes followed by the key bytes
        byte[] macRandomData = new byte[badKey.length + macKey.length];
        System.arraycopy(badKey, 0, macRandomData, 0, badKey.length);
        System.arraycopy(macKey, 0, macRandomData, badKey.length, macKey.length);
        // Every derivation below needs the account's stored key, so a missing record or alias is
        // reported as a datastore inconsistency before any key is built.
        if (account == null || account.keyAlias == null) {
            throw new DatastoreInconsistencyException("*** KDER is null.");
        }
        HexSecret kc5 = new HexSecret(HexSecret.decodeHex(account.keyAlias), 3);
        this.transactionKey = KeyDerivation.deriveKeyWithSalt(kc5, "KDMAC", macRandomData, 16);
        this.encKey = KeyDerivation.deriveKeyWithSalt(kc5, "KDENC", macRandomData, 16);
        this.macEncKey = KeyDerivation.deriveKey(new HexSecret(this.encKey, 3), "KMDENC", 16);
        this.resKey = new HexSecret(KeyDerivation.deriveKeyWithSalt(kc5, "KDRES", macRandomData, 16), 3);
        byte[] empty = new byte[0];
        try {
            this.deviceId = KeyDerivation.deriveKeyWithSalt(new HexSecret(empty, 1), "PDID", macRandomData, 16);
        } catch (EncodingException e) {
            throw new ActivationException(14, e);
        }
        this.terminal = terminal;
    }

    @Override // app.crypto.OtpGenerator
    public final String getAlgorithm() {
        // The seed is scaled by 8 and offset by 2 before it is passed on: seed 5 gives 42 and seed
        // 1023 gives 8186. The value therefore changes with every code, as the salt does.
        return computeOtp(this.resKey, this.terminal, true, 8191, (this.randomSeed * 8) + 2, PowerMath.bitsToBytes(this.terminal.readBits(108, 128)));
    }
}
