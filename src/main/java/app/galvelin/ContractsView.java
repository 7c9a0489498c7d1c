/*
 * Marker view type for the contract screen; it adds nothing to FlowView.
 */
package app.galvelin;

import app.flow.FlowView;

public interface ContractsView extends FlowView {
}
