/*
 * RxJava Function that maps a raw list of FincAdminNotification models to a new list of
 * AdminNotification values in the same order.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.FincAdminNotification;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.AdminNotification;

public class AdminNotificationsMapper implements Function<List, List> {
    @Override
    public List apply(List list) {
        List<AdminNotification> adminNotifications = new ArrayList<>();
        // An empty input returns a fresh empty list, not the input itself; a null list throws
        // NullPointerException here.
        if (list.size() == 0) {
            return adminNotifications;
        } else {
            for (Object object : list) {
                // Every element must be a FincAdminNotification, or this cast throws
                // ClassCastException.
                FincAdminNotification fincAdminNotification = (FincAdminNotification) object;
                adminNotifications.add(
                        new AdminNotification(fincAdminNotification.id,
                                fincAdminNotification.url,
                                fincAdminNotification.readFlag,
                                fincAdminNotification.title,
                                fincAdminNotification.startAt));
            }
        }

        return adminNotifications;
    }
}
