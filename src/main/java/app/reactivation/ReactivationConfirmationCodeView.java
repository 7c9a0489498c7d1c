/*
 * Marker view for ReactivationConfirmationCodePresenter, which casts it to
 * ReactivationConfirmationCodeActivity.
 */
package app.reactivation;

import app.flow.FlowNavigator;

public interface ReactivationConfirmationCodeView extends FlowNavigator {
}
