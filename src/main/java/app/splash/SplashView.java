/*
 * Marker view contract for the splash presenter, adding nothing to FlowNavigator.
 */
package app.splash;

import app.flow.FlowNavigator;

public interface SplashView extends FlowNavigator {
}
