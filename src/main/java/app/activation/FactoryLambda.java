package app.activation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import activate.ActivationPresenter;
import binding.BindingHolder;
import camera2.CameraController;
import privanix.SettingsPresenter;
import app.error3.ErrorPresenter;
import app.help.HelpPresenter;
import home.actions.HomeStateHandler;
import app.galvelin.ContractsPresenter;
import app.message.Message2;
import app.message.NotificationRegistrationMessage;
import payment.PaymentFragment;
import payment.PaymentPresenter;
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
import scanner.Callback;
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
     * Selects the branch in invoke. Values 0 to 26 have their own cases, and every other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Each branch casts this to the type it expects. A mismatched owner and kind therefore fails
     * with ClassCastException only when invoke runs, not at construction.
     */
    public final Object owner;
    /**
     * Its meaning depends on kind. Most branches take a DispatchLambda; others take a message, a
     * grant map, a Context, a name or a request.
     */
    public final Object argument;

    /**
     * Parameters come as owner, kind, argument, which differs from the field order.
     */
    public FactoryLambda(Object owner, int kind, Object argument) {
        // Arity 0 matches Function0, so invoke takes no arguments and reads everything from the
        // fields.
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Runs the branch chosen by kind. Lookup branches return what the lookup returns, factory
     * branches return the built object, and side-effect branches return Unit.
     */
    @Override
    public final Object invoke() {
        // Used only by cases 1 and 2, as the first mapping step after the combined sources.
        ResultMapper resultMapper = ResultMapper.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ScanActivity scanActivity = (ScanActivity) this.owner;
                DispatchLambda dispatchLambda = (DispatchLambda) this.argument;
                // Each lookup branch passes null, the DispatchLambda and the Kotlin class of its
                // presenter. Only the owner type and the class differ between these branches.
                return AndroidKoinScopeExtKt.getKoinScope(scanActivity).get(Reflection.getOrCreateKotlinClass(ScanPresenter.class), null, dispatchLambda);
            case 1:
                ScanPresenter this$0 = (ScanPresenter) this.owner;
                Message2 message = (Message2) this.argument;
                // Throws ClassCastException for any Message that is not a
                // NotificationRegistrationMessage.
                NotificationRegistrationMessage message2 = (NotificationRegistrationMessage) message;
                PushRegistrationContext pushRegistrationContext = this$0.messageReceiver;
                // This call only forces a NullPointerException when messageReceiver is null,
                // before any part of the chain is built.
                pushRegistrationContext.getClass();
                Intrinsics.checkNotNullParameter(message2, "message");
                // configStore's notification id heads the chain in both
                // case 1 and case 2.
                Single just = Single.fromCallable(pushRegistrationContext.configStore::getNotificationId).subscribeOn(Schedulers.io());
                // Case 1 adds two NotificationMapper steps on the same context and message,
                // variant 0 then variant 1. Case 2 has a single NotificationRequestBuilder step
                // here instead.
                NotificationMapper notificationMapper = new NotificationMapper(pushRegistrationContext, message2, 0);
                Single flatMap = just.map(notificationMapper);
                NotificationMapper notificationMapper2 = new NotificationMapper(pushRegistrationContext, message2, 1);
                Single flatMap2 = flatMap.map(notificationMapper2);
                int num = message2.urlIndex;
                // urlIndex comes from the message. Variant 0 is used here and variant 1 in case 2.
                NotificationUrlProvider notificationUrlProvider = new NotificationUrlProvider(num, 0);
                Single defer = Single.fromCallable(notificationUrlProvider);
                Function functionAdapter = Functions.toFunction(new ResponseHandler(pushRegistrationContext, 0));
                // The source order is kept: the mapped chain comes first and the URL provider
                // second. Both feed one FunctionAdapter around a variant 0 ResponseHandler.
                SingleSource[] sources = {flatMap2, defer};
                Single concat = Single.zipArray(functionAdapter, sources);
                // ResultMapper.INSTANCE applies first, then a ResultMapper bound to the same
                // context. Swapping them changes which mapper sees the combined value.
                Single mapped = concat.flatMap(resultMapper);
                ResultMapper resultMapper2 = new ResultMapper(pushRegistrationContext);
                Single mapped2 = mapped.map(resultMapper2);
                // The finished chain goes to the presenter's subscribe, and the branch returns
                // Unit.
                this$0.subscribe(Completable.fromSingle(mapped2));
                return unit;
            case 2:
                // Mirrors case 1 for a RegistrationMessage. It uses variant 1 handlers and a
                // single mapping step.
                ScanPresenter this$02 = (ScanPresenter) this.owner;
                Object message3 = this.argument;
                // Throws ClassCastException for any PushMessage that is not a RegistrationMessage.
                DorsadexNotificationRegistrationMessage message4 = (DorsadexNotificationRegistrationMessage) message3;
                PushRegistrationContext pushRegistrationContext2 = this$02.messageReceiver;
                pushRegistrationContext2.getClass();
                Intrinsics.checkNotNullParameter(message4, "message");
                Single just2 = Single.fromCallable(pushRegistrationContext2.configStore::getNotificationId).subscribeOn(Schedulers.io());
                NotificationRequestBuilder notificationRequestBuilder = new NotificationRequestBuilder(pushRegistrationContext2, message4, 1);
                Single flatMap3 = just2.flatMap(notificationRequestBuilder);
                int num2 = message4.urlIndex;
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
                // This is scanning.ScanPresenter, a different class from the ScanPresenter looked
                // up in case 0.
                return AndroidKoinScopeExtKt.getKoinScope(scanFragment).get(Reflection.getOrCreateKotlinClass(scanning.ScanPresenter.class), null, dispatchLambda2);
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
                return AndroidKoinScopeExtKt.getKoinScope(transactionActivity).get(Reflection.getOrCreateKotlinClass(TransactionContract.class), null, dispatchLambda7);
            case 9:
                // Handles the grant map from a permission request. Nothing changes unless f0()
                // returns true.
                i9.f_2 permissionFragment = (i9.f_2) this.owner;
                Map grantResults = (Map) this.argument;
                Intrinsics.checkNotNullExpressionValue(grantResults, "$grantResults");
                if (permissionFragment.f0()) {
                    // Every read of I0 is null-checked and throws
                    // UninitializedPropertyAccessException naming "pb" if it was never assigned.
                    i9.g_2 pb = permissionFragment.I0;
                    if (pb == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    // g is cleared first, so afterwards it holds only permissions granted in this
                    // result or confirmed by the re-check below. The size comparison at the end
                    // relies on this.
                    pb.g.clear();
                    // arrayList collects denials for which d0 returns true, and arrayList2
                    // collects the other denials. Only arrayList2 is read later, to decide on the
                    // callback.
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) grantResults.entrySet()) {
                        String str = (String) entry.getKey();
                        // A granted permission is added to g and removed from both h and i_2.
                        if (((Boolean) entry.getValue()).booleanValue()) {
                            i9.g_2 permissionState = permissionFragment.I0;
                            if (permissionState == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            permissionState.g.add(str);
                            i9.g_2 permissionState2 = permissionFragment.I0;
                            if (permissionState2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            permissionState2.h.remove(str);
                            i9.g_2 permissionState3 = permissionFragment.I0;
                            if (permissionState3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            permissionState3.i_2.remove(str);
                        } else if (permissionFragment.d0(str)) {
                            arrayList.add(str);
                            i9.g_2 permissionState4 = permissionFragment.I0;
                            if (permissionState4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            permissionState4.h.add(str);
                        } else {
                            // Any other denial moves from h to i_2.
                            arrayList2.add(str);
                            i9.g_2 permissionState5 = permissionFragment.I0;
                            if (permissionState5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            permissionState5.i_2.add(str);
                            i9.g_2 permissionState6 = permissionFragment.I0;
                            if (permissionState6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            permissionState6.h.remove(str);
                        }
                    }
                    // With only partial media access granted, image and video permissions move to the limited set
                    if (Build.VERSION.SDK_INT >= 34) {
                        i9.g_2 permissionState7 = permissionFragment.I0;
                        if (permissionState7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        // This applies only when READ_MEDIA_VISUAL_USER_SELECTED was granted in
                        // this pass. Images and video are each moved out of h, or failing that out
                        // of i_2, into k.
                        if (permissionState7.g.contains("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                            i9.g_2 permissionState8 = permissionFragment.I0;
                            if (permissionState8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            // For example, if IMAGES is in h it leaves h and arrayList and enters
                            // k. If IMAGES is in neither h nor i_2, nothing moves.
                            if (permissionState8.h.contains("android.permission.READ_MEDIA_IMAGES")) {
                                i9.g_2 permissionState9 = permissionFragment.I0;
                                if (permissionState9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                permissionState9.h.remove("android.permission.READ_MEDIA_IMAGES");
                                arrayList.remove("android.permission.READ_MEDIA_IMAGES");
                                i9.g_2 permissionState10 = permissionFragment.I0;
                                if (permissionState10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                permissionState10.k.add("android.permission.READ_MEDIA_IMAGES");
                            } else {
                                i9.g_2 permissionState11 = permissionFragment.I0;
                                if (permissionState11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                if (permissionState11.i_2.contains("android.permission.READ_MEDIA_IMAGES")) {
                                    i9.g_2 permissionState12 = permissionFragment.I0;
                                    if (permissionState12 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    permissionState12.i_2.remove("android.permission.READ_MEDIA_IMAGES");
                                    arrayList2.remove("android.permission.READ_MEDIA_IMAGES");
                                    i9.g_2 permissionState13 = permissionFragment.I0;
                                    if (permissionState13 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    permissionState13.k.add("android.permission.READ_MEDIA_IMAGES");
                                }
                            }
                            i9.g_2 permissionState14 = permissionFragment.I0;
                            if (permissionState14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            // Video follows the same rule, checked independently of images.
                            if (permissionState14.h.contains("android.permission.READ_MEDIA_VIDEO")) {
                                i9.g_2 permissionState15 = permissionFragment.I0;
                                if (permissionState15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                permissionState15.h.remove("android.permission.READ_MEDIA_VIDEO");
                                arrayList.remove("android.permission.READ_MEDIA_VIDEO");
                                i9.g_2 permissionState16 = permissionFragment.I0;
                                if (permissionState16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                permissionState16.k.add("android.permission.READ_MEDIA_VIDEO");
                            } else {
                                i9.g_2 permissionState17 = permissionFragment.I0;
                                if (permissionState17 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pb");
                                    throw null;
                                }
                                if (permissionState17.i_2.contains("android.permission.READ_MEDIA_VIDEO")) {
                                    i9.g_2 permissionState18 = permissionFragment.I0;
                                    if (permissionState18 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    permissionState18.i_2.remove("android.permission.READ_MEDIA_VIDEO");
                                    arrayList2.remove("android.permission.READ_MEDIA_VIDEO");
                                    i9.g_2 permissionState19 = permissionFragment.I0;
                                    if (permissionState19 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                                        throw null;
                                    }
                                    permissionState19.k.add("android.permission.READ_MEDIA_VIDEO");
                                }
                            }
                        }
                    }
                    // h and i_2 are copied so h can be changed inside the loop without a
                    // ConcurrentModificationException.
                    ArrayList arrayList3 = new ArrayList();
                    i9.g_2 permissionState20 = permissionFragment.I0;
                    if (permissionState20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    arrayList3.addAll(permissionState20.h);
                    i9.g_2 permissionState21 = permissionFragment.I0;
                    if (permissionState21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    arrayList3.addAll(permissionState21.i_2);
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        String str2 = (String) it.next();
                        // A result of 0 moves the permission from h to g; i_2 is left unchanged.
                        if (b0.b_2.a(permissionFragment.X(), str2) == 0) {
                            i9.g_2 permissionState22 = permissionFragment.I0;
                            if (permissionState22 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            permissionState22.h.remove(str2);
                            i9.g_2 permissionState23 = permissionFragment.I0;
                            if (permissionState23 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            permissionState23.g.add(str2);
                        }
                    }
                    i9.g_2 permissionState24 = permissionFragment.I0;
                    if (permissionState24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pb");
                        throw null;
                    }
                    // All are handled when g has as many entries as d. In that case only task.d()
                    // runs and k keeps its entries.
                    if (permissionState24.g.size() == permissionFragment.I0.d.size()) {
                        ba.e task = permissionFragment.J0;
                        if (task != null) {
                            task.d();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("task");
                            throw null;
                        }
                    } else {
                        i9.g_2 pb2 = permissionFragment.I0;
                        if (pb2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        // The callback runs only if n is set and either this pass had a denial
                        // without d0 or j still has entries. j is cleared before the call.
                        if (pb2.n != null && (!arrayList2.isEmpty() || !permissionFragment.I0.j.isEmpty())) {
                            i9.g_2 permissionState25 = permissionFragment.I0;
                            if (permissionState25 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            permissionState25.j.clear();
                            i9.g_2 permissionState26 = permissionFragment.I0;
                            if (permissionState26 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            l8.b_2 callback = permissionState26.n;
                            Intrinsics.checkNotNull(callback);
                            ba.e task2 = permissionFragment.J0;
                            if (task2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("task");
                                throw null;
                            }
                            p8.a_2 scope = (p8.a_2) task2.c;
                            i9.g_2 permissionState27 = permissionFragment.I0;
                            if (permissionState27 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            LinkedHashSet deniedSet = permissionState27.i_2;
                            // The callback gets a copy of i_2, taken before the k entries return
                            // to h. Images or video moved to k are therefore not in it.
                            ArrayList arrayList4 = new ArrayList(deniedSet);
                            callback.e(scope, arrayList4);
                            if (permissionFragment.I0 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                        }
                        i9.g_2 permissionState28 = permissionFragment.I0;
                        if (permissionState28 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        // Entries parked in k go back into h and k is emptied. On this path, k
                        // holds entries only during the current pass.
                        LinkedHashSet<String> linkedHashSet = (LinkedHashSet<String>) permissionState28.k;
                        for (String it2 : linkedHashSet) {
                            i9.g_2 permissionState29 = permissionFragment.I0;
                            if (permissionState29 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pb");
                                throw null;
                            }
                            permissionState29.h.add(it2);
                        }
                        i9.g_2 permissionState30 = permissionFragment.I0;
                        if (permissionState30 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                        permissionState30.k.clear();
                        ba.e task3 = permissionFragment.J0;
                        if (task3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("task");
                            throw null;
                        }
                        // task.d() runs on both outcomes, after the callback when one runs.
                        task3.d();
                        if (permissionFragment.I0 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pb");
                            throw null;
                        }
                    }
                }
                return unit;
            case 10:
                ((BindingHolder) ((scanning.DispatchLambda) this.owner).target).getCallbacks().add((Callback) this.argument);
                return unit;
            case 11:
                PaymentFragment paymentFragment = (PaymentFragment) this.owner;
                DispatchLambda dispatchLambda8 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(paymentFragment).get(Reflection.getOrCreateKotlinClass(PaymentPresenter.class), null, dispatchLambda8);
            case 12:
                TransactionFragment transactionFragment = (TransactionFragment) this.owner;
                DispatchLambda dispatchLambda9 = (DispatchLambda) this.argument;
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
                // The roles are swapped here: argument is the Context, and owner is the
                // CameraController whose renderer is passed.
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
                // owner is the Context and argument the preference file name. Mode 0 is
                // Context.MODE_PRIVATE, as the check message states.
                SharedPreferences sharedPreferences = ((Context) this.owner).getSharedPreferences((String) this.argument, 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                return sharedPreferences;
            case 23:
                Context context3 = (Context) this.owner;
                Intrinsics.checkNotNullExpressionValue(context3, "applicationContext");
                String str3 = ((v0.a_2) this.argument).a;
                Intrinsics.checkNotNullParameter(str3, "name");
                // For example, the name "settings" gives the path
                // filesDir/datastore/settings.preferences_pb.
                String fileName = str3.concat(".preferences_pb");
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                // The path is resolved from the application context, so it does not depend on
                // which Context was passed as owner.
                File filesDir = context3.getApplicationContext().getFilesDir();
                return new File(filesDir, "datastore/" + fileName);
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
            // Any kind outside 0 to 26 lands here. The owner must then be a RestartActivity, or
            // the cast throws.
            default:
                RestartActivity restartActivity = (RestartActivity) this.owner;
                DispatchLambda dispatchLambda20 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(restartActivity).get(Reflection.getOrCreateKotlinClass(RestartPresenter.class), null, dispatchLambda20);
        }
    }
}
