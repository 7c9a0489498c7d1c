/*
 * Marker view for ReactivationWarningPresenter; ReactivationWarningClickListener casts it to
 * ReactivationWarningActivity.
 */
package app.reactivation;

import app.flow.FlowNavigator;

public interface ReactivationWarningView extends FlowNavigator {
}
