/*
 * Routes the two push-login buttons to the fragment's lazily created presenter. Action 0 accepts
 * the transaction, and any other value rejects it.
 */
package app.pushlogin;

import android.view.View;

import kotlin.Lazy;

public final class PushLoginClickListener implements View.OnClickListener {
    public final int action;
    public final PushLoginConfirmationFragment fragment;

    public PushLoginClickListener(PushLoginConfirmationFragment pushLoginConfirmationFragment, int i) {
        this.action = i;
        this.fragment = pushLoginConfirmationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The first getValue call creates the presenter, and later clicks reuse that same
        // instance.
        switch (this.action) {
            case 0:
                ((PushLoginConfirmationPresenter) ((Lazy) this.fragment.presenter).getValue()).acceptTransaction();
                return;
            default:
                ((PushLoginConfirmationPresenter) ((Lazy) this.fragment.presenter).getValue()).rejectTransaction();
                return;
        }
    }
}
