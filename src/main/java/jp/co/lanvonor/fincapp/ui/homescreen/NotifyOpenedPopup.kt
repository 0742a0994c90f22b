/*
 * Casts the resource to Success and its data to InformationView, then sends that view's id,
 * widened to Long, as the popup-opened notification request.
 */
package jp.co.lanvonor.fincapp.ui.homescreen

import androidx.lifecycle.viewModelScope
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.popup.InformationView
import kotlinx.coroutines.launch

/**
 * 制御コマンド:ポップアップオープン通知リクエスト
 */
fun HomeViewModel.notifyOpenedPopup(resource: Resource<*>) = viewModelScope.launch {
    (resource as Resource.Success<*>).data.let {
        informationViewUseCase.openedPopupNotifyRequest((it as InformationView).id.toLong())
    }
}
