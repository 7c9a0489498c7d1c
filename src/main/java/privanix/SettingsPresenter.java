/*
 * Presenter for the settings screen. start fills the device and version rows. resume calls
 * refreshUi, which recomputes the activation status and sets the status view, button labels,
 * visibility and click listeners to match. computeActivationStatus counts serial numbers plus
 * stored vault activations. closeOrFinish and SettingsClickListener also depend on that count. The
 * reset and status components both come from the ActivationFlow passed to the constructor.
 */
package privanix;

import android.os.Build;
import android.view.View;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.SettingsActivity;
import com.dorsadex.jemmic.crontosignswiss.shared.view.DetailsItem;
import com.dorsadex.jemmic.crontosignswiss.shared.view.settingsactivationstatus.SettingsActivationStatusView;

import app.binding.ActivitySettingsBinding;
import app.binding.SettingsDetailsBinding;
import app.dualmode.ActivationFlow;
import app.dualmode.DualModeComponents;
import app.dualmode.DualModeReset;
import app.dualmode.DualModeStatus;
import app.flow.FlowPresenter;
import app.startup.StorageMigrator;
import app.updateprefs.UpdatePrefs;

import com.dorsadex.jemmic.crontosignswiss.shared.view.settingsactivationstatus.SettingsActivationStatusType;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import matrix.MatrixOps;

import threading.ThreadChecker;

import license.LicenseKey;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsPresenter extends FlowPresenter {
    /**
     * Used only in start.
     */
    public final UpdatePrefs settingsStore;
    /**
     * The flow's reset component. BackgroundTask kind 0 calls it to reset dual mode.
     */
    public final DualModeReset activationManager;
    /**
     * The flow's status component. It supplies the vault used for counting and the account list
     * whose first entry's serial is shown.
     */
    public final DualModeStatus contractManager;

    public SettingsPresenter(SettingsView view, ActivationFlow activationFlow, UpdatePrefs settingsStore) {
        super(view, activationFlow);
        Intrinsics.checkNotNullParameter(view, "view");
        this.settingsStore = settingsStore;
        DualModeComponents dualModeComponents = activationFlow.components;
        this.activationManager = dualModeComponents.cleaner;
        this.contractManager = dualModeComponents.status;
    }

    @Override
    public final void resume() {
        refreshUi();
    }

    /**
     * The status comes from the number of serial numbers plus stored activations. For example, 0+0
     * gives NOT_ACTIVATED, 1+0 or 0+1 gives SINGLE_ACTIVATED, and 2+1 gives MULTI_ACTIVATED.
     */
    public final SettingsActivationStatusType computeActivationStatus() {
        DualModeStatus contractManager = this.contractManager;
        ThreadChecker.checkInitialized();
        List users = CollectionsKt.toList(MatrixOps.getSerialNumbers());
        StorageMigrator repository = contractManager.repository;
        Collection activations = repository.vault.activations.entries.values();
        Intrinsics.checkNotNullExpressionValue(activations, "<get-values>(...)");
        List activationList = CollectionsKt.toList(activations);
        int userCount = users.size();
        if (activationList.size() + userCount > 0) {
            ThreadChecker.checkInitialized();
            // Both counts are read again, and this second sum decides between single and multiple.
            List currentUsers = CollectionsKt.toList(MatrixOps.getSerialNumbers());
            Collection currentActivations = repository.vault.activations.entries.values();
            Intrinsics.checkNotNullExpressionValue(currentActivations, "<get-values>(...)");
            List currentActivationList = CollectionsKt.toList(currentActivations);
            int currentUserCount = currentUsers.size();
            if (currentActivationList.size() + currentUserCount == 1) {
                return SettingsActivationStatusType.SINGLE_ACTIVATED;
            }
            return SettingsActivationStatusType.MULTI_ACTIVATED;
        }
        return SettingsActivationStatusType.NOT_ACTIVATED;
    }

    /**
     * With nothing activated, the screen hands control back to the flow instead of finishing.
     */
    public final void closeOrFinish() {
        if (computeActivationStatus() == SettingsActivationStatusType.NOT_ACTIVATED) {
            routeToFlow();
        } else {
            ((SettingsActivity) this.view).finish();
        }
    }

    public final void refreshUi() {
        SettingsActivationStatusType activationStatus = computeActivationStatus();
        SettingsActivity activity = (SettingsActivity) this.view;
        ActivitySettingsBinding binding = activity.binding;
        // An unset binding throws before anything is changed.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SettingsActivationStatusView) binding.activationStatus).setActivationType(activationStatus);
        // The branches follow the declaration order of SettingsActivationStatusType, so reordering that enum
        // changes which layout each status gets.
        int ordinal = activationStatus.ordinal();
        // Ordinal 0: the buttons are configured and the positive button starts activation.
        if (ordinal == 0) {
            activity.configureButtons();
            ((MaterialButton) binding.positiveButton).setText(R.string.button_activate);
            ((MaterialButton) binding.positiveButton).setOnClickListener(new SettingsClickListener(activity, 2));
        } else if (ordinal == 1) {
            ((MaterialButton) binding.deactivateButton).setVisibility(View.VISIBLE);
            ((MaterialButton) binding.neutralCloseButton).setVisibility(View.INVISIBLE);
            ((MaterialButton) binding.deactivateButton).setOnClickListener(new SettingsClickListener(activity, 4));
            ((MaterialButton) binding.positiveButton).setText(R.string.button_close);
            ((MaterialButton) binding.positiveButton).setOnClickListener(new SettingsClickListener(activity, 3));
            // Throws NoSuchElementException if listAccounts is empty.
            String serialNumber = ((LicenseKey) CollectionsKt.first(this.contractManager.listAccounts())).getDisplayLicense();
            ((SettingsActivationStatusView) binding.activationStatus).setActivationHintText(serialNumber);
        } else {
            // For any ordinal above 2, only the status type is set and the buttons are left as
            // they were.
            if (ordinal != 2) {
                return;
            }
            // Ordinal 2: the positive button opens the contract screen and the hint shows the
            // multiple-contracts title.
            activity.configureButtons();
            ((MaterialButton) binding.positiveButton).setText(R.string.button_manage_contracts);
            ((MaterialButton) binding.positiveButton).setOnClickListener(new SettingsClickListener(activity, 0));
            String string = activity.getString(R.string.settings_status_multiple_contracts_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ((SettingsActivationStatusView) binding.activationStatus).setActivationHintText(string);
        }
    }

    @Override
    public final void start() {
        SettingsView settingsView = (SettingsView) this.view;
        this.settingsStore.getClass();
        // The name of the default locale's language, rendered in that same locale.
        String displayLanguage = Locale.getDefault().getDisplayLanguage();
        Intrinsics.checkNotNullExpressionValue(displayLanguage, "getDisplayLanguage(...)");
        // For example, a manufacturer "Acme" and model "X1" are shown as "Acme X1".
        String device = Build.MANUFACTURER + " " + Build.MODEL;
        String operatingSystem = "Android " + Build.VERSION.RELEASE;
        // Only the first three parts of the version are shown.
        List versionParts = StringsKt.split("8.3.1.1.0", new String[]{"."}, false, 0);
        Object major = versionParts.get(0);
        Object minor = versionParts.get(1);
        Object patch = versionParts.get(2);
        // For example, "8.3.1.1.0" splits into five parts and is shown as "8.3.1".
        String appVersion = major + "." + minor + "." + patch;
        SettingsActivity activity = (SettingsActivity) settingsView;
        ActivitySettingsBinding binding = activity.binding;
        // Throws if start runs before the activity has created its binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SettingsDetailsBinding details = binding.infoBinding;
        ((DetailsItem) details.languageItem).setDetailsValue(displayLanguage);
        ((DetailsItem) details.deviceItem).setDetailsValue(device);
        ((DetailsItem) details.osItem).setDetailsValue(operatingSystem);
        ((DetailsItem) details.appVersionItem).setDetailsValue(appVersion);
    }
}
