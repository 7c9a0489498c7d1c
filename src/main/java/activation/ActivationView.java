package activation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.activation.FeatureModule;

import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanType;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;

/**
 * The activation screen as seen by its presenter. It hosts the scan fragment (which attaches only
 * to a FeatureModule) for both scans and the activation-code fragments for the device code and
 * the signature.
 */
public interface ActivationView extends ActivationNavigator, FeatureModule {
    void showSignatureView();

    /**
     * Completes the activation once its signature was shown, then routes on.
     */
    void startScan();

    void showScanFragment(ScanType scanType);

    ScanFragment getScanFragment();

    FragmentManager getSupportFragmentManager();

    /**
     * Shows an activation-code fragment with its code in ACTIVATION_CODE_ARG, in place of the
     * screen's current fragment (a scan fragment or an earlier code fragment).
     */
    default void showActivationCode(Fragment fragment, String code) {
        Bundle arguments = new Bundle();
        arguments.putString("ACTIVATION_CODE_ARG", code);
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, "ACTIVATION_CODE_FRAGMENT_TAG").commit();
    }

    /**
     * A scan cancelled by the user (e.g. the scan error dialog cancelled) closes the screen, as
     * on the scan screen.
     */
    @Override
    default void onCancel() {
        finish();
    }
}
