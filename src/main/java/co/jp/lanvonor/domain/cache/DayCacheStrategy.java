/*
 * Cache rule that keeps an entry valid for fewer than a set number of whole days since it was
 * cached, and rejects cache times in the future.
 */
package co.jp.lanvonor.domain.cache;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public final class DayCacheStrategy implements CacheStrategy {

    private final int days;

    public DayCacheStrategy(int days) {
        this.days = days;
    }

    @Override
    public boolean isValid(Long cachedAt) {
        // ユーザーの機器のローカル時刻は操作できるので、
        // 事前にキャッシュした時刻より過去の時刻であれば不正と判断し、キャッシュを無効にします
        DateTime cachedTime = new DateTime(cachedAt);
        DateTime now = new DateTime();
        if (now.isBefore(cachedTime)) return false;

        // getStandardDays truncates, so with days = 1 an entry cached 23 hours ago gives 0 and is
        // valid, while 25 hours gives 1 and is not; days of 0 or less never validates.
        long between = new Duration(cachedTime, now).getStandardDays();
        return 0 <= between && between < days;
    }
}
