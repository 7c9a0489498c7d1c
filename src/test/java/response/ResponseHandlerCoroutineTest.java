package response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.activation.StepChecker;
import app.bits.PowerMath;
import app.cryptogram.ActivationCryptogram;
import app.cryptogram.CryptogramError;
import app.cryptogram.TransactionDecoder;
import app.keys.AccountRecord;
import app.keys.KeyTypes;
import app.message.EmptyMessage;
import app.message.KeyValuePair;
import app.message.LabelledTextMessage;
import app.message.TextMessage;
import app.message.TransactionMessage;
import app.terminal.Terminal;

import com.dorsadex.crontoframework.sdk.model.error.ErrorType;
import com.dorsadex.crontoframework.sdk.state.ApplicationState;

import org.junit.After;
import org.junit.Test;

// The step from a decoded cryptogram to the message that the scan screen routes.
public class ResponseHandlerCoroutineTest {
    private final ResponseHandlerCoroutine handler = new ResponseHandlerCoroutine(22, false);

    @After
    public void reset() {
        StepChecker.currentStep = ApplicationState.NOT_ACTIVATED;
    }

    @Test
    public void transactionCodeGivesTitleRowsAmountAndResponse() throws Exception {
        // amount header: bit 0 set, currency index 1 (CHF), 123456 minor units; then 18 base-40 characters
        boolean[] payload = new boolean[KeyTypes.TRANSACTION.keyMode];
        payload[0] = true;
        System.arraycopy(PowerMath.toBits(1, (short) 4), 0, payload, 3, 4);
        System.arraycopy(PowerMath.toBits(123456L, (short) 37), 0, payload, 7, 37);
        String text = "PAY&TO=ALICE      ";
        String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ =&%";
        for (int group = 0; group < 6; group++) {
            int value = 0;
            for (int i = 0; i < 3; i++) {
                value = value * 40 + alphabet.indexOf(text.charAt(group * 3 + i));
            }
            System.arraycopy(PowerMath.toBits(value, (short) 16), 0, payload, 44 + group * 16, 16);
        }
        AccountRecord account = new AccountRecord();
        account.kdres = "000102030405060708090a0b0c0d0e0f";
        TransactionDecoder decoded = new TransactionDecoder(42, new Terminal(new boolean[384]), payload, account, false, KeyTypes.TRANSACTION, 0);

        TransactionMessage message = (TransactionMessage) handler.resolveResponse(decoded);

        assertEquals("PAY", message.title.text);
        assertEquals("TO", ((KeyValuePair) message.rows.get(0)).key.text);
        assertEquals("ALICE", ((KeyValuePair) message.rows.get(0)).value.text);
        assertEquals(ResponseHandlerCoroutine.DEFAULT_AMOUNT_KEY, ((KeyValuePair) message.rows.get(1)).key.text);
        assertEquals("1'234.56 CHF", ((KeyValuePair) message.rows.get(1)).value.text);
        assertEquals(1234.56, message.amount, 0.001);
        assertEquals(decoded.getAlgorithm(), message.signature);
        assertEquals(7, message.signature.length());
    }

    @Test
    public void activationCodeIsAReactivationOnAnActivatedApp() throws Exception {
        AccountRecord account = new AccountRecord();
        account.keyAlias = "0f0e0d0c0b0a09080706050403020100";
        ActivationCryptogram decoded = new ActivationCryptogram(42, new Terminal(new boolean[384]), new boolean[256], account, false);

        assertTrue(handler.resolveResponse(decoded).getClass() == TextMessage.class);
        StepChecker.currentStep = ApplicationState.ACTIVATED;
        assertTrue(handler.resolveResponse(decoded) instanceof LabelledTextMessage);
    }

    @Test
    public void decodingFailuresGiveTheirSdkErrors() {
        // image faults are the decoding error that the scan screen skips; other faults are shown
        assertSame(ErrorType.VISUAL_CRYPTOGRAM_DECODING_ERROR, ((EmptyMessage) handler.resolveResponse(CryptogramError.ECC_FAILED)).source);
        assertSame(ErrorType.MAC_CANNOT_BE_VERIFIED, ((EmptyMessage) handler.resolveResponse(CryptogramError.DECRYPTION_FAILED)).source);
        assertSame(ErrorType.INCORRECT_USER_ID, ((EmptyMessage) handler.resolveResponse(CryptogramError.UNKNOWN_ACCOUNT)).source);
        assertSame(ErrorType.INTERNAL_ERROR, ((EmptyMessage) handler.resolveResponse(null)).source);
    }
}
