/*
 * Hosts the invitable-user list fragment and turns the chosen user ids into a result for the
 * calling screen. With no group id in the intent it only returns the selection with
 * RESULT_GROUP_CREATION; with a group id it first posts the invitations to the server and returns
 * RESULT_MEMBER_INVITED when the server answers. The search action in the menu drives the same
 * fragment instance: expanding or collapsing it toggles search mode, and every query change is
 * forwarded to it. Pending requests are held in one CompositeDisposable that is cleared in
 * onDestroy.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import com.lanvonor.domain.users.domainobject.FincUserId
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import java.io.Serializable
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.ui.socialgroup.GroupBottomValidationButton
import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.CreateGroupFragment
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R
import timber.log.Timber

class InvitableUserListActivity : FincTrackedActivity(),
        SearchView.OnQueryTextListener,
        GroupBottomValidationButton.GroupBottomValidationInterface {
    
    private var searchMenuItem: MenuItem? = null
    private lateinit var searchView: SearchView
    
    private val TRACKING_NAME = "MUTUAL_FOLLOWERS_LIST"
    
    companion object {
        fun createIntent(context: Context, socialGroupId: Int) =
                Intent(context, InvitableUserListActivity::class.java).apply {
                    putExtra(EXTRA_SOCIAL_ID, socialGroupId)
                }
        
        /**
         * The key is the class simple name plus a suffix, e.g.
         * InvitableUserListActivity.extras.social.id.
         */
        private val EXTRA_SOCIAL_ID = "${InvitableUserListActivity::class.java.simpleName}" +
                ".extras.social.id"
        
        private val RESULT_GROUP_CREATION = 2
        val RESULT_MEMBER_INVITED = 3
    }
    
    /**
     * Falls back to EXTRA_NO_SOCIAL_ID when the intent lacks the extra, which selects the
     * group-creation path in onClicked.
     */
    private val socialGroupId: Int by lazy {
        intent.getIntExtra(
                EXTRA_SOCIAL_ID,
                InvitableUserListFragment.EXTRA_NO_SOCIAL_ID)
    }
    
    /**
     * Created once, so the fragment placed in onCreate is the same one that receives the search
     * and search-mode calls.
     */
    private val invitableFragment by lazy {
        InvitableUserListFragment.newInstance(socialGroupId)
    }
    
    private val compositeSubscription = CompositeDisposable()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
            
        }
        
        supportFragmentManager
                .beginTransaction()
                .replace(android.R.id.content, invitableFragment)
                .commit()
    }
    
    override fun onDestroy() {
        // Disposing here stops a late server answer from calling setResult and finish on a
        // destroyed activity.
        compositeSubscription.clear()
        super.onDestroy()
    }
    
    override fun onClicked(view: View?, fincUserIds: Set<FincUserId>) {
        // Example: an intent built without createIntent leaves the id at EXTRA_NO_SOCIAL_ID, so
        // the set is returned at once and no request is sent.
        if (socialGroupId == InvitableUserListFragment.EXTRA_NO_SOCIAL_ID) {
            storeInvitations(RESULT_GROUP_CREATION, fincUserIds)
            finish()
            return
        }
        
        requestInvitations(fincUserIds)
    }
    
    private fun storeInvitations(
            type: Int,
            userIds: Set<FincUserId>
    ) {
        // The caller reads the set under CreateGroupFragment.DATA_INVITABLE_USERS, and the result
        // code tells it which flow produced the set.
        setResult(type, Intent().apply {
            putExtra(CreateGroupFragment.DATA_INVITABLE_USERS, userIds as Serializable)
        })
    }
    
    private fun requestInvitations(
            users: Set<FincUserId>
    ) {
        // The server call takes the raw fincUserId values, while the result keeps the original
        // FincUserId set.
        val usersIds = users
                .map { it.fincUserId }
        
        val subscription = DomainRegistry.networkRepository()
                .postSocialGroupInvitation(socialGroupId, usersIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<List<*>>() {
                    override fun onComplete() {
                    
                    }
                    
                    // Any emitted list counts as success, and its content is not inspected.
                    override fun onNext(t: List<*>) {
                        storeInvitations(RESULT_MEMBER_INVITED, users)
                        finish()
                    }
                    
                    // On failure the error is only logged, so the screen stays open and the user
                    // can press the button again.
                    override fun onError(e: Throwable) {
                        Timber.e(e)
                    }
                })
        
        compositeSubscription.add(subscription as Disposable)
    }
    
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        searchMenuItem = menu?.findItem(R.id.search)
        searchMenuItem?.setIcon(R.drawable.ic_search_24dp_gray)
        searchView = MenuItemCompat.getActionView(searchMenuItem) as SearchView
        searchView.setOnQueryTextListener(this@InvitableUserListActivity)
        
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, object : MenuItemCompat.OnActionExpandListener {
            // Returning true lets the item expand or collapse, and the fragment leaves search mode
            // on collapse.
            override fun onMenuItemActionExpand(item: MenuItem) = true.also {
                invitableFragment.setSearchMode(true)
            }
            
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean = true.also {
                invitableFragment.setSearchMode(false)
            }
        })
        
        return super.onCreateOptionsMenu(menu)
    }
    
    private fun searchUsers(text: String?) {
        // A null query is dropped, but an empty string is still forwarded.
        text?.apply {
            invitableFragment.search(this)
        }
    }
    
    override fun onQueryTextSubmit(query: String?): Boolean {
        searchUsers(query)
        return true
    }
    
    override fun onQueryTextChange(newText: String?): Boolean {
        searchUsers(newText)
        return true
    }
    
    /**
     * For the home button, finish runs first; in every case the result of
     * super.onOptionsItemSelected is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = item.takeIf {
        it.itemId == android.R.id.home
    }?.run {
        finish()
    }.let {
        super.onOptionsItemSelected(item)
    }
    
    override fun getTrackingName(): String = TRACKING_NAME
}
