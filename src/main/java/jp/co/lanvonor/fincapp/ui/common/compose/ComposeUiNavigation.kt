package jp.co.lanvonor.fincapp.ui.common.compose

import android.os.Parcelable
import jp.co.lanvonor.fincapp.ui.mileuse.screen.history.MileHistoryViewModel
import jp.co.lanvonor.fincapp.ui.mileuse.screen.product.MileProductListViewModel
import jp.co.lanvonor.fincapp.ui.mileuse.screen.productdetail.ProductDetailViewModel
import kotlinx.parcelize.Parcelize

/**
 * ComposeUiNavigationActivity で開く画面。Intent で渡すため Parcelable。
 */
sealed class ComposeUiNavigation : Parcelable {

    sealed class Mile : ComposeUiNavigation() {
        @Parcelize
        data class History(val summary: MileHistoryViewModel.UiState.Summary) : Mile()

        @Parcelize
        object Activity : Mile()
    }

    sealed class Gacha : ComposeUiNavigation() {
        @Parcelize
        object Top : Gacha()
    }

    sealed class Product : ComposeUiNavigation() {
        @Parcelize
        data class Detail(val product: ProductDetailViewModel.UiState.Product) : Product()

        @Parcelize
        data class List(val category: MileProductListViewModel.UiState.ProductCategory) : Product()
    }

    /**
     * 閲覧履歴の設定画面。isShowFinishingDialog なら設定を終えたときにダイアログを出す。
     */
    @Parcelize
    data class TransitionBrowsingHistorySetting(val isShowFinishingDialog: Boolean) :
        ComposeUiNavigation(), NavigationDestination {
        override val router: ComposeScreen.Router
            get() = ComposeScreen.Router("settings/browsing_history?isShowFinishingDialog={isShowFinishingDialog}")

        override val dynamicPath: String
            get() = "settings/browsing_history?isShowFinishingDialog=$isShowFinishingDialog"
    }
}
