/*
 * Base for fragments whose view is the root of getBinding(), so subclasses must have a binding
 * ready when the view is created. onViewCreated hands a toolbar found in the layout to the host
 * activity's action bar. The two action methods hide or replace the progress dialog through
 * BaseActivity.hideProgress, using the same PROGRESS_FRAGMENT_TAG as BaseActivity, so a dialog
 * shown from either class can be dismissed by the other.
 */
package ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import app.progress.ProgressDialogFragment;

import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import kotlin.jvm.internal.Intrinsics;

import org.koin.androidx.scope.ScopeFragment;

public abstract class BaseFragment extends ScopeFragment
{
    public BaseFragment()
    {
        // Passes 0 as the layout id, so no layout is inflated from a resource; onCreateView
        // supplies the view.
        super(0);
    }

    public abstract ViewBinding getBinding();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // onCreateView is final, so getBinding() is the only way a subclass supplies its view.
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        
        // Only layouts that contain a toolbar with this id pass it to the host's setSupportActionBar.
        JemmicToolbar toolbar = view.findViewById(com.cronto.crontosign.swiss.R.id.toolbar);
        if (toolbar != null)
        {
            AppCompatActivity activity = null;
            // The cast needs the host to be an AppCompatActivity. Any other host throws ClassCastException.
            FragmentActivity hostActivity = getActivity();
            if (hostActivity != null)
                activity = (AppCompatActivity) hostActivity;
            if (activity != null)
                activity.setSupportActionBar(toolbar);
        }
    }

    /**
     * Both actions do nothing while getActivity() returns null.
     */
    public final void onPrimaryAction() {
        FragmentActivity hostActivity = getActivity();
        AppCompatActivity activity = null;
        if (hostActivity != null) {
            activity = (AppCompatActivity) hostActivity;
        }
        if (activity != null) {
            // Hides the progress dialog on the host's fragment manager, where onSecondaryAction
            // shows it.
            BaseActivity.hideProgress(activity);
        }
    }

    public final void onSecondaryAction() {
        FragmentActivity hostActivity = getActivity();
        AppCompatActivity activity = null;
        if (hostActivity != null)
            activity = (AppCompatActivity) hostActivity;
        if (activity != null) {
            // Dismisses any existing dialog under the tag so the old one does not remain behind
            // the new one.
            BaseActivity.hideProgress(activity);
            ProgressDialogFragment progress = new ProgressDialogFragment();
            // A new DialogFragment has no Dialog until shown, so the fragment-level setCancelable
            // is what blocks Back and outside taps.
            progress.setCancelable(false);
            Dialog dlg = progress.getDialog();
            if (dlg != null) dlg.setCancelable(false);
            // Uses the activity's fragment manager rather than the child manager, so
            // BaseActivity.hideProgress can find it by tag.
            progress.show(activity.getSupportFragmentManager(), "PROGRESS_FRAGMENT_TAG");
        }
    }
}
