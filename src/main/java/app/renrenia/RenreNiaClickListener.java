/*
 * Forwards a button click on the payment confirmation fragment to its lazily created presenter.
 * Action 0 accepts the transaction and any other value rejects it.
 */
package app.renrenia;

import android.view.View;

import kotlin.Lazy;

public final class RenreNiaClickListener implements View.OnClickListener {
    public final int action;
    public final RenreNiaFragment fragment;

    public RenreNiaClickListener(RenreNiaFragment renreNiaFragment, int action) {
        this.action = action;
        this.fragment = renreNiaFragment;
    }

    @Override
    public final void onClick(View view) {
        // RenreNiaFragment passes 0 for the validate button and 1 for the reject button.
        switch (this.action) {
            case 0:
                ((RenreNiaPresenter) ((Lazy) this.fragment.presenterProvider).getValue()).acceptTransaction();
                break;
            default:
                ((RenreNiaPresenter) ((Lazy) this.fragment.presenterProvider).getValue()).rejectTransaction();
                break;
        }
    }
}
