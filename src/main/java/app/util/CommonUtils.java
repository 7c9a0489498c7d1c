package app.util;

/**
 * util.CommonUtils under the name the secure-store key readers, the push parsing and the
 * activation handlers import; its static helpers are util.CommonUtils's.
 */
public abstract class CommonUtils extends util.CommonUtils {
}
