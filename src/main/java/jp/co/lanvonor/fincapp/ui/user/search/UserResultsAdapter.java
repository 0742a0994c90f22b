/*
 * Shows a list of users in a RecyclerView, with every row inflated from one layout into a
 * UserFollowView. Rows are appended with addUserItemList, and updateFollowStatus edits a user's
 * follow flag and follower count in place, then redraws only that row. isHeader is true when
 * imageUrl is non-empty or isHeaderFollowRecommend is set. getItemCount, getItemViewType,
 * onBindViewHolder and getAdapterPosition all use isHeader to convert between adapter positions
 * and list indices, shifting by one for the header slot.
 */
package jp.co.lanvonor.fincapp.ui.user.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.jp.lanvonor.domain.network.FollowStatus;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.UserBasicInfo;
import jp.co.lanvonor.fincapp.ui.common.UserFollowView;
import jp.co.lanvonor.fincapp.utils.FiNCFollowUtils;
import jp.co.fincapp.R;

public class UserResultsAdapter extends RecyclerView.Adapter {
  private final Context context;
  private final LayoutInflater inflater;
  private final UserFollowView.OnFollowClickListener onClickFollowButton;
  /**
   * The list is mutated in place and never replaced, so updateFollowStatus changes the same
   * objects that onBindViewHolder reads.
   */
  private List<UserBasicInfo> userInfoList = new ArrayList<>();
  private String imageUrl;
  private boolean isHeaderFollowRecommend;
  private FiNCFollowUtils.FollowFrom from;
  
  public UserResultsAdapter(Context context, FiNCFollowUtils.FollowFrom from,
    UserFollowView.OnFollowClickListener onClickFollowButton) {
    this.inflater = LayoutInflater.from(context);
    this.context = context;
    this.onClickFollowButton = onClickFollowButton;
    this.from = from;
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Every view type gets the same row layout; passing false for attachToRoot leaves attaching
    // the row to RecyclerView.
    return new UserFollowViewHolder(
      inflater.inflate(R.layout.row_user_follow_view, parent, false), from);
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    
    if (holder instanceof UserFollowViewHolder) {
      
      int userRealPosition;
      
      final UserFollowView userFollowView = ((UserFollowViewHolder) holder).userFollowView;
      
      // With a header at adapter position 0, the list index is one less than the position; for
      // example, position 3 binds userInfoList.get(2).
      if (isHeader()) {
        userRealPosition = position - 1;
      } else {
        userRealPosition = position;
      }
      
      final UserBasicInfo userBasicInfo = userInfoList.get(userRealPosition);
      userFollowView.setUser(userBasicInfo, userRealPosition, true);
      
      // The origin screen and the click listener are set again on every bind because holders are
      // recycled across rows.
      userFollowView.setFromScreen(from);
      userFollowView.setOnFollowClickListener(onClickFollowButton);
    }
  }
  
  /**
   * The loop scans the whole list, so every entry with a matching fincUserId is updated, not only
   * the first. A follow moves a count of 10 to 11 and an unfollow moves it to 9. Applying the same
   * status twice changes the count twice.
   */
  public void updateFollowStatus(FollowStatus followStatus){
     for (int i = 0; i < userInfoList.size(); i++) {
       UserBasicInfo userBasicInfo = userInfoList.get(i);
       long userId = userBasicInfo.fincUserId;
       if (userId == followStatus.getFincUserId()) {
         // follow statusを反映
         boolean isFollow = followStatus.isFollowing();
         userBasicInfo.isFollowing = isFollow;
         
         if (isFollow) {
           // フォローしたなら、フォロワー数もインクリメント
           userBasicInfo.followersCount++;
         } else {
           userBasicInfo.followersCount--;
         }
         // followのstatusを反映
         notifyItemChanged(getAdapterPosition(i));
       }
     }
  }
  
  @Override
  public int getItemCount() {
    // The header adds one slot; for example, 5 users with a header gives 6 items.
    int size = userInfoList.size();
    if (isHeader()) {
      size++;
    }
    return size;
  }
  
  @Override
  public int getItemViewType(int position) {
    if (isHeader() && position == 0) {
      return 0;
    } else {
      return 1;
    }
  }
  
  /**
   * New users are appended after the existing ones, and the whole list is redrawn.
   */
  public void addUserItemList(List<UserBasicInfo> userItems) {
    userInfoList.addAll(userItems);
    notifyDataSetChanged();
  }
  
  static class UserFollowViewHolder extends RecyclerView.ViewHolder {
    UserFollowView userFollowView;
    
    public UserFollowViewHolder(View itemView, FiNCFollowUtils.FollowFrom from) {
      super(itemView);
      // The view is looked up once, when the holder is created, so binding needs no search.
      userFollowView = itemView.findViewById(R.id.user_follow);
      userFollowView.setFromScreen(from);
    }
  }
  
  private boolean isHeaderImage() {
    return !TextUtils.isEmpty(imageUrl);
  }
  
  /**
   * This reverses the shift in onBindViewHolder: with a header, list index 2 maps to adapter
   * position 3.
   */
  private int getAdapterPosition(int itemPosition) {
    if (isHeader()) {
      return itemPosition + 1;
    } else {
      return itemPosition;
    }
  }
  
  private boolean isHeader() {
    return isHeaderImage() || isHeaderFollowRecommend;
  }
}
