/*
 * Spinner that lists the possible sources for one data item and shows each choice by its string
 * resource instead of the item's own text. set builds the adapter, restores the saved choice and,
 * on each selection, writes the choice into the view model, records it in the shared selection
 * status under the source name, and tells an optional listener.
 */
package jp.co.lanvonor.fincapp.ui.mydata.lifelog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageDataSourceSelectionStatus;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataLinkageSourceSelectionViewModel;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.DataSourceSelectionData;
import jp.co.fincapp.R;

public class LifeLogDataSourceSettingSelectionSpinner extends AppCompatSpinner {

    /**
     * Optional. While it is null, selections still update the view model and the status but nobody
     * is notified.
     */
    private OnDataSourceSelectListener listener;

    public LifeLogDataSourceSettingSelectionSpinner(Context context) {
        super(context);
    }

    /**
     * viewId is the layout for the closed spinner and dropDownViewId the layout for each list row.
     * They must contain the text views with ids spinner_text_view and name, which the adapter
     * looks up.
     */
    public void set(final DataLinkageDataSourceSelectionStatus dataLinkageDataSourceSelectionStatus, final DataLinkageSourceSelectionViewModel item, int viewId, int dropDownViewId) {

        // 値表示・選択肢一覧のレイアウトを、スピナー単位のID指定できるようにするためアダプタを独自のものに変更
        ArrayAdapter spinnerAdapter = new ArrayAdapter(getContext(), viewId, item.sourceTypes) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                return replaceTextView(super.getDropDownView(position, convertView, parent), position, R.id.name);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return replaceTextView(super.getView(position, convertView, parent), position, R.id.spinner_text_view);
            }

            // Overwrites the text that ArrayAdapter placed with the string from the item's
            // displayed string resource id.
            private View replaceTextView(View view, int position, int textViewId) {
                TextView textView = view.findViewById(textViewId);
                DataSourceSelectionData data = (DataSourceSelectionData) getItem(position);
                String name = getResources().getString(data.getDisplayedStringResId());
                textView.setText(name);
                return view;
            }
        };
        // Without this call the drop-down rows would reuse viewId. The text view lookup in
        // getDropDownView depends on that layout.
        spinnerAdapter.setDropDownViewResource(dropDownViewId);

        setAdapter(spinnerAdapter);
        setSelection(item.getIndex()); // スピナーで選択済みの項目ID
        setOnItemSelectedListener(new OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the selection from the parent spinner rather than from position. Both
                // refer to the same item in this adapter.
                DataSourceSelectionData selected = (DataSourceSelectionData) ((Spinner) parent).getSelectedItem();
                item.setDataSourceSelectionData(selected);
                // The shared status is keyed by the view model's source name, so each spinner
                // records only its own source's choice.
                dataLinkageDataSourceSelectionStatus.add(item.sourceName, selected);
                if (listener != null) {
                    listener.onDataSourceSelected(item.sourceName, selected);
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void setOnDataSourceSelectionListener(OnDataSourceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The first argument receives the view model's source name, not a type code.
     */
    public interface OnDataSourceSelectListener {
        void onDataSourceSelected(String type, DataSourceSelectionData data);
    }
}
