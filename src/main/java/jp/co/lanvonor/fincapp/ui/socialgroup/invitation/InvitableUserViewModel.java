/*
 * Row model for a user who can be invited, with a mutable selection flag that is toggled in place.
 * Instances are Serializable, so they can be written out only if FincUserId is serializable too.
 * equals and hashCode both cover the id, name, icon URL and selection flag.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation;

import com.lanvonor.domain.users.domainobject.FincUserId;

import java.io.Serializable;

public class InvitableUserViewModel implements Serializable {

    private final FincUserId fincUserId;
    private final String displayName;
    private final String iconUrl;
    /**
     * This is the only mutable field, and it takes part in equals and hashCode.
     */
    private boolean isSelected = false;

    public InvitableUserViewModel(FincUserId fincUserId, String name, String imageUrl) {
        this.fincUserId = fincUserId;
        this.displayName = name;
        this.iconUrl = imageUrl;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Two instances are equal only if the id, name, icon URL and selection state all match, so the
     * same user selected and unselected compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InvitableUserViewModel that = (InvitableUserViewModel) o;

        if (isSelected != that.isSelected) return false;
        if (fincUserId != null ? !fincUserId.equals(that.fincUserId) : that.fincUserId != null) return false;
        if (displayName != null ? !displayName.equals(that.displayName) : that.displayName != null) return false;
        return iconUrl != null ? iconUrl.equals(that.iconUrl) : that.iconUrl == null;

    }

    /**
     * Uses the usual 31-multiplier mix of the same four fields; selection adds 1 in the last step,
     * so calling setSelected changes the hash, and an instance already stored in a hash-based
     * collection stops being found.
     */
    @Override
    public int hashCode() {
        int result = fincUserId != null ? fincUserId.hashCode() : 0;
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (isSelected ? 1 : 0);
        return result;
    }
}
