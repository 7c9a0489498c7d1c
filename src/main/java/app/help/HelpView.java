/*
 * Marker type for the help screen's view, adding no members to FlowView.
 */
package app.help;

import app.flow.FlowView;

public interface HelpView extends FlowView {
}
