/*
 * Settings screen view type, adding nothing to FlowNavigator.
 */
package privanix;

import app.flow.FlowNavigator;

public interface SettingsView extends FlowNavigator {}
