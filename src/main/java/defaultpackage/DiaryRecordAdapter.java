/*
 * Formats each StepCountBean into a row. The change values come precomputed on the bean; the
 * adapter only formats them. A row shows change text only when another row follows it, so the list
 * given to setData must already be in order.
 */
package defaultpackage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvitec.king.bean.db.StepCountBean;
import com.walking.king.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The diary's rows, newest day first: the day's steps and weight, each with its change from the
 * day before (the oldest day has none).
 */
public class DiaryRecordAdapter extends RecyclerView.Adapter<DiaryRecordAdapter.RecordHolder> {
    public List<StepCountBean> data = new ArrayList<>();

    public void setData(List<StepCountBean> data) {
        // The caller's list itself is kept, not copied; later edits to that list need another
        // notify call before they show.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_diary_record, parent, false));
    }

    @Override public void onBindViewHolder(RecordHolder holder, int position) {
        StepCountBean bean = data.get(position);
        // Example: with 5 rows, positions 0–3 get change text and position 4 does not.
        boolean hasDayBefore = position + 1 < data.size();
        // getDate() is treated as epoch milliseconds and shown in the device's time zone.
        holder.date.setText(DateUtils2.format(new Date(bean.getDate()), "yyyy年MM月dd日"));
        holder.step.setText(bean.getCount() + "步");
        // %+ always prints a sign: 120 shows as "+120步" and -30 as "-30步".
        holder.stepCompare.setText(hasDayBefore ? String.format("%+d步", bean.getCountCompare()) : "");
        holder.weight.setText(String.format("%.2fkg", bean.getWeight()));
        // Two decimals with a sign: 0.5 shows as "+0.50kg" and -1.234 as "-1.23kg".
        holder.weightCompare.setText(hasDayBefore ? String.format("%+.2fkg", bean.getWeightCompare()) : "");
    }

    @Override public int getItemCount() {
        return data.size();
    }

    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView date;
        public final TextView step;
        public final TextView stepCompare;
        public final TextView weight;
        public final TextView weightCompare;

        /**
         * The five views are looked up once per holder, so binding a recycled row does no view
         * search.
         */
        public RecordHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.diary_date);
            step = itemView.findViewById(R.id.diary_step);
            stepCompare = itemView.findViewById(R.id.diary_step_compare);
            weight = itemView.findViewById(R.id.diary_weight);
            weightCompare = itemView.findViewById(R.id.diary_weight_compare);
        }
    }
}
