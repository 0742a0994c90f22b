/*
 * Holds badge flags for two chat tabs, and both start as false. The selected position, set by
 * onSelectedTabPosition, is shared by both notification methods. A notification never raises the
 * support badge while position is 1, and never raises the group chat badge while position is 0.
 */
package jp.co.lanvonor.fincapp.ui.program.chat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class MissionProgramChatViewModel extends ViewModel {

    private final MutableLiveData<Boolean> supportTabBadgeLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> supportTabBadge = supportTabBadgeLiveData;
    private final MutableLiveData<Boolean> groupChatTabBadgeLiveData = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> groupChatTabBadge = groupChatTabBadgeLiveData;

    private int position;

    public final void onSupportChatNotificationChanged(boolean hasNotification) {
        // For example, hasNotification true at position 1 posts false. A later change of position
        // does not recompute a badge that was already posted.
        supportTabBadgeLiveData.postValue(hasNotification && position != 1);
    }

    public final void onGroupChatNotificationChanged(boolean hasNotification) {
        groupChatTabBadgeLiveData.postValue(hasNotification && position != 0);
    }

    public final MutableLiveData<Boolean> getGroupChatTabBadge() {
        return groupChatTabBadge;
    }

    public final MutableLiveData<Boolean> getSupportTabBadge() {
        return supportTabBadge;
    }

    public final void onSelectedTabPosition(int position) {
        this.position = position;
    }
}
