/*
 * Lists the screens a flow view can be sent to, as chosen by FlowPresenter.
 */
package app.flow;

public interface FlowNavigator extends FlowView {
    void showActivation();

    void showError(Throwable th);

    void showNotActivated();

    void showReactivation();

    void showScan();
}
