/*
 * Holds one default string, read once from CommonUtils when the class loads.
 */
package securestorage;

import app.util.CommonUtils;

public abstract class StorageDefaults {
  public static final String defaultValue = CommonUtils.readEncodedLiteralOne();
}
