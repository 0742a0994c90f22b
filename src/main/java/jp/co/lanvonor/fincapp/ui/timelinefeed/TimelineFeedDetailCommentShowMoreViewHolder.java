/*
 * Holds the "show more comments" row, which shows a fixed title string whatever CommentShowMore is
 * bound; the adapter attaches its click handler and gives it the host callbacks.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

import jp.co.lanvonor.fincapp.domain.model.timeline.CommentShowMore;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;

class TimelineFeedDetailCommentShowMoreViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface<CommentShowMore> {

    private TextView title;

    /**
     * Package-visible so the adapter's click handler can reach it; it is null until
     * setCommonInterface runs.
     */
    TimelineFeedDetailCommonInterface commonInterface;

    private TimelineFeedDetailCommentShowMoreViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title);
    }

    @Override
    public void bind(CommentShowMore item) {
        // The item's fields are not read here; the adapter reads the activity id and cursor on
        // click.
        title.setText(jp.co.fincapp.R.string.timeline_feed_detail_comment_show_more_title);
    }

    public static TimelineFeedDetailCommentShowMoreViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new TimelineFeedDetailCommentShowMoreViewHolder(inflater.inflate(jp.co.fincapp.R.layout.list_item_show_more, parent, false));
    }

    void setCommonInterface(TimelineFeedDetailCommonInterface commonInterface) {
        this.commonInterface = commonInterface;
    }
}
