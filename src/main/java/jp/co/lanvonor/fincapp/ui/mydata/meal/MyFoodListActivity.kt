/*
 * Hosts the my-food screens, which all swap in and out of R.id.container. It injects itself and
 * serves as the HasAndroidInjector through which its fragments' AndroidSupportInjection calls are
 * resolved. MyFoodListViewModel is scoped to this activity, so fragments using activityViewModels
 * share the same instance.
 */
package jp.co.lanvonor.fincapp.ui.mydata.meal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.ActivityMyFoodListBinding
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class MyFoodListActivity : FincTrackedActivity(), HasAndroidInjector {

    companion object {

        fun createIntent(context: Context) =
            Intent(context, MyFoodListActivity::class.java)
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: ActivityMyFoodListBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: MyFoodListViewModel by viewModels { viewModelFactory }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so androidInjector is ready if restored fragments
        // attach and inject themselves during it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMyFoodListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // savedInstanceState is not checked, so every creation, including recreation, puts a new
        // list fragment in the container in place of any restored one.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, MyFoodListFragment.newInstance())
        transaction.commit()
    }

    override fun getTrackingName() = ""

}
