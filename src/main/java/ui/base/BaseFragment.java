package ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import app.progress.ProgressDialogFragment;

import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import se.c_2;

import wc.i;

public abstract class BaseFragment extends c_2
{
    public BaseFragment()
    {
        super(0);
    }

    public abstract o1.a_2 getBinding();

    /**
     * Returns the binding root, so getBinding must already hold an inflated binding when this
     * runs.
     */
    @Override
    public final View I(LayoutInflater inflater, ViewGroup container)
    {
        i.f(inflater, "inflater");

        View root = getBinding().getRoot();
        i.e(root, "getRoot(...)");
        return root;
    }

    @Override
    public void S(View view, Bundle savedInstanceState)
    {
        i.f(view, "view");
        super.S(view, savedInstanceState);
        
        // Only layouts that contain a toolbar with this id pass it to the host's C.
        JemmicToolbar toolbar = view.findViewById(com.cronto.crontosign.swiss.R.id.toolbar);
        if (toolbar != null)
        {
            g.i activity = null;
            // The cast needs the host to be a g.i. Any other host throws ClassCastException.
            FragmentActivity hostActivity = i();
            if (hostActivity != null)
                activity = (g.i) hostActivity;
            if (activity != null)
                activity.C(toolbar);
        }
    }

    /**
     * Both actions do nothing while i() returns null.
     */
    public final void onPrimaryAction() {
        FragmentActivity hostActivity = i();
        g.i activity = null;
        if (hostActivity != null) {
            activity = (g.i) hostActivity;
        }
        if (activity != null) {
            nb.a_2.F(activity);
        }
    }

    public final void onSecondaryAction() {
        FragmentActivity hostActivity = i();
        g.i activity = null;
        if (hostActivity != null)
            activity = (g.i) hostActivity;
        if (activity != null) {
            nb.a_2.F(activity);
            ProgressDialogFragment progress = new ProgressDialogFragment();
            // Made non-cancelable through the flag and also on a dialog that already exists, then
            // shown under a fixed tag.
            progress.N0 = false;
            Dialog dlg = progress.S0;
            if (dlg != null) dlg.setCancelable(false);
            progress.h0(activity.z(), "PROGRESS_FRAGMENT_TAG");
        }
    }
}
