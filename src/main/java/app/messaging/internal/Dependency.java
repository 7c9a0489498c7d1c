/*
 * Identifies a dependency by its type together with a qualifier class. Dependency.of fills in
 * UnqualifiedMarker as the qualifier. Equality and hashing use both classes, so qualified and
 * unqualified requests for the same type are different keys in the declared sets. toString prints
 * only the type name when unqualified and "@Qualifier Type" otherwise.
 */
package app.messaging.internal;

public final class Dependency {

    public final Class qualifier;

    public final Class type;

    public Dependency(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static Dependency of(Class cls) {
        return new Dependency(UnqualifiedMarker.class, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            Class cls2 = Dependency.class;
            // Requires the exact class. Subclasses, other types and null all compare unequal.
            if (cls2 == cls) {
                Dependency dependency = (Dependency) obj;
                if (!this.type.equals(dependency.type)) {
                    return false;
                }
                return this.qualifier.equals(dependency.qualifier);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the type's hash times 31 plus the qualifier's hash, built from the same two
        // fields that equals compares.
        int hash = this.type.hashCode() * 31;
        return this.qualifier.hashCode() + hash;
    }

    @Override
    public final String toString() {
        Class cls = this.type;
        Class cls2 = this.qualifier;
        if (cls2 == UnqualifiedMarker.class) {
            return cls.getName();
        }
        return "@" + cls2.getName() + " " + cls.getName();
    }
}
