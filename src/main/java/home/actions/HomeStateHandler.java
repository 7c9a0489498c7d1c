/*
 * BasePresenter that only passes its FlowView to the superclass constructor.
 */
package home.actions;

import app.flow.BasePresenter;
import app.flow.FlowView;

public final class HomeStateHandler extends BasePresenter
{
    public HomeStateHandler(FlowView view)
    {
        super(view);
    }
}
