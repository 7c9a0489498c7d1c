package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cronto.crontosign.swiss.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import license.LicenseKey;

/**
 * Rows of the contracts list: each shows a contract's display licence and a delete button that
 * hands the contract to onDeleteClick.
 */
public final class ContractsAdapter extends ListAdapter<LicenseKey, ContractsAdapter.ContractViewHolder> {
    public final Function1<LicenseKey, Unit> onDeleteClick;

    public ContractsAdapter(Function1<LicenseKey, Unit> onDeleteClick) {
        super(new DiffUtil.ItemCallback<LicenseKey>() {
            @Override
            public boolean areItemsTheSame(LicenseKey oldItem, LicenseKey newItem) {
                return oldItem.getSerial().equals(newItem.getSerial());
            }

            @Override
            public boolean areContentsTheSame(LicenseKey oldItem, LicenseKey newItem) {
                return oldItem.getDisplayLicense().equals(newItem.getDisplayLicense());
            }
        });
        this.onDeleteClick = onDeleteClick;
    }

    @Override
    public ContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract, parent, false);
        return new ContractViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContractViewHolder holder, int position) {
        LicenseKey contract = getItem(position);
        holder.licenseView.setText(contract.getDisplayLicense());
        holder.deleteView.setOnClickListener(v -> onDeleteClick.invoke(contract));
    }

    public static final class ContractViewHolder extends RecyclerView.ViewHolder {
        public final TextView licenseView;
        public final View deleteView;

        public ContractViewHolder(View itemView) {
            super(itemView);
            licenseView = itemView.findViewById(R.id.tv_contract_license);
            deleteView = itemView.findViewById(R.id.bt_contract_delete);
        }
    }
}
