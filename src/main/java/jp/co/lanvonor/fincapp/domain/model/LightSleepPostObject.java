package jp.co.lanvonor.fincapp.domain.model;

import java.io.Serializable;
import java.util.Date;

/**
 * The sleep a user entered in the concierge chat ("HH:mm" times), sent back to the chat block
 * that asked for it.
 */
public class LightSleepPostObject implements Serializable {
    public final Date date;
    public final String beginSleepingAt;
    public final String endSleepingAt;
    public final int blockId;

    public LightSleepPostObject(Date date, String beginSleepingAt, String endSleepingAt, int blockId) {
        this.date = date;
        this.beginSleepingAt = beginSleepingAt;
        this.endSleepingAt = endSleepingAt;
        this.blockId = blockId;
    }

    public String getBeginSleepingAt() {
        return beginSleepingAt;
    }

    public String getEndSleepingAt() {
        return endSleepingAt;
    }

    public int getBlockId() {
        return blockId;
    }
}
