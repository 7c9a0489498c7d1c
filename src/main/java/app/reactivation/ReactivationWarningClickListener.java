/*
 * Handles clicks on the reactivation warning screen, choosing what to do by action. Action 0 asks
 * the presenter to run the reset in the background. Any other action records in the presenter's
 * SecureStore that the warning was seen, then moves the flow on without a reset. The presenter is
 * fetched through the activity's Lazy on every click.
 */
package app.reactivation;

import android.content.Context;
import android.view.View;

import app.keystore.storage.StorageSession;
import app.securestore.SecureStore;
import prefs.PrefsHelper;
import kotlin.Lazy;

import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;

public final class ReactivationWarningClickListener implements View.OnClickListener {
    public final int action;
    public final ReactivationWarningActivity activity;

    public ReactivationWarningClickListener(ReactivationWarningActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ReactivationWarningActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = ReactivationWarningActivity.DEFAULT_VALUE;
                ((ReactivationWarningPresenter) ((Lazy) activity.presenter).getValue()).requestReactivation();
                return;
            default:
                int i3 = ReactivationWarningActivity.DEFAULT_VALUE;
                ReactivationWarningPresenter presenter = (ReactivationWarningPresenter) ((Lazy) activity.presenter).getValue();
                SecureStore storage = presenter.reactivator.dataStore.storage;
                StorageSession store = storage.openStore();
                Context context = storage.context;
                String fingerprint = storage.fingerprint;
                // remember that the warning was acknowledged
                PrefsHelper.putBoolean(store, "reactivationWarning", true);
                // The session is persisted with the store's own context and fingerprint right
                // after the put. ReactivationConfirmationCodePresenter.start later reads this flag
                // to decide whether to show the confirmation code.
                store.persist(context, fingerprint);
                ((ReactivationWarningActivity) ((ReactivationWarningView) presenter.view)).proceed();
                return;
        }
    }
}
