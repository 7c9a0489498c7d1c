package app.push2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

// A registration goes to the notification path under the bank's base URL chosen by the code's urlIndex.
public class NotificationUrlProviderTest {

    @Test
    public void buildsNotificationUrlFromUrlIndex() throws Exception {
        assertEquals("https://cronto.bank01.example/cssapp/cronto/notification", new NotificationUrlProvider(310, 0).call());
        assertEquals("http://dp.demo.vendor-one.example:8080/maker/vasco/notification", new NotificationUrlProvider(104, 1).call());
        assertThrows(IllegalArgumentException.class, () -> new NotificationUrlProvider(300, 0).call());
    }
}
