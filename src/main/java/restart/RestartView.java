package restart;

import app.flow.FlowNavigator;

/**
 * View of the restart screen; RestartPresenter casts it back to the hosting RestartActivity.
 */
public interface RestartView extends FlowNavigator {
}
