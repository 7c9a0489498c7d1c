package com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline;

import static com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivityTest.KENC;
import static com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivityTest.KMAC;
import static com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivityTest.activate;
import static com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivityTest.bytes;
import static com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivityTest.login;
import static com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivityTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.activation3.ActivationManager;
import app.bits.PowerMath;
import app.keys.AccountRecords;
import app.storage2.StoredSession;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.crontoframework.sdk.model.error.ErrorType;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.Activations;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivityTest;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.login.OfflineLoginConfirmationFragment;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;

import errorcodes.ErrorCodeMapper;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import tilemap.CodeImages;

/**
 * The offline transaction job from the app's start on an activated app: a scanned login or payment
 * code opens its confirmation screen with the code's details and the signature that the app
 * computes with the activation's response key; a code that fails its MAC check shows its error.
 * The signing SDK's account is put into the SDK's account store (ScanActivityTest.activate): no
 * chain of the app creates one (the SDK's own image activation is not part of its stand-in). The
 * dual-mode path reads a secure-channel message of an activation made by the app's own chain.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTransactionActivityTest {
    @Before
    public void setUp() {
        ScanActivityTest.start();
    }

    @After
    public void tearDown() {
        ScanActivityTest.stop();
    }

    /** The screen the scanned code opens: its fragment's view. */
    private static View open(boolean[] code, String tag) throws Exception {
        return open(scan(code, false), tag);
    }

    private static View open(Intent intent, String tag) {
        assertEquals(OfflineTransactionActivity.class.getName(), intent.getComponent().getClassName());
        OfflineTransactionActivity activity = Robolectric.buildActivity(OfflineTransactionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag.startsWith("PAYMENT") || fragment instanceof OfflineLoginConfirmationFragment);
        return fragment.requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String signature(View root) {
        return text(root.findViewById(R.id.signature_view), R.id.tv_signature_code);
    }

    @Test
    public void loginAndPaymentShowTheirDetailsAndTheActivationsSignature() throws Exception {
        activate(bytes(16, 3));
        View login = open(login(KMAC), "LOGIN_TRANSACTION_FRAGMENT_TAG");
        assertEquals("LOGIN", text(login, R.id.tv_login_confirmation_title));
        View user = ((android.view.ViewGroup) login.findViewById(R.id.ll_login_confirmation_details)).getChildAt(0);
        assertEquals("JDOE", text(user, R.id.tv_details_value));
        String signature = signature(login);
        assertTrue(signature, signature.replace(" ", "").matches("[0-9]{7}"));

        // amount header: CHF (currency index 1), 123456 minor units; then the text
        boolean[] payload = CodeImages.text(new boolean[148], 44, "PAYMENT&TO=ALICE");
        payload[0] = true;
        System.arraycopy(PowerMath.toBits(1, (short) 4), 0, payload, 3, 4);
        System.arraycopy(PowerMath.toBits(123456L, (short) 37), 0, payload, 7, 37);
        View payment = open(CodeImages.sealed(0, 42, 384, payload, KENC, KMAC, (byte) 6), "PAYMENT_TRANSACTION_FRAGMENT_TAG");
        assertEquals("PAYMENT", text(payment, R.id.tv_payment_confirmation_title));
        assertEquals("1'234.56 CHF", text(payment.findViewById(R.id.amount_row_end_item), R.id.tv_details_value));
        assertEquals("ALICE", text(payment.findViewById(R.id.amount_row_start_item), R.id.tv_details_value));
        assertTrue(signature(payment).replace(" ", "").matches("[0-9]{7}"));

        // the same login code read by another activation (another response key) signs differently
        AccountRecords.s().x.clear();
        activate(bytes(16, 8));
        assertNotEquals(signature, signature(open(login(KMAC), "LOGIN_TRANSACTION_FRAGMENT_TAG")));
    }

    /**
     * The dual-mode path: a secure-channel message (status 3) of the activation that the app's own chain made; its response
     * is the signature, which another message at the same activation state doesn't share; a message whose signature bytes
     * are altered is refused.
     */
    @Test
    public void secureChannelCodeOfTheAppsActivationOpensItsScreen() throws Exception {
        ActivationManager manager = Activations.activate(1);
        String serial = manager.activations.firstKey();
        StoredSession state = Activations.stored(manager, serial);
        Activations.show(Activations.signed(serial, "0&LOGIN&1&USER=JDOE".getBytes(StandardCharsets.US_ASCII)));

        View login = open(scan(), "LOGIN_TRANSACTION_FRAGMENT_TAG");

        assertEquals("LOGIN", text(login, R.id.tv_login_confirmation_title));
        View user = ((android.view.ViewGroup) login.findViewById(R.id.ll_login_confirmation_details)).getChildAt(0);
        assertEquals("JDOE", text(user, R.id.tv_details_value));
        assertTrue(signature(login).matches("[0-9A-F]{16}"));

        // the stored state put back: another message at the same state
        manager.updateActivation(state);
        Activations.show(Activations.signed(serial, "0&LOGIN&1&USER=ROSA".getBytes(StandardCharsets.US_ASCII)));
        assertNotEquals(signature(login), signature(open(scan(), "LOGIN_TRANSACTION_FRAGMENT_TAG")));

        // a message whose signature bytes are altered is refused
        byte[] altered = Activations.signed(serial, "0&LOGIN&1&USER=JDOE".getBytes(StandardCharsets.US_ASCII));
        altered[altered.length - 1] ^= 1;
        Activations.show(altered);
        assertEquals(ErrorActivity.class.getName(), scan().getComponent().getClassName());
    }

    @Test
    public void codeFailingItsMacCheckShowsTheMacError() throws Exception {
        activate(bytes(16, 3));
        Intent error = scan(login(bytes(32, 9)), false);

        assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
        CommonException shown = (CommonException) error.getSerializableExtra("error_throwable_extra");
        assertEquals(ErrorCodeMapper.toErrorInfo(ErrorType.MAC_CANNOT_BE_VERIFIED), shown.getCommonErrorType());
    }
}
