package com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.payment

import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.common.main.core.feature.transaction.shared.payment.BasePaymentConfirmationFragment
import app.common.main.core.feature.transaction.offline.payment.OfflinePaymentConfirmationPresenter
import app.common.main.core.feature.transaction.offline.payment.OfflinePaymentConfirmationView
import app.common.main.core.base.mvp.Presenter

/**
 * Fragment displaying an offline payment request for confirmation.
 */
class OfflinePaymentConfirmationFragment : BasePaymentConfirmationFragment(),
    OfflinePaymentConfirmationView {

    /**
     * Injected lazily, so getTransactionContent() is read on first access rather than at
     * construction; the content must be available by then.
     */
    private val presenter: OfflinePaymentConfirmationPresenter by inject {
        parametersOf(this, getTransactionContent())
    }

    /**
     * Returns presenter for this class.
     *
     * @return Presenter for this class.
     */
    override fun getPresenter(): Presenter {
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

        // Confirm is the only action wired in this fragment; no reject handler is set here.
        binding!!.confirmButton.setOnClickListener {
            presenter.confirm()
        }
    }

    /**
     * Sets the signature code.
     *
     * @param signature Signature code to set.
     */
    override fun showSignatureCode(signature: String) {
        binding!!.signatureView.setSignatureCode(signature)
    }
}
