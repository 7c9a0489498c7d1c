/*
 * Implemented by the activity hosting DeleteContractDialog to receive a confirmed deletion.
 */
package deletecontract;

public interface DeleteContractDialogListener {
    void onDeleteConfirmed();
}
