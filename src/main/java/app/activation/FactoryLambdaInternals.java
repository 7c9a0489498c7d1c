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
 * Library lambdas that stood in FactoryLambda's switch (kinds 9, 10, 11 and 23) and that no code of the
 * app constructs: the permission library's result handling of its hidden fragment, a camera
 * binding's callback registration, a payment fragment's presenter lookup of another version and the preferences data store's file producer. Kept verbatim;
 * this file stays on the exclusion list (their library internals are not reachable).
 */
final class FactoryLambdaInternals {
    final Object owner;
    final Object argument;
    final Unit unit = Unit.INSTANCE;

    FactoryLambdaInternals(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    // kind 9
    Object invoke9() {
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
    }

    // kind 10
    Object invoke10() {
                ((BindingHolder) ((scanning.DispatchLambda) this.owner).target).getCallbacks().add((Callback) this.argument);
                return unit;
    }

    // kind 11
    Object invoke11() {
                PaymentFragment paymentFragment = (PaymentFragment) this.owner;
                DispatchLambda dispatchLambda8 = (DispatchLambda) this.argument;
                return AndroidKoinScopeExtKt.getKoinScope(paymentFragment).get(Reflection.getOrCreateKotlinClass(PaymentPresenter.class), null, dispatchLambda8);
    }

    // kind 23
    Object invoke23() {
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
    }
}
