/*
 * Marker view contract for the notification presenter, adding nothing to FlowNavigator.
 */
package app.splash;

import app.flow.FlowNavigator;

public interface NotificationView extends FlowNavigator {
}
