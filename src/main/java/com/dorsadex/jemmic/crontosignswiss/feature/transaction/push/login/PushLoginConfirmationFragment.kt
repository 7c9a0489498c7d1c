package com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.login

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cronto.crontosign.swiss.R
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.base.PushTransactionContent
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.common.main.core.feature.transaction.shared.login.BaseLoginConfirmationFragment
import app.common.main.core.feature.transaction.push.login.PushLoginConfirmationPresenter
import app.common.main.core.feature.transaction.push.login.PushLoginConfirmationView

/**
 * Fragment that displays a push notification for authentication.
 *
 */
class PushLoginConfirmationFragment : BaseLoginConfirmationFragment<PushLoginConfirmationPresenter>(),
    PushLoginConfirmationView {

    /**
     * Lazy like the other confirmation fragments: the argument must be a PushTransactionContent at
     * first access, or IllegalStateException is thrown.
     */
    private val presenter: PushLoginConfirmationPresenter by inject {
        val content = arguments?.getSerializable("TRANSACTION_MESSAGE_ARG") as? PushTransactionContent
            ?: throw IllegalStateException("View can't be shown without argument")
        parametersOf(this, content)
    }

    /**
     * Assigned in onAttach; reading it before attach throws UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener

    /**
     * Listener the parent activity has to implement.
     */
    interface Listener {

        fun onValidated()
        fun onRejected()
    }

    /**
     * Returns the presenter for this fragment.
     *
     * @return Presenter for this fragment.
     */
    override fun getPresenter(): PushLoginConfirmationPresenter {
        return presenter
    }

    /**
     * Method called by the system immediately after the fragment's view has been created.
     *
     * @param savedInstanceState Bundle containing the instance state for the creation of this
     * fragment.
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapts the shared login layout for push: a push-specific description, a "validate"
        // label, a visible reject button, and no signature view.
        binding!!.apply {
            tvLoginConfirmationDescription.text = getString(R.string.login_push_validate_description)
            confirmButton.apply {
                setText(R.string.button_validate)
                setOnClickListener { onValidateClicked() }
            }
            rejectButton.apply {
                visibility = View.VISIBLE
                setOnClickListener { onRejectClicked() }
            }
            signatureView.visibility = View.GONE
        }
    }

    /**
     * Method called when the user clicks on the "Validate" button.
     */
    override fun onValidateClicked() {
        // Both buttons report to the host through listener; the presenter is not called from these
        // clicks.
        listener.onValidated()
    }

    /**
     * Method called when the user clicks on the reject button.
     */
    override fun onRejectClicked() {
        listener.onRejected()
    }

    /**
     * Method called when the fragment is attached to its parent.
     *
     * @param context Context to which the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement Listener, otherwise attaching fails with
        // IllegalArgumentException before any click can reach a missing listener.
        listener = context as? Listener
            ?: throw IllegalArgumentException("Parent activity should implement PushLoginConfirmationFragmentListener")
    }
}
