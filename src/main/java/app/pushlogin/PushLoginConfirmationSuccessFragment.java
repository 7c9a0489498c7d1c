/*
 * Success screen shown after a push login is accepted. It shows the transaction title passed as
 * PUSH_LOGIN_CONFIRMATION_TITLE_ARG and a done button that asks the host's presenter to route to
 * the next flow. getBinding inflates the layout, checks it and stores the needed views in a
 * PairBinding, and onViewCreated reads that binding, so it must already be set. The host must
 * implement PushLoginConfirmationSuccessListener, and the done button also casts it to
 * PushTransactionActivity.
 */
package app.pushlogin;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.PairBinding;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.button.MaterialButton;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.push.PushTransactionActivity;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import ui.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PushLoginConfirmationSuccessFragment extends BaseFragment {
    /**
     * Set by getBinding. Here C is the done button and L is the title text view.
     */
    public PairBinding binding;
    public PushLoginConfirmationSuccessListener listener;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        PushLoginConfirmationSuccessListener pushLoginConfirmationSuccessListener = null;
        // A host that is not a PushLoginConfirmationSuccessListener leaves the local null, so
        // attaching fails with IllegalArgumentException.
        PushLoginConfirmationSuccessListener obj = context instanceof PushLoginConfirmationSuccessListener ? (PushLoginConfirmationSuccessListener) context : null;
        if (obj != null) {
            pushLoginConfirmationSuccessListener = obj;
        }
        if (pushLoginConfirmationSuccessListener == null) {
            throw new IllegalArgumentException("Parent activity should implement PushLoginConfirmationSuccessFragmentListener");
        }
        this.listener = pushLoginConfirmationSuccessListener;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        PairBinding successBinding = this.binding;
        // A null binding means getBinding has not run. It fails by naming the binding property
        // rather than with a plain NullPointerException.
        if (successBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialButton) successBinding.C).setOnClickListener(v -> ((PushTransactionActivity) this.listener).getPresenter().routeToFlow());
        PairBinding successBinding2 = this.binding;
        if (successBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = (TextView) successBinding2.L;
        BaseBundle bundle2 = getArguments();
        // A missing arguments bundle and a missing title key both throw IllegalStateException. The
        // fragment must be created with the title, as PushLoginConfirmationPresenter.onAccepted
        // does.
        if (bundle2 != null) {
            String string = bundle2.getString("PUSH_LOGIN_CONFIRMATION_TITLE_ARG");
            if (string != null) {
                textView.setText(string);
                return;
            }
            throw new IllegalStateException("View can't be shown without argument");
        }
        throw new IllegalStateException("View can't be shown without argument");
    }

    @Override
    public final ViewBinding getBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_push_login_confirmation_success, null, false);
        int i = R.id.bt_done;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_done);
        if (materialButton != null) {
            i = R.id.toolbar;
            // The toolbar and description view only need to exist. The binding keeps just the done
            // button and the title view.
            if (((JemmicToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                i = R.id.tv_push_login_confirmation_success_description;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_push_login_confirmation_success_description)) != null) {
                    i = R.id.tv_push_login_confirmation_success_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_push_login_confirmation_success_title);
                    if (textView != null) {
                        // The binding is stored on the fragment as well as returned, because
                        // onViewCreated reads it from the field.
                        this.binding = new PairBinding((ConstraintLayout) inflate, materialButton, textView, 13);
                        return this.binding;
                    }
                }
            }
        }
        // i names the first missing id. For example, if only the title view is absent, the message
        // names tv_push_login_confirmation_success_title.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
