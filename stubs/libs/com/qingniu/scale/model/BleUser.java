// Stand-in for the Qingniu scale SDK, which no registry here serves: the measured user as the scale sees it.
package com.qingniu.scale.model;

import java.io.Serializable;
import java.util.Date;

/**
 * The constructor fixes the identity and body details; the algorithm, sync flag and visitor mode
 * are set afterwards and have no getters.
 */
public class BleUser implements Serializable {
    private final String userId;
    private final int height;
    private final boolean male;
    private final Date birthday;
    private final int athleteType;
    private final int userIndex;
    private int algorithm;
    private boolean needSyncUserInfo;
    private boolean visitorMode;

    public BleUser(String userId, int height, boolean male, Date birthday, int athleteType, int userIndex) {
        this.userId = userId;
        this.height = height;
        this.male = male;
        this.birthday = birthday;
        this.athleteType = athleteType;
        this.userIndex = userIndex;
    }

    public String getUserId() {
        return userId;
    }

    public int getHeight() {
        return height;
    }

    public boolean isMale() {
        return male;
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getAthleteType() {
        return athleteType;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public void setNeedSyncUserInfo(boolean needSyncUserInfo) {
        this.needSyncUserInfo = needSyncUserInfo;
    }

    public void setVisitorMode(boolean visitorMode) {
        this.visitorMode = visitorMode;
    }
}
