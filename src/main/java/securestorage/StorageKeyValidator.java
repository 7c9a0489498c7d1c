/*
 * Input checks for storage keys, stored values and file names, each throwing a StorageException
 * with a distinct code for each rule broken. Checks run in a fixed order, so the first rule broken
 * decides the code.
 */
package securestorage;

import app.keystore.storage.StorageException;
import app.util.CommonUtils;
import app.validation.HexValidator;

import kotlin.text.StringsKt;

public abstract class StorageKeyValidator {

    public static final String SEPARATOR_KEY_VALUE_PAIRS = CommonUtils.readEncodedLiteralThree();

    public static final String SEPARATOR_KEY_VALUE = CommonUtils.readEncodedLiteralTwo();

    /**
     * Checks that a key is present, 1 to 100 characters long and made of allowed characters.
     */
    public static final void validateKey(String key) throws StorageException {
        if (key == null) {
            throw new StorageException(-4308, null);
        }
        // Length is checked before characters, so an over-long key reports -4309 even if its
        // characters are also rejected.
        if (key.length() > 100 || key.length() == 0) {
            throw new StorageException(-4309, null);
        }
        if (!HexValidator.isValid(key)) {
            throw new StorageException(-4310, null);
        }
    }

    /**
     * Checks that a value is present and contains none of the separators.
     */
    public static final void validateNoSeparators(String value) throws StorageException {
        if (value == null) {
            throw new StorageException(-4312, null);
        }
        // A literal, case-sensitive substring test; either separator inside a value gives the same
        // code -4314.
        if (StringsKt.contains(value, SEPARATOR_KEY_VALUE_PAIRS, false) || StringsKt.contains(value, SEPARATOR_KEY_VALUE, false)) {
            throw new StorageException(-4314, null);
        }
    }

    public static final void validateFileName(final String fileName) {
        // '-', '_' and '.' become 'x' before validation, so those three characters pass exactly
        // when 'x' would; a null name throws NullPointerException here.
        String safeName = fileName.replace('-', 'x').replace('_', 'x').replace('.', 'x');
        // The character check comes before the length check, so a name that fails both reports
        // -4303.
        if (!HexValidator.isValid(safeName)) {
            throw sneakyThrow(new StorageException(-4303, null));
        }
        if (fileName.length() == 0 || fileName.length() > 100) {
            throw sneakyThrow(new StorageException(-4302, null));
        }
    }

    /**
     * Throws a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
