package app.codec2;

import codecutil.CodecSupport;
import codecutil.StringNumber;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

/**
 * Literal value (e.g., numbers, strings, booleans).
 */
public final class LiteralValue extends DataElement {

    /** The data value */
    public final Serializable value;

    /**
     * Every constructor rejects null, so value is always a Boolean, a Number or a String.
     */
    public LiteralValue(Boolean value) {
        this.value = Objects.requireNonNull(value);
    }

    public LiteralValue(Number value) {
        this.value = Objects.requireNonNull(value);
    }

    public LiteralValue(String value) {
        this.value = Objects.requireNonNull(value);
    }

    /**
     * @return true if the value is a {@link Number} that represents an integer; in particular, this returns
     * true if the value is either a {@link java.math.BigInteger} object, or one of the wrapper objects
     * for Java's primitive integral types
     */
    public static boolean isIntegral(LiteralValue literal) {
        // Only BigInteger and the integral wrappers count. A whole Double such as 2.0, a Float or
        // a BigDecimal is never integral.
        final Serializable value = literal.value;
        if (value instanceof Number) {
            final Number number = (Number) value;
            return number instanceof BigInteger
                || number instanceof Long
                || number instanceof Integer
                || number instanceof Short
                || number instanceof Byte;
        } else
            return false;
    }

    /**
     * Coerce this primitive value to a {@link BigInteger}.
     *
     * @return this primitive value coerced to a {@link BigInteger}
     * @throws NumberFormatException if the string form of this primitive value is not
     * in a proper integer format
     */
    public final BigInteger toBigInteger() {
        final Serializable value = this.value;
        if (value instanceof BigInteger)
            return (BigInteger) value;
        // The remaining integral wrappers fit in a long, so longValue loses nothing here.
        if (isIntegral(this))
            return BigInteger.valueOf(this.toNumber().longValue());
        // Non-integral values go through their text. A Double 1.0 gives "1.0", and a Boolean gives
        // "true"; both make the BigInteger constructor throw NumberFormatException.
        final String string = this.toStringValue();
        CodecSupport.checkNotNull(string);
        return new BigInteger(string);
    }

    /**
     * Coerce this primitive value to a {@link Number}.
     *
     * @return this primitive value coerced to a {@link Number}
     * @throws UnsupportedOperationException if this primitive value is not coercible to a {@link Number}
     */
    public final Number toNumber() {
        final Serializable value = this.value;
        if (value instanceof Number)
            return (Number) value;
        // Strings are wrapped without parsing, so a bad number shows up only when a value is read
        // from the wrapper. Booleans fall through to the exception.
        if (value instanceof String)
            return new StringNumber((String) value);
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    /**
     * Coerce this primitive value to a {@link String}.
     *
     * @return this primitive value coerced to a {@link String}
     */
    public final String toStringValue() {
        final Serializable value = this.value;
        if (value instanceof String)
            return (String) value;
        if (value instanceof Number)
            return this.toNumber().toString();
        if (value instanceof Boolean)
            return ((Boolean) value).toString();
        throw new AssertionError("Unexpected value type: " + value.getClass());
    }

    @Override
    public final boolean equals(Object obj) {

        // Trivial cases
        if (obj == this)
            return true;
        if (obj == null || obj.getClass() != this.getClass())
            return false;

        // Get values
        final LiteralValue that = (LiteralValue) obj;
        final Serializable value1 = this.value;
        final Serializable value2 = that.value;

        // Handle nulls
        if (value1 == null)
            return value2 == null;

        // Handle integer types using exact comparison
        if (isIntegral(this) && isIntegral(that)) {
            // If either side is a BigInteger, both are compared as BigIntegers. Comparing
            // longValue would truncate: 2^64 and 0L both give 0.
            if (value1 instanceof BigInteger || value2 instanceof BigInteger)
                return this.toBigInteger().equals(that.toBigInteger());
            // Unequal integral values fall through to the final return false.
            if (this.toNumber().longValue() == that.toNumber().longValue())
                return true;
        }

        // Handle other numbers: BigDecimals exactly, the rest as doubles
        else if (value1 instanceof Number && value2 instanceof Number) {
            // Only two BigDecimals are compared with compareTo, which ignores scale, so 1.0 equals
            // 1.00. A BigDecimal against a Double takes the double path.
            if (value1 instanceof BigDecimal && value2 instanceof BigDecimal) {
                final BigDecimal decValue1 = value1 instanceof BigDecimal ?
                    (BigDecimal) value1 : CodecSupport.parseBigDecimal(this.toStringValue());
                final BigDecimal decValue2 = value2 instanceof BigDecimal ?
                    (BigDecimal) value2 : CodecSupport.parseBigDecimal(that.toStringValue());
                if (decValue1.compareTo(decValue2) == 0)
                    return true;
            } else {
                final double double1 = value1 instanceof Number ?
                    this.toNumber().doubleValue() : Double.parseDouble(this.toStringValue());
                final double double2 = value2 instanceof Number ?
                    that.toNumber().doubleValue() : Double.parseDouble(that.toStringValue());
                // A mixed pair such as Integer 1 and Double 1.0 lands here and is equal as
                // doubles. 0.0 and -0.0 are also equal by ==.
                if (double1 == double2)
                    return true;
                // Unlike ==, two NaNs count as equal.
                if (Double.isNaN(double1) && Double.isNaN(double2))
                    return true;
            }
        }

        // Handle all other types
        else {
            // A String never equals a Number here, so "1" and 1 differ.
            if (value1.equals(value2))
                return true;
        }

        // Values differ
        return false;
    }

    @Override
    public final int hashCode() {
        final Serializable value = this.value;
        if (value == null)
            return 0x1f;                                        // nice prime number

        // Integer types
        if (isIntegral(this)) {
            // An integral value hashes through its long. A BigInteger uses its low 64 bits, so it
            // hashes like an equal Long.
            final long value2 = this.toNumber().longValue();
            // Folds the high 32 bits into the low 32 bits, the same way Long.hashCode does.
            return (int)(value2 ^ (value2 >>> 32));
        }

        // Other numbers
        if (value instanceof Number) {
            // BigDecimals that differ only in scale give the same double, so they hash alike,
            // matching equals.
            final long value2 = Double.doubleToLongBits(this.toNumber().doubleValue());
            return (int)(value2 ^ (value2 >>> 32));
        }

        // All others
        return value.hashCode();
    }
}
