/*
 * Maps a numeric return code to its NetworkErrorType by scanning the enum entries in order and
 * stopping at the first equal code.
 */
package com.dorsadex.jemmic.crontosignswiss.network.model;

import java.util.Iterator;

public final class NetworkErrorTypeKt {

    public static final NetworkErrorType getNetworkErrorTypeByCode(int errorCode) {
        NetworkErrorType networkErrorType;
        Iterator<NetworkErrorType> it = NetworkErrorType.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                networkErrorType = null;
                break;
            }
            NetworkErrorType next = it.next();
            if (next.getErrorCode() == errorCode) {
                networkErrorType = next;
                break;
            }
        }
        // With no match, for example code 42 or a negative code, the result is
        // NETWORK_ERROR_UNKNOWN_ERROR (600), so callers never receive null.
        if (networkErrorType == null) {
            return NetworkErrorType.NETWORK_ERROR_UNKNOWN_ERROR;
        }
        return networkErrorType;
    }
}
