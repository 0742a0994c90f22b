/*
 * RxJava Function that maps one FincAdminNotification response model to an AdminNotification,
 * returned as a NotificationItem, copying id, url, read flag, title and start time in that
 * constructor order.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.FincAdminNotification;

import io.reactivex.functions.Function;

import jp.co.lanvonor.fincapp.domain.model.AdminNotification;
import jp.co.lanvonor.fincapp.domain.model.NotificationItem;

public class AdminNotificationMapper implements Function<FincAdminNotification, NotificationItem> {
    @Override
    public NotificationItem apply(FincAdminNotification fincAdminNotification) {
        return new AdminNotification(fincAdminNotification.id, fincAdminNotification.url, fincAdminNotification.readFlag, fincAdminNotification.title, fincAdminNotification.startAt);
    }
}
