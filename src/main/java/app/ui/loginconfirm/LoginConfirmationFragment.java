/*
 * Builds and runs a login confirmation screen. getBinding inflates the layout, looks up every
 * required child view and keeps them in a SignatureScreenBinding, which onResume and
 * addDetailItems then read. onResume schedules a delayed smooth scroll to the end of the content.
 * addDetailItems appends one styled label and value row per entry. Both pass the binding through a
 * not-null check, so they throw when no view is bound.
 */
package app.ui.loginconfirm;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.SignatureScreenBinding;
import app.flow.BaseFlowFragment;
import app.flow.Presenter;
import app.model.StyledKeyValue;
import app.model.StyledText;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.DetailsItem;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;
import com.dorsadex.jemmic.crontosignswiss.shared.view.SignatureView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows login confirmation details in a scroll container. The binding is set by getBinding and
 * cleared in onDestroyView, so it is usable only between the two.
 */
public abstract class LoginConfirmationFragment<P extends Presenter> extends BaseFlowFragment<P> implements LoginConfirmationView {
    /**
     * Public and mutable. Every read in this class goes through Intrinsics.checkNotNull, which
     * throws NullPointerException when no view is bound.
     */
    public SignatureScreenBinding binding;

    @Override
    public final void onResume() {
        super.onResume();
        // This throws if onResume runs before getBinding has stored a binding.
        SignatureScreenBinding customSignatureBinding = this.binding;
        Intrinsics.checkNotNull(customSignatureBinding);
        // The 0 given to ScrollToBottomTask selects no special behaviour, because every mode of
        // that task scrolls the same way.
        ScrollView scrollView = (ScrollView) customSignatureBinding.scrollContainer;
        // Scroll to the end once the layout has settled
        scrollView.postDelayed(new ScrollToBottomTask(scrollView, 0), 250);
    }

    @Override
    public final void onDestroyView() {
        // Dropping the reference releases the destroyed view hierarchy. After this, every use of
        // the binding fails its not-null check until getBinding runs again.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final ViewBinding getBinding() {
        // The layout is inflated with no parent and without attaching, so the caller decides where
        // the returned root goes.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_login_confirmation, null, false);
        // i is set before each lookup, so when a lookup fails it still holds the ID of the first
        // missing view for the exception below.
        int i = R.id.bt_cancel;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_cancel);
        if (materialButton != null) {
            i = R.id.bt_done;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_done);
            if (materialButton2 != null) {
                i = R.id.ll_login_confirmation_details;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_login_confirmation_details);
                if (linearLayout != null) {
                    i = R.id.signature_view;
                    SignatureView signatureView = (SignatureView) ViewBindings.findChildViewById(inflate, R.id.signature_view);
                    if (signatureView != null) {
                        i = R.id.sv_login_confirmation_content;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(inflate, R.id.sv_login_confirmation_content);
                        if (scrollView != null) {
                            i = R.id.toolbar;
                            // The toolbar must be present, but it is not stored in the binding.
                            if (((JemmicToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                                i = R.id.tv_login_confirmation_description;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_login_confirmation_description);
                                if (textView != null) {
                                    i = R.id.tv_login_confirmation_title;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_login_confirmation_title);
                                    if (textView2 != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // top element must be one. The found views are passed in a
                                        // fixed constructor order.
                                        this.binding = new SignatureScreenBinding((ConstraintLayout) inflate, materialButton, materialButton2, linearLayout, signatureView, scrollView, textView, textView2);
                                        return this.binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup. For example, if bt_done is missing, i still
        // equals R.id.bt_done, and its resource name goes into the message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing when getActivity() returns null.
     */
    public void closeActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The list is cast without a check, so a non-StyledKeyValue element throws ClassCastException
     * after the earlier rows were already added. An empty list adds nothing.
     */
    public final void addDetailItems(List list) {
        for (StyledKeyValue styledKeyValue : (List<StyledKeyValue>) list) {
            StyledText styledText = styledKeyValue.key;
            StyledText styledText2 = styledKeyValue.value;
            // Each entry gets a new DetailsItem in this fragment's context. requireContext throws
            // if the fragment is not attached.
            DetailsItem detailsItem = new DetailsItem(requireContext(), null, 6);
            detailsItem.setLabelStyledText(styledText);
            detailsItem.setValueStyledText(styledText2);
            // Every row takes its bottom padding from the same shared dimension resource, so the
            // rows are evenly spaced.
            detailsItem.setBottomPadding(detailsItem.getResources().getDimensionPixelSize(R.dimen.transaction_details_item_padding));
            SignatureScreenBinding signatureScreenBinding = this.binding;
            Intrinsics.checkNotNull(signatureScreenBinding);
            // Rows are appended after any views already in the container. Calling this twice with
            // the same list therefore shows each row twice instead of replacing them.
            signatureScreenBinding.signatureContainer.addView(detailsItem);
        }
    }
}
