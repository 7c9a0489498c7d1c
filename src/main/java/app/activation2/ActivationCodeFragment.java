/*
 * Base fragment for an activation step that shows an activation code. Subclasses supply the texts
 * and say whether the back arrow and cancel button appear. getBinding inflates the layout, checks
 * each required child view and stores the binding. onViewCreated then fills the views from the
 * subclass hooks and the ACTIVATION_CODE_ARG argument, and wires the buttons to
 * ActivationCodeClickListener. onAttach requires the host context to be the listener, and
 * onDestroyView drops the binding, so the binding exists only while a view does.
 */
package app.activation2;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.base.BaseFragment;
import binding.ActivationCodeBinding;
import app.ui.loginconfirm.ScrollToBottomTask;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;
import com.dorsadex.jemmic.crontosignswiss.shared.view.SignatureView;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import ixbenor.GifFragment;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public abstract class ActivationCodeFragment extends BaseFragment {
    /**
     * Set by getBinding and cleared in onDestroyView. Every read goes through checkNotNull, so
     * using it outside the view's lifetime throws a NullPointerException.
     */
    public ActivationCodeBinding binding;
    /**
     * The host captured in onAttach. ActivationCodeClickListener casts it to ActivationActivity to
     * reach the presenter.
     */
    public ActivationCodeFragmentListener listener;

    /**
     * The hooks below are read once for each view creation in onViewCreated. Each step subclass
     * answers them with fixed strings and flags.
     */
    public abstract String getButtonText();

    public abstract String getInfoContent();

    public abstract String getInfoTitle();

    public abstract boolean isBackArrowVisible();

    public abstract boolean isCancelButtonVisible();

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        ActivationCodeFragmentListener activationCodeFragmentListener = null;
        // Only a context that implements the listener is accepted. Any other host leaves the local
        // null, and the check below throws, so the fragment cannot attach elsewhere.
        ActivationCodeFragmentListener obj = context instanceof ActivationCodeFragmentListener ? (ActivationCodeFragmentListener) context : null;
        if (obj != null) {
            activationCodeFragmentListener = obj;
        }
        if (activationCodeFragmentListener == null) {
            throw new IllegalArgumentException("Parent activity should implement ActivationCodeFragmentListener");
        }
        this.listener = activationCodeFragmentListener;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding keeps the fragment from holding destroyed views. A later onResume
        // or onViewCreated needs getBinding to have run again.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivationCodeBinding activationCodeBinding = this.binding;
        Intrinsics.checkNotNull(activationCodeBinding);
        ScrollView scrollView = (ScrollView) activationCodeBinding.scrollView;
        // A ScrollToBottomTask is posted on the scroll view with a 250 ms delay, so it runs on the
        // UI thread after resume instead of during it.
        scrollView.postDelayed(new ScrollToBottomTask(scrollView, 2), 250L);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ActivationCodeBinding activationCodeBinding = this.binding;
        Intrinsics.checkNotNull(activationCodeBinding);
        ((TextView) activationCodeBinding.infoTitleView).setText(getInfoTitle());
        ActivationCodeBinding activationCodeBinding2 = this.binding;
        Intrinsics.checkNotNull(activationCodeBinding2);
        ((TextView) activationCodeBinding2.infoContentView).setText(getInfoContent());
        ActivationCodeBinding activationCodeBinding3 = this.binding;
        Intrinsics.checkNotNull(activationCodeBinding3);
        SignatureView signatureView = (SignatureView) activationCodeBinding3.signatureView;
        BaseBundle bundle2 = getArguments();
        // A missing arguments bundle and a missing ACTIVATION_CODE_ARG key both pass null to
        // setSignatureCode.
        signatureView.setSignatureCode(bundle2 != null ? bundle2.getString("ACTIVATION_CODE_ARG") : null);
        ActivationCodeBinding activationCodeBinding4 = this.binding;
        Intrinsics.checkNotNull(activationCodeBinding4);
        ((MaterialButton) activationCodeBinding4.nextButton).setText(getButtonText());
        // The cancel button is made visible and wired only when the step asks for it. Otherwise it
        // keeps whatever visibility the layout gives it and has no click listener.
        if (isCancelButtonVisible()) {
            ActivationCodeBinding activationCodeBinding5 = this.binding;
            Intrinsics.checkNotNull(activationCodeBinding5);
            ((MaterialButton) activationCodeBinding5.cancelButton).setVisibility(View.VISIBLE);
            ActivationCodeBinding activationCodeBinding6 = this.binding;
            Intrinsics.checkNotNull(activationCodeBinding6);
            ((MaterialButton) activationCodeBinding6.cancelButton).setOnClickListener(new ActivationCodeClickListener(this, 0));
        }
        ActivationCodeBinding activationCodeBinding7 = this.binding;
        Intrinsics.checkNotNull(activationCodeBinding7);
        ((MaterialButton) activationCodeBinding7.nextButton).setOnClickListener(new ActivationCodeClickListener(this, 1));
        ActivationCodeBinding activationCodeBinding8 = this.binding;
        Intrinsics.checkNotNull(activationCodeBinding8);
        ((JemmicToolbar) activationCodeBinding8.toolbar).setBackArrowIconVisibility(isBackArrowVisible());
        // The loaded drawable may be null. In that case the loop count is skipped and the image
        // view is cleared. A loop count of 0 makes the GIF repeat forever.
        GifDrawable drawable = GifFragment.load(getResources(), R.drawable.animation_activation_code);
        if (drawable != null) drawable.setLoopCount(0);
        ActivationCodeBinding activationCodeBinding9 = this.binding;
        Intrinsics.checkNotNull(activationCodeBinding9);
        ((GifImageView) activationCodeBinding9.gifView).setImageDrawable(drawable);
    }

    @Override
    public final ViewBinding getBinding() {
        View inflate = t().inflate(R.layout.fragment_activation_code, null, false);
        // i always holds the id currently being checked, so the exception at the end names the
        // first view that is missing.
        int i = R.id.bt_cancel;
        MaterialButton materialButton = (MaterialButton) ViewUtils.findView(inflate, R.id.bt_cancel);
        if (materialButton != null) {
            i = R.id.bt_next;
            MaterialButton materialButton2 = (MaterialButton) ViewUtils.findView(inflate, R.id.bt_next);
            if (materialButton2 != null) {
                i = R.id.givActivationCode;
                GifImageView gifImageView = (GifImageView) ViewUtils.findView(inflate, R.id.givActivationCode);
                if (gifImageView != null) {
                    i = R.id.ll_activation_information_content;
                    // The information-content layout and the description text view must exist, but
                    // the binding does not keep them.
                    if (((LinearLayout) ViewUtils.findView(inflate, R.id.ll_activation_information_content)) != null) {
                        i = R.id.signature_view;
                        SignatureView signatureView = (SignatureView) ViewUtils.findView(inflate, R.id.signature_view);
                        if (signatureView != null) {
                            i = R.id.sv_activation_code_content;
                            ScrollView scrollView = (ScrollView) ViewUtils.findView(inflate, R.id.sv_activation_code_content);
                            if (scrollView != null) {
                                i = R.id.toolbar;
                                JemmicToolbar jemmicToolbar = (JemmicToolbar) ViewUtils.findView(inflate, R.id.toolbar);
                                if (jemmicToolbar != null) {
                                    i = R.id.tv_activation_description;
                                    if (((TextView) ViewUtils.findView(inflate, R.id.tv_activation_description)) != null) {
                                        i = R.id.tv_activation_information_content;
                                        TextView textView = (TextView) ViewUtils.findView(inflate, R.id.tv_activation_information_content);
                                        if (textView != null) {
                                            i = R.id.tv_activation_information_title;
                                            TextView textView2 = (TextView) ViewUtils.findView(inflate, R.id.tv_activation_information_title);
                                            if (textView2 != null) {
                                                // The binding is stored on the fragment as well as
                                                // returned, because onViewCreated and onResume read
                                                // it from the field.
                                                this.binding = new ActivationCodeBinding((ConstraintLayout) inflate, materialButton, materialButton2, gifImageView, signatureView, scrollView, jemmicToolbar, textView, textView2);
                                                return this.binding;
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
        // Reached when any lookup returns null. For example, if bt_cancel and bt_next exist but
        // givActivationCode does not, i is R.id.givActivationCode and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /** getLayoutInflater(), under the name getBinding calls. */
    public final LayoutInflater t() {
        return getLayoutInflater();
    }

    /** getString(res), under the name the step fragments call. */
    public final String x(int res) {
        return getString(res);
    }
}
