/*
 * Header model that pairs a string resource id with a user count; the id is fixed, but
 * setUserCount can change the count later.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation;

public class GroupUserListTitleViewModel {
    private final int resId;
    private int userCount;

    /**
     * The Integer resId is unboxed into an int field, so a null argument throws
     * NullPointerException here.
     */
    public GroupUserListTitleViewModel(Integer resId, int userCount) {
        this.resId = resId;
        this.userCount = userCount;
    }

    public Integer getResId() {
        return resId;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }
}
