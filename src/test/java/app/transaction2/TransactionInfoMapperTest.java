package app.transaction2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.message.KeyValuePair;
import app.message.StyledString;
import app.message.TransactionMessage;
import app.model.StyledKeyValue;

import com.dorsadex.crontoframework.sdk.model.message.Color;
import com.dorsadex.crontoframework.sdk.model.message.Font;
import com.dorsadex.jemmic.crontosignswiss.feature.transaction.shared.TransactionType;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransactionInfoMapperTest {
    private static StyledString text(String s) {
        return new StyledString(s, Font.DEFAULT, Color.NORMAL);
    }

    @Test
    public void defaultAmountKeyBecomesTheAmountRowOfAPayment() {
        TransactionMessage message = new TransactionMessage(text("Payment"), new ArrayList<>(Arrays.asList(
                new KeyValuePair(text("IBAN"), text("CH93 0076 2011")),
                new KeyValuePair(text("#DFLT.AMT#"), text("CHF 100.00")))), "4711 0815", 100.0);
        TransactionInfo info = new TransactionInfoMapper(RuntimeEnvironment.getApplication()).toInfo(message);
        assertEquals(TransactionType.PAYMENT, info.getCategory());
        assertEquals("4711 0815", info.signature);
        StyledKeyValue amount = info.findAmountEntry();
        assertSame(info.entries.get(1), amount);
        assertEquals("Amount", amount.key.text);
        assertEquals("CHF 100.00", amount.value.text);
    }
}
