package app.ui.loginconfirm;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.SignatureScreenBinding;
import app.common.CommonUtils;
import app.flow.BaseFlowFragment;
import app.model.StyledKeyValue;
import app.model.StyledText;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.DetailsItem;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;
import com.dorsadex.jemmic.crontosignswiss.shared.view.SignatureView;

import java.util.List;

import wc.i;

/**
 * Shows login confirmation details in a scroll container. The binding is set by getBinding and
 * cleared in K, so it is usable only between the two.
 */
public abstract class LoginConfirmationFragment<P> extends BaseFlowFragment<P> implements LoginConfirmationView {
    public SignatureScreenBinding binding;

    @Override
    public final void O() {
        super.O();
        // The binding must have been created by getBinding before this runs.
        SignatureScreenBinding customSignatureBinding = this.binding;
        i.c(customSignatureBinding);
        ScrollView scrollView = customSignatureBinding.scrollContainer;
        // Scroll to the end once the layout has settled
        scrollView.postDelayed(new ScrollToBottomTask(scrollView, 0), 250);
    }

    @Override
    public final void K() {
        // Cleared before the superclass call; any later addDetailItems would find no binding.
        this.binding = null;
        super.K();
    }

    @Override
    public final o1.a_2 getBinding() {
        // Inflated without a parent. Every child looked up below is required, and the first
        // missing one aborts with NullPointerException.
        View inflate = t().inflate(R.layout.fragment_login_confirmation, null, false);
        // Tracks the id currently being looked up, so the exception names the exact view that was
        // absent.
        int i = R.id.bt_cancel;
        MaterialButton materialButton = (MaterialButton) CommonUtils.findChildViewById(inflate, R.id.bt_cancel);
        if (materialButton != null) {
            i = R.id.bt_done;
            MaterialButton materialButton2 = (MaterialButton) CommonUtils.findChildViewById(inflate, R.id.bt_done);
            if (materialButton2 != null) {
                i = R.id.ll_login_confirmation_details;
                LinearLayout linearLayout = (LinearLayout) CommonUtils.findChildViewById(inflate, R.id.ll_login_confirmation_details);
                if (linearLayout != null) {
                    i = R.id.signature_view;
                    SignatureView signatureView = (SignatureView) CommonUtils.findChildViewById(inflate, R.id.signature_view);
                    if (signatureView != null) {
                        i = R.id.sv_login_confirmation_content;
                        ScrollView scrollView = (ScrollView) CommonUtils.findChildViewById(inflate, R.id.sv_login_confirmation_content);
                        if (scrollView != null) {
                            i = R.id.toolbar;
                            // The toolbar is only checked for presence; the binding does not keep
                            // it.
                            if (((JemmicToolbar) CommonUtils.findChildViewById(inflate, R.id.toolbar)) != null) {
                                i = R.id.tv_login_confirmation_description;
                                TextView textView = (TextView) CommonUtils.findChildViewById(inflate, R.id.tv_login_confirmation_description);
                                if (textView != null) {
                                    i = R.id.tv_login_confirmation_title;
                                    TextView textView2 = (TextView) CommonUtils.findChildViewById(inflate, R.id.tv_login_confirmation_title);
                                    if (textView2 != null) {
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
        // Reached only when one of the lookups above returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Does nothing when i() returns null.
     */
    public void closeActivity() {
        Activity activity = i();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Appends one DetailsItem per entry, in list order, to signatureContainer. An empty list adds
     * nothing, and each call appends again, so repeated calls show entries twice.
     */
    public final void addDetailItems(List list) {
        // A list element that is not a StyledKeyValue fails with ClassCastException here.
        for (StyledKeyValue styledKeyValue : (List<StyledKeyValue>) list) {
            StyledText styledText = styledKeyValue.key;
            StyledText styledText2 = styledKeyValue.value;
            DetailsItem detailsItem = new DetailsItem(X(), null, 6);
            detailsItem.setLabelStyledText(styledText);
            detailsItem.setValueStyledText(styledText2);
            // Every item gets the same bottom padding, taken from one dimension resource.
            detailsItem.setBottomPadding(detailsItem.getResources().getDimensionPixelSize(R.dimen.transaction_details_item_padding));
            SignatureScreenBinding signatureScreenBinding = this.binding;
            i.c(signatureScreenBinding);
            signatureScreenBinding.signatureContainer.addView(detailsItem);
        }
    }
}
