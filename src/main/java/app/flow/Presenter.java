/*
 * Lifecycle calls that BaseFlowActivityHost and BaseFlowFragmentHost forward to a presenter.
 */
package app.flow;

public interface Presenter {
    void pause();
    void resume();
    void start();
}
