/*
 * Presenter for the GalveLin contract screen. start loads the account list off the main thread
 * through ContractCallable mode 0 and hands it to ContractsLoadedHandler. The other modes of
 * ContractCallable, ContractConsumer, ContractRunnable and ContractClickListener work on this
 * presenter's contractLoader, contractStore, target and pendingContract.
 */
package app.galvelin;

import app.dualmode.DualModeReset;
import app.dualmode.DualModeStatus;
import app.flow.BasePresenter;

import callback.DisposableContainer;

import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.ContractsLoadedHandler;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import license.LicenseKey;

import kotlin.jvm.internal.Intrinsics;

public final class ContractsPresenter extends BasePresenter {
    public final DualModeStatus contractLoader;
    public final DualModeReset contractStore;
    /**
     * Cleared to null by ContractRunnable mode 0 and by ContractClickListener outside mode 0.
     */
    public LicenseKey pendingContract;

    public ContractsPresenter(ContractsView view, DualModeStatus contractLoader, DualModeReset contractStore) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.contractLoader = contractLoader;
        this.contractStore = contractStore;
    }

    @Override // app.flow.BasePresenter
    public final void start() {
        ContractCallable callable = new ContractCallable(this, 0);
        // listAccounts runs on the io scheduler, and the result arrives on the Android main
        // thread, where the view may be touched.
        Single singleObserveOn = Single.fromCallable(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ContractsView contractsView = (ContractsView) this.target;
        ContractsLoadedHandler loadedHandler = new ContractsLoadedHandler((GalveLinActivity) contractsView);
        // Errors go to Functions.ON_ERROR_MISSING, which reports them to RxJavaPlugins.onError
        // instead of the view; the host must be a DisposableContainer, which keeps the
        // subscription.
        Disposable observer = singleObserveOn.subscribe(list -> loadedHandler.invoke((java.util.List) list), Functions.ON_ERROR_MISSING);
        ((DisposableContainer) this.host).add(observer);
    }
}
