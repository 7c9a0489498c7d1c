/*
 * Hosts the activation flow: a lazily created presenter holds the flow state, while this activity
 * shows a camera scan fragment and receives its results, timeouts and errors as the scan listener.
 * Each scan result first stops scanning and is then handled by message type. A signature starts a
 * background chain whose callbacks go back to the presenter, text messages change the presenter
 * state, and anything else ends in an error screen or is ignored. Scan and signature work run on
 * the shared background dispatcher and deliver on the main dispatcher, and each subscription is
 * handed to the presenter's host container.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.activation;

import activation.ActivationCallable;
import activation.ActivationFunction;
import activation.ActivationPresenter;
import activation.ActivationState;
import activation.ActivationView;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import background.BackgroundDispatchers;

import binding.ScreenBinding;

import chain.ChainStage;
import chain.ChainStep;

import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CameraTimeoutException;

import privanix.BackgroundTask;


import deferred.ActionSource;

import dialog.ErrorDialogListener;

import callback.DisposableContainer;

import app.error.ErrorInfo;
import errorinfo.ErrorType;

import app.flow.BaseFlowActivity;
import app.flow.BasePresenter;

import host.ActivationHost;

import inflaters.ViewBindingWrapper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ui.Logger;

import logging.LoggerHolder;

import mainthread.MainDispatcher;

import app.message.EmptyMessage;
import app.message.Message2;
import app.message.SignatureMessage;
import app.message.SignedTextMessage;
import app.message.TextMessage;

import misc.HexValidator;

import navigation.Navigator;

import observers.ResultObserver;

import reactive.AsyncSource;
import reactive.Dispatcher;
import reactive.Helpers;

import kotlin.jvm.functions.Function1;
import app.scan.ScanListener;

import app.activation.DispatchCallable;
import app.activation.DispatchLambda;
import app.activation.FactoryLambda;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanType;

import single.CallableSource;
import single.CallbackWrapper;
import single.ChainedSource;

import util.CommonUtils;

public final class ActivationActivity extends BaseFlowActivity implements ActivationView, ScanListener, ActivationHost, ErrorDialogListener {
   public final Object presenterHolder;

   public ActivationActivity() {
      DispatchLambda parameters = new DispatchLambda(13, this);
      // The presenter is not built here; lazyOf defers the factory until the first getPresenter
      // call, which then reuses the same instance.
      this.presenterHolder = AsyncSource.lazyOf(new FactoryLambda(this, 14, parameters));
   }

   @Override
   public final ScreenBinding getBinding() {
      ScreenBinding binding = ViewBindingWrapper.inflate(this.getLayoutInflater());
      return binding;
   }

   @Override
   public final ActivationPresenter getPresenter() {
      return (ActivationPresenter)((Lazy)this.presenterHolder).getValue();
   }

   public final ScanFragment getScanFragment() {
      // Relies on showScanFragment having added the fragment under this same tag; returns null
      // when no fragment, or a fragment that is not a ScanFragment, holds it.
      Fragment found = this.getSupportFragmentManager().findFragmentByTag("SCAN_FRAGMENT_TAG");
      ScanFragment fragment;
      if (found instanceof ScanFragment) {
         fragment = (ScanFragment)found;
      } else {
         fragment = null;
      }

      return fragment;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
      Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
      Function1 onBack = new app.scan.DispatchLambda(11, this);
      // The back-press handler is tied to this activity's lifecycle and starts enabled.
      OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, onBack);
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      // A new intent delivered to this existing instance reruns the presenter's start().
      this.getPresenter().start();
   }

   @Override
   public final void onResult(Message2 message) {
      Intrinsics.checkNotNullParameter(message, "message");
      ActivationPresenter presenter = this.getPresenter();
      presenter.getClass();
      ActivationView view = (ActivationView)presenter.view;
      ActivationActivity activity = (ActivationActivity)view;
      activity.getClass();
      // Every result, whatever its type, first resets the view through HexValidator and stops a
      // running scan, so scanning never continues after one result.
      HexValidator.reset(activity);
      ScanFragment fragment = activity.getScanFragment();
      if (fragment != null) {
         fragment.stopScanning();
      }

      if (message instanceof SignatureMessage) {
         String signature = ((SignatureMessage)message).signature;
         // An empty signature matches no branch and returns with nothing done, leaving scanning
         // stopped.
         if (signature.length() > 0) {
            DispatchCallable task = new DispatchCallable(presenter, 3, signature);
            // The signature is processed by a task on the shared background dispatcher, and its
            // result is delivered on the main dispatcher before the two chained presenter steps.
            ChainStage stage = new ActionSource(2, task).runOn(BackgroundDispatchers.shared).deliverOn(MainDispatcher.get());
            ActivationFunction firstAction = new ActivationFunction(presenter, 2);
            ChainStep firstStep = new ChainStep(stage, 2, firstAction);
            ActivationCallable completion = new ActivationCallable(presenter, 0);
            // Subscribing with two presenter callbacks returns an observer, which is kept in the
            // host's container so it can be disposed with the host's other subscriptions.
            ResultObserver observer = new ChainStep(firstStep, 1, completion).subscribe(new ActivationFunction(presenter, 3), new ActivationFunction(presenter, 4));
            ((DisposableContainer)presenter.host).add(observer);
            return;
         }
      } else {
         if (message instanceof TextMessage) {
            // A plain text message moves the presenter to the device-code view with the message
            // content.
            presenter.updateState(ActivationState.DEVICE_CODE_VIEW, message.content());
            return;
         }

         if (message instanceof SignedTextMessage) {
            String text = ((SignedTextMessage)message).text;
            presenter.updateState(ActivationState.SIGNATURE_VIEW, text);
            return;
         }

         // Any other non-empty message type is unexpected: an incorrect-message-type error is
         // shown and a warning is logged.
         if (!(message instanceof EmptyMessage)) {
            CommonException exception = new CommonException(ErrorType.INCORRECT_MESSAGE_TYPE_ERROR);
            ((BaseFlowActivity)view).showError(exception);
            Logger logger = LoggerHolder.logger;
            message.toString();
            Object[] args = new Object[0];
            logger.getClass();
            Logger.logWarn(args);
            return;
         }

         com.dorsadex.crontoframework.sdk.model.error.ErrorType source = ((EmptyMessage)message).source;
         // Visual cryptogram decoding failures, during activation or not, are dropped silently;
         // every other source is converted to ErrorInfo and shown.
         if (source != com.dorsadex.crontoframework.sdk.model.error.ErrorType.ACTIVATION_VISUAL_CRYPTOGRAM_DECODING_ERROR && source != com.dorsadex.crontoframework.sdk.model.error.ErrorType.VISUAL_CRYPTOGRAM_DECODING_ERROR) {
            Logger logger = LoggerHolder.logger;
            Object[] args = new Object[0];
            logger.getClass();
            Logger.logWarn(args);
            ErrorInfo info = CommonUtils.toErrorInfo(source);
            CommonException exception = new CommonException(info);
            ((BaseFlowActivity)view).showError(exception);
         }
      }

   }

   @Override
   public final void onTimeout() {
      CameraTimeoutException data = new CameraTimeoutException();
      // A camera timeout opens the error screen with the exception passed as a Serializable extra
      // and the redirect-to-home flag set to false.
      Intent intent = (new Intent(this, ErrorActivity.class)).putExtra("error_throwable_extra", (Serializable)data).putExtra("redirect_to_home_extra", false);
      Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
      this.startActivity(intent);
   }

   @Override
   public final void onError(CommonException commonException) {
      Intrinsics.checkNotNullParameter(commonException, "commonException");
      ActivationPresenter presenter = this.getPresenter();
      presenter.getClass();
      ActivationView view = (ActivationView)presenter.view;
      ActivationActivity activity = (ActivationActivity)view;
      activity.getClass();
      // Same cleanup as onResult before the error is shown: reset and stop any active scan.
      HexValidator.reset(activity);
      ScanFragment fragment = activity.getScanFragment();
      if (fragment != null) {
         fragment.stopScanning();
      }

      ((BaseFlowActivity)view).showError(commonException);
   }

   @Override
   public final void showNotActivated() {
      // CLEAR_TASK with NEW_TASK replaces the whole task, so the not-activated home screen becomes
      // its only activity.
      Intent intent = (new Intent(this, HomeNotActivatedActivity.class)).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
      Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
      Navigator.startActivityThenFinish(this, intent);
   }

   public final void showScanFragment(ScanType scanType) {
      // Showing is idempotent: when a scan fragment is already found by tag, it is left alone
      // along with its scan type.
      if (this.getScanFragment() != null) {
         return;
      }

      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
      androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
      Fragment fragment = new ScanFragment();
      fragment.setArguments(Helpers.bundleOf(new Pair("SCAN_TYPE_ARG", scanType)));
      // The fragment replaces the window content root under the tag that getScanFragment searches
      // for; commit schedules the transaction rather than running it immediately.
      transaction.replace(android.R.id.content, fragment, "SCAN_FRAGMENT_TAG");
      transaction.commit();
   }

   @Override
   public final void showSignatureView() {
      ActivationPresenter presenter = this.getPresenter();
      presenter.getClass();
      // Only the state field is set; unlike onResult, this path does not go through updateState
      // and passes no text.
      presenter.state = ActivationState.SIGNATURE_VIEW;
   }

   @Override
   public final void startScan() {
      ActivationPresenter presenter = this.getPresenter();
      presenter.getClass();
      BackgroundTask task = new BackgroundTask(presenter, 2);
      // The presenter task runs on the shared background dispatcher, and its result moves to the
      // main dispatcher. It then passes through the first presenter function before reaching the
      // observer.
      ChainedSource onBackground = (new CallableSource(0, task)).runOn(BackgroundDispatchers.shared);
      Dispatcher mainThread = MainDispatcher.get();
      ChainedSource onMainThread = new ChainedSource(onBackground, mainThread, 0);
      ActivationFunction firstAction = new ActivationFunction(presenter, 0);
      AsyncSource source = new ChainedSource(onMainThread, firstAction, 2);
      ActivationCallable completion = new ActivationCallable(presenter, 1);
      ActivationCallable failure = new ActivationCallable(presenter, 2);
      ActivationFunction success = new ActivationFunction(presenter, 1);
      ResultObserver observer = new ResultObserver(success, 0, failure);
      // Subscribing happens inside the try; only if it returns normally is the observer then kept
      // in the host container for disposal.
      try {
         // The completion callback is attached by wrapping the observer, so success, failure and
         // completion all report back to the presenter.
         source.subscribeWith(new CallbackWrapper(observer, completion, 0));
      } catch (NullPointerException e) {
         throw e;
      } catch (Throwable e) {
         // Non-fatal subscriber failures are reported and then surfaced as an unchecked exception
         Helpers.throwIfFatal(e);
         RxJavaPlugins.onError(e);
         NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
         wrapped.initCause(e);
         throw wrapped;
      }

      ((DisposableContainer)presenter.host).add(observer);
   }
}
