package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.activation.StepChecker;
import app.bits.PowerMath;
import app.crypto.OtpGenerator;
import app.cryptogram.CryptogramError;
import app.cryptogram.TransactionDecoder;
import app.decode.DecodedPayload;
import app.keys.AccountRecord;
import app.keys.AccountRecords;
import app.protocol.errors.EccRecoveryException;

import com.dorsadex.crontoframework.sdk.state.ApplicationState;

import io.fotoapparat.hardware.CameraDevice;
import io.fotoapparat.preview.Frame;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tilemap.CodeImages;

// The scan job's decoder: a code image from the camera stand-in -> decodeMatrixPayload -> parseCryptogram.
public class CommonUtilsTest {
    private static final String TEXT = "PAY 250 CHF TO ALICE    ";
    private static final byte[] KENC = bytes(16, 1);
    private static final byte[] KMAC = bytes(32, 2);
    private final AccountRecord account = new AccountRecord();

    @Before
    public void activatedAccount() {
        StepChecker.currentStep = ApplicationState.ACTIVATED;
        account.idUnit = "42";
        account.kenc = hex(KENC);
        account.kmac = hex(KMAC);
        account.kdres = hex(bytes(16, 3));
        AccountRecords.s().x.add(account);
    }

    @After
    public void reset() {
        AccountRecords.s().x.clear();
        StepChecker.currentStep = ApplicationState.NOT_ACTIVATED;
    }

    @Test
    public void decodesTransactionCodeFromCameraFrame() throws Exception {
        OtpGenerator decoded = decode(transactionCode(KMAC), false);
        assertEquals(TEXT.trim(), ((TransactionDecoder) decoded).decodedTransaction.text);
        assertEquals(7, decoded.getAlgorithm().length());
        // a code whose MAC was made under another key is refused
        assertSame(CryptogramError.DECRYPTION_FAILED, decode(transactionCode(bytes(32, 9)), false));
    }

    @Test(expected = EccRecoveryException.class)
    public void damagedCodeRaisesDecodingError() throws Exception {
        decode(transactionCode(KMAC), true);
    }

    private static OtpGenerator decode(boolean[] message, boolean damaged) throws Exception {
        Frame frame = CameraDevice.readFrame(CodeImages.write(message, damaged).getPath());
        DecodedPayload payload = CommonUtils.decodeMatrixPayload(frame.image, (short) frame.size.width, (short) frame.size.height);
        return CommonUtils.parseCryptogram(AccountRecords.s(), payload);
    }

    /** A 384-bit transaction code (version 3, type 0, service 1, account 42): MAC at 44, IV at 108, AES-CTR text at 236. */
    private static boolean[] transactionCode(byte[] macKey) throws Exception {
        boolean[] body = new boolean[12 + 8 * 16];
        String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ =&%";
        for (int group = 0; group < 8; group++) {
            int value = 0;
            for (int i = 0; i < 3; i++) {
                value = value * 40 + alphabet.indexOf(TEXT.charAt(group * 3 + i));
            }
            System.arraycopy(PowerMath.toBits(value, (short) 16), 0, body, 12 + group * 16, 16);
        }
        byte[] iv = bytes(16, 5);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KENC, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(PowerMath.bitsToBytes(Arrays.copyOf(body, 152)));
        boolean[] message = CodeImages.message(3, 0, 1, 42, new boolean[340]);
        System.arraycopy(PowerMath.bytesToBits(iv), 0, message, 108, 128);
        System.arraycopy(PowerMath.bytesToBits(encrypted), 0, message, 236, 148);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(macKey, "HmacSHA256"));
        System.arraycopy(PowerMath.bytesToBits(mac.doFinal(PowerMath.bitsToBytes(message))), 0, message, 44, 64);
        return message;
    }

    private static byte[] bytes(int length, int seed) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (seed * 31 + i * 7);
        }
        return data;
    }

    private static String hex(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
