/*
 * Builds the success screen shown after a push payment is accepted. getBinding inflates the
 * layout, checks that every expected child view exists and stores a TripleBinding. onViewCreated
 * then wires the done button and fills the title text and toolbar title from the fragment
 * arguments. onViewCreated reads the stored binding, so getBinding must have run first, otherwise
 * it throws UninitializedPropertyAccessException. The done button returns control to the host
 * activity's presenter through routeToFlow.
 */
package app.renrenia;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared.TransactionType;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import androidx.viewbinding.ViewBindings;

import java.io.Serializable;

import androidx.viewbinding.ViewBinding;

import app.binding.TripleBinding;

import ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shown after a push payment is accepted. It requires title and category arguments and a host
 * implementing RenreNiaConfirmationSuccessFragmentListener.
 */
public final class RenreNiaSuccessFragment extends BaseFragment {
    /**
     * Captured in onAttach and read when the done button is clicked, where it is cast to
     * PushTransactionActivity.
     */
    public RenreNiaConfirmationSuccessFragmentListener listener;
    /**
     * Assigned only by getBinding. firstView is the done button, secondView is the toolbar and
     * thirdView is the title text.
     */
    public TripleBinding binding;

    @Override
    public final void onAttach(Context context) {
        RenreNiaConfirmationSuccessFragmentListener renreNiaConfirmationSuccessFragmentListener;
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Attaching to a host that lacks this interface throws IllegalArgumentException
        // immediately.
        if (context instanceof RenreNiaConfirmationSuccessFragmentListener) {
            renreNiaConfirmationSuccessFragmentListener = (RenreNiaConfirmationSuccessFragmentListener) context;
        } else {
            renreNiaConfirmationSuccessFragmentListener = null;
        }
        if (renreNiaConfirmationSuccessFragmentListener != null) {
            this.listener = renreNiaConfirmationSuccessFragmentListener;
        } else {
            throw new IllegalArgumentException("Parent activity should implement RenreNiaConfirmationSuccessFragmentListener");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TripleBinding buttonBinding = this.binding;
        Serializable serializable = null;
        if (buttonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) buttonBinding.firstView).setOnClickListener(v -> ((PushTransactionActivity) this.listener).getPresenter().routeToFlow());
        TripleBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView titleView = (TextView) titleBinding.thirdView;
        // A missing arguments bundle, title or category each end in the same
        // IllegalStateException.
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString("PUSH_PAYMENT_CONFIRMATION_TITLE_ARG");
            if (title != null) {
                titleView.setText(title);
                TripleBinding toolbarBinding = this.binding;
                if (toolbarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                JemmicToolbar toolbar = (JemmicToolbar) toolbarBinding.secondView;
                Bundle typeArguments = getArguments();
                if (typeArguments != null) {
                    Serializable categoryValue;
                    // The type-checked getSerializable overload exists from API 33. On older
                    // releases, the untyped value is kept only if it is a TransactionType, and
                    // anything else becomes null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        categoryValue = typeArguments.getSerializable("PUSH_PAYMENT_CONFIRMATION_TYPE_ARG", TransactionType.class);
                    } else {
                        Serializable storedValue = typeArguments.getSerializable("PUSH_PAYMENT_CONFIRMATION_TYPE_ARG");
                        categoryValue = (TransactionType) (storedValue instanceof TransactionType ? storedValue : serializable);
                    }
                    TransactionType category = (TransactionType) categoryValue;
                    if (category != null) {
                        // Branches on the enum's position, not its name. Ordinal 2 shows
                        // device_confirmation_title, ordinal 3 shows confirmation_popup_title, and
                        // any other ordinal, such as 0, shows payment_confirmation_title.
                        // Reordering the TransactionType constants therefore changes which title
                        // appears.
                        int ordinal = category.ordinal();
                        String customTitle;
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                customTitle = getString(R.string.payment_confirmation_title);
                                Intrinsics.checkNotNullExpressionValue(customTitle, "getString(...)");
                            } else {
                                customTitle = getString(R.string.confirmation_popup_title);
                                Intrinsics.checkNotNullExpressionValue(customTitle, "getString(...)");
                            }
                        } else {
                            customTitle = getString(R.string.device_confirmation_title);
                            Intrinsics.checkNotNullExpressionValue(customTitle, "getString(...)");
                        }
                        toolbar.setCustomTitle(customTitle);
                        // This return is the only path that avoids the IllegalStateException
                        // below.
                        return;
                    }
                }
                // Reached when the title exists but the category is absent or is not a
                // TransactionType.
                throw new IllegalStateException("View can't be shown without argument");
            }
        }
        // Reached when there is no arguments bundle or no title string.
        throw new IllegalStateException("View can't be shown without argument");
    }

    @Override
    public final ViewBinding getBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_push_payment_confirmation_success, null, false);
        // missingId is updated before each lookup, so the final exception names the first expected
        // child that is absent.
        int missingId = R.id.bt_done;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, missingId);
        if (materialButton != null) {
            missingId = R.id.iv_shield;
            // The shield image, content layout, description text and both separators are checked
            // only for presence and are not kept in the binding.
            if (((ImageView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                missingId = R.id.ll_payment_confirmation_success_content;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                    missingId = R.id.toolbar;
                    JemmicToolbar jemmicToolbar = (JemmicToolbar) ViewBindings.findChildViewById(inflate, missingId);
                    if (jemmicToolbar != null) {
                        missingId = R.id.tv_payment_confirmation_success_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, missingId);
                        if (textView != null) {
                            missingId = R.id.tv_push_payment_confirmation_success_description;
                            if (((TextView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                missingId = R.id.v_bottom_separator;
                                if (ViewBindings.findChildViewById(inflate, missingId) != null) {
                                    missingId = R.id.v_top_separator;
                                    if (ViewBindings.findChildViewById(inflate, missingId) != null) {
                                        // The root layout, done button, toolbar and title text are
                                        // wrapped together, and the result is also stored in the
                                        // field that onViewCreated reads.
                                        TripleBinding detectionResult = new TripleBinding((ConstraintLayout) inflate, materialButton, jemmicToolbar, textView, 12);
                                        this.binding = detectionResult;
                                        return detectionResult;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. The message appends the resource name of missingId, for
        // example the done button's name if that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
