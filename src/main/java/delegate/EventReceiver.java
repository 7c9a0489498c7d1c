package delegate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.flow.BasePresenter;

/**
 * Receiver that BasePresenter.register installs: every broadcast matching the presenter's filter
 * calls its onEvent.
 */
public final class EventReceiver extends BroadcastReceiver {
    public final BasePresenter presenter;

    public EventReceiver(BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        presenter.onEvent();
    }
}
