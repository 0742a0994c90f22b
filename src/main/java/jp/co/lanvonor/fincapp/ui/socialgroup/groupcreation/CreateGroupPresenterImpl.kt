/*
 * Holds the state of a group-creation screen (name, chosen image, invited users) and keeps the
 * attached view's create button in step with it: setGroupImage, setGroupName and the placeholder
 * load each end in notifyViews, which enables the button only when validate passes. createGroup
 * turns that state into GroupCreationData, encodes the image into a multipart part off the main
 * thread, posts it, then reports success or failure to SocialGroupBroadcaster and to the view on
 * the main thread. Subscriptions are pooled in one CompositeDisposable that unbind clears, after
 * which the held bitmap is recycled and dropped.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.socialgroup.GroupCreationData
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SettingData
import jp.co.lanvonor.fincapp.domain.network.SocialGroupBroadcaster
import jp.co.lanvonor.fincapp.ui.legacy.presenter.Presenter
import jp.co.lanvonor.fincapp.ui.socialgroup.invitation.InvitableUserViewModel
import jp.co.lanvonor.fincapp.utils.FincCDNImageUrlProvider
import jp.co.lanvonor.fincapp.utils.FincIOUtils
import jp.co.fincapp.R

import timber.log.Timber

class CreateGroupPresenterImpl : Presenter {
    private val compositeSubscription = CompositeDisposable()
    var createGroupView: CreateGroupView? = null
    private var groupImage: Bitmap? = null
    private var groupName = ""
    private var invitedUsers = listOf<InvitableUserViewModel>()

    fun setGroupImage(bitmap: Bitmap?) {
        groupImage = bitmap
        notifyViews()
    }

    private fun notifyViews() {
        if (validate()) {
            createGroupView?.enableCreateButton()
        } else {
            createGroupView?.disableCreateButton()
        }
    }

    fun createGroup() {
        val groupCreationData = createGroupCreationData()
        createGroupView?.onCreatingGroup()
        // The upload runs only when an image is held, which validate also requires before the
        // button is enabled. Encoding the bitmap runs on the computation scheduler, the POST on
        // io, and both callbacks on the main thread so the view can be touched.
        groupImage?.let { image ->
            val subscription = Observable.fromCallable { FincIOUtils.createPartFromBitmap(image, "image") }
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.io())
                .flatMap { imageMultipart ->
                    DomainRegistry.networkRepository().postGroup(groupCreationData, imageMultipart)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { group ->
                        SocialGroupBroadcaster.publishStatus(SocialGroupBroadcaster.SocialGroupStatus(group, 0))
                        createGroupView?.onGroupCreated(group.socialGroupId)
                    },
                    { throwable ->
                        SocialGroupBroadcaster.publishStatus(SocialGroupBroadcaster.SocialGroupStatus(throwable))
                        createGroupView?.onCreateGroupError()
                    }
                )
            // Added to the composite so unbind can cancel an in-flight upload and keep callbacks
            // from reaching a detached view.
            compositeSubscription.add(subscription)
        }
    }

    fun createGroupCreationData(): GroupCreationData {
        val settingData = SettingData(groupName, null)
        return GroupCreationData(settingData, invitedUsers.map { it.fincUserId })
    }

    fun setGroupName(name: String) {
        groupName = name
        notifyViews()
    }

    /**
     * GroupCreationData.validate signals invalid data by throwing AssertionError, which is mapped
     * to false here; valid data still fails until an image is set.
     */
    fun validate(): Boolean {
        val uploadData = createGroupCreationData()
        try {
            uploadData.validate()
        } catch (e: AssertionError) {
            return false
        }
        return groupImage != null
    }

    fun pause() {}

    override fun resume() {}

    override fun unbind() {
        compositeSubscription.clear()
        // Recycling frees the bitmap's pixels, and nulling it right after keeps validate and
        // createGroup from using the recycled object.
        groupImage?.recycle()
        groupImage = null
    }

    fun requestPlaceholderImage() {
        val placeHolderImageObservable = Observable.fromCallable {
            val groupImagePlaceholderUrl = FincCDNImageUrlProvider.getGroupCreationPlaceholderImage()
            // With no view attached the callable returns null, and RxJava 2 treats a null from
            // fromCallable as an error, so control goes to the fallback branch below, which also
            // does nothing without a view.
            if (createGroupView != null) {
                Picasso.get().load(groupImagePlaceholderUrl).get()
            } else {
                null
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        val placeholderImageSubscription = placeHolderImageObservable.flatMap { Observable.just(it) }
            .subscribe({ placeholderImage ->
                createGroupView?.setGroupImage(placeholderImage!!)
                groupImage = placeholderImage
                notifyViews()
            }, { t ->
                Timber.e(t)
                // Fallback when the remote placeholder cannot be loaded: the bundled drawable is
                // decoded instead, which needs the view's context.
                createGroupView?.let { view ->
                    val context: Context? = view.context
                    if (context != null) {
                        val placeHolderImage = BitmapFactory.decodeResource(context.resources, R.drawable.ic_group_placeholder_64)
                        groupImage = placeHolderImage
                        view.setGroupImage(placeHolderImage!!)
                        notifyViews()
                    }
                }
            })
        compositeSubscription.add(placeholderImageSubscription)
    }
}
