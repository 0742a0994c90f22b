/*
 * Shows e-learning courses by name, one row each, reusing recycled rows through a ViewHolder kept
 * in each row's tag.
 */
package jp.co.lanvonor.fincapp.ui.elearning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanvonor.domain.common.model.FincELearning;

import java.util.List;

import jp.co.fincapp.R;

/**
 * Raw ArrayAdapter given resource 0; getView inflates its own layout, and every item must be a
 * FincELearning or the cast in getView fails.
 */
class ELearningChapterAdapter extends ArrayAdapter {

    private final LayoutInflater inflater;

    ELearningChapterAdapter(Context context, List chapters) {
        super(context, 0, chapters);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view != null) {
            // A recycled row already carries the holder created when it was first inflated.
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.list_item_elearning, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        holder.title.setText(((FincELearning)getItem(position)).name);

        return view;
    }

    static class ViewHolder {

        TextView title;

        public ViewHolder(View view) {
            title = view.findViewById(R.id.title);
        }

    }

}
