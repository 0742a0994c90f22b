/*
 * Shows each goal option's promise text in one row of a list and reports a tapped row's option to
 * the listener the activity sets. Elements of the raw list are cast to the option type when bound.
 */
package jp.co.lanvonor.fincapp.ui.legacy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvonor.domain.common.model.FincPromiseOptions;

import java.util.ArrayList;

import jp.co.fincapp.R;

class PromiseOptionsAdapter extends RecyclerView.Adapter<PromiseOptionsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Must hold only FincOption elements, since onBindViewHolder casts each element it binds.
     */
    private final ArrayList items;
    private PromiseOptionListActivity.OptionItemSelectedLister optionItemSelectedLister;

    PromiseOptionsAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public PromiseOptionsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_promise_option, parent, false));
    }

    @Override
    public void onBindViewHolder(PromiseOptionsAdapter.ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        // Skips binding when the holder's position is past the end of the list or the element is
        // null, leaving that row's old text and click handler in place.
        if (items.size() <= adapterPosition || items.get(adapterPosition) == null) {
            return;
        }
        FincPromiseOptions.FincOption option = (FincPromiseOptions.FincOption) items.get(adapterPosition);
        holder.promise.setText(option.promise);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it must be set before the user taps a row.
                optionItemSelectedLister.onItemSelected(option);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setOptionItemSelectedLister(PromiseOptionListActivity.OptionItemSelectedLister optionItemSelectedLister) {
        this.optionItemSelectedLister = optionItemSelectedLister;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView promise;

        public ViewHolder(View itemView) {
            super(itemView);
            promise = itemView.findViewById(R.id.promise);
        }
    }
}
