/*
 * Collects the email, password and confirmation text into BehaviorSubjects through three text
 * watchers, and checks them when the register button is tapped. The first failing check goes out
 * through validationError; if none fails, the email/password pair goes out through
 * validationPassed. didConfirmRegistration takes that pair and either upgrades the account or
 * connects it, depending on whether the current user is anonymous. The use-case calls return
 * nothing here, so the LiveData fields built from the use cases' publishers are where their
 * results can be observed.
 */
package jp.co.lanvonor.fincapp.ui.nec.lspfsvc.account

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.upgrade.AccountUpgradeUseCase
import com.lanvonor.domain.users.UsersAccountUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import io.reactivex.subjects.BehaviorSubject

import jp.co.lanvonor.fincapp.utils.AnonymousUserCheckUtils
import jp.co.lanvonor.fincapp.utils.InspectFormUtils
import jp.co.lanvonor.fincapp.utils.ValidateUtils

import timber.log.Timber

class NecLspfSvcAccountRegistrationViewModel(
    private val useCase: AccountUpgradeUseCase,
    private val usersAccountUseCase: UsersAccountUseCase
) : ViewModel() {

    /**
     * Seeded with an empty string so that value is non-null before any typing; the watcher
     * replaces it on every change.
     */
    private val email: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private val password: BehaviorSubject<String> = BehaviorSubject.createDefault("")
    private val passwordConfirm: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * Keeps no last value, so an error emitted while validationError has no active observer is not
     * replayed later, and the same error type is emitted again on each failing tap.
     */
    private val validationErrorSubject: PublishProcessor<InspectFormUtils.FormErrorType> =
        PublishProcessor.create()

    // エラーだけ通知する
    val validationError: LiveData<InspectFormUtils.FormErrorType> =
        LiveDataReactiveStreams.fromPublisher(
            validationErrorSubject.filter { formErrorType -> formErrorType != InspectFormUtils.FormErrorType.NO_ERROR })

    /**
     * Only onTextChanged forwards the field's full text, so email.value mirrors the field; the
     * other two callbacks are left empty.
     */
    val emailTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            email.onNext(s.toString())
        }
    }

    /**
     * Same pattern as emailTextWatcher, feeding the password subject.
     */
    val passwordTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            password.onNext(s.toString())
        }
    }

    /**
     * Same pattern, feeding the confirmation subject compared in didTapRegisterAccountButton.
     */
    val passwordConfirmTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            passwordConfirm.onNext(s.toString())
        }
    }

    /**
     * Set only when every check passes, with (email, password); postValue delivers it on the main
     * thread later.
     */
    private val _validationPassed: MutableLiveData<Pair<String, String>> = MutableLiveData()
    val validationPassed: LiveData<Pair<String, String>>
        get() = _validationPassed

    /**
     * LiveDataReactiveStreams subscribes to each use-case publisher only while the LiveData has an
     * active observer.
     */
    val upgradeObserver = LiveDataReactiveStreams.fromPublisher(useCase.upgradeObserver)
    val socialUsersDefault =
        LiveDataReactiveStreams.fromPublisher(usersAccountUseCase.socialUsersDefault)
    val isSavedAccount =
        LiveDataReactiveStreams.fromPublisher(usersAccountUseCase.isSavedAccount)

    fun didTapRegisterAccountButton() {
        // フォームバリデーション
        val email = email.value ?: ""
        val password = password.value ?: ""
        val passwordConfirm = passwordConfirm.value ?: ""
        var validationType: InspectFormUtils.FormErrorType =
            InspectFormUtils.FormErrorType.NO_ERROR
        // Checks run in a fixed order and only the first hit is kept: blanks first, then formats,
        // then the match. For example, email "x", password "abc" and an empty confirmation give
        // CONFIRM_PASSWORD_BLANK_ERROR, not EMAIL_INVALID_ERROR.
        if (TextUtils.isEmpty(email)) {
            validationType = InspectFormUtils.FormErrorType.EMAIL_BLANK_ERROR
        } else if (TextUtils.isEmpty(password)) {
            validationType = InspectFormUtils.FormErrorType.PASSWORD_BLANK_ERROR
        } else if (TextUtils.isEmpty(passwordConfirm)) {
            validationType = InspectFormUtils.FormErrorType.CONFIRM_PASSWORD_BLANK_ERROR
        } else if (!ValidateUtils.isEmailValid(email)) {
            validationType = InspectFormUtils.FormErrorType.EMAIL_INVALID_ERROR
        } else if (!ValidateUtils.isPasswordValid(password)) {
            validationType = InspectFormUtils.FormErrorType.PASSWORD_INVALID_ERROR
        } else if (password != passwordConfirm) {
            validationType = InspectFormUtils.FormErrorType.PASSWORD_MISMATCH_ERROR
        }

        // エラーがあった場合はエラーだけ通知
        if (validationType != InspectFormUtils.FormErrorType.NO_ERROR) {
            // Returning here keeps validationPassed from firing for invalid input.
            validationErrorSubject.onNext(validationType)
            return
        }

        // 登録処理へ進む
        _validationPassed.postValue(Pair(email, password))
    }

    /**
     * The anonymous check is made at confirmation time, not at tap time. If it errors, the error
     * is only logged and neither use case is called.
     */
    fun didConfirmRegistration(email: String, password: String, context: Context) {
        AnonymousUserCheckUtils.isAnonymousUserObservable(context)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isAnonymousUser ->
                    if (isAnonymousUser) {
                        // ゲストユーザー → アカウント登録の流れ
                        useCase.upgradeAccount(email, password)
                    } else {
                        // ゲストユーザー以外 → アカウント連携の流れ
                        usersAccountUseCase.connect(email, password)
                    }
                },
                { throwable -> Timber.e(throwable) }
            )
    }

    /**
     * Passes straight through to the use case; its outcome arrives through the use case's
     * publishers.
     */
    fun fetchStatusAndSocialProfileUsersLastItem() {
        usersAccountUseCase.fetchStatusAndSocialProfileUsersLastItem()
    }
}
