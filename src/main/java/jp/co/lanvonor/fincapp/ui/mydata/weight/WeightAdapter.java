/*
 * Binds weight records into list rows: each row shows the weight converted into the display unit
 * with two decimals, then either a morning or night label or the measured time, then the record
 * date reformatted from yyyy-MM-dd. Rows are recycled through a ViewHolder kept in each row view's
 * tag, so getView inflates the layout and looks up its TextViews only when it gets a fresh row. A
 * null item clears every field so that a reused row shows nothing from the record it held before.
 */
package jp.co.lanvonor.fincapp.ui.mydata.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanvonor.domain.common.model.v3.WeightRecordData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.co.lanvonor.fincapp.ui.common.unit.WeightViewModel;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

class WeightAdapter extends ArrayAdapter<WeightRecordData> {

    private final LayoutInflater inflater;

    WeightAdapter(Context context, List<WeightRecordData> weightRecordDataList) {
        // Resource id 0 is passed because getView inflates its own layout, so ArrayAdapter's
        // built-in view creation is never used.
        super(context, 0, weightRecordDataList);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeightAdapter.ViewHolder viewHolder;
        // A reused row already holds its ViewHolder in the tag, which was set when that row was
        // first inflated in the else branch.
        if (convertView != null) {
            viewHolder = (WeightAdapter.ViewHolder) convertView.getTag();
        } else {
            // attachToRoot is false because the list attaches the returned row itself; passing
            // parent still lets the layout params from the row XML apply.
            convertView = inflater.inflate(R.layout.list_item_my_data_weight, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        WeightRecordData weightRecordData = getItem(position);
        if (weightRecordData != null) {
            // A new WeightViewModel is made for each row, and the stored weight is divided by the
            // selected unit's SI base ratio. For example, a ratio of 2.0 turns a stored 60.0 into
            // 30.0.
            WeightViewModel weightViewModel = new WeightViewModel(getContext());
            weightViewModel.setValue(weightRecordData.getWeight() / weightViewModel.getSiConvertEnableValue().getSiBaseUnitRatio());
            // "%.2f" rounds to two decimals using the default locale, so 65.456 becomes "65.46"
            // followed by a space and the unit text, and the decimal separator follows the device
            // locale.
            viewHolder.weightView.setText(new StringBuilder().append(String.format("%.2f", weightViewModel.getValue())).append(" ").append(weightViewModel.getUnit(getContext())).toString());

            if (weightRecordData.showPostTimezone()) {
                // Only the exact strings "night" and "morning" get a label. TextUtils.equals also
                // handles null, so a null or any other value falls through to an empty text.
                if (TextUtils.equals(weightRecordData.getMorningOrNight(), "night")) {
                    viewHolder.morningOrNightView.setText(getContext().getString(R.string.post_night));
                } else if (TextUtils.equals(weightRecordData.getMorningOrNight(), "morning")) {
                    viewHolder.morningOrNightView.setText(getContext().getString(R.string.post_morning));
                } else {
                    viewHolder.morningOrNightView.setText("");
                }
            } else {
                // When the record does not ask for a post timezone label, the same TextView shows
                // the measured time in HHMM format.
                viewHolder.morningOrNightView.setText(FincDateUtilsKt.format(weightRecordData.getMeasuredAt(), getContext(), Format.HHMM));
            }

            try {
                // The pattern must match the record's date string. Parsing uses the default time
                // zone before the date is reformatted with slashes.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = simpleDateFormat.parse(weightRecordData.getDate());
                viewHolder.dateView.setText(FincDateUtilsKt.format(date, getContext(), Format.YYYYMMDD_SLASH));
            } catch (ParseException e) {
                // On a ParseException only the stack trace is printed, and dateView keeps whatever
                // text it already had.
                e.printStackTrace();
            }
        } else {
            // All three fields are cleared so that a reused row does not show values from its
            // earlier record.
            viewHolder.weightView.setText("");
            viewHolder.morningOrNightView.setText("");
            viewHolder.dateView.setText("");
        }

        return convertView;
    }

    /**
     * Holds the three TextViews that are found once per inflated row and reused on every later
     * bind of that row.
     */
    static class ViewHolder {

        TextView weightView;

        TextView dateView;

        TextView morningOrNightView;

        public ViewHolder(View convertView) {
            weightView = (TextView) convertView.findViewById(R.id.weight);
            dateView = (TextView) convertView.findViewById(R.id.date);
            morningOrNightView = (TextView) convertView.findViewById(R.id.morningOrNight);
        }
    }

}
