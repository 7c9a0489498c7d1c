package app.transaction2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.model.StyledKeyValue;
import app.model.StyledText;

import com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared.TransactionType;

import java.util.Arrays;

import org.junit.Test;

public class TransactionInfoTest {
    private static StyledText text(String s) {
        return new StyledText(s, 0, 0, 0);
    }

    private static TransactionInfo info(String title, StyledKeyValue... rows) {
        return new TransactionInfo(text(title), Arrays.asList(rows), "123456");
    }

    @Test
    public void categoryFollowsTitleKeywordsInPaymentDeviceLoginOrder() {
        assertEquals(TransactionType.LOGIN, info("Login").getCategory());
        assertEquals(TransactionType.PAYMENT, info("Zahlung bestätigen").getCategory());
        assertEquals(TransactionType.DEVICE, info("New device").getCategory());
        // a title naming both a payment and a login is a payment
        assertEquals(TransactionType.PAYMENT, info("Login payment").getCategory());
        assertEquals(TransactionType.DEFAULT, info("Transfer").getCategory());
    }

    @Test
    public void amountEntryIsFirstRowWhoseKeyIsAnAmountKeyword() {
        StyledKeyValue iban = new StyledKeyValue(text("IBAN"), text("CH93 0076 2011 6238 5295 7"));
        StyledKeyValue amount = new StyledKeyValue(text("Amount"), text("CHF 100.00"));
        StyledKeyValue betrag = new StyledKeyValue(text("BETRAG"), text("CHF 5.00"));
        assertSame(amount, info("Payment", iban, amount, betrag).findAmountEntry());
        assertNull(info("Payment", iban).findAmountEntry());
        assertNull(new TransactionInfo(text("Payment"), null, "1").findAmountEntry());
    }
}
