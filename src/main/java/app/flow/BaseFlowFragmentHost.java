/*
 * Fragment counterpart of BaseFlowActivityHost: the presenter starts in onViewCreated, so it
 * starts again each time the fragment's view is recreated, and its DisposableContainer is cleared
 * in onDestroy.
 */
package app.flow;

import android.os.Bundle;
import android.view.View;

import ui.base.BaseFragment;

import callback.DisposableContainer;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFlowFragmentHost<P extends Presenter> extends BaseFragment implements FlowView {
    public abstract Presenter getPresenter();

    /**
     * Has the same BasePresenter and DisposableContainer cast requirement as the activity host.
     */
    @Override
    public void onDestroy() {
        ((DisposableContainer) ((BasePresenter) getPresenter()).host).clear();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().resume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getPresenter().start();
    }
}
