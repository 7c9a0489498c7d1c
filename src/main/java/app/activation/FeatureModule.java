package app.activation;

import app.flow.FlowNavigator;

/**
 * Adds no members of its own beyond those of FlowNavigator.
 */
public interface FeatureModule extends FlowNavigator {
}
