/*
 * Fixed three-row RecyclerView adapter for a single TryContent: header, contributor and footer
 * rows, each bound to the same item. The update methods change counts or the follow flag on that
 * item and refresh only the affected row, so the item is shared state between the adapter and the
 * holders.
 */
package jp.co.lanvonor.fincapp.ui.concierge.trypreview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.jp.lanvonor.domain.trial.TryContent;

import jp.co.lanvonor.fincapp.domain.model.trial.TryDoneUtils;
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.trial.TryContentBasicInterface;
import jp.co.lanvonor.fincapp.ui.trial.TryContentContributorViewHolder;

class TryPreviewAdapter extends RecyclerView.Adapter {

  private final TryContentBasicInterface basicInterface;
  private final TryContent item;

  TryPreviewAdapter(TryContent item, TryContentBasicInterface basicInterface) {
    this.item = item;
    this.basicInterface = basicInterface;
  }

  /**
   * viewType comes from getItemViewType, which maps positions 0 to 2 onto 1 to 3; any other type
   * throws.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final RecyclerView.ViewHolder holder;
    switch (viewType) {
      case 1: // header
        holder = TryPreviewHeaderViewHolder.create(inflater, parent);
        break;
      case 2: // contributor
        holder = TryContentContributorViewHolder.createPreview(inflater, parent, basicInterface);
        break;
      case 3: // footer
        holder = TryPreviewViewHolder.create(inflater, parent, basicInterface);
        break;
      default:
        throw new IllegalArgumentException("view type " + viewType + " is not allowed here");
    }

    return holder;
  }

  /**
   * Every holder receives the whole item; holders that do not implement DataBindingInterface are
   * left unbound.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof DataBindingInterface) {
      ((DataBindingInterface) holder).bind(item);
    }
  }

  @Override public int getItemCount() {
    return 3;
  }

  @Override public int getItemViewType(int position) {
    switch (position) {
      case 0:
        return 1;
      case 1:
        return 2;
      case 2:
        return 3;
      default:
        return super.getItemViewType(position);
    }
  }

  void updateTodo(final boolean isInTodo) {
    if (isInTodo) {
      item.plusTryTodoCount();
    } else {
      item.minusTryTodoCount();
    }

    notifyItemChanged(0);
  }

  /**
   * Other statuses leave the count unchanged, but row 0 is still refreshed.
   */
  void updateDone(TryDoneUtils.STATUS doneStatus) {
    if (doneStatus == TryDoneUtils.STATUS.DONE_ADDED) {
      item.plusTryDoneCount();
    } else if (doneStatus == TryDoneUtils.STATUS.DONE_REMOVED) {
      item.minusTryDoneCount();
    }

    notifyItemChanged(0);
  }

  /**
   * TextUtils.equals treats two null categories as equal and returns false when only one is null.
   */
  boolean isContentMatch(String category, int contentId) {
    return TextUtils.equals(item.getCategory(), category)
        && item.getContentId() == contentId;
  }

  boolean isContributorMatch(int fincUserId) {
    return item.getTryContributor().getFincUserId() == fincUserId;
  }

  /**
   * Only the contributor row at position 1 shows the follow state, so only it is refreshed.
   */
  void setFollowedByMe(boolean followedByMe) {
    item.getTryContributor().setFollowedByMe(followedByMe);
    notifyItemChanged(1);
  }
}
