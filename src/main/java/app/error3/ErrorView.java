/*
 * Marker view type for the error screen; it adds no members to FlowNavigator.
 */
package app.error3;

import app.flow.FlowNavigator;

public interface ErrorView extends FlowNavigator {
}
