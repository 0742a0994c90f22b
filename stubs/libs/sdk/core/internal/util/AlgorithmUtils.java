// Stand-in for the Qingniu scale SDK, which no registry here serves: picks the body-composition algorithm.
package sdk.core.internal.util;

import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

public abstract class AlgorithmUtils {
    /** 0: device default; 10: standard algorithm; -1: shape and goal do not go together. */
    public static int matchAlgorithm(UserShape shape, UserGoal goal) {
        if (shape == UserShape.SHAPE_NONE && goal == UserGoal.GOAL_NONE) {
            return 0;
        }
        return shape == UserShape.SHAPE_NONE || goal == UserGoal.GOAL_NONE ? -1 : 10;
    }

    /** Athlete mode (1) keeps the chosen algorithm; the stand-in has no athlete variant. */
    public static int resolveAlgorithm(int athleteType, int algorithm) {
        return algorithm;
    }
}
