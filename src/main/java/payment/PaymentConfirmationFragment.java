/*
 * Base screen for confirming a transaction. It builds its view binding by hand, reads the
 * transaction from the fragment arguments to pick titles, and offers helpers that fill detail rows
 * and an amount row. getBinding sets the binding field and onDestroyView clears it.
 * addDetailItems, setTitles and showAmountRow check the binding is non-null before use, so they
 * must run between those two calls. closeScreen ends the hosting activity.
 */
package payment;

import app.binding.DetailsScreenBinding;
import app.flow.BaseFlowFragment;
import app.flow.Presenter;
import app.model.StyledKeyValue;
import app.model.StyledText;
import app.transaction2.TransactionInfo;
import app.ui.loginconfirm.LoginConfirmationView;
import app.ui.loginconfirm.ScrollToBottomTask;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.DetailsItem;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;
import com.dorsadex.jemmic.crontosignswiss.shared.view.SignatureView;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentConfirmationFragment<P extends Presenter> extends BaseFlowFragment<P> implements LoginConfirmationView {
    /**
     * Null until getBinding builds the views, and null again after onDestroyView.
     */
    public DetailsScreenBinding binding;

    @Override
    public final void onDestroyView() {
        // Clearing before super.onDestroyView drops the references to the destroyed views, so
        // later helper calls fail their null check instead of touching stale views.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Scrolls the content 250 ms after resume. This reads binding without a null check, so
        // getBinding must have run before the fragment resumes.
        this.binding.scrollContainer.postDelayed(new ScrollToBottomTask(this.binding.scrollContainer, 1), 250L);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Ordinal 2 uses the device confirmation titles, and ordinal 3 uses the confirmation popup
        // title with the device code title. Every other ordinal uses the payment titles.
        // getTransactionArgument throws when no transaction argument is set, so the screen cannot
        // open without one.
        int i = getTransactionArgument().getCategory().ordinal();
        if (i != 2) {
            if (i != 3) {
                setTitles(R.string.payment_confirmation_title, R.string.payment_confirmation_code_title);
            } else {
                setTitles(R.string.confirmation_popup_title, R.string.device_confirmation_code_title);
            }
        } else {
            setTitles(R.string.device_confirmation_title, R.string.device_confirmation_code_title);
        }

    }

    @Override
    public final ViewBinding getBinding() {
        // Inflates with no parent and without attaching, then looks up each required child in
        // turn.
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_payment_confirmation, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.amount_row_end_item;
        DetailsItem detailsItem = (DetailsItem) ViewBindings.findChildViewById(viewInflate, R.id.amount_row_end_item);
        if (detailsItem != null) {
            missingId = R.id.amount_row_start_item;
            DetailsItem detailsItem2 = (DetailsItem) ViewBindings.findChildViewById(viewInflate, R.id.amount_row_start_item);
            if (detailsItem2 != null) {
                missingId = R.id.bt_cancel;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.bt_cancel);
                if (materialButton != null) {
                    missingId = R.id.bt_done;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.bt_done);
                    if (materialButton2 != null) {
                        missingId = R.id.cl_payment_confirmation_amount_row;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.cl_payment_confirmation_amount_row);
                        if (constraintLayout != null) {
                            missingId = R.id.iv_shield;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_shield);
                            if (imageView != null) {
                                missingId = R.id.ll_payment_confirmation_details;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.ll_payment_confirmation_details);
                                if (linearLayout != null) {
                                    missingId = R.id.ll_payment_confirmation_details_content;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.ll_payment_confirmation_details_content);
                                    if (linearLayout2 != null) {
                                        missingId = R.id.signature_view;
                                        SignatureView signatureView = (SignatureView) ViewBindings.findChildViewById(viewInflate, R.id.signature_view);
                                        if (signatureView != null) {
                                            missingId = R.id.sv_payment_confirmation_content;
                                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(viewInflate, R.id.sv_payment_confirmation_content);
                                            if (scrollView != null) {
                                                missingId = R.id.toolbar;
                                                JemmicToolbar jemmicToolbar = (JemmicToolbar) ViewBindings.findChildViewById(viewInflate, R.id.toolbar);
                                                if (jemmicToolbar != null) {
                                                    missingId = R.id.tv_payment_confirmation_title;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_payment_confirmation_title);
                                                    if (textView != null) {
                                                        missingId = R.id.v_bottom_separator;
                                                        // The two separators are only checked for presence
                                                        // and are not passed into the binding.
                                                        if (ViewBindings.findChildViewById(viewInflate, R.id.v_bottom_separator) != null) {
                                                            missingId = R.id.v_top_separator;
                                                            if (ViewBindings.findChildViewById(viewInflate, R.id.v_top_separator) != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's top element must be one. The new binding
                                                                // is also stored in the field before it is returned.
                                                                this.binding = new DetailsScreenBinding((ConstraintLayout) viewInflate, detailsItem, detailsItem2, materialButton, materialButton2, constraintLayout, linearLayout, signatureView, scrollView, jemmicToolbar, textView);
                                                                return binding;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Does nothing when the fragment is not attached to an activity, since getActivity then
     * returns null.
     */
    public void closeScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Returns the TransactionInfo stored under TRANSACTION_MESSAGE_ARG. Missing arguments, a
     * missing key or a value of another type all end in IllegalStateException.
     */
    public final TransactionInfo getTransactionArgument() {
        TransactionInfo transactionInfo;
        TransactionInfo transactionInfo2 = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // On API 33 and above the read is typed. Older versions read
            // "TRANSACTION_MESSAGE_ARG" directly and treat a value of any other type as absent.
            if (Build.VERSION.SDK_INT >= 33) {
                transactionInfo = arguments.getSerializable("TRANSACTION_MESSAGE_ARG", TransactionInfo.class);
            } else {
                Serializable serializable = arguments.getSerializable("TRANSACTION_MESSAGE_ARG");
                if (!(serializable instanceof TransactionInfo)) {
                    serializable = null;
                }
                transactionInfo = (TransactionInfo) serializable;
            }
            transactionInfo2 = transactionInfo;
        }
        TransactionInfo transactionInfo3 = transactionInfo2;
        if (transactionInfo3 != null) {
            return transactionInfo3;
        }
        throw new IllegalStateException("View can't be shown without argument");
    }

    /**
     * Appends one DetailsItem per entry to the details list, in list order. An empty list adds
     * nothing, and repeated calls add the rows again. Every element must be a StyledKeyValue or
     * the cast throws ClassCastException, and requireContext throws if the fragment is not
     * attached.
     */
    public final void addDetailItems(List list) {
        for (Object obj : list) {
            StyledText key = ((StyledKeyValue) obj).key;
            StyledText mValue = ((StyledKeyValue) obj).value;
            final DetailsItem detailsItem = new DetailsItem(requireContext(), null, 6);
            detailsItem.setLabelStyledText(key);
            detailsItem.setValueStyledText(mValue);
            // Each row gets the same bottom padding from the transaction_details_item_padding
            // dimension.
            detailsItem.setBottomPadding(detailsItem.getResources().getDimensionPixelSize(R.dimen.transaction_details_item_padding));
            DetailsScreenBinding detailsScreenBinding = this.binding;
            // Checked inside the loop, so a null binding fails on the first element, and with an
            // empty list no check runs.
            Intrinsics.checkNotNull(detailsScreenBinding);
            detailsScreenBinding.detailsList.addView(detailsItem);
        }
    }

    /**
     * Both arguments are string resource ids. The first becomes the toolbar title and the second
     * the signature view title.
     */
    public final void setTitles(int toolbarTitle, int screenTitle) {
        DetailsScreenBinding detailsScreenBinding = this.binding;
        Intrinsics.checkNotNull(detailsScreenBinding);
        detailsScreenBinding.toolbar.setCustomTitle(getString(toolbarTitle));
        DetailsScreenBinding detailsScreenBinding2 = this.binding;
        Intrinsics.checkNotNull(detailsScreenBinding2);
        detailsScreenBinding2.signatureView.setTitle(getString(screenTitle));
    }

    /**
     * Makes the content layout visible and fills topItem from amountDetails, which must be
     * non-null. feeDetails may be null, and then firstItem is left as it was.
     */
    public final void showAmountRow(StyledKeyValue feeDetails, StyledKeyValue amountDetails) {
        DetailsScreenBinding detailsScreenBinding = this.binding;
        Intrinsics.checkNotNull(detailsScreenBinding);
        detailsScreenBinding.contentLayout.setVisibility(View.VISIBLE);
        DetailsScreenBinding detailsScreenBinding2 = this.binding;
        Intrinsics.checkNotNull(detailsScreenBinding2);
        final DetailsItem secondItem = detailsScreenBinding2.topItem;
        StyledText key = amountDetails.key;
        // Sets gravity on the StyledText held by amountDetails itself, so the change is seen by
        // anything else holding that object.
        key.gravity = GravityCompat.END;
        secondItem.setLabelStyledText(key);
        StyledText mValue = amountDetails.value;
        secondItem.setValueTextAppearance(R.style.DetailsItemAmountValueStyle);
        mValue.gravity = GravityCompat.END;
        secondItem.setValueStyledText(mValue);
        secondItem.setBottomPadding(secondItem.getResources().getDimensionPixelSize(R.dimen.transaction_details_item_padding));
        // The fee row uses its texts as given, without the end gravity applied to the amount.
        if (feeDetails != null) {
            DetailsScreenBinding detailsScreenBinding3 = this.binding;
            Intrinsics.checkNotNull(detailsScreenBinding3);
            final DetailsItem firstItem = detailsScreenBinding3.firstItem;
            firstItem.setLabelStyledText(feeDetails.key);
            firstItem.setValueStyledText(feeDetails.value);
            firstItem.setBottomPadding(firstItem.getResources().getDimensionPixelSize(R.dimen.transaction_details_item_padding));
        }
    }
}
