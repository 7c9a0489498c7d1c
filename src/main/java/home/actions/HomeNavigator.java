/*
 * Marker interface: a FlowView with no members of its own.
 */
package home.actions;

import app.flow.FlowView;

public interface HomeNavigator extends FlowView
{
}
