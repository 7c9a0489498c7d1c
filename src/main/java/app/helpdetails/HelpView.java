/*
 * Flow view contract that also lets the presenter set the screen title from a string resource id.
 */
package app.helpdetails;

import app.flow.FlowView;

public interface HelpView extends FlowView {
    void setTitle(int titleRes);
}
