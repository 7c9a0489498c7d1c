package app.ui.txdetails;

import static org.junit.Assert.assertEquals;

import app.message.ParsedMessage;
import app.model.StyledKeyValue;

import encoding.CodeToken;

import java.util.List;

import kotlin.Pair;

import org.junit.Test;

public class TransactionDetailsBuilderTest {
    private static CodeToken token(String text) throws Exception {
        CodeToken token = new CodeToken();
        token.source = text;
        return token;
    }

    @Test
    public void challengeModeShowsOnlyTheChallengeAndRowModeEveryRowInOrder() throws Exception {
        ParsedMessage message = new ParsedMessage(0, token("Login"),
                new Pair[]{new Pair(token("User"), token("jdoe")), new Pair(token("Site"), token("bank"))},
                token("98765"), token("1234"));

        List challenge = new TransactionDetailsBuilder(0).buildDetailItems(message);
        assertEquals(1, challenge.size());
        assertEquals("", ((StyledKeyValue) challenge.get(0)).key.text);
        assertEquals("98765", ((StyledKeyValue) challenge.get(0)).value.text);

        List rows = new TransactionDetailsBuilder(1).buildDetailItems(message);
        assertEquals(2, rows.size());
        assertEquals("User", ((StyledKeyValue) rows.get(0)).key.text);
        assertEquals("jdoe", ((StyledKeyValue) rows.get(0)).value.text);
        assertEquals("Site", ((StyledKeyValue) rows.get(1)).key.text);
    }
}
