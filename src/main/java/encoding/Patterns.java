package encoding;

import java.util.regex.Pattern;

/**
 Pattern matching a run of %% codes
 */
public abstract class Patterns {
    /**
     * Matches one or more adjacent codes, each "%%" and one letter, such as "%%N%%R".
     */
    public static final Pattern escapePattern = Pattern.compile("(%%[NRGBKLCDSIA])+");
}
