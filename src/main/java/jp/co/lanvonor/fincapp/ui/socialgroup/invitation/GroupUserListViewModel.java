/*
 * Row model for one user in a group's user list, marking them as a current member or as invited
 * and carrying a deletable flag. The two static factories copy id, name and icon URL either from a
 * Member or from the invitee of an Invitation, and set the status to match. Every field except
 * isDeletable is final.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation;

import com.lanvonor.domain.users.domainobject.FincUserId;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.Member;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.Invitation;

public class GroupUserListViewModel {
    private final FincUserId fincUserId;
    private final String displayName;
    private final String iconUrl;
    /**
     * The false default is always overwritten, because the only constructor assigns this field.
     */
    private boolean isDeletable = false;
    private final UserStatus inviteStatus;

    /**
     * isDeletable is a Boolean that is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public GroupUserListViewModel(FincUserId fincUserId, String name, String imageUrl, Boolean isDeletable, UserStatus inviteStatus) {
        this.fincUserId = fincUserId;
        this.displayName = name;
        this.iconUrl = imageUrl;
        this.isDeletable = isDeletable;
        this.inviteStatus = inviteStatus;
    }

    public static GroupUserListViewModel createMember(Member member, boolean isDeletable) {
        return new GroupUserListViewModel(member.getFincUserId(), member.getName(), member.getIconUrl(), isDeletable, UserStatus.MEMBER);
    }

    /**
     * All three user fields come from invitation.getInviteTo(), the person being invited, not from
     * whoever sent the invitation.
     */
    public static GroupUserListViewModel createInvitedUser(Invitation invitation, boolean isDeletable) {
        return new GroupUserListViewModel(invitation.getInviteTo().getFincUserId(), invitation.getInviteTo().getName(), invitation.getInviteTo().getIconUrl(), isDeletable, UserStatus.INVITED);
    }

    public String getDisplayName() {
        return displayName;
    }

    public FincUserId getFincUserId() {
        return fincUserId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public UserStatus getInviteStatus() {
        return inviteStatus;
    }

    public boolean isDeletable() {
        return isDeletable;
    }

    /**
     * MEMBER is set by createMember and INVITED by createInvitedUser.
     */
    public enum UserStatus {
        MEMBER, INVITED
    }
}
