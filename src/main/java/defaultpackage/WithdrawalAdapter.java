package defaultpackage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.walking.king.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdrawal grid's tiles, each showing its amount in yuan.
 */
public class WithdrawalAdapter extends RecyclerView.Adapter<WithdrawalAdapter.Holder> {

    private List<WithdrawalItem> items = new ArrayList<>();

    public void setItems(List<WithdrawalItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.amountText.setText(items.get(position).getAmountText() + "元");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final TextView amountText;

        Holder(View itemView) {
            super(itemView);
            amountText = (TextView) itemView.findViewById(R.id.tv_withdrawal_amount);
        }
    }
}
