package app.cryptogram;

import app.bits.PowerMath;
import app.crypto.OtpGenerator;
import app.secret.HexSecret;
import app.spec.AlgorithmSpec;
import app.terminal.Terminal;

/**
 * Fields are assigned after construction. Both terminal and resultKey must be set before
 * getAlgorithm is called.
 */
public final class ReadCryptogram extends OtpGenerator {
    public Terminal terminal;
    public HexSecret resultKey;

    @Override // app.crypto.OtpGenerator
    public final String getAlgorithm() {
        return computeOtp(this.resultKey, this.terminal, true, 7, 2, PowerMath.bitsToBytes(this.terminal.readBits(108, 128)));
    }

    public ReadCryptogram(int protocolCode, boolean lengthExpectedFlag, AlgorithmSpec algoSpec) {
        super(protocolCode, lengthExpectedFlag, algoSpec);
    }
}
