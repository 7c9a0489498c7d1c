package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.network.PushApi;
import com.dorsadex.jemmic.crontosignswiss.network.model.NetworkErrorType;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import app.accounts.AccountRegistry;
import app.bits.PowerMath;
import app.endpoints.EndpointRegistry;
import app.keys.AccountRecord;
import app.keys.AccountRecords;
import app.message.NotificationAccount;
import app.model.StyledKeyValue;
import app.notify.TransactionDetails;
import app.secret.HexSecret;
import pushserver.PushServer;

// Job: a push message for a registered, activated account opens the transaction the server holds.
@RunWith(RobolectricTestRunner.class)
public class PushNotificationHandlerTest {
    private static final String KENC = "000102030405060708090a0b0c0d0e0f";
    private static final String KMAC = "101112131415161718191a1b1c1d1e1f";
    private static final String SERIAL_HEX = HexSecret.encodeToString("12345678".getBytes());
    private PushServer server;
    private AccountRecord account;
    private PushNotificationHandler handler;

    @Before
    public void setUp() throws Exception {
        server = new PushServer();
        System.setProperty("push.server", server.url());
        // the app's DI builds the handler (its storage start-up runs before the account is stored)
        handler = (PushNotificationHandler) KoinJavaComponent.get(PushNotificationHandler.class);
        account = new AccountRecord();
        account.idUnit = "42";
        account.accountId = SERIAL_HEX;
        account.kenc = KENC;
        account.kmac = KMAC;
        account.kdres = "202122232425262728292a2b2c2d2e2f";
        AccountRecords.s().x.add(account);
        AccountRegistry.getInstance().add(new NotificationAccount(310, "12345678", SERIAL_HEX));
        ((PushApi) KoinJavaComponent.get(PushApi.class)).register(EndpointRegistry.endpointsById.get(310) + "/cronto/notification",
                Map.of("service", "registration", "accountID", SERIAL_HEX, "xVascoNotificationID", "id-1")).blockingGet();
    }

    @After
    public void tearDown() {
        AccountRecords.s().x.remove(account);
        server.stop();
        System.clearProperty("push.server");
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void pushMessageBecomesTheServersTransaction() throws Exception {
        server.queueTransaction(SERIAL_HEX, "TX42", "Payment&Payee=Shop&Amount=12.50 CHF");

        TransactionDetails details = (TransactionDetails) handler.handleNotification(pushMessage("TX42")).blockingGet();

        assertEquals("TX42", details.transactionId);
        assertEquals(SERIAL_HEX, details.serialNumber);
        assertEquals("Payment", details.message.text);
        StyledKeyValue payee = (StyledKeyValue) details.entries.get(0);
        assertEquals("Payee", payee.key.text);
        assertEquals("Shop", payee.value.text);
        assertTrue(details.signature, details.signature.matches("[0-9]{7}"));
    }

    @Test
    public void unknownTransactionIsTheServersError() throws Exception {
        try {
            handler.handleNotification(pushMessage("TX43")).blockingGet();
            throw new AssertionError("no error");
        } catch (CommonException e) {
            assertEquals(NetworkErrorType.NETWORK_ERROR_GET_TRANSACTION_ERROR, e.getCommonErrorType());
        }
    }

    /** A push message in the push cryptogram stand-in's format (app.crypto.TransactionCrypto). */
    private static String pushMessage(String transactionId) throws Exception {
        boolean[] code = new boolean[384];
        String text = String.format("%-24s", transactionId);
        String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ =&%";
        for (int group = 0; group < 8; group++) {
            int value = 0;
            for (int i = 0; i < 3; i++) {
                value = value * 40 + alphabet.indexOf(text.charAt(group * 3 + i));
            }
            for (int bit = 0; bit < 16; bit++) {
                code[12 + group * 16 + bit] = (value >> (15 - bit) & 1) != 0;
            }
        }
        byte[] iv = new byte[16];
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(HexSecret.decodeHex(KENC), "AES"), new IvParameterSpec(iv));
        byte[] body = ByteBuffer.allocate(4 + 16 + 48).putInt(42).put(iv).put(cipher.doFinal(PowerMath.bitsToBytes(code))).array();
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(HexSecret.decodeHex(KMAC), "HmacSHA256"));
        byte[] message = ByteBuffer.allocate(body.length + 8).put(body).put(Arrays.copyOf(mac.doFinal(body), 8)).array();
        return "200" + Base64.getEncoder().encodeToString(message);
    }
}
