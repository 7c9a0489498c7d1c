package app.amount;

import app.encoding.EncodingException;

import java.util.Currency;

/**
 * The amount of a transaction cryptogram: its currency (ISO 4217 letter code), the amount in minor
 * units, and whether the payee is a person.
 */
public final class AmountValue {
    public final String currencyCode;
    public final long amount;
    public final boolean isPerson;

    public AmountValue(String currencyCode, long amount, boolean isPerson) throws EncodingException {
        try {
            this.currencyCode = Currency.getInstance(currencyCode).getCurrencyCode();
        } catch (IllegalArgumentException e) {
            throw new EncodingException("Unknown currency " + currencyCode);
        }
        this.amount = amount;
        this.isPerson = isPerson;
    }

    public AmountValue(int currencyNumber, long amount, boolean isPerson) throws EncodingException {
        this(codeOf(currencyNumber), amount, isPerson);
    }

    private static String codeOf(int currencyNumber) throws EncodingException {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == currencyNumber) {
                return currency.getCurrencyCode();
            }
        }
        throw new EncodingException("Unknown currency number " + currencyNumber);
    }
}
