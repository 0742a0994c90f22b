/*
 * Holds the scale profile being edited and saves it. It loads the stored paired profile, and the
 * fill methods swap in copies with one field changed. On save it PATCHes the profile through the
 * network repository and stores it locally only after that succeeds. Progress is reported as
 * Status values.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lanvonor.domain.common.model.DateOfBirth
import com.lanvonor.domain.common.model.Sex

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.ui.common.unit.HeightViewModel

import timber.log.Timber

class EditScaleProfileModel(context: Application) : AndroidViewModel(context) {

    enum class State {
        NONE,
        LOADING,
        UPDATED,
        ERROR
    }

    private val subscription = CompositeDisposable()
    private val statusLiveData = MutableLiveData<Status>()
    private val requiredInfoData: MutableLiveData<PairedProfile?> = MutableLiveData()
    /**
     * Created on first use from the application context.
     */
    private val smartScaleStatus by lazy { FincSmartScaleStatus(getApplication()) }

    val requiredInfo: LiveData<PairedProfile?>
        get() = requiredInfoData

    val status: LiveData<Status>
        get() = statusLiveData

    fun init() {
        val value = smartScaleStatus.getPairedProfile()
        // postValue delivers the value later on the main thread, so observers attached before init
        // still receive it.
        requiredInfoData.postValue(value)
    }

    fun fillDateOfBirth(dateOfBirth: DateOfBirth) {
        // If no profile has been loaded, the value stays null and the change is dropped. The same
        // holds for fillSex and fillHeight.
        requiredInfoData.value = requiredInfoData.value?.copy(dateOfBirth = dateOfBirth)
    }

    fun fillSex(sex: Sex) {
        requiredInfoData.value = requiredInfoData.value?.copy(sex = sex)
    }

    fun fillHeight(heightViewModel: HeightViewModel) {
        requiredInfoData.value = requiredInfoData.value?.copy(heightViewModel = heightViewModel)
    }

    fun saveProfile() {
        statusLiveData.postValue(Status(State.LOADING))
        // The result is observed on the main thread. On success, UPDATED is posted and the profile
        // is also stored through FincSmartScaleStatus. On failure, ERROR is posted and the error
        // is logged.
        requiredInfo.value?.let { profile ->
            subscription.add(
                DomainRegistry.networkRepository().patchPairedProfile(profile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        statusLiveData.postValue(Status(State.UPDATED))
                        smartScaleStatus.savePairedProfile(profile)
                    }, {
                        statusLiveData.postValue(Status(State.ERROR))
                        Timber.e(it)
                    })
            )
        }
    }

    val isRequiredProfileFilled: Boolean
        get() = isHeightNotEmpty && isSexNotEmpty && isBirthdayNotEmpty

    private val isHeightNotEmpty: Boolean
        get() = requiredInfoData.value?.heightViewModel != null && requiredInfoData.value?.heightViewModel?.isEmptyHeight() == false

    private val isSexNotEmpty: Boolean
        get() = requiredInfo.value?.sex != null && requiredInfo.value?.sex != Sex.NONE_OF_THE_ABOVE

    private val isBirthdayNotEmpty: Boolean
        get() = requiredInfoData.value?.dateOfBirth != null

    override fun onCleared() {
        // Clearing disposes an in-flight PATCH, so its callbacks no longer run after the screen is
        // gone.
        subscription.clear()
        super.onCleared()
    }

    data class Status(val state: State, val errorMessage: String = "")
}
