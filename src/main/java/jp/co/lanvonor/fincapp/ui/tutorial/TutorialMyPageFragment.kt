/*
 * Shows the tutorial version of the my-page tabs as a TabLayout tied to a ViewPager. onViewCreated
 * makes an empty adapter and starts observing the activity-scoped view model. onResume fills the
 * adapter once, attaches it to the pager, sets the tab titles and moves to the tab the view model
 * asks for. Later changes to mypageTab move the pager directly. Injection in onAttach must run
 * before viewModel is first read, because the lazy lookup needs viewModelFactory.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanvonor.domain.common.model.Sex
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentMyPageTabLayoutTutorialBinding
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import androidx.viewpager.widget.ViewPager

/**
 * Tutorial version of the my-page tabs. The tab list is built on the first resume of each view.
 * The selected tab follows the shared view model's mypageTab.
 */
class TutorialMyPageFragment : Fragment(), ViewPager.OnPageChangeListener {

    companion object {
        /**
         * The default null sex still adds the Menstruation tab, because isMenstruationRequired
         * accepts null.
         */
        fun newInstance(
            lifelogPages: DisplayLifelogPages,
            sex: Sex? = null
        ): TutorialMyPageFragment =
            TutorialMyPageFragment().apply {
                arguments = bundleOf(
                    "params.sex" to sex,
                    "LIFELOG_PAGES" to lifelogPages
                )
            }
    }

    /**
     * Scoped to the activity, so fragments of the same activity share this instance; it throws if
     * first read while the fragment is detached.
     */
    private val viewModel: TutorialViewModel by lazy {
        ViewModelProvider(activity ?: throw NullPointerException("activity must not be null."), viewModelFactory)
            .get(TutorialViewModel::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read from the arguments on every access; a missing or non-Sex value gives null.
     */
    private val sex: Sex? get() = arguments?.getSerializable("params.sex") as? Sex

    /**
     * Written only by onPageSelected.
     */
    private var currentTabPosition = 0

    private var binding by autoCleared<FragmentMyPageTabLayoutTutorialBinding>()

    /**
     * Built again for each view: a fragment removed and added again has a new
     * childFragmentManager, and a new view needs its tabs built again.
     */
    private lateinit var adapter: TutorialMyPageFragmentPagerAdapter

    private val compositeSubscription = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyPageTabLayoutTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so that viewModelFactory is set before any later callback
        // reads viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = TutorialMyPageFragmentPagerAdapter(childFragmentManager, requireContext())
        // A saved pager state names pages of an earlier childFragmentManager, so it is not kept.
        binding.viewPager.isSaveEnabled = false

        // The first value can arrive at start, before onResume fills the adapter; getIndexOf then
        // returns -1 and nothing moves. updateTypes calls switchTabWithTabType again once the tabs
        // exist.
        viewModel.mypageTab.observe(viewLifecycleOwner) { switchTabWithTabType() }

        binding.viewPager.offscreenPageLimit = 1
        // Linked before any adapter is set; TabLayout creates its tabs when updateTypes later sets
        // the adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    /**
     * Fixed order with Menstruation before AllData: a FEMALE or null sex gives six tabs with
     * Menstruation at index 4, and any other sex gives five. The types must be in the adapter
     * before it is set on the pager, so the pager reads the full count.
     */
    private fun updateTypes() {
        // Throws if the arguments or this entry are missing.
        val displayLifelogPages =
            requireArguments().getSerializable("LIFELOG_PAGES") as DisplayLifelogPages

        val mypageTabs: List<TutorialMyPageFragmentPagerAdapter.MyPageTabType> =
            mutableListOf(
                TutorialMyPageFragmentPagerAdapter.MyPageTabType.Steps,
                TutorialMyPageFragmentPagerAdapter.MyPageTabType.Meal,
                TutorialMyPageFragmentPagerAdapter.MyPageTabType.Weight,
                TutorialMyPageFragmentPagerAdapter.MyPageTabType.Sleep
            ).apply { if (isMenstruationRequired(sex)) add(TutorialMyPageFragmentPagerAdapter.MyPageTabType.Menstruation) }
                .apply { add(TutorialMyPageFragmentPagerAdapter.MyPageTabType.AllData) }
        adapter.addTypesAndDisplayPages(mypageTabs, displayLifelogPages)
        binding.viewPager.adapter = adapter
        // Added once per view, because updateFragments only reaches this call while the adapter is
        // empty.
        binding.viewPager.addOnPageChangeListener(this)
        // Relies on TabLayout having one tab per entry in adapter.tabs, matched by index.
        showTab()
        switchTabWithTabType()
    }

    private fun updateFragments() {
        // True only for the fresh adapter made in onViewCreated, so a later resume of the same
        // view keeps its pages.
        if (adapter.count == 0) {
            updateTypes()
        }
    }

    private fun showTab() {
        (0 until binding.tabLayout.tabCount).map { index ->
            binding.tabLayout.getTabAt(index).also { tab ->
                tab?.setText(adapter.tabs[index].tabTitleRes)
            }
        }
    }

    private fun switchTabWithTabType() {
        // Does nothing when no tab has been requested or the tab is not in this list; for example,
        // Menstruation for a sex that hides it gives -1. The false argument jumps without a scroll
        // animation.
        viewModel.mypageTab.value?.let { tab ->
            val tabIndex = adapter.getIndexOf(tab)
            if (tabIndex != -1) {
                binding.viewPager.setCurrentItem(tabIndex, false)
            }
        }
    }

    private fun isMenstruationRequired(sex: Sex?): Boolean {
        return sex == Sex.FEMALE || sex == Sex.NONE_OF_THE_ABOVE || sex == null
    }

    override fun onDestroy() {
        compositeSubscription.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        updateFragments()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        currentTabPosition = position
    }
}
