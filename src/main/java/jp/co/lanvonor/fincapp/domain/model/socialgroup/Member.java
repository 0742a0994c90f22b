/*
 * Represents one user's membership in a social group and decides what that member may do to other
 * users. canKickOut and canCancelInvitation share one rule: this member must be ADMIN, and the
 * target must be a different user, as checked through isCurrentUser.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup;

import com.lanvonor.domain.users.domainobject.FincUserId;

import java.util.Locale;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.Invitation;

/**
 * Member Entity Object
 *
 */

public class Member {
    private final int socialGroupId;
    private final FincUserId fincUserId;
    private final String name;
    private final String iconUrl;
    private final Role role;

    public Member(int socialGroupId, FincUserId fincUserId, String name, String iconUrl, Role role) {
        this.socialGroupId = socialGroupId;
        this.fincUserId = fincUserId;
        this.name = name;
        this.iconUrl = iconUrl;
        this.role = role;
    }

    /**
     * another must not be null. An admin whose target has their own user id gets false, so an
     * admin cannot kick themselves out.
     */
    public boolean canKickOut(Member another) {
        return !isCurrentUser(another.getFincUserId())
                && role == Member.Role.ADMIN;
    }

    /**
     * Applies the canKickOut rule to the invitation's receiver id. Both the invitation and its
     * receiver must be non-null.
     */
    public boolean canCancelInvitation(Invitation invitation) {
        return !isCurrentUser(invitation.getInviteTo().getFincUserId())
                && role == Member.Role.ADMIN;
    }

    /**
     * Compares group id, user id, name and icon URL but not role, so two records that differ only
     * in role are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Member member = (Member) o;

        if (socialGroupId != member.socialGroupId) return false;
        if (fincUserId != null ? !fincUserId.equals(member.fincUserId) : member.fincUserId != null)
            return false;
        if (name != null ? !name.equals(member.name) : member.name != null) return false;
        return iconUrl != null ? iconUrl.equals(member.iconUrl) : member.iconUrl == null;
    }

    @Override
    public int hashCode() {
        int result = socialGroupId;
        result = 31 * result + (fincUserId != null ? fincUserId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        return result;
    }

    /**
     * Null-safe: when both ids are null, they count as the same user.
     */
    private boolean isCurrentUser(FincUserId fincUserId) {
        return this.fincUserId != null ? this.fincUserId.equals(fincUserId) : fincUserId == null;
    }

    public FincUserId getFincUserId() {
        return fincUserId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public enum Role {
        ADMIN("admin"), GUEST("guest");
        private String role;

        Role(String role) {
            this.role = role;
        }

        /**
         * Uppercases with Locale.US so that "admin" maps to ADMIN under any default locale, since
         * a Turkish locale would turn the i into a dotted capital. Unknown text throws
         * IllegalArgumentException, and null throws NullPointerException.
         */
        public static Role getRole(String role) {
            return Role.valueOf(role.toUpperCase(Locale.US));
        }
    }
}
