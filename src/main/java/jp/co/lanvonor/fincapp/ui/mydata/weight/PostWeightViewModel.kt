/*
 * Supplies the banner for the weight-record-complete screen. init starts collecting
 * useCase.getBanner() for the ViewModel's lifetime and posts each Success payload to banner.
 * onViewCreated separately launches useCase.fetch(). banner changes only when the collected stream
 * emits Success.
 */
package jp.co.lanvonor.fincapp.ui.mydata.weight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvonor.domain.common.Resource
import com.lanvonor.domain.weight.postweight.PostWeightBanner
import com.lanvonor.domain.weight.postweight.PostWeightBannerUseCase

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * 体重記録完了画面のViewModel
 */
class PostWeightViewModel(
    private val useCase: PostWeightBannerUseCase
) : ViewModel() {
    private val _banner = MutableLiveData<PostWeightBanner?>()
    val banner: LiveData<PostWeightBanner?> = _banner


    init {
        viewModelScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives, so a
            // burst of emissions ends with the newest one.
            useCase.getBanner().collectLatest {
                Timber.tag("weight_banner").d("resource: $it")
                // Initialized and InProgress leave banner untouched, so a banner already shown
                // stays visible. Error is only logged and also keeps the previous banner.
                when(it) {
                    is Resource.Initialized -> { }
                    Resource.InProgress -> { }
                    is Resource.Success -> {
                        _banner.postValue(it.data)
                    }
                    is Resource.Error -> {
                        Timber.tag("weight_banner").d(it.throwable)
                    }
                }
            }
        }
    }

    fun onViewCreated() {
        Timber.tag("weight_banner").d("onViewCreated()")
        viewModelScope.launch {
            // Each call starts a new fetch in viewModelScope; repeated onViewCreated calls are not
            // merged or cancelled.
            useCase.fetch()
        }
    }
}
