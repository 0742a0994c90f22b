package com.lanvonor.domain.grouper;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * グループ機能の Repository.
 */
public interface GrouperGroupRepository {
    /**
     * 招待シグネチャで招待を承諾する.
     */
    Single<GrouperGroupStatus> acceptInvitation(Signature signature);

    /**
     * 招待シグネチャからグループを取得する.
     */
    Single<GrouperGroupStatus> getGrouperGroupBySignature(Signature signature);

    /**
     * 参加中のグループの状態を取得する.
     */
    Single<GrouperGroupStatus> getGrouperGroupStatus(GrouperGroupId grouperGroupId);

    /**
     * 参加中のグループから脱退する.
     */
    Completable deleteGrouperGroupUserStatusMe(GrouperGroupId grouperGroupId);

}
