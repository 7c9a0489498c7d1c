package app.activation;

import app.flow.FlowNavigator;

/**
 * The scan screen as app.activation.ScanPresenter's view (the same role as FeatureModule, under
 * the name the presenter's lines use): FeatureModule extends it, so ScanActivity is one.
 */
public interface ScanView extends FlowNavigator {
}
