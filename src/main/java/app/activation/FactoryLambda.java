/*
 * Runs one deferred action chosen by the integer kind, using two captured objects, owner and
 * argument, which each case casts to the types it needs. Most kinds resolve a presenter or handler
 * type from the Koin scope of the activity or fragment held in owner, and pass the DispatchLambda
 * held in argument as the parameters supplier. Kinds 1 and 2 build an RxJava push-registration
 * chain from the owning presenter's PushRegistrationContext, hand it to that presenter's subscribe
 * and return Unit. The remaining kinds build an OrientationSensor, open a private
 * SharedPreferences file, or forward a CameraException to a callback. Nothing is resolved or built
 * until invoke is called.
 */
package app.activation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import activation.ActivationPresenter;
import camera2.CameraController;
import privanix.SettingsPresenter;
import app.error3.ErrorPresenter;
import app.help.HelpPresenter;
import home.actions.HomeStateHandler;
import app.galvelin.ContractsPresenter;
import app.message.Message2;
import app.message.NotificationRegistrationMessage;
import app.push.PushTransactionPresenter;
import app.pushlogin.PushLoginConfirmationFragment;
import app.pushlogin.PushLoginConfirmationPresenter;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.DorsadexNotificationRegistrationMessage;
import app.renrenia.RenreNiaFragment;
import app.renrenia.RenreNiaPresenter;
import app.reactivation.ReactivationConfirmationCodePresenter;
import app.reactivation.ReactivationWarningPresenter;
import app.push2.NotificationMapper;
import app.push2.NotificationRequestBuilder;
import app.push2.NotificationUrlProvider;
import app.push2.PushRegistrationContext;
import registration.ResponseHandler;
import app.push2.ResultMapper;
import io.fotoapparat.exception.camera.CameraException;
import restart.RestartPresenter;
import io.fotoapparat.hardware.orientation.OrientationSensor;
import app.splash.NotificationPresenter;
import app.splash.SplashPresenter;
import app.transaction.TransactionFragment;
import app.transaction.TransactionPresenter;
import app.transaction.ui.TransactionContract;

import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.help.HelpActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.restart.RestartActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.SettingsActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.base.TransactionActivity;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Shared body for several deferred factories and callbacks; {@link #kind} selects which one runs.
 */
public final class FactoryLambda extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 26 have their own cases (kinds 9, 10, 11 and 23, which the
     * app never constructs, stand in FactoryLambdaInternals), and every other value falls to the
     * default branch.
     */
    public final int kind;
    /**
     * The object the case acts on or looks things up from. It is an activity or fragment for Koin
     * lookups, a ScanPresenter for kinds 1 and 2, a CameraController for 15, a Context for 22 and
     * an app.scan.DispatchLambda for 24. Its type is checked only by the cast in invoke.
     */
    public final Object owner;
    /**
     * The second input. It is a DispatchLambda for Koin lookups, the registration message for
     * kinds 1 and 2, a Context for 15, a preferences file name for 22 and a CameraException for
     * 24.
     */
    public final Object argument;

    /**
     * Arguments are stored unchecked. If kind does not match the runtime types of owner and
     * argument, the mismatch only shows up as a ClassCastException when invoke runs.
     */
    public FactoryLambda(Object owner, int kind, Object argument) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Each call repeats its branch's work, so Koin lookups and chain construction happen again on
     * every invocation.
     */
    @Override
    public final Object invoke() {
        // Fetched up front because kinds 1 and 2 both pass this shared mapper to flatMap, and
        // kinds 1, 2 and 24 return Unit.
        ResultMapper resultMapper = ResultMapper.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ScanActivity scanActivity = (ScanActivity) this.owner;
                DispatchLambda dispatchLambda = (DispatchLambda) this.argument;
                // Resolves ScanPresenter from the Koin scope tied to the activity, with no
                // qualifier. The DispatchLambda serves as Koin's parameters function, so what it
                // supplies reaches the presenter's definition. The other lookup cases follow the
                // same pattern with their own owner and type.
                return AndroidKoinScopeExtKt.getKoinScope(scanActivity).get(Reflection.getOrCreateKotlinClass(ScanPresenter.class), null, dispatchLambda);
            case 1:
                ScanPresenter this$0 = (ScanPresenter) this.owner;
                Message2 message = (Message2) this.argument;
                // The second cast narrows the message, so any other Message2 subtype throws
                // ClassCastException here.
                NotificationRegistrationMessage message2 = (NotificationRegistrationMessage) message;
                PushRegistrationContext pushRegistrationContext = this$0.messageReceiver;
                // Null check on messageReceiver: it throws NullPointerException if the presenter
                // has none, before any work starts.
                pushRegistrationContext.getClass();
                // Throws if the message is null, so no chain is built for it.
                Intrinsics.checkNotNullParameter(message2, "message");
                // configStore's notification id heads the chain in both
                // case 1 and case 2.
                Single just = Single.fromCallable(pushRegistrationContext.configStore::getNotificationId).subscribeOn(Schedulers.io());
                // NotificationMapper mode 0 maps the stored notification id, then mode 1 maps that
                // result; both run on the io thread where the upstream callable emits.
                NotificationMapper notificationMapper = new NotificationMapper(pushRegistrationContext, message2, 0);
                Single flatMap = just.map(notificationMapper);
                NotificationMapper notificationMapper2 = new NotificationMapper(pushRegistrationContext, message2, 1);
                Single flatMap2 = flatMap.map(notificationMapper2);
                int num = message2.urlIndex;
                // Wraps the message's urlIndex field in NotificationUrlProvider mode 0. This
                // callable has no subscribeOn, so it runs on whichever thread subscribes the zip.
                NotificationUrlProvider notificationUrlProvider = new NotificationUrlProvider(num, 0);
                Single defer = Single.fromCallable(notificationUrlProvider);
                Function functionAdapter = Functions.toFunction(new ResponseHandler(pushRegistrationContext, 0));
                SingleSource[] sources = {flatMap2, defer};
                // zipArray subscribes both sources and, once each has emitted one value, hands the
                // pair to ResponseHandler mode 0, which Functions.toFunction adapts into an array
                // function. If either source fails, the whole zip fails.
                Single concat = Single.zipArray(functionAdapter, sources);
                // ResultMapper.INSTANCE applies first, then a ResultMapper bound to the same
                // context. Swapping them changes which mapper sees the combined value.
                Single mapped = concat.flatMap(resultMapper);
                ResultMapper resultMapper2 = new ResultMapper(pushRegistrationContext);
                Single mapped2 = mapped.map(resultMapper2);
                // Completable.fromSingle drops the mapped value and keeps only success or error,
                // and the presenter's subscribe receives the resulting Completable.
                this$0.subscribe(Completable.fromSingle(mapped2));
                // The return value carries no result; the registration outcome is only visible
                // through the Completable handed to subscribe.
                return unit;
            case 2:
                ScanPresenter this$02 = (ScanPresenter) this.owner;
                Object message3 = this.argument;
                // Same flow as kind 1 but for DorsadexNotificationRegistrationMessage; a wrong
                // argument type throws ClassCastException here.
                DorsadexNotificationRegistrationMessage message4 = (DorsadexNotificationRegistrationMessage) message3;
                PushRegistrationContext pushRegistrationContext2 = this$02.messageReceiver;
                pushRegistrationContext2.getClass();
                Intrinsics.checkNotNullParameter(message4, "message");
                Single just2 = Single.fromCallable(pushRegistrationContext2.configStore::getNotificationId).subscribeOn(Schedulers.io());
                // Unlike kind 1, one flatMap through NotificationRequestBuilder mode 1 replaces
                // the two maps, so this step returns a Single rather than a plain value.
                NotificationRequestBuilder notificationRequestBuilder = new NotificationRequestBuilder(pushRegistrationContext2, message4, 1);
                Single flatMap3 = just2.flatMap(notificationRequestBuilder);
                int num2 = message4.getUrlIndex();
                // The URL index comes from the getUrlIndex accessor and is wrapped with
                // NotificationUrlProvider mode 1, which pairs with ResponseHandler mode 1 below.
                NotificationUrlProvider notificationUrlProvider2 = new NotificationUrlProvider(num2, 1);
                Single defer2 = Single.fromCallable(notificationUrlProvider2);
                Function functionAdapter2 = Functions.toFunction(new ResponseHandler(pushRegistrationContext2, 1));
                SingleSource[] sources2 = {flatMap3, defer2};
                Single concat2 = Single.zipArray(functionAdapter2, sources2);
                Single mapped3 = concat2.flatMap(resultMapper);
                ResultMapper resultMapper3 = new ResultMapper(pushRegistrationContext2);
                Single mapped4 = mapped3.map(resultMapper3);
                this$02.subscribe(Completable.fromSingle(mapped4));
                return unit;
            case 3:
                ScanFragment scanFragment = (ScanFragment) this.owner;
                DispatchLambda dispatchLambda2 = (DispatchLambda) this.argument;
                // This is app.scan.ScanPresenter, a different class from the ScanPresenter looked
                // up in case 0.
                return AndroidKoinScopeExtKt.getKoinScope(scanFragment).get(Reflection.getOrCreateKotlinClass(app.scan.ScanPresenter.class), null, dispatchLambda2);
            case 4:
                SettingsActivity settingsActivity = (SettingsActivity) this.owner;
                DispatchLambda dispatchLambda3 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(settingsActivity).get(Reflection.getOrCreateKotlinClass(SettingsPresenter.class), null, dispatchLambda3);
            case 5:
                GalveLinActivity galveLinActivity = (GalveLinActivity) this.owner;
                DispatchLambda dispatchLambda4 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(galveLinActivity).get(Reflection.getOrCreateKotlinClass(ContractsPresenter.class), null, dispatchLambda4);
            case 6:
                SplashActivity splashActivity = (SplashActivity) this.owner;
                DispatchLambda dispatchLambda5 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(splashActivity).get(Reflection.getOrCreateKotlinClass(SplashPresenter.class), null, dispatchLambda5);
            case 7:
                SplashNotificationActivity splashNotificationActivity = (SplashNotificationActivity) this.owner;
                DispatchLambda dispatchLambda6 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(splashNotificationActivity).get(Reflection.getOrCreateKotlinClass(NotificationPresenter.class), null, dispatchLambda6);
            case 8:
                TransactionActivity transactionActivity = (TransactionActivity) this.owner;
                DispatchLambda dispatchLambda7 = (DispatchLambda) this.argument;
                // Looks up by TransactionContract rather than a presenter class, so Koin returns
                // whatever it binds to that type.
                return AndroidKoinScopeExtKt.getKoinScope(transactionActivity).get(Reflection.getOrCreateKotlinClass(TransactionContract.class), null, dispatchLambda7);
            case 12:
                TransactionFragment transactionFragment = (TransactionFragment) this.owner;
                DispatchLambda dispatchLambda9 = (DispatchLambda) this.argument;
                // Fragment counterpart of kind 8: the scope comes from the fragment and the type
                // is TransactionPresenter.
                return AndroidKoinScopeExtKt.getKoinScope(transactionFragment).get(Reflection.getOrCreateKotlinClass(TransactionPresenter.class), null, dispatchLambda9);
            case 13:
                PushTransactionActivity pushTransactionActivity = (PushTransactionActivity) this.owner;
                DispatchLambda dispatchLambda10 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(pushTransactionActivity).get(Reflection.getOrCreateKotlinClass(PushTransactionPresenter.class), null, dispatchLambda10);
            case 14:
                ActivationActivity activationActivity = (ActivationActivity) this.owner;
                DispatchLambda dispatchLambda11 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(activationActivity).get(Reflection.getOrCreateKotlinClass(ActivationPresenter.class), null, dispatchLambda11);
            case 15:
                // Builds a new OrientationSensor on every call from the argument Context and the
                // controller's renderer; nothing is cached here.
                return new OrientationSensor((Context) this.argument, ((CameraController) this.owner).renderer);
            case 16:
                PushLoginConfirmationFragment pushLoginConfirmationFragment = (PushLoginConfirmationFragment) this.owner;
                DispatchLambda dispatchLambda12 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(pushLoginConfirmationFragment).get(Reflection.getOrCreateKotlinClass(PushLoginConfirmationPresenter.class), null, dispatchLambda12);
            case 17:
                ErrorActivity errorActivity = (ErrorActivity) this.owner;
                DispatchLambda dispatchLambda13 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(errorActivity).get(Reflection.getOrCreateKotlinClass(ErrorPresenter.class), null, dispatchLambda13);
            case 18:
                RenreNiaFragment renreNiaFragment = (RenreNiaFragment) this.owner;
                DispatchLambda dispatchLambda14 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(renreNiaFragment).get(Reflection.getOrCreateKotlinClass(RenreNiaPresenter.class), null, dispatchLambda14);
            case 19:
                HelpActivity helpActivity = (HelpActivity) this.owner;
                DispatchLambda dispatchLambda15 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(helpActivity).get(Reflection.getOrCreateKotlinClass(HelpPresenter.class), null, dispatchLambda15);
            case 20:
                HelpDetailsActivity helpDetailsActivity = (HelpDetailsActivity) this.owner;
                DispatchLambda dispatchLambda16 = (DispatchLambda) this.argument;
                // This is app.helpdetails.HelpPresenter, a different class from the app.help.HelpPresenter
                // in case 19.
                return AndroidKoinScopeExtKt.getKoinScope(helpDetailsActivity).get(Reflection.getOrCreateKotlinClass(app.helpdetails.HelpPresenter.class), null, dispatchLambda16);
            case 21:
                HomeNotActivatedActivity homeNotActivatedActivity = (HomeNotActivatedActivity) this.owner;
                DispatchLambda dispatchLambda17 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(homeNotActivatedActivity).get(Reflection.getOrCreateKotlinClass(HomeStateHandler.class), null, dispatchLambda17);
            case 22:
                // Mode 0 is Context.MODE_PRIVATE, and the argument string names the preferences
                // file.
                SharedPreferences sharedPreferences = ((Context) this.owner).getSharedPreferences((String) this.argument, 0);
                // Throws if the platform returned null, so a returned value is never null.
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                return sharedPreferences;
            // Passes the CameraException to the owner's target, which must be a Function1 or the
            // cast throws, then returns Unit.
            case 24:
                ((Function1) ((app.scan.DispatchLambda) this.owner).target).invoke((CameraException) this.argument);
                return unit;
            case 25:
                ReactivationConfirmationCodeActivity reactivationConfirmationCodeActivity = (ReactivationConfirmationCodeActivity) this.owner;
                DispatchLambda dispatchLambda18 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(reactivationConfirmationCodeActivity).get(Reflection.getOrCreateKotlinClass(ReactivationConfirmationCodePresenter.class), null, dispatchLambda18);
            case 26:
                ReactivationWarningActivity reactivationWarningActivity = (ReactivationWarningActivity) this.owner;
                DispatchLambda dispatchLambda19 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(reactivationWarningActivity).get(Reflection.getOrCreateKotlinClass(ReactivationWarningPresenter.class), null, dispatchLambda19);
            default:
                // Reached for any kind without its own case, including negative values; an owner
                // that is not a RestartActivity throws ClassCastException here.
                RestartActivity restartActivity = (RestartActivity) this.owner;
                DispatchLambda dispatchLambda20 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(restartActivity).get(Reflection.getOrCreateKotlinClass(RestartPresenter.class), null, dispatchLambda20);
        }
    }
}
