/*
 * Holds six string values tied to an activation as an immutable value object. The constructor
 * rejects null for every field, and equals, hashCode and toString each read all six fields.
 */
package migration;

import app.util.CurrencyCodes;

import kotlin.jvm.internal.Intrinsics;

public final class MigrationKeys {
    public final String activationId;
    public final String dynamicVector;
    public final String migrationUrlIndex;
    public final String staticVector;
    public final String urlIndex;
    public final String actDate;

    /**
     * Each argument is checked before any field is set, so a null anywhere throws and no partly
     * built object is returned.
     */
    public MigrationKeys(String activationId, String staticVector, String dynamicVector, String urlIndex, String migrationUrlIndex, String actDate) {
        Intrinsics.checkNotNullParameter(activationId, "activationId");
        Intrinsics.checkNotNullParameter(staticVector, "staticVector");
        Intrinsics.checkNotNullParameter(dynamicVector, "dynamicVector");
        Intrinsics.checkNotNullParameter(urlIndex, "urlIndex");
        Intrinsics.checkNotNullParameter(migrationUrlIndex, "migrationUrlIndex");
        Intrinsics.checkNotNullParameter(actDate, "actDate");
        this.activationId = activationId;
        this.staticVector = staticVector;
        this.dynamicVector = dynamicVector;
        this.urlIndex = urlIndex;
        this.migrationUrlIndex = migrationUrlIndex;
        this.actDate = actDate;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference gives true at once, and any other type, including null, gives false.
        // Otherwise all six fields must match.
        if (this == other) {
            return true;
        }
        if (!(other instanceof MigrationKeys)) {
            return false;
        }
        MigrationKeys migrationKeys = (MigrationKeys) other;
        if (!Intrinsics.areEqual(this.activationId, migrationKeys.activationId) || !Intrinsics.areEqual(this.staticVector, migrationKeys.staticVector) || !Intrinsics.areEqual(this.dynamicVector, migrationKeys.dynamicVector) || !Intrinsics.areEqual(this.urlIndex, migrationKeys.urlIndex) || !Intrinsics.areEqual(this.migrationUrlIndex, migrationKeys.migrationUrlIndex) || !Intrinsics.areEqual(this.actDate, migrationKeys.actDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in constructor order, starting from activationId times 31, and adds
        // actDate's hash last. It dereferences every field, which the constructor keeps non-null.
        int activationIdHash = this.activationId.hashCode();
        int hash = CurrencyCodes.c(this.dynamicVector, CurrencyCodes.c(this.staticVector, activationIdHash * 31, 31), 31);
        return this.actDate.hashCode() + CurrencyCodes.c(this.migrationUrlIndex, CurrencyCodes.c(this.urlIndex, hash, 31), 31);
    }

    @Override
    public final String toString() {
        // Prints every field, so the output includes the vector values as given.
        return "MigrationKeys(activationId=" + this.activationId + ", staticVector=" + this.staticVector + ", dynamicVector=" + this.dynamicVector + ", urlIndex=" + this.urlIndex + ", migrationUrlIndex=" + this.migrationUrlIndex + ", actDate=" + this.actDate + ')';
    }
}
