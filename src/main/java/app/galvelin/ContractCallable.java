package app.galvelin;

import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ContractCallable implements Callable {
    public final ContractsPresenter presenter;
    public final int mode;

    public ContractCallable(ContractsPresenter contractsPresenter, int n) {
        this.mode = n;
        this.presenter = contractsPresenter;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            default: {
                // Any mode other than 0 resets the dual mode and yields Unit.INSTANCE; mode 0 leaves the
                // switch and returns the account list.
                ContractsPresenter contractsPresenter = this.presenter;
                Intrinsics.checkNotNullParameter((Object)contractsPresenter, (String)"this$0");
                contractsPresenter.contractStore.resetDualMode();
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Mode 0 is the value the presenter's start() builds its load chain with.
        return this.presenter.contractLoader.listAccounts();
    }
}
