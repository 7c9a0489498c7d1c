/*
 * Wraps a name, derived once from a type object, as an identifier whose value, string form,
 * equality and hash all come from that name.
 */
package identity;

import kotlin.jvm.internal.Intrinsics;

import reflect.ClassNames;

import wc.d_2;

public final class NamedIdentifier implements Identifier {
   public final String value;

   public NamedIdentifier(d_2 type) {
      this.value = ClassNames.nameOf(type);
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (this == other) {
         same = true;
      } else {
         same = false;
      }

      if (!same) {
         boolean sameClass;
         if (other != null) {
            sameClass = true;
         } else {
            sameClass = false;
         }

         if (sameClass) {
            // Equality requires the exact same class and an equal value, so two identifiers built
            // from types with the same name are equal.
            if (other.getClass() == NamedIdentifier.class) {
               sameClass = true;
            } else {
               sameClass = false;
            }

            if (sameClass) {
               if (Intrinsics.areEqual(this.value, ((NamedIdentifier)other).value)) {
                  same = true;
               } else {
                  same = false;
               }
            }
         }

         if (!same) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final String getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      // Hashing the value keeps hashCode consistent with equals; a null value would make this
      // throw.
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
