/*
 * Immutable value that pairs a library name with a version string, with equality and hashing over
 * both fields and a readable toString.
 */
package app.dispatch;

import app.codes.CurrencyCodes;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only the version is null-checked here; the name is stored as given.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) object;
            return this.libraryName.equals(libraryVersion.libraryName) && this.version.equals(libraryVersion.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = 1000003;
        // Mixes the two field hashes with the odd constant 1000003: the name hash XOR 1000003,
        // times 1000003, then XOR the version hash, so equal pairs always hash alike.
        return (this.version.hashCode() ^ ((this.libraryName.hashCode() ^ 1000003) * hashCode));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return CurrencyCodes.appendAndBuild(sb, this.version, "}");
    }

}
