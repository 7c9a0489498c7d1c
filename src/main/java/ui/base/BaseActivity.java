/*
 * Base activity that ties window layout, a Koin activity scope and an inactivity restart into the
 * activity lifecycle. onCreate runs setupWindow, which calls initComponent (where super.onCreate
 * happens) before setting the binding's root as content, then registers a fragment callback. The
 * InactivityTimer from sessionLazy is shared state: onResume stores this activity in it and
 * restarts its countdown, onUserInteraction and every resumed fragment restart it, and onPause
 * copies lastInteraction into it and cancels the countdown. When the countdown fires, or a resume
 * comes more than 180 seconds after the last interaction, redirectToRestart decides whether to
 * open RestartActivity and finish the task's activities.
 */
package ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import app.dualmode.DualModeStatus;
import app.progress.ProgressDialogFragment;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.restart.RestartActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import jc.h;

import org.koin.android.scope.AndroidScopeComponent;
import org.koin.androidx.scope.ComponentActivityExtKt;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;

import io.reactivex.rxjava3.disposables.Disposable;

import session.InactivityTimer;

public abstract class BaseActivity extends AppCompatActivity implements AndroidScopeComponent
{
    /**
     * Wraps createActivityScope(this); m() and getScope() return its a() result cast to Scope.
     */
    public final h componentLazy;
    public final Object sessionLazy;
    public final Object accessLazy;
    public final FragmentManager.FragmentLifecycleCallbacks backCallback;

    /**
     * Milliseconds of the last touch or resume; handed to the session on pause so the next resume
     * can measure the gap.
     */
    public Long lastInteraction = null;

    public BaseActivity()
    {
        this.componentLazy = new h(() -> ComponentActivityExtKt.createActivityScope(this));

        this.sessionLazy = new h(() -> KoinJavaComponent.get(InactivityTimer.class));
        this.accessLazy  = new h(() -> KoinJavaComponent.get(DualModeStatus.class));

        // A fragment coming to the front counts as activity, like a touch.
        this.backCallback = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                getSession().restartTimer();
            }
        };
    }

    /**
     * Subclasses must return a binding here; setupWindow uses its root as the content view and as
     * the target of inset padding.
     */
    public abstract ViewBinding getBinding();

    public final InactivityTimer getSession() {
        Object v = ((h) this.sessionLazy).a();
        return (InactivityTimer) v;
    }

    public final void setupWindow(Bundle savedInstanceState){

        // Edge-to-edge window setup
        EdgeToEdge.enable(this);

        // Must run before setContentView, since this is where super.onCreate happens for this
        // activity.
        initComponent(savedInstanceState);

        ViewBinding binding = getBinding();
        setContentView(binding.getRoot());
        JemmicToolbar toolbar = findViewById(com.cronto.crontosign.swiss.R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        // Apply window insets to the root view
        View root = binding.getRoot();
        if (root != null) {
            // Top and bottom insets become padding while left and right padding stay as in the
            // layout; the insets are returned as received so children still see them.
            androidx.core.view.OnApplyWindowInsetsListener insetsListener = (v, insets) -> { androidx.core.graphics.Insets i = insets.getInsets(519); v.setPadding(v.getPaddingLeft(), i.top, v.getPaddingRight(), i.bottom); return insets; };
            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
        }

        // Set the system bar icon appearance
        WindowInsetsControllerCompat iconController = new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
        // true requests dark icons on both bars, which suits light bar backgrounds.
        iconController.setAppearanceLightStatusBars(true);
        iconController.setAppearanceLightNavigationBars(true);

    }

    /**
     * onCreate in this class does not call super.onCreate itself, so this call is the only one
     * made.
     */
    public final void initComponent(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Reads the scope right after super.onCreate; a null result aborts creation with
        // IllegalStateException.
        if(m() == null){
            throw new IllegalStateException("Required value was null.");
        }
    }

    /**
     * Example: a ScanActivity never restarts here, a ReactivationWarningActivity always does, and
     * any other screen restarts only when DualModeStatus reports neither activation in progress
     * nor a pending signature or device code.
     */
    public final void redirectToRestart() {
        if (!(this instanceof ReactivationWarningActivity)) {
            if (this instanceof ActivationActivity || this instanceof ReactivationConfirmationCodeActivity || this instanceof ScanActivity || this instanceof HomeNotActivatedActivity) {
                return;
            }
            Object obj = this.accessLazy;
            if (((DualModeStatus) ((h) obj).a()).isActivationInProgress() || ((DualModeStatus) ((h) obj).a()).isSignatureOrDeviceCodePending()) {
                return;
            }
        }
        startActivity(new Intent(this, RestartActivity.class));
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so Back cannot return to the timed-out screen.
        finishAffinity();
    }

    public final Scope m() {

        return (Scope) this.componentLazy.a();
    }

    @Override
    public final Scope getScope() {
        return m();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        setupWindow(savedInstanceState);

       // Passing true also covers fragments in child fragment managers, so any resumed nested
       // fragment restarts the countdown too.
       getSupportFragmentManager().registerFragmentLifecycleCallbacks(backCallback, true);
    }


    @Override
    public void onDestroy()
    {
        // Removes the same callback instance that onCreate registered.
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this.backCallback);
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        InactivityTimer session = getSession();
        // Hands the last interaction time to the shared timer so the next onResume can check how
        // long the pause lasted.
        session.lastInteraction = this.lastInteraction;

        // Stops the countdown while paused; the elapsed-time check in onResume covers the paused
        // time instead.
        Disposable timeoutSubscription = session.timeoutSubscription;
        if (timeoutSubscription != null)
            timeoutSubscription.dispose();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        InactivityTimer session = getSession();
        session.getClass();
        // The countdown callback calls redirectToRestart on this stored activity.
        session.activity = this;

        // Restart the app after 180 seconds without interaction
        Number lastInteraction = getSession().lastInteraction;
        if (lastInteraction != null)
        {
            long last = lastInteraction.longValue();
            // Example: last = 1,000,000 and now = 1,180,001 restarts; now = 1,180,000 does not,
            // since the test is strictly greater.
            if (System.currentTimeMillis() > last + 180_000L)
            {
                redirectToRestart();
                // Returning skips the reset below, so an exempt screen gets no new countdown until
                // the next interaction or resume.
                return;
            }
        }

        // Reset to the resume time once the screen is resumed normally, so the same old touch time
        // is not reused.
        this.lastInteraction = System.currentTimeMillis();
        getSession().restartTimer();
    }

    @Override
    public final void onUserInteraction()
    {
        super.onUserInteraction();

        // Each touch or key event moves lastInteraction to now and starts a fresh 180-second
        // countdown.
        lastInteraction = System.currentTimeMillis();
        getSession().restartTimer();
    }

    public void onPrimaryAction() {
        // Hides any progress dialog registered under the shared tag.
        hideProgress(this);
    }

    public void onSecondaryAction() {
        // Removes any existing progress dialog first so the new one replaces it.
        hideProgress(this);
        ProgressDialogFragment progress = new ProgressDialogFragment();
        // A new DialogFragment has no Dialog until shown, so setCancelable on the fragment is what
        // keeps Back and outside taps from dismissing it.
        progress.setCancelable(false);
        Dialog dlg = progress.getDialog();
        if (dlg != null) dlg.setCancelable(false);
        progress.show(getSupportFragmentManager(), "PROGRESS_FRAGMENT_TAG");
    }

    /**
     * Dismisses the progress dialog shown under "PROGRESS_FRAGMENT_TAG", if there is one.
     */
    public static void hideProgress(FragmentActivity activity) {
        Fragment progress = activity.getSupportFragmentManager().findFragmentByTag("PROGRESS_FRAGMENT_TAG");
        // dismissAllowingStateLoss also works after the activity has saved its state; fragments of
        // other kinds under the tag are left alone.
        if (progress instanceof DialogFragment) ((DialogFragment) progress).dismissAllowingStateLoss();
    }

}
