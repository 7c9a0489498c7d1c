/*
 * Annotation type whose class serves as the qualifier that marks a Dependency as unqualified.
 */
package app.messaging.internal;

public @interface UnqualifiedMarker {
}
