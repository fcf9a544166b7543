/*
 * Shows WithdrawalItem tiles in a RecyclerView and tracks one selected position. setItems swaps
 * the list and resets the selection to the first tile. A tap moves the selection and rebinds every
 * tile, so only the selected one is drawn selected. getSelected reads the current tile.
 */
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
 * The withdrawal grid's tiles, each showing its amount in yuan; a tap selects one, the first at
 * first.
 */
public class WithdrawalAdapter extends RecyclerView.Adapter<WithdrawalAdapter.Holder> {

    private List<WithdrawalItem> items = new ArrayList<>();
    /**
     * Index into items; it stays 0 for an empty list, which is why getSelected checks isEmpty
     * before reading.
     */
    private int selected;

    public void setItems(List<WithdrawalItem> items) {
        // The caller's list is kept as it is, not copied.
        this.items = items;
        selected = 0;
        notifyDataSetChanged();
    }

    /** The selected tile, or null while the grid is empty. */
    public WithdrawalItem getSelected() {
        return items.isEmpty() ? null : items.get(selected);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.amountText.setText(items.get(position).getAmountText() + "元");
        // The selected state lets the layout's selector draw the chosen tile differently.
        holder.amountText.setSelected(position == selected);
        holder.amountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current adapter position is read at tap time rather than the bound
                // position, so it stays correct if items have moved since binding.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        final TextView amountText;

        Holder(View itemView) {
            super(itemView);
            amountText = itemView.findViewById(R.id.tv_withdrawal_amount);
        }
    }
}
