/*
 * Shows a GIF animation, chosen by the int argument "arg_animation", inside a ScanFragment parent,
 * and asks that parent to remove it when tapped or when the animation completes. onAttach requires
 * and stores the ScanFragment parent, and onDetach clears it, so removeFromScan does nothing while
 * detached. onCreateView inflates the layout, loads the drawable through load and registers a
 * GifListener that calls removeFromScan on completion.
 */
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

import androidx.fragment.app.Fragment;

import com.cronto.crontosign.swiss.R;
import pl.droidsonroids.gif.GifDrawable;
import com.dorsadex.jemmic.crontosignswiss.feature.scan.fragment.ScanFragment;

import util.CommonUtils;
import pl.droidsonroids.gif.GifImageView;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

//@summary sets the gif animation before displaying the animation
public final class GifFragment extends Fragment {
    public ScanFragment scanFragment;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
            // Only a ScanFragment parent is accepted; any other parent, or none, throws, so
            // scanFragment is set from here until onDetach.
            if ((parentFragment instanceof ScanFragment ? (ScanFragment) parentFragment : null) != null)
            {
                this.scanFragment = (ScanFragment) parentFragment;
            } else
                throw new IllegalStateException("GifFragmentListener not implemented by the host component");

    }

    /**
     * The body is empty and super is not called, so this fragment writes nothing into the saved
     * state.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated with no parent and not attached; its root is later cast to
        // FrameLayout, so the layout root must be one.
        View fragInflater = getLayoutInflater().inflate(R.layout.fragment_gif, null, false);
        ImageView imgvw_gifAnim = (GifImageView) CommonUtils.findChildViewById(fragInflater, R.id.giv_camera);
        // A missing giv_camera view fails at once, with the view's resource name in the message.
        if (imgvw_gifAnim == null) {
            String resName = fragInflater.getResources().getResourceName(R.id.giv_camera);

            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        final FrameLayout frgGif = (FrameLayout) fragInflater;
        // A tap anywhere on the root asks the parent to remove this fragment.
        frgGif.setOnClickListener(view -> removeFromScan());
        Resources resources = getResources();
        // the animation resource is passed in the fragment arguments
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Animation identifier must me provided");
        }
        final GifDrawable awesomeDrawable = load(resources, arguments.getInt("arg_animation"));
        // Without a decodable animation (no native GIF decoder, e.g. under Robolectric) the screen
        // runs without it.
        if (awesomeDrawable == null) {
            return frgGif;
        }
        // The listener is registered only after decoding succeeds; when the animation completes,
        // it calls removeFromScan.
        awesomeDrawable.addAnimationListener(new GifListener(this));
        imgvw_gifAnim.setImageDrawable(awesomeDrawable);
        return frgGif;
    }

    @Override
    public final void onDetach() {
        // After this is cleared, later tap or completion callbacks find no host and do nothing.
        scanFragment = null;
        super.onDetach();
    }

    /** The animation, or null where the GIF library can't decode it (then none shows). */
    public static GifDrawable load(Resources resources, int id) {
        try {
            return new GifDrawable(resources, id);
        } catch (IOException | RuntimeException | LinkageError e) {
            return null;
        }
    }

    /** Taps on the animation and its end take it off the scan screen (ScanFragment.removeGifFragment). */
    public final void removeFromScan() {
        ScanFragment host = this.scanFragment;
        // The host is null before onAttach or after onDetach, and the removal request is then
        // skipped.
        if (host != null) {
            host.removeGifFragment();
        }
    }
}
