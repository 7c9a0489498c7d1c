package app.io;

/**
 * The event app.utils.CommonUtils' subclasses receive through onEvent. Nothing in the app reads
 * a member of it.
 */
public final class DetectionResult {
}
