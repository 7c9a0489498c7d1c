/*
 * A TransactionDecoder subtype that adds no behaviour: it passes every argument through unchanged,
 * so only its type differs from the parent.
 */
package app.cryptogram;

import app.keys.AccountRecord;
import app.protocol.errors.DatastoreInconsistencyException;
import app.spec.AlgorithmSpec;
import app.terminal.Terminal;

public final class ExtendedTransactionDecoder extends TransactionDecoder {
    public ExtendedTransactionDecoder(int channelCode, Terminal terminal, boolean[] temp, AccountRecord account, boolean lengthExpectedFlag, AlgorithmSpec algoSpec, int lenType) throws DatastoreInconsistencyException {
        super(channelCode, terminal, temp, account, lengthExpectedFlag, algoSpec, lenType);
    }
}
