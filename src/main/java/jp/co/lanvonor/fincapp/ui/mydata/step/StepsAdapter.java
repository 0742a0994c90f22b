/*
 * Renders each FincStepsDataPoint as a list row with its step count and its yyyy-MM-dd date
 * reformatted with slashes, reusing rows through a ViewHolder kept in each view's tag.
 */
package jp.co.lanvonor.fincapp.ui.mydata.step;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanvonor.domain.common.model.FincStepsDataPoint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

/**
 * step list-item array adapter
 */
class StepsAdapter extends ArrayAdapter<FincStepsDataPoint> {
    private final LayoutInflater inflater;

    /**
     * constructor
     */
    StepsAdapter(Context context, List<FincStepsDataPoint> stepCounts) {
        // Layout id 0 is never used because getView inflates its own layout; the given list
        // becomes the adapter's backing list, which addAll later extends.
        super(context, 0, stepCounts);
        inflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its holder in the tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_my_data_steps, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        FincStepsDataPoint stepCounts = getItem(position);
        if (stepCounts != null) {
            String step = getContext().getResources().getString(R.string.mydata_steps, stepCounts.getStep());
            holder.stepView.setText(step);

            String parsed;

            try {
                parsed = FincDateUtilsKt.format(new SimpleDateFormat("yyyy-MM-dd").parse(stepCounts.date), getContext(), Format.YYYYMMDD_SLASH);
                holder.dateView.setText(parsed);
            } catch (ParseException e) {
                holder.dateView.setText("");
                e.printStackTrace();
            }
        } else {
            // A null item blanks both fields so a recycled row shows nothing left over from
            // earlier.
            holder.stepView.setText("");
            holder.dateView.setText("");
        }

        return convertView;
    }

    /**
     * 高速化のためのviewHolderを設置
     */
    static class ViewHolder {
        TextView stepView; // ステップ数
        TextView dateView; // 日付

        public ViewHolder(View view) {
            stepView = (TextView) view.findViewById(R.id.step);
            dateView = (TextView) view.findViewById(R.id.date);
        }
    }
}
