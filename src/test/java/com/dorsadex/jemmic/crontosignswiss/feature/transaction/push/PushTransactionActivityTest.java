package com.dorsadex.jemmic.crontosignswiss.feature.transaction.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.activation3.ActivationManager;
import app.codec.CryptoCore;
import app.model.StyledKeyValue;
import app.notify.TransactionDetails;
import app.push2.NotificationRequestBuilderTest;
import app.pushlogin.PushLoginConfirmationFragment;
import app.pushlogin.PushLoginConfirmationSuccessFragment;
import app.renrenia.RenreNiaFragment;
import app.storage2.StoredSession;

import com.cyvevex.digipass.sdk.utils.notification.NotificationMessagingService;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.Activations;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.network.model.NetworkErrorType;
import com.google.firebase.messaging.RemoteMessage;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import pushserver.PushServer;

/**
 * Push transactions of a registered, activated app: a push message posted through the
 * notification SDK's messaging service becomes a notification; opening it fetches the transaction
 * from the bank's server and shows it (login or payment screen); accepting or rejecting answers the
 * server and shows the success screen. A transaction the server doesn't know is the app's error.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTransactionActivityTest {
    private PushServer server;

    @Before
    public void setUp() throws Exception {
        server = NotificationRequestBuilderTest.startServer();
    }

    @After
    public void tearDown() {
        NotificationRequestBuilderTest.stopServer(server);
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The notification the SDK posts for a push message of the activation naming transaction id (8 bytes): the screen that opening it leads to. */
    private static Intent open(String serial, String transactionId) throws Exception {
        // the app is in the background: the message becomes a notification
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        String content = "100" + serial + CryptoCore.encodeHex(Activations.signed(serial, CryptoCore.decodeHex(transactionId)));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        notifications.cancelAll();
        Robolectric.setupService(NotificationMessagingService.class).onMessageReceived(new RemoteMessage.Builder("bank").addData("payload", content).build());
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the screens the notification passes through, up to the transaction's (or the error's)
        Intent next = tap;
        for (int screen = 0; screen < 5; screen++) {
            String name = next.getComponent().getClassName();
            if (name.equals(PushTransactionActivity.class.getName()) || name.equals(ErrorActivity.class.getName())) {
                return next;
            }
            next = Activations.next(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get());
        }
        return next;
    }

    /** The push transaction screen for the intent. */
    private static PushTransactionActivity show(Intent intent) {
        PushTransactionActivity activity = Robolectric.buildActivity(PushTransactionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Waits for the answer to reach the server; returns the fragment the screen shows then. */
    private static Fragment answered(PushServer.Transaction transaction, PushTransactionActivity activity) throws InterruptedException {
        Activations.until(() -> transaction.response != null);
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void pushedLoginIsAcceptedAndPaymentRejected() throws Exception {
        String serial = NotificationRequestBuilderTest.register();
        ActivationManager manager = KoinJavaComponent.get(ActivationManager.class);
        StoredSession state = Activations.stored(manager, serial);
        server.queueTransaction(serial, "0000000000000001", CryptoCore.encodeHex(Activations.signed(serial, "0&LOGIN&1&USER=JDOE".getBytes(StandardCharsets.US_ASCII))));
        server.queueTransaction(serial, "0000000000000002", CryptoCore.encodeHex(Activations.signed(serial, "0&PAYMENT&2&PAYEE=SHOP".getBytes(StandardCharsets.US_ASCII))));

        Intent login = open(serial, "0000000000000001");
        PushTransactionActivity loginScreen = show(login);
        PushLoginConfirmationFragment loginDetails = (PushLoginConfirmationFragment) loginScreen.getSupportFragmentManager().findFragmentByTag("PUSH_LOGIN_CONFIRMATION_FRAGMENT_TAG");
        TransactionDetails shown = loginDetails.requireArguments().getSerializable("TRANSACTION_MESSAGE_ARG", TransactionDetails.class);
        assertEquals("LOGIN", shown.message.text);
        assertEquals("JDOE", ((StyledKeyValue) shown.entries.get(0)).value.text);
        loginDetails.binding.cancelButton.performClick();
        PushServer.Transaction accepted = server.transaction("0000000000000001");
        assertTrue(answered(accepted, loginScreen) instanceof PushLoginConfirmationSuccessFragment);
        assertEquals("validation", accepted.response);
        assertEquals(serial, accepted.responseParameters.get("serialNumber"));
        assertEquals(shown.signature, accepted.responseParameters.get("signature"));

        // the payment at the login's activation state (the stored state put back)
        manager.updateActivation(state);
        PushTransactionActivity paymentScreen = show(open(serial, "0000000000000002"));
        RenreNiaFragment paymentDetails = (RenreNiaFragment) paymentScreen.getSupportFragmentManager().findFragmentByTag("PUSH_PAYMENT_TRANSACTION_FRAGMENT_TAG");
        TransactionDetails payment = paymentDetails.requireArguments().getSerializable("TRANSACTION_MESSAGE_ARG", TransactionDetails.class);
        assertEquals("PAYMENT", payment.message.text);
        // its validation signature follows the transaction
        assertNotEquals(shown.signature, payment.signature);
        paymentDetails.binding.firstButton.performClick();
        PushServer.Transaction rejected = server.transaction("0000000000000002");
        answered(rejected, paymentScreen);
        // a rejection closes the screen, back to the scan screen
        assertTrue(paymentScreen.isFinishing());
        assertEquals(ScanActivity.class.getName(), shadowOf(paymentScreen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("rejection", rejected.response);
        assertNull(rejected.responseParameters.get("signature"));

        Intent unknown = open(serial, "0000000000000003");
        assertEquals(ErrorActivity.class.getName(), unknown.getComponent().getClassName());
        assertEquals(NetworkErrorType.NETWORK_ERROR_GET_TRANSACTION_ERROR, ((CommonException) unknown.getSerializableExtra("error_throwable_extra")).getCommonErrorType());
    }
}
