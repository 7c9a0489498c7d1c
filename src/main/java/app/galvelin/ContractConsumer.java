package app.galvelin;

import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity;

import java.util.List;

import ui.base.BaseActivity;

import wc.Intrinsics;

public final class ContractConsumer implements qb.b_2 {
    public final ContractsPresenter presenter;
    public final int mode;

    public ContractConsumer(ContractsPresenter contractsPresenter, int n) {
        this.mode = n;
        this.presenter = contractsPresenter;
    }

    @Override
    public final void accept(Object object) {
        switch (this.mode) {
            // Modes 0 and 1 behave the same: both only show progress.
            case 0:
                Intrinsics.f((ob.b_2)object, "it");
                ((BaseActivity)((Object)this.presenter.view)).showProgress();
                return;
            case 1:
                Intrinsics.f((ob.b_2)object, "it");
                ((BaseActivity)((Object)this.presenter.view)).showProgress();
                return;
            default: {
                List list = (List)object;
                Intrinsics.c(list);
                ContractsView contractsView = (ContractsView)this.presenter.view;
                // Exactly one entry finishes the screen; any other size, including an empty list,
                // is handed to showContracts.
                if (list.size() == 1) {
                    ((GalveLinActivity)contractsView).finish();
                } else {
                    ((GalveLinActivity)contractsView).showContracts(list);
                }
                return;
            }
        }
    }
}
