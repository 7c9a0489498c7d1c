package activation;

import app.flow.FlowNavigator;

/**
 * The activation screen as the presenter's navigator: the flow destinations plus closing the
 * screen (the back handler closes it from the first scan).
 */
public interface ActivationNavigator extends FlowNavigator {
    void finish();
}
