/*
 * Hosts the favourites flow in one fragment container, showing the list fragment first; its add
 * button swaps in the select fragment on the back stack, and creating a favourite replaces the
 * container with a new list fragment. The toolbar shows a close icon over the list and a back
 * arrow over the select screen. Both the home button and back press either pop the select screen,
 * restoring the close icon, or finish with a slide-down animation.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities.favorite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import dagger.android.support.DaggerAppCompatActivity
import jp.co.lanvonor.fincapp.databinding.ActivityFavoriteCalorieConsumingActivitiesListBinding
import jp.co.fincapp.R

class FavoriteCalorieConsumingActivitiesListActivity : DaggerAppCompatActivity(),
    FavoriteCalorieConsumingActivitiesListFragment.FragmentListener,
    FavoriteCalorieConsumingActivitiesSelectFragment.FragmentListener {
    private lateinit var binding: ActivityFavoriteCalorieConsumingActivitiesListBinding
    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, FavoriteCalorieConsumingActivitiesListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFavoriteCalorieConsumingActivitiesListBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        setSupportActionBar(binding.appbarLayout.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_24)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Adds only when the container is empty, because after recreation the fragment manager has
        // already restored the fragment, and adding again would stack a second list.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, FavoriteCalorieConsumingActivitiesListFragment.newInstance())
            }.commit()
        }
    }

    override fun onFavoriteActivityCreated() {
        supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_24)
        }
        // Swaps in a new list instance instead of popping back, and records no back stack entry
        // for it.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, FavoriteCalorieConsumingActivitiesListFragment.newInstance())
        }.commit()
    }

    override fun onFavoriteListAddButtonClicked() {
        supportActionBar?.let { actionBar ->
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_gray)
        }
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, FavoriteCalorieConsumingActivitiesSelectFragment.newInstance())
            addToBackStack(null)
        }.commit()
    }

    /**
     * Checks which fragment is showing to choose between popping and finishing; super is still
     * called afterwards.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            if (supportFragmentManager.findFragmentById(R.id.fragment_container) is FavoriteCalorieConsumingActivitiesSelectFragment) {
                supportActionBar?.let { actionBar ->
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_close_24)
                }
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Applies the stay and slide_down animations after every finish, including those from the
     * toolbar and back press.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    /**
     * Does not call super, so the default back handling never runs; the branches match the home
     * button.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) is FavoriteCalorieConsumingActivitiesSelectFragment) {
            supportActionBar?.let { actionBar ->
                actionBar.setHomeAsUpIndicator(R.drawable.ic_close_24)
            }
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
}
