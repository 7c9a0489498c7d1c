package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivityTest.KENC;
import static com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivityTest.KMAC;
import static com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivityTest.bytes;

import app.activation.StepChecker;
import app.codec.CryptoCore;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tilemap.CodeImages;

// The scan job's decoder: a code image from the camera stand-in -> decodeMatrixPayload -> parseCryptogram.
public class CommonUtilsTest {
    private static final String TEXT = "PAY 250 CHF TO ALICE    ";
    private final AccountRecord account = new AccountRecord();

    @Before
    public void activatedAccount() {
        StepChecker.currentStep = ApplicationState.ACTIVATED;
        account.idUnit = "42";
        account.kenc = CryptoCore.encodeHex(KENC);
        account.kmac = CryptoCore.encodeHex(KMAC);
        account.kdres = CryptoCore.encodeHex(bytes(16, 3));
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

    /** A 384-bit transaction code (version 3, type 0, service 1, account 42) of TEXT, its MAC under macKey. */
    private static boolean[] transactionCode(byte[] macKey) throws Exception {
        return CodeImages.sealed(0, 42, 384, CodeImages.text(new boolean[148], 12, TEXT), KENC, macKey, (byte) 5);
    }
}
