/*
 * Holds the data for a group-list heading: the viewer's join status, a fixed title and a group
 * count. After construction only the count can change, through setGroupCount.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;

/**
 * Group一覧のタイトルを表示するためのViewModel
 */
public class GroupListTitleViewModel {
    private SocialGroup.MyJoinStatus myJoinStatus;
    private final String title;
    private int groupCount;

    public GroupListTitleViewModel(SocialGroup.MyJoinStatus myJoinStatus, String title, int groupCount) {
        this.myJoinStatus = myJoinStatus;
        this.title = title;
        this.groupCount = groupCount;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public SocialGroup.MyJoinStatus getMyJoinStatus() {
        return myJoinStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }
}
