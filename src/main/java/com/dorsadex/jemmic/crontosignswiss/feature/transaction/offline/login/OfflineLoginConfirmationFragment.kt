package com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline.login

import android.os.Bundle
import android.view.View
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.flow.Presenter
import app.transaction2.TransactionInfo
import app.ui.loginconfirm.LoginConfirmationFragment
import com.dorsadex.jemmic.crontosignswiss.shared.view.SignatureView
import transactiondetail.TransactionDetailPresenter
import transactiondetail.TransactionDetailView

/**
 * Fragment displaying an offline login request for confirmation.
 */
class OfflineLoginConfirmationFragment : LoginConfirmationFragment<TransactionDetailPresenter>(), TransactionDetailView {

    /**
     * Returns presenter for this class.
     *
     * @return Presenter for this class.
     */
    override fun getPresenter(): Presenter {
        return presenter
    }

    /**
     * Resolved lazily on first access, not at construction. The "TRANSACTION_MESSAGE_ARG" argument
     * must be a TransactionInfo by then; if it is missing or of another type, that first access
     * throws IllegalStateException.
     */
    private val presenter: TransactionDetailPresenter by inject {
        val content = arguments?.getSerializable("TRANSACTION_MESSAGE_ARG") as? TransactionInfo
        ?: throw IllegalStateException("View can't be shown without argument")
        parametersOf(this, content)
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

        // The !! throws if binding is null here, so this must run only while the view exists.
        binding!!.cancelButton.setOnClickListener {
            // If nothing has read the presenter yet, this click resolves it, and a missing
            // argument throws at this point.
            presenter.confirm()
        }
    }

    /**
     * Sets the signature code.
     *
     * @param signature Signature code to set.
     */
    override fun showSignatureCode(signature: String) {
        (binding!!.signatureView as SignatureView).setSignatureCode(signature)
    }
}
