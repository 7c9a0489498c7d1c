/*
 * Presenter for the scan screen, built on FlowPresenter with the scan view and an activation flow.
 * DispatchCallable type 0 reads activationManager to activate a scanned message. resume() sends
 * the user to the not-activated home screen when no activation exists, and otherwise restarts
 * scanning. requestNotificationPermission() runs a callback once notifications are allowed and
 * shows an error when they are not. subscribe() runs a Completable off the main thread, wires
 * ScanResultConsumer and ActivationAction callbacks to it, and registers the observer with the
 * host's disposables.
 */
package app.activation;

import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;

import app.core.ActivationAction;
import app.dualmode.ActivationFlow;
import app.dualmode.DualModeStatus;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import app.errors.DualModeError;
import app.flow.BaseFlowActivity;
import app.flow.FlowPresenter;
import com.dorsadex.jemmic.crontosignswiss.logic.dualmode.shared.DualModeAppState;
import app.permissions.NotificationsManager;
import app.permissions.PermissionCallbacks;
import permission.PermissionRequester;
import app.push2.PushRegistrationContext;
import app.transaction2.TransactionInfoMapper;

import callback.DisposableContainer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.functions.Function0;

public final class ScanPresenter extends FlowPresenter {
   public final TransactionInfoMapper dualModeManager;
   public final ActivationFlow activationManager;
   public final PushRegistrationContext messageReceiver;
   public final NotificationsManager notificationManager;
   public final PermissionRequester permissionRequester;
   /**
    * Taken once from the activation flow's components; resume() asks it for the current activation
    * state each time it runs.
    */
   public final DualModeStatus statusProvider;

   public ScanPresenter(ScanView view, TransactionInfoMapper dualModeManager, ActivationFlow activationManager, PushRegistrationContext messageReceiver, NotificationsManager notificationManager, PermissionRequester permissionRequester) {
      super(view, activationManager);
      this.dualModeManager = dualModeManager;
      this.activationManager = activationManager;
      this.messageReceiver = messageReceiver;
      this.notificationManager = notificationManager;
      this.permissionRequester = permissionRequester;
      this.statusProvider = activationManager.components.status;
   }

   @Override
   public final void resume() {
      DualModeAppState state = this.statusProvider.getActivationState();
      if (state == DualModeAppState.NOT_ACTIVATED) {
         // Without an activation the scan screen cannot be used, so the not-activated home screen
         // is started and finishAffinity closes this activity along with those below it in the
         // task.
         ScanActivity activity = (ScanActivity) (ScanView) this.view;
         activity.startActivity(new Intent(activity, HomeNotActivatedActivity.class));
         activity.finishAffinity();
         return;
      }
      // The scan fragment is looked up by tag; when it is missing or is not a ScanFragment, resume
      // does nothing more.
      Fragment found = ((ScanActivity) (ScanView) this.view).getSupportFragmentManager().findFragmentByTag("SCAN_FRAGMENT_TAG");
      ScanFragment fragment;
      if (found instanceof ScanFragment) {
         fragment = (ScanFragment) found;
      } else {
         fragment = null;
      }
      if (fragment != null) {
         fragment.startScanning();
      }
   }

   public final void requestNotificationPermission(Function0 onGranted) {
      PermissionRequester requester = this.permissionRequester;
      // From API 33, posting notifications needs the POST_NOTIFICATIONS runtime permission. The
      // requester asks for it with the callback wrapped as a kind-0 SafeListSupplier and
      // DispatchLambda(1, this) as the last callback.
      if (Build.VERSION.SDK_INT >= 33) {
         SafeListSupplier grantedAction = new SafeListSupplier(onGranted, 0);
         DispatchLambda deniedAction = new DispatchLambda(1, this);
         requester.request("android.permission.POST_NOTIFICATIONS", grantedAction, PermissionCallbacks.DEFAULT, deniedAction);
         return;
      }
      // Below API 33 there is no runtime request: the callback runs only if the notification
      // source reports notifications enabled; otherwise the view shows the notification-id
      // generation error.
      if (this.notificationManager.source.areNotificationsEnabled()) {
         onGranted.invoke();
         return;
      }
      CommonException error = new CommonException(DualModeError.DUAL_MODE_NOTIFICATION_ID_GENERATION_ERROR);
      ((BaseFlowActivity) (ScanView) this.view).showError(error);
   }

   public final void subscribe(Completable source) {
      // The work runs on the io scheduler and the callbacks run on the main thread. Kind-3
      // ScanResultConsumer calls the view's secondary action when subscription happens.
      Completable subscribed = source.subscribeOn(Schedulers.io());
      Scheduler scheduler = AndroidSchedulers.mainThread();
      Completable observed = subscribed.observeOn(scheduler);
      ScanResultConsumer onSubscribe = new ScanResultConsumer(this, 3);
      Completable observable = observed.doOnSubscribe(onSubscribe);
      ActivationAction viewAction = new ActivationAction(1, (ScanView) this.view);
      ActivationAction resultAction = new ActivationAction(2, this);
      ScanResultConsumer errorConsumer = new ScanResultConsumer(this, 4);
      // CallbackCompletableObserver takes the error consumer first and the completion action
      // second, so kind 4 handles errors and ActivationAction(2, this) handles completion.
      CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, resultAction);
      try {
         // doFinally runs ActivationAction(1) on the view after either completion or error. The
         // observer is added to the host container only after a successful subscribe, so it is
         // disposed together with the host.
         observable.doFinally(viewAction).subscribe(observer);
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         // other failures are reported, then rethrown wrapped in a NullPointerException
         Exceptions.throwIfFatal(e);
         RxJavaPlugins.onError(e);
         NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
         wrapped.initCause(e);
         throw wrapped;
      }
      ((DisposableContainer) this.host).add(observer);
   }
}
