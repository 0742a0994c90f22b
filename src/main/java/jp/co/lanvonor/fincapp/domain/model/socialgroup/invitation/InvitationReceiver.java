/*
 * Identifies who an invitation goes to by user id, name, icon URL and kind, and compares by value
 * over all four fields.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation;

import com.lanvonor.domain.users.domainobject.FincUserId;

public class InvitationReceiver {
    private final FincUserId fincUserId;
    private final String name;
    private final String iconUrl;
    private final Kind kind;

    public InvitationReceiver(FincUserId fincUserId, String name, String iconUrl, Kind kind) {
        this.fincUserId = fincUserId;
        this.name = name;
        this.iconUrl = iconUrl;
        this.kind = kind;
    }

    /**
     * Kind is compared by identity, which is correct for enum constants. Each of the other fields
     * is null-safe.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InvitationReceiver that = (InvitationReceiver) o;

        if (fincUserId != null ? !fincUserId.equals(that.fincUserId) : that.fincUserId != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) return false;
        return kind == that.kind;
    }

    /**
     * Folds the four fields with multiplier 31, so it agrees with equals. Kind's hash comes from
     * Enum.hashCode, which is identity-based and can differ between runs, so the result should not
     * be stored.
     */
    @Override
    public int hashCode() {
        int result = fincUserId != null ? fincUserId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (kind != null ? kind.hashCode() : 0);
        return result;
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

    /**
     * FINC_USER is the only kind, so every receiver currently has this value or null.
     */
    public enum Kind {
        FINC_USER
    }
}
