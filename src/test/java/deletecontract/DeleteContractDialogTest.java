package deletecontract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;

import com.cronto.crontosign.swiss.R;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeleteContractDialogTest {
    public static class HostActivity extends AppCompatActivity implements DeleteContractDialogListener {
        int confirmed;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onDeleteConfirmed() {
            confirmed++;
        }
    }

    private static Dialog show(HostActivity host, DeleteContractDialog dialog) {
        dialog.show(host.getSupportFragmentManager(), "dialog_delete_contract");
        ShadowLooper.idleMainLooper();
        return dialog.getDialog();
    }

    @Test
    public void confirmReportsToHostAndCancelOnlyCloses() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        DeleteContractDialog single = new DeleteContractDialog();
        single.setArguments(BundleKt.bundleOf(new Pair("arg_serial_number", "12-3456789-0")));
        Dialog shown = show(host, single);
        assertTrue(((TextView) shown.findViewById(R.id.tv_delete_contract_content)).getText().toString().contains("12-3456789-0"));
        shown.findViewById(R.id.bt_deactivate).performClick();
        assertEquals(1, host.confirmed);

        Dialog all = show(host, new DeleteContractDialog());
        assertEquals(host.getString(R.string.deactivate_all_contracts_popup_content),
                ((TextView) all.findViewById(R.id.tv_delete_contract_content)).getText().toString());
        all.findViewById(R.id.bt_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(all.isShowing());
        assertEquals(1, host.confirmed);
    }
}
