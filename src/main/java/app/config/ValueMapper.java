/*
 * Small static lookups that turn input codes into other integer codes; each falls back to a
 * default for values outside its range.
 */
package app.config;

/**
 * 将不同值做一个简单的转换
 */

public abstract class ValueMapper {
    /**
     * 1~4 转为 0~3，其他值为 0
     */
    public static int toStepIndex(int step) {
        // Same as step - 1 for 1 to 4; for example, 3 gives 2. Since out-of-range input also gives
        // 0, a result of 0 cannot tell step 1 from bad input.
        int changeStep = 0;
        switch (step) {
            case 1:
                changeStep = 0;
                break;
            case 2:
                changeStep = 1;
                break;
            case 3:
                changeStep = 2;
                break;
            case 4:
                changeStep = 3;
                break;
            default:
                changeStep = 0;
                break;
        }
        return changeStep;
    }

    /**
     * 1~5 转为 10~14，其他值为 0
     */
    public static int toCommandCode(int unit) {
        // Same as unit + 9 for 1 to 5; for example, 4 gives 13, while 0 and 6 both give 0.
        int commandCode = 0;
        switch (unit) {
            case 1:
                commandCode = 10;
                break;
            case 2:
                commandCode = 11;
                break;
            case 3:
                commandCode = 12;
                break;
            case 4:
                commandCode = 13;
                break;
            case 5:
                commandCode = 14;
                break;
            default:
                break;
        }
        return commandCode;
    }

    /**
     * 0~4 转为对应的位标志（1、2、4、8、16），其他值原样返回
     */
    public static int toBitFlag(int bitFlag) {
        // Same as 1 << bitFlag for 0 to 4; for example, 3 gives 8. Other values pass through
        // unchanged, so an input of 8 also returns 8.
        int bleBitFlag = bitFlag;
        switch (bitFlag) {
            case 0:
                bleBitFlag = 1;
                break;
            case 1:
                bleBitFlag = 2;
                break;
            case 2:
                bleBitFlag = 4;
                break;
            case 3:
                bleBitFlag = 8;
                break;
            case 4:
                bleBitFlag = 16;
                break;
        }
        return bleBitFlag;
    }
}
