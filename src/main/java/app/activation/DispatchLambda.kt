/*
 * Builds, from one captured value, whatever a numbered case needs: mostly Koin parameter holders
 * for an activity or fragment, sometimes a side effect or a ready object. The constructor fixes
 * `id` and `arg`, and each call to `invoke` picks its branch by `id`. A branch first casts `arg`
 * to the type it expects, then reads extras or fragment arguments from it where needed and puts
 * them in the parameters. The order of the values in each holder is the order in which they are
 * handed out by index. Branches with side effects return `Unit`, so every case still gives a
 * non-null `Any`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.activation

import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType as ErrorCode
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpItem as HelpPanelState
import app.notify.TransactionDetails
import app.pushlogin.PushLoginConfirmationFragment
import app.renrenia.RenreNiaFragment
import app.scan.ScanHost
import app.transaction.TransactionFragment
import app.transaction2.TransactionInfo
import com.dorsadex.jemmic.crontosignswiss.feature.activation.ActivationActivity
import com.dorsadex.jemmic.crontosignswiss.feature.error.ErrorActivity
import com.dorsadex.jemmic.crontosignswiss.feature.help.HelpActivity
import com.dorsadex.jemmic.crontosignswiss.feature.helpdetails.HelpDetailsActivity
import com.dorsadex.jemmic.crontosignswiss.feature.home.notactivated.HomeNotActivatedActivity
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationConfirmationCodeActivity
import com.dorsadex.jemmic.crontosignswiss.feature.reactivation.ReactivationWarningActivity
import com.dorsadex.jemmic.crontosignswiss.feature.restart.RestartActivity
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanActivity
import com.dorsadex.jemmic.crontosignswiss.feature.scan.ScanType
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment
import com.dorsadex.jemmic.crontosignswiss.feature.settings.SettingsActivity
import com.dorsadex.jemmic.crontosignswiss.feature.settings.galvelin.GalveLinActivity
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashActivity
import com.dorsadex.jemmic.crontosignswiss.feature.splash.SplashNotificationActivity
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.base.TransactionActivity
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity
import androidx.datastore.core.FileStorage
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.scope.createFragmentScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import payment.PaymentConfirmationFragment
import java.io.File

/**
 * Zero-argument function whose body is selected by [id]; [arg] is the captured value.
 */
class DispatchLambda(
    private val id: Int,
    private val arg: Any?
) : ParametersLambda() {
    /**
     * Each cast uses `as`, so an `arg` of the wrong type for its `id` throws ClassCastException.
     * Any id outside 0 to 27, negative ones included, falls into the last branch, which expects a
     * RestartActivity.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> parametersOf(arg as ScanActivity)
            1 -> {
                // This case only reports an error on the presenter's view and builds no
                // parameters; the trailing `Unit` is the result returned to the caller.
                val presenter = arg as ScanPresenter
                presenter.view.showError(
                    CommonException(ErrorCode.DUAL_MODE_NOTIFICATION_ID_GENERATION_ERROR)
                )
                Unit
            }
            2 -> {
                // The fixed key means a second call on the same owner returns the
                // SavedStateHandlesVM already in its ViewModelStore; the factory only runs when
                // none is stored yet.
                val owner = arg as ViewModelStoreOwner
                ViewModelProvider(
                    owner,
                    viewModelFactory { initializer { SavedStateHandlesVM() } }
                )["androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM::class.java]
            }
            3 -> {
                val fragment = arg as ScanFragment
                val arguments = fragment.arguments
                // On API 33 and above the typed `getSerializable` overload is used, and below it
                // the untyped one with a safe cast. No arguments, no value or a value of another
                // type all fall back to CAPTURE, so a fragment with no arguments gives [fragment,
                // CAPTURE].
                val scanType = when {
                    arguments == null -> null
                    Build.VERSION.SDK_INT >= 33 ->
                        arguments.getSerializable("SCAN_TYPE_ARG", ScanType::class.java)
                    else -> arguments.getSerializable("SCAN_TYPE_ARG") as? ScanType
                } ?: ScanType.CAPTURE
                // The holder is built straight from a mutable list: the fragment comes first, then
                // the scan type.
                ParametersHolder(
                    mutableListOf(
                        fragment,
                        scanType
                    )
                )
            }
            4 -> parametersOf(arg as SettingsActivity)
            5 -> parametersOf(arg as GalveLinActivity)
            6 -> {
                val scope = arg as Scope
                // This case closes the given scope and returns the result of `close()`, not a
                // parameter holder.
                scope.close()
            }
            7 -> {
                val activity = arg as SplashActivity
                // The activity comes first, then its notification intent wrapper.
                parametersOf(activity, activity.notificationIntentWrapper)
            }
            8 -> {
                val activity = arg as SplashNotificationActivity
                // Five values in fixed order. The third is true only when all four conditions
                // hold: for example, an activity that is not task root, with a launcher category,
                // action MAIN and the brought-to-front flag set, gives true, while any task-root
                // activity gives false. The last value is resolved from the activity's Koin scope
                // at the moment `invoke` runs.
                ParametersHolder(
                    mutableListOf(
                        activity,
                        activity.isTaskRoot,
                        // launched from the launcher onto an existing task that was brought to the front
                        !activity.isTaskRoot && activity.intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                                activity.intent.action == Intent.ACTION_MAIN &&
                                (activity.intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0,
                        activity.notificationIntentWrapper,
                        activity.getKoinScope().get<Any>()
                    )
                )
            }
            9 -> {
                val activity = arg as TransactionActivity
                ParametersHolder(
                    mutableListOf(
                        activity,
                        activity.getTransactionContent()
                    )
                )
            }
            10 -> {
                val fragment = arg as TransactionFragment
                val arguments = fragment.arguments
                // This reads the argument the same way as the scan case, but has no default. A
                // missing argument makes `error` throw IllegalStateException while the list is
                // being built, so no holder is returned.
                val transaction = when {
                    arguments == null -> null
                    Build.VERSION.SDK_INT >= 33 ->
                        arguments.getSerializable("TRANSACTION_MESSAGE_ARG", TransactionInfo::class.java)
                    else -> arguments.getSerializable("TRANSACTION_MESSAGE_ARG") as? TransactionInfo
                }
                ParametersHolder(
                    mutableListOf(
                        fragment,
                        transaction ?: error("View can't be shown without argument")
                    )
                )
            }
            11 -> {
                // The fragment comes first, then the value its `getTransactionArgument()` returns
                // at call time.
                val fragment = arg as PaymentConfirmationFragment<*>
                parametersOf(
                    fragment,
                    fragment.getTransactionArgument()
                )
            }
            12 -> {
                val activity = arg as PushTransactionActivity
                ParametersHolder(
                    mutableListOf(
                        activity,
                        activity.getPushTransactionContent()
                    )
                )
            }
            13 -> parametersOf(arg as ActivationActivity)
            14 -> {
                // This uses the same key as the transaction fragment case, but expects a
                // TransactionDetails. A missing value, or one that fails the safe cast, ends in
                // IllegalStateException.
                val fragment = arg as PushLoginConfirmationFragment
                val arguments = fragment.arguments
                val details = when {
                    arguments == null -> null
                    Build.VERSION.SDK_INT >= 33 ->
                        arguments.getSerializable("TRANSACTION_MESSAGE_ARG", TransactionDetails::class.java)
                    else -> arguments.getSerializable("TRANSACTION_MESSAGE_ARG") as? TransactionDetails
                }
                ParametersHolder(
                    mutableListOf(
                        fragment,
                        details ?: error("View can't be shown without argument")
                    )
                )
            }
            15 -> {
                val activity = arg as ErrorActivity
                val intent = activity.intent
                // A missing throwable extra throws IllegalArgumentException. The redirect flag is
                // false when its extra is absent, so the list is [activity, throwable, false]
                // unless the intent sets it.
                val throwable = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("error_throwable_extra", Throwable::class.java)
                } else {
                    intent.getSerializableExtra("error_throwable_extra") as? Throwable
                }
                ParametersHolder(
                    mutableListOf(
                        activity,
                        throwable ?: throw IllegalArgumentException("Throwable extra cannot be null."),
                        activity.intent.getBooleanExtra(
                            "redirect_to_home_extra",
                            false
                        )
                    )
                )
            }
            16 -> {
                val fragment = arg as RenreNiaFragment
                // This repeats the push-login case exactly, with a RenreNiaFragment as the first
                // value.
                val arguments = fragment.arguments
                val details = when {
                    arguments == null -> null
                    Build.VERSION.SDK_INT >= 33 ->
                        arguments.getSerializable("TRANSACTION_MESSAGE_ARG", TransactionDetails::class.java)
                    else -> arguments.getSerializable("TRANSACTION_MESSAGE_ARG") as? TransactionDetails
                }
                ParametersHolder(
                    mutableListOf(
                        fragment,
                        details ?: error("View can't be shown without argument")
                    )
                )
            }
            17 -> {
                // The captured list is returned as it is. The cast checks only that `arg` is a
                // List, never its elements.
                arg as List<*>
            }
            18 -> parametersOf(arg as HelpActivity)
            19 -> {
                val file = arg as File
                // The path is removed from `activeFiles` while `activeFilesLock` is held, so it
                // can't interleave with other code that synchronizes on the same lock. The case
                // then returns `Unit`.
                synchronized(FileStorage.activeFilesLock) {
                    FileStorage.activeFiles.remove(file.absolutePath)
                }
                Unit
            }
            20 -> {
                val activity = arg as HelpDetailsActivity
                val intent = activity.intent
                // The intent is checked for null before reading, and a missing or wrong-typed help
                // item throws IllegalArgumentException.
                val helpItem = when {
                    intent == null -> null
                    Build.VERSION.SDK_INT >= 33 ->
                        intent.getSerializableExtra("HELP_ITEM_EXTRA", HelpPanelState::class.java)
                    else -> intent.getSerializableExtra("HELP_ITEM_EXTRA") as? HelpPanelState
                }
                ParametersHolder(
                    mutableListOf(
                        activity,
                        helpItem ?: throw IllegalArgumentException("HelpItem extra cannot be null.")
                    )
                )
            }
            21 -> {
                // An existing scope for this fragment is reused; otherwise a new one is created
                // and linked to the activity scope, so it resolves definitions from there too.
                (arg as Fragment).createFragmentScope()
            }
            22 -> parametersOf(arg as HomeNotActivatedActivity)
            23 -> {
                // The path comes from calling the supplied function here, not from the
                // constructor. `substringAfterLast` with a default of "" makes a name with no dot
                // fail. So "app.preferences_pb" passes, while "app.pb" and "preferences_pb" both
                // throw IllegalStateException. On success the absolute file is returned.
                val currentPath = (arg as () -> File).invoke()
                val name = currentPath.name
                if (name.substringAfterLast('.', "") != "preferences_pb") {
                    error("File extension for file: $currentPath does not match required extension for Preferences file: preferences_pb")
                }
                currentPath.absoluteFile
            }
            // The value must be both a ScanHost and a Fragment; failing either cast throws
            // ClassCastException.
            24 -> parametersOf((arg as ScanHost) as Fragment)
            // Likewise, the scan view must be a FragmentActivity.
            25 -> parametersOf((arg as FeatureModule) as FragmentActivity)
            // Both reactivation cases pass just the activity.
            26 -> parametersOf(arg as ReactivationConfirmationCodeActivity)
            27 -> parametersOf(arg as ReactivationWarningActivity)
            else -> parametersOf(arg as RestartActivity)
        }
    }
}
