package com.dorsadex.jemmic.crontosignswiss.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;
import com.dorsadex.jemmic.crontosignswiss.logic.message.model.error.DualErrorType;
import com.dorsadex.jemmic.crontosignswiss.network.model.BaseResponse;
import com.dorsadex.jemmic.crontosignswiss.network.model.NetworkErrorType;
import com.dorsadex.jemmic.crontosignswiss.network.model.TransactionResponse;
import com.google.gson.Gson;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.endpoints.EndpointRegistry;
import common.HexValidator;
import retrofit2.Response;
import pushserver.PushServer;

// The push jobs talk to the bank's server only through PushApi as WebServiceApiClient builds it.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebServiceApiClientTest {
    private PushServer server;
    private PushApi api;
    private final String base = (String) EndpointRegistry.endpointsById.get(310);

    @Before
    public void setUp() throws Exception {
        server = new PushServer();
        System.setProperty("push.server", server.url());
        api = new WebServiceApiClient(new OkHttpClientFactory().create(), RuntimeEnvironment.getApplication(), new Gson()).getPushApi();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("push.server");
    }

    @Test
    public void registersFetchesAndAnswersTransactions() {
        BaseResponse registered = api.register(base + "/cronto/notification",
                Map.of("xVascoNotificationID", "id-1", "accountID", "ACC1", "service", "registration")).blockingGet().body();
        assertTrue(registered.isBodySuccessful());
        assertEquals("id-1", server.registrations().get(0).get("xVascoNotificationID"));

        server.queueTransaction("ACC1", "T1", "payload");
        TransactionResponse found = api.getTransactions(base + "/cronto/transaction",
                Map.of("service", "getTransaction", "accountID", "ACC1", "transactionID", "T1")).blockingGet().body();
        assertEquals("payload", found.getTransactionList().get(0).getTransactionData());
        // a transaction the server doesn't know becomes the app's get-transaction error
        Response<TransactionResponse> unknown = api.getTransactions(base + "/cronto/transaction",
                Map.of("service", "getTransaction", "accountID", "ACC1", "transactionID", "T9")).blockingGet();
        try {
            HexValidator.fromResponse(unknown);
            throw new AssertionError("no error");
        } catch (CommonException e) {
            assertEquals(NetworkErrorType.NETWORK_ERROR_GET_TRANSACTION_ERROR, e.getCommonErrorType());
        }

        BaseResponse answered = api.responseTransaction(base + "/cronto/transaction",
                Map.of("service", "rejection", "accountID", "ACC1", "transactionID", "T1")).blockingGet().body();
        assertTrue(answered.isBodySuccessful());
        assertEquals("rejection", server.transaction("T1").response);
    }

    @Test
    public void unreachableServerIsAConnectivityError() {
        server.stop();
        try {
            api.register(base + "/cronto/notification", Map.of("service", "registration")).blockingGet();
            throw new AssertionError("no error");
        } catch (CommonException e) {
            assertEquals(DualErrorType.DUAL_MODE_CONNECTIVITY_ERROR, e.getCommonErrorType());
        }
    }
}
