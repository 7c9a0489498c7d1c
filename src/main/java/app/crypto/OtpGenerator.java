/*
 * Turns a terminal's bit buffer, a secret and a challenge into a 6- or 7-digit response code, and
 * subclasses name the algorithm and may change the length. computeOtp may zero three fields of the
 * bits, appends a 16-bit offset and HMACs the packed result. The HMAC picks one of a run of evenly
 * spaced values, and the challenge is added modulo the code range. A fixed permutation then
 * reorders the digits of the sum.
 */
package app.crypto;

import app.util.CurrencyCodes;

import mac.HmacState;
import app.messaging.internal.ActivationException;
import app.secret.HexSecret;

import app.spec.AlgorithmSpec;

import app.terminal.Terminal;

import java.math.BigInteger;

import app.bits.PowerMath;

public abstract class OtpGenerator {
    public final boolean challengeMode;
    /**
     * Its length sets how many bits are zeroed from position 236 when fields are not kept.
     */
    public final AlgorithmSpec config;
    public String cachedValue;
    public final int variant;
    /** The account id unit a push message names (app.crypto.TransactionCrypto sets it). */
    public int transToken;

    public OtpGenerator(int variant, boolean challengeMode, AlgorithmSpec otpConfig) {
        this.variant = variant;
        this.challengeMode = challengeMode;
        this.config = otpConfig;
    }

    public abstract String getAlgorithm();

    /**
     * computeOtp accepts only 6 or 7, and any other override makes it throw ActivationException
     * with code 14.
     */
    public int getCodeLength() {
        return 7;
    }

    public final String computeOtp(HexSecret hexSecret, Terminal bitBuffer, boolean keepFields, int spacing, int offset, byte[] challengeBytes) {
        int modulus;
        HmacState digestState = HmacState.createDigestState();
        boolean[] bits = bitBuffer.bits();
        if (!keepFields) {
            // Blank out the variable fields so the code does not depend on them
            System.arraycopy(PowerMath.toBits(0L, (short) 128), 0, bits, 108, 128);
            System.arraycopy(PowerMath.toBits(0L, (short) 64), 0, bits, 44, 64);
            System.arraycopy(PowerMath.toBits(0L, (short) this.config.length), 0, bits, 236, this.config.length);
        }
        // The offset follows the whole buffer, so the HMAC input covers both.
        boolean[] offsetBits = PowerMath.toBits(offset, (short) 16);
        boolean[] message = new boolean[bits.length + offsetBits.length];
        System.arraycopy(bits, 0, message, 0, bits.length);
        System.arraycopy(offsetBits, 0, message, bits.length, offsetBits.length);
        byte[] hmac = digestState.hmac(PowerMath.packBits(message), hexSecret);
        int codeLength = getCodeLength();
        int position = 1;
        if (6 == codeLength) {
            modulus = 1000000;
        } else if (7 == codeLength) {
            modulus = 10000000;
        } else {
            throw new ActivationException(CurrencyCodes.h(codeLength, "Invalid response length "), 14);
        }
        // Example with 7 digits and spacing 9: step is 10 and slots is (9,999,999 - 9) / 10 =
        // 999,999, so the HMAC mod 1,000,000 times 10 gives 0, 10, 20 … 9,999,990, each plus
        // offset.
        int step = spacing + 1;
        int slots = (modulus - 1 - spacing) / step;
        int shifted = new BigInteger(1, hmac).remainder(BigInteger.valueOf(slots + 1)).intValue() * step + offset;
        // The challenge, read as unsigned, is added to the shifted value and the sum wraps into
        // the code range.
        int value = (new BigInteger(1, challengeBytes).remainder(BigInteger.valueOf(modulus)).intValue() + shifted) % modulus;
        int[] order;
        if (6 == codeLength) {
            order = DigitPermutations.SIX_DIGIT_ORDER;
        } else {
            order = DigitPermutations.SEVEN_DIGIT_ORDER;
        }
        // Scatter the digits, least significant first, into the permuted positions
        int length = order.length;
        int[] digits = new int[length];
        while (position <= length) {
            // Position 1 puts the ones digit at order[length - 1], position 2 the tens digit at
            // order[length - 2], and so on.
            digits[order[length - position]] = value % 10;
            value /= 10;
            position++;
        }
        int result = 0;
        for (int index = 0; index < length; index++) {
            result = (result * 10) + digits[index];
        }
        int resultLength = getCodeLength();
        String padded = CurrencyCodes.h(result, "0000000");
        return padded.substring(padded.length() - resultLength);
    }
}
