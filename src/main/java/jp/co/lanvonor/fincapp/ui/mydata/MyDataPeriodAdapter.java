/*
 * Builds the rows of the monthly cycle list. Each row shows a cycle's date, converted from its
 * yyyy-MM-dd string into the app's slash format, and its interval through a format string. getView
 * reuses recycled rows through a ViewHolder kept in the view tag, so findViewById runs only when a
 * row is first inflated.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanvonor.domain.common.model.FincMenstruationsDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

class MyDataPeriodAdapter extends ArrayAdapter {

    private final LayoutInflater inflater;

    /**
     * Parses the yyyy-MM-dd strings the service returns; the fixed English locale keeps parsing
     * independent of the device language.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    MyDataPeriodAdapter(Context context) {
        // The resource id 0 is never used for inflation, because getView inflates
        // list_item_my_data_period itself.
        super(context, 0, new ArrayList());
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        if (convertView != null) {
            view = convertView;
            // Every view this adapter inflates gets its holder set as its tag, so the cast holds
            // for rows it created.
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.list_item_my_data_period, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }

        FincMenstruationsDate.Cycles cycles = (FincMenstruationsDate.Cycles) getItem(position);
        setData(cycles, viewHolder);
        return view;
    }

    private void setData(FincMenstruationsDate.Cycles cycles, ViewHolder viewHolder) {
        try {
            // On a ParseException the error is only logged and the date text is left as it was,
            // but the interval is still set below.
            Date date = dateFormat.parse(cycles.date);
            viewHolder.dateText.setText(FincDateUtilsKt.format(date,getContext(), Format.YYYYMMDD_SLASH));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The cycle's interval fills the mydata_period_title format argument.
        viewHolder.periodTextView
                .setText(getContext().getResources()
                        .getString(R.string.mydata_period_title, cycles.interval));

    }

    class ViewHolder {
        TextView periodTextView;

        TextView dateText;

        public ViewHolder(View view) {
            dateText = view.findViewById(R.id.date);
            periodTextView = view.findViewById(R.id.period);
        }
    }
}
