/*
 * Ties the activity lifecycle to its presenter: start runs after onCreate, resume and pause run
 * after the matching super calls, and the presenter's DisposableContainer is cleared on destroy.
 */
package app.flow;

import android.os.Bundle;

import ui.base.BaseActivity;

import callback.DisposableContainer;

public abstract class BaseFlowActivityHost extends BaseActivity implements FlowView {
    public abstract Presenter getPresenter();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getPresenter().start();
    }

    /**
     * Requires getPresenter to return a BasePresenter built with a FlowView, whose host is a
     * DisposableContainer; any other presenter throws ClassCastException here.
     */
    @Override
    public final void onDestroy() {
        ((DisposableContainer) ((BasePresenter) getPresenter()).host).clear();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getPresenter().pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getPresenter().resume();
    }
}
