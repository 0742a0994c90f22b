/*
 * Shows the chapters of one course by name, appending a read marker to chapters already read, and
 * marks a chapter read in place on request.
 */
package jp.co.lanvonor.fincapp.ui.elearning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.ELearningChapter;
import jp.co.fincapp.R;

/**
 * Every item must be an ELearningChapter; getView and readChapterDetail cast to it.
 */
class ELearningChapterDetailAdapter extends ArrayAdapter {

    private final LayoutInflater inflater;

    ELearningChapterDetailAdapter(Context context, List chapters) {
        super(context, 0, chapters);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;

        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.list_item_elearning_chapter, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        ELearningChapter chapter = (ELearningChapter) getItem(position);
        // A read chapter shows its name followed by the others_e_learning_already_read string; an
        // unread one shows the bare name.
        String itemName = chapter.isRead ? chapter.name + getContext().getString(R.string.others_e_learning_already_read) : chapter.name;

        holder.title.setText(itemName);

        return view;
    }

    static class ViewHolder {

        TextView title;

        public ViewHolder(View view) {
            title = view.findViewById(R.id.title);
        }

    }

    /**
     * Changes the chapter object held in the list and calls notifyDataSetChanged so its row is
     * redrawn with the marker.
     */
    void readChapterDetail(int position) {
        ((ELearningChapter) getItem(position)).isRead = true;
        notifyDataSetChanged();
    }
}
