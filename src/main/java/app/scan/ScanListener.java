/*
 * Receives how a scan ended; ScanResultHandler and ScanStateTask call it on the fragment's
 * listener.
 */
package app.scan;

import com.dorsadex.jemmic.crontosignswiss.logic.exceptions.CommonException;

import app.message.Message2;

public interface ScanListener {

    void onError(CommonException transactionException);

    void onResult(Message2 message);

    void onTimeout();

    void onCancel();
}
