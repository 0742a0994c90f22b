/*
 * Wraps the loading state of the banner data for the my-space list. create turns a Resource into a
 * status plus a DataState. A success holds either a banner list or NotExist, while in-progress and
 * failure both map to Undetermined. The derived properties read only dataState, so a failed load
 * looks the same as one still loading.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.nec.lspfsvc.MySpaceBannerUseCase

data class MySpaceBannerViewObject(
    override val status: Status,
    val dataState: DataState,
) : MySpaceViewObject() {
    override val identifier: String
        get() = IDENTIFIER

    /**
     * Undetermined means no answer yet or a failure; NotExist means the load succeeded and found
     * nothing.
     */
    sealed class DataState {
        object Undetermined : DataState()
        object NotExist : DataState()

        data class Exists(
            val bannerList: List<LspfBanner>,
        ) : DataState()
    }

    /**
     * 必ずデータを持つMySpaceBannerViewObjectかどうか
     */
    val mustHaveData: Boolean
        get() = when (dataState) {
            is DataState.Undetermined -> false
            is DataState.NotExist -> false
            is DataState.Exists -> true
        }

    /**
     * Differs from mustHaveData only for Undetermined, which counts as possibly having data; a
     * failed load therefore still reports true here.
     */
    val mayHaveData: Boolean
        get() = when (dataState) {
            is DataState.Undetermined -> true
            is DataState.NotExist -> false
            is DataState.Exists -> true
        }

    /**
     * Non-null only in the Exists state. The smart cast on dataState works because it is a val.
     */
    val bannerList: List<LspfBanner>?
        get() = when (dataState) {
            is DataState.Undetermined -> null
            is DataState.NotExist -> null
            is DataState.Exists -> dataState.bannerList
        }

    companion object {
        private const val IDENTIFIER = "banner"

        fun create(
            resource: Resource<MySpaceBannerUseCase.Data>
        ): MySpaceBannerViewObject = when (resource) {
            is Resource.InProgress -> MySpaceBannerViewObject(status = Status.InProgress, dataState = DataState.Undetermined)
            is Resource.Success -> {
                // The when has no else branch, so a new MySpaceBannerUseCase.Data subtype must be
                // handled here before this will compile.
                val dataState = when (val data = resource.data) {
                    is MySpaceBannerUseCase.Data.NotFound -> DataState.NotExist
                    is MySpaceBannerUseCase.Data.Exists -> {
                        DataState.Exists(bannerList = data.mySpaceBanner)
                    }
                }
                MySpaceBannerViewObject(status = Status.Success, dataState = dataState)
            }
            is Resource.Failure -> MySpaceBannerViewObject(status = Status.Failure, dataState = DataState.Undetermined)
        }
    }
}
