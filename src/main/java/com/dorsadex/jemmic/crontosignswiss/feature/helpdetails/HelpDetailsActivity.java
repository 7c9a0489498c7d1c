/*
 * Shows one help topic with an embedded video. getBinding inflates activity_help_details on its
 * first call, checks twelve views and keeps the root plus nine of them in a ButtonGridBinding;
 * later calls return that same binding. onCreate attaches HelpClickListener instances with indices
 * 0 to 2 to three binding views. setTitle writes a string resource into the binding rather than
 * the window title. onPause pauses the VideoView held in sixthView and onStop stops it. The
 * presenter is created lazily on the first getPresenter call, and every other method that reads
 * binding throws if getBinding has not yet run.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.helpdetails;

import app.activation.DispatchLambda;

import app.activation.FactoryLambda;

import app.flow.BaseFlowActivityHost;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cronto.crontosign.swiss.R;
import com.dorsadex.jemmic.crontosignswiss.shared.view.JemmicToolbar;

import app.binding.ButtonGridBinding;
import app.common.CommonUtils;
import app.helpdetails.HelpClickListener;
import app.helpdetails.HelpPresenter;
import app.helpdetails.HelpView;
import app.reactive.ResourceUtils;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

public final class HelpDetailsActivity extends BaseFlowActivityHost implements HelpView {
    public static final int $stable;
    public static final int DEFAULT_VALUE = 0;
    /**
     * This field is the cache behind getBinding. onCreate, onPause, onStop and setTitle all read
     * it, and each of them throws if it is null.
     */
    public ButtonGridBinding binding;
    public final Object presenterLazy;

    static {
        $stable = 0;
    }

    public HelpDetailsActivity() {
        DispatchLambda dispatchLambda = new DispatchLambda(20, this);
        // The presenter is not built here. The factory wrapped by ResourceUtils.lazy produces it
        // on the first read in getPresenter, and the numeric arguments are passed through as
        // given.
        presenterLazy = ResourceUtils.lazy(new FactoryLambda(this, 20, dispatchLambda));
    }

    // Inflates the layout and binds its required views; a missing view ends in an exception naming its ID.
    @Override
    public final ButtonGridBinding getBinding() {
        // The screen inflates once (BaseActivity); later reads (presenter, listeners) get that binding.
        if (binding != null) {
            return binding;
        }
        // This line runs only when no binding is cached yet. The inflated root must be a
        // ConstraintLayout for the cast at the return.
        View view = getLayoutInflater().inflate(R.layout.activity_help_details, null, false);
        // missingId always holds the ID about to be looked up. For example, if bt_close and
        // bt_settings are found but fl_video_container is not, the chain falls through with
        // missingId set to fl_video_container.
        int missingId = R.id.bt_close;
        Button closeButton = (Button) CommonUtils.findChildViewById(view, R.id.bt_close);
        if (closeButton != null) {
            missingId = R.id.bt_settings;
            Button settingsButton = (Button) CommonUtils.findChildViewById(view, R.id.bt_settings);
            if (settingsButton != null) {
                missingId = R.id.fl_video_container;
                FrameLayout videoContainer = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_video_container);
                if (videoContainer != null) {
                    missingId = R.id.fl_video_placeholder;
                    FrameLayout videoPlaceholder = (FrameLayout) CommonUtils.findChildViewById(view,
                            R.id.fl_video_placeholder);
                    if (videoPlaceholder != null) {
                        missingId = R.id.ib_play;
                        ImageButton playButton = (ImageButton) CommonUtils.findChildViewById(view, R.id.ib_play);
                        if (playButton != null) {
                            missingId = R.id.iv_icon;
                            ImageView iconView = (ImageView) CommonUtils.findChildViewById(view, R.id.iv_icon);
                            if (iconView != null) {
                                missingId = R.id.ll_buttons_container;
                                // The buttons container, the scroll view and the toolbar are
                                // checked for presence, but they are not kept in the binding.
                                if ((LinearLayout) CommonUtils.findChildViewById(view,
                                        R.id.ll_buttons_container) != null) {
                                    missingId = R.id.sv_help_details_content;
                                    if ((ScrollView) CommonUtils.findChildViewById(view,
                                            R.id.sv_help_details_content) != null) {
                                        missingId = R.id.toolbar;
                                        if ((JemmicToolbar) CommonUtils.findChildViewById(view, R.id.toolbar)
                                                != null) {
                                            missingId = R.id.tv_content;
                                            TextView contentView = (TextView) CommonUtils.findChildViewById(view,
                                                    R.id.tv_content);
                                            if (contentView != null) {
                                                missingId = R.id.tv_title;
                                                TextView titleView = (TextView) CommonUtils.findChildViewById(view,
                                                        R.id.tv_title);
                                                if (titleView != null) {
                                                    missingId = R.id.vv_help_video;
                                                    VideoView videoView = (VideoView) CommonUtils.findChildViewById(view,
                                                            R.id.vv_help_video);
                                                    if (videoView != null) {
                                                        // This assigns the freshly inflated binding.
                                                        return binding = new ButtonGridBinding((ConstraintLayout) view,
                                                                closeButton, settingsButton, videoContainer,
                                                                videoPlaceholder, playButton, iconView, contentView,
                                                                titleView, videoView);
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
        // This point is reached only when a lookup failed. The message names the first missing
        // view in lookup order.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final HelpPresenter getPresenter() {
        // The first call runs the factory, and every later call gets the same presenter.
        return (HelpPresenter) ((Lazy) presenterLazy).getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This call must run first. The binding reads below succeed only if getBinding filled the
        // field during super.onCreate.
        super.onCreate(savedInstanceState);
        // As with each binding read in this class, a null field throws
        // UninitializedPropertyAccessException. The throw null after it is never reached.
        ButtonGridBinding buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) buttonGridBinding.secondaryButton).setOnClickListener(new HelpClickListener(this, 0));
        buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Indices 0, 1 and 2 go to three different views, so each listener instance is bound to
        // one view.
        buttonGridBinding.primaryButton.setOnClickListener(new HelpClickListener(this, 1));
        buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageButton) buttonGridBinding.eighthView).setOnClickListener(new HelpClickListener(this, 2));
    }

    @Override
    public final void onPause() {
        // The base pause runs first, then the video is paused. VideoView.pause keeps the current
        // position.
        super.onPause();
        ButtonGridBinding buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VideoView) buttonGridBinding.sixthView).pause();
    }

    @Override
    public final void onStop() {
        // stopPlayback releases the VideoView's player once the screen is no longer visible. A
        // video shown after the screen comes back has to be set up again.
        super.onStop();
        ButtonGridBinding buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VideoView) buttonGridBinding.sixthView).stopPlayback();
    }

    @Override
    public final void setTitle(int titleRes) {
        // This overrides Activity.setTitle(int) without calling super. The text goes into the
        // binding's valueView, and the window title stays as it was. Calling it before getBinding
        // has run throws.
        ButtonGridBinding buttonGridBinding = this.binding;
        if (buttonGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // getString turns the resource ID into the text that is displayed.
        buttonGridBinding.valueView.setText(getString(titleRes));
    }
}
