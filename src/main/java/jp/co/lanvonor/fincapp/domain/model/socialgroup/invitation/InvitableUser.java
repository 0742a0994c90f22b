/*
 * Describes a user who can be offered a group invitation, with value equality over the id, display
 * name and icon URL.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation;

import com.lanvonor.domain.users.domainobject.FincUserId;

/**
 * 招待可能ユーザー
 *
 */

public class InvitableUser {
    private final FincUserId fincUserId;
    private final String displayName;
    private final String iconUrl;

    public InvitableUser(FincUserId fincUserId, String displayName, String iconUrl) {
        this.fincUserId = fincUserId;
        this.displayName = displayName;
        this.iconUrl = iconUrl;
    }

    /**
     * Null-safe field by field: two users with equal ids but different display names are not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InvitableUser that = (InvitableUser) o;

        if (fincUserId != null ? !fincUserId.equals(that.fincUserId) : that.fincUserId != null)
            return false;
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null)
            return false;
        return iconUrl != null ? iconUrl.equals(that.iconUrl) : that.iconUrl == null;
    }

    /**
     * Matches equals by folding the same three fields with multiplier 31, so a user whose fields
     * are all null hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = fincUserId != null ? fincUserId.hashCode() : 0;
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        return result;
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
}
