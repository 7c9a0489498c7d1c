/*
 * A DependencyHandle with no members of its own; getComponent returns it.
 */
package app.messaging.internal;

import deferred.DependencyHandle;

public final class EmptyDependencyHandle implements DependencyHandle {
}
