package ixbenor;

import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.x_2;

import com.cronto.crontosign.swiss.R;
import com.google.android.material.datepicker.n_2;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;

import utils.CommonUtils;
import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.c_2;

import runtime.Intrinsics;

//@summary sets the gif animation before displaying the animation
public final class GifFragment extends x_2 {
    public ScanFragment scanFragment;

    @Override
    public final void G(Context context) {
        Intrinsics.f(context, "context");
        super.G(context);
        // The parent must be a ScanFragment; any other parent, or none, fails here rather than
        // later.
        x_2 parentFragment = this.g0;
            if ((parentFragment instanceof ScanFragment ? (ScanFragment) parentFragment : null) != null)
            {
                this.scanFragment = (ScanFragment) parentFragment;
            } else
                throw new IllegalStateException("GifFragmentListener not implemented by the host component");

    }

    @Override
    public final void P(Bundle bundle) {
    }


    @Override
    public final View I(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.f(inflater, "inflater");
        // The layout root is cast to FrameLayout below, so it must stay a FrameLayout.
        View fragInflater = t().inflate(R.layout.fragment_gif, null, false);
        // giv_camera must be a GifImageView, otherwise this cast throws before the null check.
        ImageView imgvw_gifAnim = (GifImageView) CommonUtils.findChildViewById(fragInflater, R.id.giv_camera);
        if (imgvw_gifAnim == null) {
            String resName = fragInflater.getResources().getResourceName(R.id.giv_camera);

            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        final FrameLayout frgGif = (FrameLayout) fragInflater;
        frgGif.setOnClickListener(new n_2(1, this));
        Resources resources = w();
        // the animation resource is passed in the fragment arguments
        BaseBundle arguments = P;
        // No default animation exists; a missing bundle stops view creation.
        if (arguments == null) {
            throw new IllegalStateException("Animation identifier must me provided");
        }
        final c_2 awesomeDrawable = new c_2(resources, arguments.getInt("arg_animation"));
        // The listener is added before the drawable is set on the view, so it is in place when the
        // view first uses it.
        awesomeDrawable.R.add(new GifListener(this));
        imgvw_gifAnim.setImageDrawable(awesomeDrawable);
        return frgGif;
    }

    @Override
    public final void L() {
        // Clears the ScanFragment reference taken in G so this fragment no longer holds its
        // parent.
        scanFragment = null;
        o0 = true;
    }
}
