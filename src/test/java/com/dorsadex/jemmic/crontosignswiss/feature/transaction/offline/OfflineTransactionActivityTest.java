package com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.model.StyledKeyValue;
import app.model.StyledText;
import app.transaction2.TransactionInfo;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.login.OfflineLoginConfirmationFragment;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OfflineTransactionActivityTest {
    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
    }

    private static StyledText text(String s) {
        return new StyledText(s, 0, 0, 0);
    }

    private static OfflineTransactionActivity open(TransactionInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineTransactionActivity.class)
                .putExtra("TRANSACTION_EXTRA", info);
        OfflineTransactionActivity activity = Robolectric.buildActivity(OfflineTransactionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void paymentShowsAmountRowDetailsAndSignature() {
        TransactionInfo info = new TransactionInfo(text("Payment"), Arrays.asList(
                new StyledKeyValue(text("IBAN"), text("CH93 0076 2011")),
                new StyledKeyValue(text("Amount"), text("CHF 100.00")),
                new StyledKeyValue(text("Beneficiary"), text("Muster AG"))), "4711 0815");
        OfflineTransactionActivity activity = open(info);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("PAYMENT_TRANSACTION_FRAGMENT_TAG");
        View root = fragment.requireView();
        assertEquals("Payment", text(root, R.id.tv_payment_confirmation_title));
        View amountRow = root.findViewById(R.id.amount_row_end_item);
        assertEquals("CHF 100.00", text(amountRow, R.id.tv_details_value));
        // the last other row stands beside the amount, the rest are listed
        assertEquals("Muster AG", text(root.findViewById(R.id.amount_row_start_item), R.id.tv_details_value));
        assertEquals(1, ((android.view.ViewGroup) root.findViewById(R.id.ll_payment_confirmation_details)).getChildCount());
        assertEquals("4711 0815", text(root.findViewById(R.id.signature_view), R.id.tv_signature_code));
    }

    @Test
    public void loginOpensLoginScreenWithSignature() {
        TransactionInfo info = new TransactionInfo(text("Login"), Arrays.asList(
                new StyledKeyValue(text("User"), text("jdoe"))), "1234 5678");
        OfflineTransactionActivity activity = open(info);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("LOGIN_TRANSACTION_FRAGMENT_TAG");
        assertTrue(fragment instanceof OfflineLoginConfirmationFragment);
        View root = fragment.requireView();
        assertEquals("Login", text(root, R.id.tv_login_confirmation_title));
        assertEquals("1234 5678", text(root.findViewById(R.id.signature_view), R.id.tv_signature_code));
        root.findViewById(R.id.bt_done).performClick();
        assertTrue(activity.isFinishing());
    }
}
