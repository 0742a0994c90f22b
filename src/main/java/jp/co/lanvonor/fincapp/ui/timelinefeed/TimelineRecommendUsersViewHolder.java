/*
 * Row that hosts a nested RecyclerView of recommended users under a see-more label. The caller
 * supplies the TimelineRecommendUserAdapter through setAdapter, which also attaches it to the
 * list. A start-gravity snap helper aligns scrolled items to the leading edge.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.lanvonor.fincapp.domain.model.timeline.RecommendedUsers;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.utils.GravitySnapHelper;
import jp.co.lanvonor.fincapp.utils.config.BuildConfigWrapperKt;
import jp.co.fincapp.R;

class TimelineRecommendUsersViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface {
    TextView seeMore;
    RecyclerView userList;

    @Override
    public void bind(Object model) {
        bind((RecommendedUsers) model);
    }

    private TimelineRecommendUsersViewHolder(View view) {
        super(view);
        seeMore = view.findViewById(R.id.see_more);
        userList = view.findViewById(R.id.user_list);
        // A fixed size lets the RecyclerView skip relayouts of itself when the adapter's contents
        // change.
        userList.setHasFixedSize(true);
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(userList);
        if (!BuildConfigWrapperKt.isJapan()) {
            // INVISIBLE rather than GONE keeps the label's space in the layout when the build is
            // not the Japan one.
            seeMore.setVisibility(View.INVISIBLE);
        }
    }

    public static TimelineRecommendUsersViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new TimelineRecommendUsersViewHolder(inflater.inflate(R.layout.view_recommend_user_carousel, parent, false));
    }

    private TimelineRecommendUserAdapter adapter;

    public void setAdapter(TimelineRecommendUserAdapter adapter) {
        this.adapter = adapter;
        userList.setAdapter(adapter);
    }

    public void bind(RecommendedUsers recommendedUsers) {
        throw new NullPointerException();
    }
}
