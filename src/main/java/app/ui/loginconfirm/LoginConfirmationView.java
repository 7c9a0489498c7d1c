package app.ui.loginconfirm;

import app.flow.FlowNavigator;

/**
 * Adds no members; a login confirmation screen is addressed only through FlowNavigator.
 */
public interface LoginConfirmationView extends FlowNavigator {
}
