/*
 * Declares the primary and secondary user actions that every flow screen handles.
 */
package app.flow;

public interface FlowView {
    void onPrimaryAction();
    void onSecondaryAction();
}
