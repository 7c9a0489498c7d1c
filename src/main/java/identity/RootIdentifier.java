/*
 * A fixed root identifier: every instance equals every other, and all share the value and string
 * "_root_" and one constant hash code.
 */
package identity;

public final class RootIdentifier implements Identifier {
   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (this == other) {
         same = true;
      } else {
         same = false;
      }

      if (!same) {
         if (other instanceof RootIdentifier) {
            same = true;
         } else {
            same = false;
         }

         if (!same) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final String getValue() {
      return "_root_";
   }

   @Override
   public final int hashCode() {
      // A constant hash keeps equal instances hashing alike.
      return -1466499394;
   }

   @Override
   public final String toString() {
      return "_root_";
   }
}
