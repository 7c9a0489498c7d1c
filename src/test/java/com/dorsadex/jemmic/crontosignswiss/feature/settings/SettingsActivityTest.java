package com.dorsadex.jemmic.crontosignswiss.feature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.activation3.ActivationManager;
import app.cleanup.ActivationCleaner;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.feature.activation.Activations;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity;
import com.dorsadex.jemmic.crontosignswiss.logic.activation.checker.ActivationState;
import com.dorsadex.jemmic.crontosignswiss.shared.view.DetailsItem;

import io.fotoapparat.hardware.CameraDevice;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Settings and the contracts list of an app activated twice through its activation screens, on the
 * app's own schedulers: the status and information rows; deleting contracts after the confirmation
 * dialog (cancelling removes nothing) until none is left and the app routes to the not-activated home.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(CameraDevice.IMAGE_PROPERTY);
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the main looper (the app's Rx work arrives from its io thread) until done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue(Activations.until(done));
    }

    private static RecyclerView contracts(GalveLinActivity list) {
        RecyclerView rows = list.findViewById(R.id.rv_manage_contracts);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    /** Clicks a delete button, then the given button of the confirmation dialog. */
    private static void confirm(AppCompatActivity screen, View delete, int button) {
        delete.performClick();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog_delete_contract")).requireDialog().findViewById(button).performClick();
    }

    private static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        return (view instanceof DetailsItem ? ((DetailsItem) view).getDetailsValue() : ((TextView) view).getText()).toString();
    }

    @Test
    public void settingsShowTheContractsAndDeleteThemAfterConfirmation() throws Exception {
        Activations.activate(0x11);
        ActivationManager manager = Activations.activate(0x22);

        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        scan.findViewById(R.id.iv_toolbar_settings).performClick();
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class, shadowOf(scan).getNextStartedActivity()).setup();
        SettingsActivity settings = screen.get();
        assertEquals(settings.getString(R.string.settings_status_activated_title), text(settings, R.id.tv_activation_status_title));
        assertEquals(settings.getString(R.string.settings_status_multiple_contracts_title), text(settings, R.id.tv_activation_status_hint));
        assertEquals("8.3.1", text(settings, R.id.di_settings_app_version));
        assertEquals("Android " + Build.VERSION.RELEASE, text(settings, R.id.di_settings_os));

        settings.findViewById(R.id.bt_settings_positive).performClick();
        Intent manage = shadowOf(settings).getNextStartedActivity();
        assertEquals(GalveLinActivity.class.getName(), manage.getComponent().getClassName());
        GalveLinActivity list = Robolectric.buildActivity(GalveLinActivity.class, manage).setup().get();
        await(() -> contracts(list).getChildCount() == 2);
        String kept = ((TextView) contracts(list).getChildAt(1).findViewById(R.id.tv_contract_license)).getText().toString();

        confirm(list, contracts(list).getChildAt(0).findViewById(R.id.bt_contract_delete), R.id.bt_cancel);
        ShadowLooper.idleMainLooper();
        assertEquals(2, new ActivationManager(manager.context).activations.size());
        confirm(list, contracts(list).getChildAt(0).findViewById(R.id.bt_contract_delete), R.id.bt_deactivate);
        await(list::isFinishing);
        assertEquals(1, new ActivationManager(manager.context).activations.size());

        screen.pause().resume();
        assertEquals(kept, text(settings, R.id.tv_activation_status_hint));
        confirm(settings, settings.findViewById(R.id.bt_settings_deactivate), R.id.bt_deactivate);
        await(() -> settings.getString(R.string.settings_status_not_activated_title).equals(text(settings, R.id.tv_activation_status_title)));
        assertEquals("", text(settings, R.id.tv_activation_status_hint));
        settings.findViewById(R.id.bt_settings_neutral_close).performClick();
        assertEquals(HomeNotActivatedActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ActivationState.NOT_ACTIVATED, new ActivationCleaner(new ActivationManager(manager.context)).getState());
    }
}
