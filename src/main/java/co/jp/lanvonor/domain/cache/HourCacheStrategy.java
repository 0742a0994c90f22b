/*
 * Cache rule that keeps an entry valid for fewer than a set number of whole hours since it was
 * cached, and rejects cache times in the future.
 */
package co.jp.lanvonor.domain.cache;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public final class HourCacheStrategy implements CacheStrategy {

    private final int hours;

    public HourCacheStrategy(int hours) {
        this.hours = hours;
    }

    @Override
    public boolean isValid(Long cachedAt) {
        // ユーザーの機器のローカル時刻は操作できるので、
        // 事前にキャッシュした時刻より過去の時刻であれば不正と判断し、キャッシュを無効にします
        DateTime cachedTime = new DateTime(cachedAt);
        DateTime now = new DateTime();
        if (now.isBefore(cachedTime)) return false;

        // getStandardHours truncates, so with hours = 2 an entry cached 119 minutes ago gives 1
        // and is valid, while 120 minutes gives 2 and is not; hours of 0 or less never validates.
        long between = new Duration(cachedTime, now).getStandardHours();
        return 0 <= between && between < hours;
    }

}
