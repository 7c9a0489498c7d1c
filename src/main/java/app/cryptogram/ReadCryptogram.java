/*
 * Computes the response for a read code: the account's result key, decoded from hex, is combined
 * with the terminal and 128 bits read from that terminal.
 */
package app.cryptogram;

import app.bits.PowerMath;
import app.crypto.OtpGenerator;
import app.secret.HexSecret;
import app.spec.AlgorithmSpec;
import app.terminal.Terminal;
import app.keys.AccountRecord;
import app.keys.KeyTypes;

public final class ReadCryptogram extends OtpGenerator {
    public Terminal terminal;
    /**
     * These fields are set only by the account constructor, and they must be set before
     * getAlgorithm runs because it reads from both.
     */
    public HexSecret resultKey;

    @Override // app.crypto.OtpGenerator
    public final String getAlgorithm() {
        return computeOtp(this.resultKey, this.terminal, true, 7, 2, PowerMath.bitsToBytes(this.terminal.readBits(108, 128)));
    }

    public ReadCryptogram(int protocolCode, boolean lengthExpectedFlag, AlgorithmSpec algoSpec) {
        super(protocolCode, lengthExpectedFlag, algoSpec);
    }

    /**
     * A read code of an account (app.utils.CommonUtils.parseCryptogram): the response is computed
     * under the account's KDRES key from the code's bits.
     */
    public ReadCryptogram(int protocolCode, Terminal terminal, boolean[] payload, AccountRecord account, boolean lengthExpectedFlag) {
        this(protocolCode, lengthExpectedFlag, KeyTypes.READ);
        this.terminal = terminal;
        this.resultKey = new HexSecret(HexSecret.decodeHex(account.kdres), 3);
    }
}
