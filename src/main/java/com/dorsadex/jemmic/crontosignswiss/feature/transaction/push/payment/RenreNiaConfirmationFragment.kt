/*
 * Shows a payment transaction received by push for confirmation and hands the user's validate or
 * cancel choice to the hosting context. The transaction content is read from the fragment
 * arguments and passed, with the fragment itself, into the presenter when it is injected. onAttach
 * must bind the listener before any button click or the presenter-facing onValidate and onCancel
 * overrides reach it.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.payment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.cronto.crontosign.swiss.R
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.base.PushTransactionContent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.signing.client.mobile.feature.transaction.base.confirmation.BasePaymentConfirmationFragment
import app.signing.client.mobile.feature.transaction.push.detail.PushTransactionDetailArgs
import app.signing.client.mobile.feature.transaction.push.detail.PushTransactionDetailInteractor

/**
 * This fragment is used to display a transaction of type "Payment" for the notifications coming from the push
 * service.
 */
class RenreNiaConfirmationFragment : BasePaymentConfirmationFragment<PushTransactionDetailInteractor>(),
    PushTransactionDetailArgs {

    /**
     * The hosting context must implement this, or onAttach throws IllegalArgumentException.
     */
    interface Listener {
        fun onValidate()
        fun onCancel()
    }

    override val presenter: PushTransactionDetailInteractor by inject(
        parameters = { parametersOf(this, data) }
    )

    /**
     * Read from the arguments on every access; throws IllegalStateException when the arguments are
     * missing or the stored entry is not a PushTransactionContent, so resolving the presenter
     * fails the same way.
     */
    private val data: PushTransactionContent
        get() =
            arguments?.let {
                it.getSerializable("TRANSACTION_MESSAGE_ARG") as? PushTransactionContent
            } ?: throw IllegalStateException("View can't be shown without argument")

    /**
     * Assigned in onAttach; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: Listener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.validateButton) {
            setText(R.string.button_validate)
            setOnClickListener { listener.onValidate() }
        }

        with(binding.cancelButton) {
            visibility = View.VISIBLE
            setOnClickListener { listener.onCancel() }
        }

        // The signature area is hidden for push payments, while the cancel button is forced
        // visible above.
        binding.signatureView.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            context as? Listener
                ?: throw IllegalArgumentException(
                    "Parent activity should implement RenreNiaConfirmationFragmentListener"
                )
    }

    /**
     * Routes to the same listener call as the validate button, so both paths behave identically.
     */
    override fun onValidate() {
        listener.onValidate()
    }

    override fun onCancel() {
        listener.onCancel()
    }

    companion object {
        internal const val DEFAULT_VALUE = 0
    }
}
