// Stand-in for the Qingniu scale SDK, which no registry here serves: the measured user.
package com.qn.device.out;

import com.qingniu.scale.model.BleUser;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

import java.util.Date;

public class QNUser {
    private String userId;
    private int height;
    private String gender;
    private Date birthDay;
    private int athleteType;
    private UserShape userShape = UserShape.SHAPE_NONE;
    private UserGoal userGoal = UserGoal.GOAL_NONE;
    private double clothesWeight;
    private int index;
    private int secret;
    private QNIndicateConfig indicateConfig;

    public QNUser build(String userId, int height, String gender, Date birthDay, int athleteType, UserShape userShape,
                        UserGoal userGoal, double clothesWeight, int index, int secret, QNIndicateConfig indicateConfig) {
        this.userId = userId;
        this.height = height;
        this.gender = gender;
        this.birthDay = birthDay;
        this.athleteType = athleteType;
        this.userShape = userShape;
        this.userGoal = userGoal;
        this.clothesWeight = clothesWeight;
        this.index = index;
        this.secret = secret;
        this.indicateConfig = indicateConfig;
        return this;
    }

    /** Null when the gender is neither "male" nor "female". */
    public BleUser toBleUser(QNUser user, boolean userScale) {
        if (!"male".equals(user.gender) && !"female".equals(user.gender)) {
            return null;
        }
        return new BleUser(user.userId, user.height, "male".equals(user.gender), user.birthDay, user.athleteType,
                userScale ? user.index : 0);
    }

    /** Takes the user a scale reported with a stored record. */
    public QNUser a(BleUser bleUser) {
        return build(bleUser.getUserId(), bleUser.getHeight(), bleUser.isMale() ? "male" : "female",
                bleUser.getBirthday(), bleUser.getAthleteType(), UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0.0,
                bleUser.getUserIndex(), 0, null);
    }

    public UserShape getUserShape() {
        return userShape;
    }

    public UserGoal getUserGoal() {
        return userGoal;
    }

    /** No personal algorithm can be set through this SDK version. */
    public boolean isSelfhoodValid() {
        return false;
    }

    public int getSelfhood() {
        return 0;
    }

    @Override
    public String toString() {
        return "QNUser{" + userId + ", " + height + "cm, " + gender + "}";
    }
}
