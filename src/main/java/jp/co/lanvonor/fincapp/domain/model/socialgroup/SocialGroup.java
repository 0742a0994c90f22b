/*
 * Models a social group as seen by the current user: fixed id, settings and type, plus a join
 * status and user count that setters can change later. isEditable combines status and type. Each
 * nested enum converts between its constants and lowercase wire strings.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

/**
 * SocialGroup object
 *
 */

public class SocialGroup implements Serializable {
    private final int socialGroupId;
    private final SettingData settingData;
    private final GroupType groupType;
    /**
     * Not final, so that setJoinStatus can update it, for example after accepting an invitation.
     */
    private MyJoinStatus joinStatus;
    private int userCount;

    public SocialGroup(MyJoinStatus joinStatus, GroupType groupType,
                       int socialGroupId, SettingData settingData, int userCount) {
        this.joinStatus = joinStatus;
        this.socialGroupId = socialGroupId;
        this.settingData = settingData;
        this.groupType = groupType;
        this.userCount = userCount;
    }

    /**
     * True only for a joined user in a USER_CREATED group. Automatic and company groups are never
     * editable here.
     */
    public boolean isEditable() {
        return joinStatus == SocialGroup.MyJoinStatus.JOIN &&
                groupType == SocialGroup.GroupType.USER_CREATED;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public MyJoinStatus getJoinStatus() {
        return joinStatus;
    }

    public SettingData getSettingData() {
        return settingData;
    }

    public int getSocialGroupId() {
        return socialGroupId;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setJoinStatus(MyJoinStatus joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public enum MyJoinStatus {
        JOIN("joined"), INVITED("invited"), NONE("none");

        private final String status;

        MyJoinStatus(String status) {
            this.status = status;
        }

        /**
         * Searches by wire string because names such as JOIN differ from their strings such as
         * "joined", so valueOf would not match. TextUtils.equals makes null safe to pass, but null
         * or an unknown string throws IllegalStateException.
         */
        public static MyJoinStatus getStatus(String status) {
            for (MyJoinStatus joinStatus : MyJoinStatus.values()) {
                if (TextUtils.equals(status, joinStatus.getStatus())) {return  joinStatus;}
            }
            throw new IllegalStateException(status + " is unexpected here");
        }

        public String getStatus() {
            return status;
        }
    }

    public enum GroupType {
        AUTOMATIC("automatic"), USER_CREATED("user_created"),
        F4B_COMPANY("f4b_company"), F4B_COMPANY_TRAIT("f4b_company_trait");

        private final String type;

        GroupType(String type) {
            this.type = type;
        }

        /**
         * Works because each constant's name is its wire string in upper case, so "user_created"
         * maps to USER_CREATED. Unknown text throws IllegalArgumentException.
         */
        public static GroupType getType(String type) {
            return GroupType.valueOf(type.toUpperCase(Locale.US));
        }

        public String getType() {
            return type;
        }
    }
}
