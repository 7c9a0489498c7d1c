/*
 * Decodes a transaction code's bits into PaymentDetails and prepares the key used for the
 * response. A leading flag bit selects the layout. When the bit is set, bundle and person flags, a
 * 4-bit currency index and a 37-bit amount come before the text. When it is clear, the text starts
 * at bit 12 and there is no amount. The text is unpacked as three base-40 characters per group,
 * and then a currency code and an amount label may be split off its front. getAlgorithm computes
 * the response from the account's result key and 128 terminal bits, and getCodeLength uses lenType
 * when it is positive.
 */
package app.cryptogram;

import app.amount.AmountValue;
import app.bits.PowerMath;
import app.crypto.OtpGenerator;
import app.encoding.EncodingException;
import app.keys.AccountRecord;
import app.layout.Layout;
import app.messaging.internal.ActivationException;
import app.payment.PaymentDetails;
import app.protocol.errors.DatastoreInconsistencyException;
import app.secret.HexSecret;
import app.spec.AlgorithmSpec;
import app.tables.Tables;
import app.terminal.Terminal;

public class TransactionDecoder extends OtpGenerator {
    public final PaymentDetails decodedTransaction;
    public final Terminal terminal;
    public final HexSecret resultKey;
    public final int rawLength;
    /** The decoded text as the push parser reads it (data.value). */
    public final Data data = new Data();

    /** Holder of the decoded text (value). */
    public static final class Data {
        public Object value;
    }

    public TransactionDecoder(int channelCode, Terminal terminal, boolean[] codeRaw, AccountRecord account, boolean forceReAuth, AlgorithmSpec algoSpec, int lenType) throws DatastoreInconsistencyException {
        super(channelCode, forceReAuth, algoSpec);
        int startNarrow;
        long amountTempLong;
        boolean isBundle;
        boolean isPerson;
        int currencyNum;

        // In the extended layout, bit 0 is the flag, bit 1 marks a bundle, bit 2 a person, bits 3
        // to 6 hold the currency index, bits 7 to 43 the amount, and the text starts at bit 44.
        if (codeRaw[0]) {
            isBundle = codeRaw[1];
            isPerson = codeRaw[2];
            boolean[] currencyTemp = new boolean[4];
            System.arraycopy(codeRaw, 3, currencyTemp, 0, 4);
            int currencyRaw = (int) PowerMath.bitsToLong(currencyTemp);
            // A raw value of 15 gives 0 without a table lookup. Any 0 result, whether from here or
            // from the table, later makes the first three text characters the currency code.
            currencyNum = currencyRaw == 15 ? 0 : Tables.lookup(15)[currencyRaw];
            boolean[] amountTemp = new boolean[37];
            System.arraycopy(codeRaw, 7, amountTemp, 0, 37);
            amountTempLong = PowerMath.bitsToLong(amountTemp);
            startNarrow = 44;
        } else {
            // In the short layout the text follows bits 0 to 11, so the amount, flags and currency
            // keep their defaults of zero and false.
            startNarrow = 12;
            amountTempLong = 0;
            isBundle = false;
            isPerson = false;
            currencyNum = 0;
        }
        // All bits after the header are copied, but the loop reads only charCount/3 groups of
        // groupBits bits each. The array must be at least that long or arraycopy throws.
        boolean[] nameTemp1 = new boolean[codeRaw.length - startNarrow];
        System.arraycopy(codeRaw, startNarrow, nameTemp1, 0, nameTemp1.length);
        Layout lookup;
        if (!codeRaw[0]) {
            lookup = new Layout(algoSpec.normalWidth);
        } else {
            lookup = new Layout(algoSpec.extendedWidth);
        }
        // every group of bits holds three base-40 characters
        StringBuffer tempStr1 = new StringBuffer();
        int idx1 = 0;
        // This is integer division: a charCount of 20 gives six groups and 18 characters, and any
        // remainder is not decoded.
        while (idx1 < lookup.charCount / 3) {
            boolean[] enseven = new boolean[lookup.groupBits];
            System.arraycopy(nameTemp1, idx1 * lookup.groupBits, enseven, 0, enseven.length);
            StringBuffer localTranStr1 = new StringBuffer();
            int decTemp = (int) PowerMath.bitsToLong(enseven);
            int sum = 0;
            int i4 = 0;
            // Peels off base-40 digits starting with the most significant. For 1641, the first
            // pass gives 1641 % 64000 / 1600 = 1 and sum becomes 1600. The second gives 41 % 1600
            // / 40 = 1, and the third 1 % 40 / 1 = 1, so the group decodes to "111".
            while (i4 < 3) {
                int val4 = 3 - i4;
                int val = decTemp - sum;
                float temp123 = val % PowerMath.power(40.0f, (short) val4);
                int retVal = (int) (temp123 / PowerMath.power(40.0f, (short) (val4 - 1)));
                sum = (int) (sum + (retVal * PowerMath.power(40.0f, (short) (val4 - 1))));
                // In this alphabet, index 0 to 9 are digits, 10 to 35 are letters, 36 is a space,
                // and 37, 38 and 39 are '=', '&' and '%'.
                localTranStr1.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ =&%".charAt(retVal));
                i4++;
            }
            tempStr1.append(localTranStr1.toString());
            idx1++;
        }
        String nameStr = tempStr1.toString();
        lookup.text = nameStr;
        // Trimming drops padding spaces (index 36) at both ends before any fields are split off.
        String str3 = nameStr.trim();

        String charCode = null;
        // With currency 0 the code occupies the first three characters; trimmed text shorter than
        // three characters makes substring throw.
        if (codeRaw[0] && currencyNum == 0) {
            charCode = str3.substring(0, 3);
            str3 = str3.substring(3);
        }
        String amountLabel = null;
        // A bundle puts its amount label before the first '&'. For example, "RENT&FLAT 3" gives
        // the label "RENT" and the text "FLAT 3".
        if (codeRaw[0] && isBundle) {
            int ampIndex = str3.indexOf("&");
            if (ampIndex < 0) {
                throw new ActivationException("Could not find amount label separator when one was expected", 14);
            }

            amountLabel = str3.substring(0, ampIndex);
            str3 = str3.substring(ampIndex + 1);
        }
        // Each branch starts with no label and sets the text. The amount uses the character code
        // when currencyNum is 0 and the numeric code otherwise, and only bundles record the label.
        PaymentDetails firstParsingResultLogic;
        try {
            if (!codeRaw[0]) {
                firstParsingResultLogic = new PaymentDetails();
                firstParsingResultLogic.amountLabel = null;
                firstParsingResultLogic.hasAmountLabel = false;
                firstParsingResultLogic.text = str3;
            } else if (isBundle && currencyNum == 0) {
                firstParsingResultLogic = new PaymentDetails();
                firstParsingResultLogic.amountLabel = null;
                firstParsingResultLogic.hasAmountLabel = false;
                firstParsingResultLogic.text = str3;
                firstParsingResultLogic.amount = new AmountValue(charCode, amountTempLong, isPerson);
                firstParsingResultLogic.amountLabel = amountLabel;
                firstParsingResultLogic.hasAmountLabel = true;
            } else if (isBundle && currencyNum != 0) {
                firstParsingResultLogic = new PaymentDetails();
                firstParsingResultLogic.amountLabel = null;
                firstParsingResultLogic.hasAmountLabel = false;
                firstParsingResultLogic.text = str3;
                firstParsingResultLogic.amount = new AmountValue(currencyNum, amountTempLong, isPerson);
                firstParsingResultLogic.amountLabel = amountLabel;
                firstParsingResultLogic.hasAmountLabel = true;
            } else if (!isBundle && currencyNum == 0) {
                firstParsingResultLogic = new PaymentDetails();
                firstParsingResultLogic.amountLabel = null;
                firstParsingResultLogic.hasAmountLabel = false;
                firstParsingResultLogic.text = str3;
                firstParsingResultLogic.amount = new AmountValue(charCode, amountTempLong, isPerson);
            } else if (!isBundle && currencyNum != 0) {
                firstParsingResultLogic = new PaymentDetails();
                firstParsingResultLogic.amountLabel = null;
                firstParsingResultLogic.hasAmountLabel = false;
                firstParsingResultLogic.text = str3;
                firstParsingResultLogic.amount = new AmountValue(currencyNum, amountTempLong, isPerson);
            } else {
                throw new RuntimeException("Could not decode transaction");
            }
        } catch (EncodingException e) {
            throw new RuntimeException("Could not decode transaction");
        }

        this.decodedTransaction = firstParsingResultLogic;
        this.data.value = firstParsingResultLogic.text;
        this.terminal = terminal;
        // The result key is checked only after decoding, so a malformed code fails with a decode
        // error even when the account lacks kdres.
        if (account.kdres == null) {
            throw new DatastoreInconsistencyException("*** KDRES is null.");
        }

        String str4 = account.kdres;
        this.resultKey = new HexSecret(HexSecret.decodeHex(str4), 3);
        this.rawLength = lenType;
    }

    @Override
    public final String getAlgorithm() {
        Terminal terminal1 = this.terminal;
        return computeOtp(this.resultKey, terminal1, true, 3, 3, PowerMath.bitsToBytes(terminal1.readBits(108, 128)));
    }

    @Override
    public final int getCodeLength() {
        // For example, lenType 9 gives 9, while lenType 0 or -1 gives 7.
        return this.rawLength > 0 ? this.rawLength : 7;
    }
}
