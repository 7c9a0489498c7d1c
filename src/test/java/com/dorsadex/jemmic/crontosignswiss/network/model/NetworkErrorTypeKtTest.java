package com.dorsadex.jemmic.crontosignswiss.network.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NetworkErrorTypeKtTest {
    @Test
    public void serverCodeMapsToItsTypeAndUnknownCodesToTheGeneralError() {
        assertEquals(NetworkErrorType.NETWORK_ERROR_TRANSACTION_VALIDATION_ERROR, NetworkErrorTypeKt.getNetworkErrorTypeByCode(603));
        assertEquals(NetworkErrorType.NETWORK_ERROR_UNKNOWN_ERROR, NetworkErrorTypeKt.getNetworkErrorTypeByCode(999));
    }
}
