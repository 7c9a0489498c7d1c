/*
 * Merges the FlowNavigator, ScanListener and ScanView contracts into one type.
 */
package app.activation;

import app.flow.FlowNavigator;
import app.scan.ScanListener;

public interface FeatureModule extends FlowNavigator, ScanListener, ScanView {
}
