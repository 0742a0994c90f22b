/*
 * Keeps one group's edit state, a name and an optional new image, and calls the network repository
 * through RxJava, delivering results to the view on the main thread. Name and image changes rerun
 * validation to toggle the view's edit button, and editGroup uploads both, broadcasts the outcome
 * and reports it. All subscriptions share one CompositeDisposable that unbind clears.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupedit

import android.graphics.Bitmap

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SettingData
import jp.co.lanvonor.fincapp.domain.network.SocialGroupBroadcaster
import jp.co.lanvonor.fincapp.ui.legacy.presenter.Presenter
import jp.co.lanvonor.fincapp.utils.FincIOUtils

import okhttp3.MultipartBody

class EditGroupPresenterImpl(private val socialGroupId: Int) : Presenter {

    var editGroupView: EditGroupView? = null

    private var groupImage: Bitmap? = null

    private var groupName: String = ""

    private val compositeSubscription: CompositeDisposable = CompositeDisposable()

    fun loadSocialGroup() {
        editGroupView?.onLoadingGroup()
        compositeSubscription.add(DomainRegistry
            .networkRepository()
            .getSocialGroup(socialGroupId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ socialGroup ->

                setGroupName(socialGroup.settingData.name)

                editGroupView?.onGroupLoaded(socialGroup)
            }, { error ->
                editGroupView?.onLoadingGroupError(error)
            })
        )
    }

    override fun resume() {}

    override fun unbind() {
        compositeSubscription.clear()
        // After unbind the held bitmap is recycled and dropped, so a later editGroup sends no
        // image.
        groupImage?.recycle()
        groupImage = null
    }

    fun pause() {

    }

    fun setGroupImage(groupImage: Bitmap?) {
        this.groupImage = groupImage

        notifyViews()
    }

    private fun notifyViews() {
        if (validate()) {
            editGroupView?.enableEditButton()
        } else {
            editGroupView?.disableEditButton()
        }
    }

    fun editGroup() {
        editGroupView?.onEditingGroup()
        // Building the multipart part inside the callable keeps the bitmap encoding on the io
        // scheduler; without a new image, editGroup receives null.
        compositeSubscription.add(Observable.fromCallable {
            var image: MultipartBody.Part? = null
            groupImage?.let { bitmap -> image = FincIOUtils.createPartFromBitmap(bitmap, "image") }
            DomainRegistry
                .networkRepository()
                .editGroup(
                    socialGroupId,
                    groupName,
                    image
                )
        }
            .subscribeOn(Schedulers.io())
            .flatMap { observable -> observable }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ socialGroup ->
                SocialGroupBroadcaster.publishStatus(
                    SocialGroupBroadcaster.SocialGroupStatus(
                        socialGroup,
                        1
                    )
                )

                editGroupView?.onGroupEdited(socialGroup.socialGroupId)
            }, { error ->
                SocialGroupBroadcaster.publishStatus(SocialGroupBroadcaster.SocialGroupStatus(error))
                editGroupView?.onEditGroupError(error)
            })
        )
    }

    fun setGroupName(name: String) {
        groupName = name

        notifyViews()
    }

    fun validate(): Boolean {
        return try {
            // Only the name is checked. SettingData signals an invalid value by throwing
            // AssertionError, which maps to false, while any other exception still propagates.
            SettingData(groupName, null).validate()
            true
        } catch (e: AssertionError) {
            false
        }
    }
}
