package app.flow;

import android.os.Bundle;
import android.view.View;

import ui.base.BaseFragment;

import callback.DisposableContainer;

import checks.Intrinsics;

public abstract class BaseFlowFragmentHost<P extends Presenter> extends BaseFragment implements FlowView {
    public abstract Presenter getPresenter();

    @Override
    public void onDestroy() {
        ((DisposableContainer) ((BasePresenter) getPresenter()).host).clear();
        // Sets called in place of calling super, which marks the lifecycle callback as handled.
        this.called = true;
    }

    @Override
    public void onPause() {
        this.called = true;
        getPresenter().pause();
    }

    @Override
    public void onResume() {
        this.called = true;
        getPresenter().resume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The presenter starts only once the view exists, so start may touch views.
        getPresenter().start();
    }
}
