/*
 * Builds a space-separated list of name/version entries from two sources: a fixed part joined once
 * from the constructor's set, and entries read from the shared HashSet held in the registry holder
 * each time describe runs.
 */
package app.dispatch;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
    public final TaggedHolder registry;
    public final String versions;

    public LibraryVersionSet(Set versions, TaggedHolder libraryVersionSet) {
        this.versions = joinVersions(versions);
        this.registry = libraryVersionSet;
    }

    /**
     * Entries follow the set's own iteration order, each written as name/version with one space
     * between entries and none at the end, so a set of a/1 and b/2 may give "a/1 b/2", and an
     * empty set gives an empty string.
     */
    public static String joinVersions(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) iterator.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        String prefix = this.versions;
        TaggedHolder holder = this.registry;
        Set registered;
        synchronized (((HashSet) holder.target)) {
            registered = Collections.unmodifiableSet((HashSet) holder.target);
        }

        // With no registered entries the fixed prefix is returned alone, with no trailing space.
        if(registered.isEmpty()) {
            return prefix;
        }

        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(' ');
        HashSet lock = (HashSet) holder.target;
        synchronized(lock) {
            registered = Collections.unmodifiableSet(((HashSet) holder.target));
        }

        builder.append(LibraryVersionSet.joinVersions(registered));
        return builder.toString();
    }
}
