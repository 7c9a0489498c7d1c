/*
 * RxJava consumer for the GalveLin presenter whose mode decides what it receives. Modes 0 and 1
 * take the Disposable handed over on subscription and call onSecondaryAction on the target
 * activity. Any other mode takes the loaded contract list and either finishes the screen or shows
 * the list.
 */
package app.galvelin;

import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContractConsumer implements Consumer {
    public final ContractsPresenter presenter;
    public final int mode;

    public ContractConsumer(ContractsPresenter contractsPresenter, int n) {
        this.mode = n;
        this.presenter = contractsPresenter;
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            case 0:
                // The Disposable is only checked for null and never stored, so this consumer
                // cannot cancel the work it observes.
                Intrinsics.checkNotNullParameter((Disposable)object, "it");
                ((BaseActivity)((Object)this.presenter.target)).onSecondaryAction();
                return;
            case 1:
                Intrinsics.checkNotNullParameter((Disposable)object, "it");
                ((BaseActivity)((Object)this.presenter.target)).onSecondaryAction();
                return;
            default: {
                List list = (List)object;
                // A null list throws here before any call on the screen.
                Intrinsics.checkNotNull(list);
                ContractsView contractsView = (ContractsView)this.presenter.target;
                // Exactly one entry finishes the screen; any other size, including an empty list,
                // is handed to submitContracts.
                if (list.size() == 1) {
                    ((GalveLinActivity)contractsView).finish();
                } else {
                    ((GalveLinActivity)contractsView).submitContracts(list);
                }
                return;
            }
        }
    }
}
