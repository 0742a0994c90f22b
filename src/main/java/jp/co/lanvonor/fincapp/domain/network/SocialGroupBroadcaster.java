/*
 * Pushes social group status events onto the app-wide RxBusProvider bus, each wrapped in a
 * SocialGroupStatus whose int code says what happened; subscribers of that bus receive them.
 */
package jp.co.lanvonor.fincapp.domain.network;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;

/**
 * ソーシャルグループ {@link SocialGroup} に関する状態コードをブロードキャスト。
 */
public abstract class SocialGroupBroadcaster {

    public static void publishStatus(final SocialGroupStatus status) {
        RxBusProvider.getInstance().send(status);
    }

    /**
     * Only the id of the deleted group is known, so a minimal SocialGroup is built with join
     * status NONE, type USER_CREATED, no settings and a user count of 0.
     */
    public static void publishGroupDeleted(final int socialGroupId) {
        final SocialGroup socialGroup = new SocialGroup(
                SocialGroup.MyJoinStatus.NONE,
                SocialGroup.GroupType.USER_CREATED,
                socialGroupId,
                null,
                0
        );
        // 2: 削除
        RxBusProvider.getInstance().send(new SocialGroupStatus(socialGroup, 2));
    }

    /**
     * ソーシャルグループのステータス。
     */
    public static class SocialGroupStatus {

        /**
         * Event code; 2 and 3 are the codes set in this file, and other values come from callers
         * of the public constructor.
         */
        public final int status;
        public final SocialGroup socialGroup;
        public final Throwable error;

        public SocialGroupStatus(final SocialGroup socialGroup, final int status) {
            this(socialGroup, null, status);
        }

        public SocialGroupStatus(final Throwable error) {
            // 3: エラー
            this(null, error, 3);
        }

        private SocialGroupStatus(final SocialGroup socialGroup, final Throwable error, final int status) {
            this.socialGroup = socialGroup;
            this.error = error;
            this.status = status;
        }


    }

}
