/*
 * Holds what is needed to create a group: its name and icon settings, plus the users to invite.
 * validate checks the settings first and then the invite list, and getInvitingFincUserIds turns
 * the stored FincUserId objects into Integer ids.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup;

import com.lanvonor.domain.users.domainobject.FincUserId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupCreationData {

    private final SettingData data;
    private final List invitingFincUserIds;

    public GroupCreationData(SettingData data, List invitingFincUserIds) {
        this.data = data;
        this.invitingFincUserIds = invitingFincUserIds;
    }

    /**
     * An AssertionError from SettingData.validate, raised when the trimmed name is outside 1 to 20
     * characters, is thrown again with the original error as its cause.
     */
    public void validate() {
        try {
            data.validate();
        } catch (AssertionError e) {
            throw new AssertionError(e);
        }

        if (invitingFincUserIds.size() >= Integer.MAX_VALUE) {
            throw new AssertionError(invitingFincUserIds.size()
                    + " is not allowed here. should be from 1 to Integer.MAX_VALUE");
        }
    }

    /**
     * Builds a new list on each call, in stored order, for example ids 7 and 12 give [7, 12]. Each
     * element must be a FincUserId, or the cast throws ClassCastException.
     */
    public List<Integer> getInvitingFincUserIds() {
        List<Integer> ids = new ArrayList<>();
        Iterator iterator = invitingFincUserIds.iterator();

        while (iterator.hasNext()) {
            FincUserId fincUserId = (FincUserId) iterator.next();
            ids.add(Integer.valueOf(fincUserId.getFincUserId()));
        }

        return ids;
    }

    public SettingData getData() {
        return data;
    }
}
