/*
 * Concrete TransactionActivity with no members; every behavior comes from the base class.
 */
package com.dorsadex.jemmic.crontosignswiss.feature.transaction.offline;

import com.dorsadex.jemmic.crontosignswiss.feature.transaction.base.TransactionActivity;

public class OfflineTransactionActivity extends TransactionActivity {
}
