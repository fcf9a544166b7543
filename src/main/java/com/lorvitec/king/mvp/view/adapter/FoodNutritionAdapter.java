/*
 * Binds a list of FoodInformationBean to check boxes, one row per food. A click writes the box's
 * new state into the bean itself, so the list passed to setData shares that state with its caller,
 * and then tells the optional listener.
 */
package com.lorvitec.king.mvp.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.lorvitec.king.bean.db.FoodInformationBean;
import com.walking.king.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The eight foods of today's diet, each with a box the user ticks when it is eaten.
 */
public class FoodNutritionAdapter extends RecyclerView.Adapter<FoodNutritionAdapter.FoodHolder> {

    /** Told when the user ticks (isDone true) or unticks a food. */
    public interface OnFoodCheckedListener {
        void onFoodChecked(int position, boolean isDone);
    }

    public final Context context;
    /**
     * It starts empty, so getItemCount returns 0 before setData. setData keeps the caller's list
     * itself and redraws every row.
     */
    public List<FoodInformationBean> data = new ArrayList<>();
    public OnFoodCheckedListener listener;

    public FoodNutritionAdapter(Context context) {
        this.context = context;
    }

    public void setOnFoodCheckedListener(OnFoodCheckedListener listener) {
        this.listener = listener;
    }

    public void setData(List<FoodInformationBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override public FoodHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodHolder(LayoutInflater.from(context).inflate(R.layout.item_food_nutrition, parent, false));
    }

    @Override public void onBindViewHolder(final FoodHolder holder, int position) {
        final FoodInformationBean food = data.get(position);
        holder.check.setText(food.getFoodInformation());
        holder.check.setChecked(food.isFoodStatus());
        // The listener is set again on each bind because rows are recycled; an old listener would
        // write into the food the row showed before.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // isChecked is read after the click, when the CheckBox has already toggled itself,
                // so the bean gets the new state.
                food.setFoodStatus(holder.check.isChecked());
                if (listener != null) {
                    // getAdapterPosition gives the row's current position rather than the one from
                    // bind time. It can be NO_POSITION (-1) while the row is being removed.
                    listener.onFoodChecked(holder.getAdapterPosition(), food.isFoodStatus());
                }
            }
        });
    }

    @Override public int getItemCount() {
        return data.size();
    }

    public static class FoodHolder extends RecyclerView.ViewHolder {
        public final CheckBox check;

        public FoodHolder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.food_check);
        }
    }
}
