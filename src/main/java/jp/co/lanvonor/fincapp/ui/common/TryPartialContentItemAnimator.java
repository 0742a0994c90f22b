/*
 * Keeps DefaultItemAnimator's animations but records the before- and after-layout info in a
 * private TryTodoInfo subclass, which setFrom fills from the holder's item view bounds.
 */
package jp.co.lanvonor.fincapp.ui.common;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TryPartialContentItemAnimator extends DefaultItemAnimator {

    private class TryTodoInfo extends ItemHolderInfo {
        @Override
        public ItemHolderInfo setFrom(RecyclerView.ViewHolder holder) {
            return super.setFrom(holder);
        }
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        TryTodoInfo pre = (TryTodoInfo) preInfo;
        TryTodoInfo post = (TryTodoInfo) postInfo;
        return super.animateChange(oldHolder, newHolder, preInfo, postInfo);
    }

    @Override
    public ItemHolderInfo recordPreLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder, int changeFlags, List payloads) {
        TryTodoInfo tryTodoInfo = new TryTodoInfo();
        tryTodoInfo.setFrom(viewHolder);
        return tryTodoInfo;
    }

    @Override
    public ItemHolderInfo recordPostLayoutInformation(RecyclerView.State state, RecyclerView.ViewHolder viewHolder) {
        TryTodoInfo tryTodoInfo = new TryTodoInfo();
        tryTodoInfo.setFrom(viewHolder);
        return tryTodoInfo;
    }

    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
        return true;
    }
}
