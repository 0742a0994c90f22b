/*
 * Thin data store that hands the target-tag request straight to FincTryApiService and returns its
 * Single unchanged, with no caching or mapping.
 */
package com.lanvonor.data.trial

import com.lanvonor.data.service.FincTryApiService
import com.lanvonor.domain.common.model.TargetTagsDTO

import io.reactivex.Single

class TargetTagsRemoteDataStore(
    private val fincTryApiService: FincTryApiService
) {
    /**
     * 処理概要：ターゲットタグリスト(ターゲットタグの表示・非表示)を取得
     * @return ターゲットタグリスト(ターゲットタグの表示・非表示) DTO
     */
    fun getTargetTags(): Single<TargetTagsDTO> {
        return fincTryApiService.getTargetTags()
    }

}
