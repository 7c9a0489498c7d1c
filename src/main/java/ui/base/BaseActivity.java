package ui.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.g0;
import androidx.activity.p_2;
import androidx.activity.q_2;
import androidx.activity.r_2;
import androidx.activity.t_2;
import androidx.activity.u_2;
import androidx.emoji2.text.s_2;
import androidx.fragment.app.o0_2;

import app.dualmode.DualModeStatus;
import app.messaging.internal.ComponentFactory;
import app.progress.ProgressDialogFragment;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.restart.RestartActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import g.g_2;
import g.i;

import i1.d_2;

import jc.h;

import k5.e;

import l0.d0_2;
import l0.l0_2;
import l0.p1_2;
import l0.q1_2;
import l0.r1_2;
import l0.s1_2;

import re.a_2;

import session.InactivityTimer;

import tb.c_2;

import ui.Logger;

import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base screen. It sets up the window, toolbar, insets and back callback, and restarts the app
 * after 180 seconds without interaction.
 */
public abstract class BaseActivity extends i implements a_2
{
    /**
     * These lazies are resolved on the first a() call, not in the constructor.
     */
    public final h componentLazy;
    public final Object sessionLazy;
    public final Object accessLazy;
    public final Logger backCallback;

    public Long lastInteraction = null;

    public BaseActivity()
    {
        // AppCompat delegate state provider and context listener
        ((d_2) O.C).e("androidx:appcompat", new g_2(this));
        w(new g.h(this));
        this.componentLazy = new h(new se.a_2(this, 0));

        this.sessionLazy = nb.a_2.J(new se.a_2(this, 1));
        this.accessLazy  = nb.a_2.J(new se.a_2(this, 2));

        this.backCallback = new Logger(3, this);
    }

    public abstract o1.a_2 getBinding();

    public final InactivityTimer getSession() {
        Object v = ((h) this.sessionLazy).a();
        return (InactivityTimer) v;
    }

    /**
     * Order matters. Edge-to-edge is configured first, then super.onCreate runs inside
     * initComponent, and only then is the content view set and the toolbar looked up.
     */
    public final void setupWindow(Bundle savedInstanceState){

        g0 systemBarStyle =  new g0();
        g0 navigationBarStyle = new g0();

        // Edge-to-edge window setup
        int edgeToEdgeDefault = p_2.a;
        View decorView = getWindow().getDecorView();
        wc.i.e(decorView, "window.decorView");
        wc.i.e(decorView.getResources(), "view.resources");
        wc.i.e(decorView.getResources(), "view.resources");
        int sdk = Build.VERSION.SDK_INT;
        // Implementations by API level: 29 and up, 26 to 28, and below 26.
        u_2 edgeToEdge = sdk >= 29 ? new t_2() : sdk >= 26 ? new r_2() : new q_2();
        Window window = getWindow();
        wc.i.e(window, "window");
        edgeToEdge.a(systemBarStyle, navigationBarStyle, window, decorView, false, false);

        initComponent(savedInstanceState);

        o1.a_2 binding = getBinding();
        setContentView(binding.getRoot());
        JemmicToolbar toolbar = findViewById(com.cronto.crontosign.swiss.R.id.toolbar);
        if (toolbar != null) {
            C(toolbar);
        }

        // Apply window insets to the root view
        View root = binding.getRoot();
        if (root != null) {
            ComponentFactory insetsListener = new ComponentFactory(5);
            WeakHashMap viewState = l0_2.a;
            d0_2.j(root, insetsListener);
        }

        // Set the system bar icon appearance
        Window iconWindow = getWindow();
        View iconDecorView = getWindow().getDecorView();
        e iconController = new e(iconDecorView);
        // The same SDK-based controller choice is built twice: P(true) runs on the first and
        // O(true) on the second.
        int iconSdk = Build.VERSION.SDK_INT;
        (iconSdk >= 35 ? new s1_2(iconWindow, iconController)
                : iconSdk >= 30 ? new r1_2(iconWindow, iconController) : iconSdk >= 26 ? new q1_2(iconWindow, iconController) : new p1_2(iconWindow, iconController)).P(true);
        Window barWindow = getWindow();
        View barDecorView = getWindow().getDecorView();
        e barController = new e(barDecorView);
        int barSdk = Build.VERSION.SDK_INT;
        (barSdk >= 35 ? new s1_2(barWindow, barController)
                : barSdk >= 30 ? new r1_2(barWindow, barController) : barSdk >= 26 ? new q1_2(barWindow, barController) : new p1_2(barWindow, barController)).O(true);

    }

    /**
     * m() builds the component on first use, right after super.onCreate. A null result aborts
     * creation with IllegalStateException.
     */
    public final void initComponent(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if(m() == null){
            throw new IllegalStateException("Required value was null.");
        }
    }

    /**
     * ReactivationWarningActivity always restarts. The activation, reactivation-code, scan and
     * not-activated home screens never restart. Other screens skip the restart while activation or
     * a signature or device code is pending.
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
        // finishAffinity also closes the task's other activities, so the user cannot navigate back
        // behind RestartActivity.
        finishAffinity();
    }

    @Override
    public final ef.a_2 m() {

        return (ef.a_2) this.componentLazy.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Subclasses calling super.onCreate get the whole window setup, including super.onCreate
        // itself.
        setupWindow(savedInstanceState);

       s_2 dispatcher = z().o;
       dispatcher.getClass();
       Logger cb = backCallback;
       wc.i.f(cb, "cb");
       ((CopyOnWriteArrayList) dispatcher.C).add(new androidx.fragment.app.d0_2(cb));

    }


    @Override
    public void onDestroy()
    {
        o0_2 fragmentManager = z();
        Logger backCallback = this.backCallback;
        s_2 dispatcher;
        dispatcher = fragmentManager.o;
        dispatcher.getClass();

        wc.i.f(backCallback, "cb");
        // Only the first entry wrapping this callback is removed. The loop stops after one
        // removal.
        synchronized ((CopyOnWriteArrayList) dispatcher.C) {
            int size =  ((CopyOnWriteArrayList) dispatcher.C).size();
            for (int i = 0; i < size; ++i) {
                if (((androidx.fragment.app.d0_2) ((CopyOnWriteArrayList) dispatcher.C).get(i)).a == backCallback) {
                    ((CopyOnWriteArrayList) dispatcher.C).remove(i);
                    break;
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        InactivityTimer session = getSession();
        // Stores the last touch time before the timer is disposed, so onResume can measure the
        // time spent away.
        session.lastInteraction = this.lastInteraction;

        c_2 timeoutSubscription = session.timeoutSubscription;
        if (timeoutSubscription != null)
            rb.a_2.a(timeoutSubscription);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        InactivityTimer session = getSession();
        session.getClass();
        session.activity = this;

        // Restart the app after 180 seconds without interaction
        Number lastInteraction = getSession().lastInteraction;
        // No recorded touch means no check, only a fresh timer. Example: last is 1,000,000 ms.
        // Resuming at 1,180,001 restarts the app, while resuming at exactly 1,180,000 does not,
        // because the comparison is strict.
        if (lastInteraction != null)
        {
            long last = lastInteraction.longValue();
            if (System.currentTimeMillis() > last + 180_000L)
            {
                redirectToRestart();
                return;
            }
        }

        // Cleared once the screen is resumed normally, so the same old touch time is not reused.
        this.lastInteraction = null;
        getSession().restartTimer();
    }

    @Override
    public final void onUserInteraction()
    {
        super.onUserInteraction();

        // Each touch records the time and pushes the 180-second timeout back.
        lastInteraction = System.currentTimeMillis();
        getSession().restartTimer();
    }

    public void onPrimaryAction() {
        nb.a_2.F(this);
    }

    public void onSecondaryAction() {
        nb.a_2.F(this);
        ProgressDialogFragment progress = new ProgressDialogFragment();
        // Made non-cancelable through the flag and on any existing dialog, then shown under a
        // fixed tag.
        progress.N0 = false;
        Dialog dlg = progress.S0;
        if (dlg != null) dlg.setCancelable(false);
        progress.h0(z(), "PROGRESS_FRAGMENT_TAG");
    }

}
