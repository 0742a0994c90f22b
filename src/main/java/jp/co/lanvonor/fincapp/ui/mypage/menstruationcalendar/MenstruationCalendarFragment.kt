/*
 * Hosts a month calendar of menstruation records and a header showing the next expected period
 * date, the days left until it and the average cycle length, with native and overlay ads around
 * them. A presenter loads the calendar model once the child calendar has built its view, and its
 * callbacks hand the model to both the calendar and the header. An activity-scoped view model
 * drives popups, recommendations and ads through observers registered in onViewCreated. Injection
 * in onAttach must run before the view model is first read, and the calendar field is set in
 * onViewCreated before onResume or a refresh reads it.
 */
package jp.co.lanvonor.fincapp.ui.mypage.menstruationcalendar

import android.content.Context
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonor.domain.common.legacy.Resource
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.roomorama.caldroid.CaldroidListener
import dagger.android.support.AndroidSupportInjection
import jp.co.lanvonor.fincapp.domain.model.menstruation.MenstruationCalendarModel
import jp.co.lanvonor.fincapp.ui.common.AdBannerView
import jp.co.lanvonor.fincapp.ui.common.FincSpannableStringBuilder
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeUtils
import jp.co.lanvonor.fincapp.ui.menstruation.PostCalendarMenstruationActivity
import jp.co.lanvonor.fincapp.ui.mydata.menstruation.MyMenstruationDataActivity
import jp.co.lanvonor.fincapp.ui.mypage.NativeAdListAdapter
import jp.co.lanvonor.fincapp.ui.popup.InformationViewFragment
import jp.co.lanvonor.fincapp.ui.popup.InformationViewNotificationViewData
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.fincapp.R
import jp.co.lanvonor.fincapp.utils.findView
import org.joda.time.DateTime
import org.joda.time.Days
import timber.log.Timber
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@Suppress("TooManyFunctions")
class MenstruationCalendarFragment : FincTrackedFragment() {

    companion object {
        /**
         * Both bounds are computed once, when the companion is initialized, so they stay fixed for
         * the process: ten years back and five months ahead of that moment. The same pair is
         * passed to the presenter and the calendar so that both use one range.
         */
        val CALENDAR_RANGE_FROM: Date = DateTime().minusYears(10).toDate()
        val CALENDAR_RANGE_TO: Date = DateTime().plusMonths(5).toDate()
    }

    /**
     * Set by AndroidSupportInjection in onAttach; reading viewModel before that throws because
     * this lateinit field is still unset.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onViewCreated, so onResume, onRefresh and the presenter callbacks rely on the
     * view having been created first.
     */
    internal lateinit var menstruationCalendar: MenstruationCalendar

    /**
     * Created on first use, which is normally when the calendar view is created and loadCalendar
     * is called. The anonymous view routes presenter results back into this fragment's calendar
     * and header.
     */
    internal val presenter by lazy {
        MenstruationCalendarPresenterImpl(
            context = context,
            calendarView = object : MenstruationCalendarView {
                override fun showProgressBar(show: Boolean) {
                    swipeRefreshLayout?.isRefreshing = false
                }

                // The model goes to the calendar first and then to the header, so onResume and
                // onRefresh can later read its period type from menstruationCalendar.calendar.
                override fun displayCalendar(calendar: MenstruationCalendarModel) {
                    menstruationCalendar.calendar = calendar
                    setUpHeader(calendar)
                }

                override fun onErrorLoadingCalendar(throwable: Throwable) {
                }
            },
            calendarRangeFrom = CALENDAR_RANGE_FROM,
            calendarRangeTo = CALENDAR_RANGE_TO
        )
    }

    /**
     * Throws if first read while detached; in practice it is first read in onResume or from a
     * popup observer, when a context exists.
     */
    private val menstruationPageStatusManager: MenstruationPageStatusManager by lazy {
        MenstruationPageStatusManager(
            context = context ?: throw NullPointerException("context must not be null.")
        )
    }

    /**
     * Scoped to the host activity rather than this fragment, so the instance outlives this
     * fragment's view and is the one any other fragment in the same activity gets from the same
     * factory.
     */
    private val viewModel: MenstruationViewModel by lazy {
        ViewModelProvider(
            activity ?: throw NullPointerException("activity must not be null."),
            viewModelFactory
        ).get(MenstruationViewModel::class.java)
    }

    // region views
    internal val swipeRefreshLayout: SwipeRefreshLayout?
        get() = findView(R.id.swipe_refresh) as SwipeRefreshLayout?

    private val topView: View?
        get() = findView(R.id.top_view)
    private val nextExpectedPeriodDate: TextView?
        get() = findView(R.id.next_expected_date) as TextView?
    private val daysToNextPeriod: TextView?
        get() = findView(R.id.days_to_next_period) as TextView?
    private val averageCycle: TextView?
        get() = findView(R.id.average_cycle) as TextView?
    private val averageCycleUnit: TextView?
        get() = findView(R.id.average_cycle_days_unit) as TextView?
    private val untilStartDaysUnit: TextView?
        get() = findView(R.id.until_start_days_unit) as TextView?
    private val overlayAdContainer: AdBannerView?
        get() = findView(R.id.overlay_ad_container) as AdBannerView?
    private val overlayAdRectangleContainer: AdBannerView?
        get() = findView(R.id.overlay_ad_rectangle_container) as AdBannerView?
    private val fab: FloatingActionButton?
        get() = findView(R.id.floating_action_button) as FloatingActionButton?
    // endregion

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbind()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menstruation_calendar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        swipeRefreshLayout?.setOnRefreshListener { onRefresh() }

        // set colors of refresh flipper
        swipeRefreshLayout?.setColorSchemeResources(
            R.color.timeline_green,
            R.color.timeline_red,
            R.color.timeline_blue,
            R.color.timeline_yellow
        )

        // subscribePopup is called before the observer is registered; the observer uses
        // viewLifecycleOwner, so it stops when the view is destroyed and is registered again on
        // the next onViewCreated.
        viewModel.subscribePopup(view.context)
        viewModel.popupNotification.observe(viewLifecycleOwner) { data ->
            when (data) {
                is InformationViewNotificationViewData.GeneralInformationView -> {
                    InformationViewFragment.newInstance(data.data, this)
                        .show(parentFragmentManager, null)
                    // Each shown popup is reported back to the view model after it is opened.
                    viewModel.onShowPopupNotification()
                }
                is InformationViewNotificationViewData.ConciergeScenarioInformationView -> {
                    ConciergeUtils.openRemoteScenario(
                        this,
                        view as ViewGroup,
                        data.blockName,
                        data.requestCode
                    )
                    // Clearing the flag sends later onResume calls to fetchPopUpAction instead of
                    // reloading the first-time concierge scenario.
                    menstruationPageStatusManager.isFirstShown = false
                    viewModel.onShowPopupNotification()
                }
                else -> {}
            }
        }
        menstruationCalendar = initCalendar()

        val transaction = childFragmentManager.beginTransaction()
        // replace rather than add, so a recreated view swaps in the new calendar instead of
        // stacking a second one in the container.
        transaction.replace(R.id.calendar, menstruationCalendar).commit()

        topView?.setOnClickListener {
            context?.let {
                startActivity(MyMenstruationDataActivity.createIntent(it))
            }
        }

        val adList: RecyclerView = view.findViewById(R.id.adList)
        val adapter = NativeAdListAdapter()
        adList.adapter = adapter
        adList.layoutManager = LinearLayoutManager(adList.context, LinearLayoutManager.HORIZONTAL, false)
        // InProgress empties the list before new data arrives; Success makes the list visible and
        // appends the items; Failure hides the list and logs the error; a null value changes
        // nothing.
        viewModel.nativeAdList.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.InProgress -> {
                    adapter.clearItems()
                }
                is Resource.Success -> {
                    adList.visibility = View.VISIBLE
                    adapter.addAllItem(resource.data)
                }
                is Resource.Failure -> {
                    adList.visibility = View.GONE
                    Timber.e(resource.error)
                }
                null -> Unit
            }
        }

        // Even a null request raises the button: its bottom margin becomes the base dimension plus
        // a fixed 96 pixels. Only the error observer below brings the margin back to the base
        // value.
        viewModel.overlayBannerAdRequest.observe(viewLifecycleOwner) {
            if (it != null) {
                overlayAdContainer?.loadBanner(it)
            }

            fab?.layoutParams?.let { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    // getDimension returns pixels, so the added 96 is a raw pixel value that does
                    // not scale with screen density.
                    params.bottomMargin = resources.getDimension(R.dimen.margin_bottom_fab).toInt() + 96
                    fab?.layoutParams = params
                }
            }
        }
        viewModel.overlayBannerAdRectangleRequest.observe(viewLifecycleOwner) {
            Timber.tag("banner").d("request: $it")
            if (it != null) {
                overlayAdRectangleContainer?.loadBanner(it)
            }
        }
        viewModel.overlayBannerAdRequestError.observe(viewLifecycleOwner) {
            overlayAdContainer?.hide()

            fab?.layoutParams?.let { params ->
                if (params is ViewGroup.MarginLayoutParams) {
                    // This restores the plain base margin set aside in the success path, so the
                    // button drops back once the banner is hidden.
                    params.bottomMargin = resources.getDimension(R.dimen.margin_bottom_fab).toInt()
                    fab?.layoutParams = params
                }
            }
        }
        viewModel.overlayBannerAdRectangleRequestError.observe(viewLifecycleOwner) {
            overlayAdRectangleContainer?.hide()
        }

        // The button opens the record screen for the current moment, while tapping a date in the
        // calendar opens the same screen for that date.
        fab?.setOnClickListener {
            activity?.let {
                startActivity(
                    PostCalendarMenstruationActivity.createIntent(
                        context = it,
                        date = DateTime()
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // On a first visit the concierge scenario is loaded instead of the regular popup check;
        // the flag changes only once that scenario is actually shown.
        if (menstruationPageStatusManager.isFirstShown) {
            // Show first time popup here
            showTutorial()
        } else {
            // Show regularly
            viewModel.fetchPopUpAction()
        }

        // On the first resume the model has usually not arrived yet, so the calendar is null and
        // no recommendation is requested until a later resume or refresh.
        menstruationCalendar.calendar?.getMenstruationPeriodType()?.let { type ->
            viewModel.fetchMenstruationRecommendation(type)
        }

        viewModel.fetchBannerAd()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    private fun showTutorial() {
        viewModel.loadConciergeScenario()
    }

    private fun initCalendar(): MenstruationCalendar {
        // The calendar is configured through its arguments bundle with six-week grids, square
        // cells and no swiping. The week starts on the first weekday of the device's default
        // locale.
        return MenstruationCalendar(CALENDAR_RANGE_FROM, CALENDAR_RANGE_TO).apply {
            arguments = Bundle().apply {
                putBoolean("sixWeeksInCalendar", true)
                putBoolean("squareTextViewCell", true)
                putBoolean("enableSwipe", false)
                putInt(
                    "startDayOfWeek",
                    Calendar.getInstance(Locale.getDefault()).firstDayOfWeek
                )
            }
            caldroidListener = object : CaldroidListener() {
                override fun onSelectDate(date: Date, view: View) {
                    context?.let {
                        startActivity(
                            PostCalendarMenstruationActivity.createIntent(
                                context = it,
                                date = DateTime(date)
                            )
                        )
                    }
                }

                // Loading waits for this callback so that the calendar exists when displayCalendar
                // assigns the model to it.
                override fun onCaldroidViewCreated() {
                    super.onCaldroidViewCreated()
                    presenter.loadCalendar()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called when the view goes away while the fragment itself may be kept; the full unbind
        // happens only in onDestroy.
        presenter.onViewDestroyed()
    }

    internal fun setUpHeader(model: MenstruationCalendarModel) {
        val nextExpectedPeriod = model.nextExpectedPeriod
        val sspb = FincSpannableStringBuilder()

        // Returns before any text is set when the fragment is detached, so a late presenter result
        // leaves the header untouched.
        if (context == null) return

        val resources = context!!.resources
        val numberFontSize = resources.getDimension(R.dimen.record_value_font_size).toInt()
        val unitFontSize = resources.getDimension(R.dimen.record_unit_font_size).toInt()
        val slashFontSize = resources.getDimension(R.dimen.record_letter_slash_font_size).toInt()
        val letterSpaceFontSize = resources.getDimension(R.dimen.record_letter_space_font_size).toInt()
        val wordSpaceFontSize = resources.getDimension(R.dimen.record_word_space_font_size).toInt()

        val month: String
        val date: String

        if (nextExpectedPeriod != null) {
            month = nextExpectedPeriod.monthOfYear.toString()
            date = nextExpectedPeriod.dayOfMonth.toString()

            // Both ends are reduced to local dates, so the time of day is ignored. For example,
            // today 1 March and an expected period on 15 March give 14, and the header reads 3 /
            // 15. A date already past gives a negative count.
            val until: Int = Days.daysBetween(
                DateTime().toLocalDate(),
                nextExpectedPeriod.toLocalDate()
            ).days
            daysToNextPeriod?.text = until.toString()
            untilStartDaysUnit?.text = resources.getQuantityText(R.plurals.days_title, until)
        } else {
            // Without an expected date both parts show dashes, and the days-until-start unit label
            // keeps whatever text it already had.
            month = "--"
            date = "--"
            daysToNextPeriod?.text = "--"
        }

        // Month and day are drawn at the number size, and the space and slash between them use
        // their own smaller sizes. A trailing space at letter-space size closes the text.
        sspb.append(month, AbsoluteSizeSpan(numberFontSize))
        sspb.append(context!!.getString(R.string.space), AbsoluteSizeSpan(letterSpaceFontSize))
        sspb.append(context!!.getString(R.string.slash), AbsoluteSizeSpan(slashFontSize))
        sspb.append(context!!.getString(R.string.space), AbsoluteSizeSpan(wordSpaceFontSize))
        sspb.append(date, AbsoluteSizeSpan(numberFontSize))
        sspb.append(context!!.getString(R.string.space), AbsoluteSizeSpan(letterSpaceFontSize))

        nextExpectedPeriodDate?.text = sspb
        averageCycle?.text = model.getAverageMenstruationCycleText()
        // The plural form of the unit follows the integer average, while the number shown comes
        // from the model's own text method.
        averageCycleUnit?.text = resources.getQuantityText(R.plurals.days_title, model.averageMenstruationCycle)
    }

    private fun onRefresh() {
        // A pull to refresh reloads the calendar, re-requests the recommendation only if a model
        // is already held, and reloads the banner ads. The refresh spinner is stopped through the
        // presenter's showProgressBar callback.
        presenter.refresh()
        menstruationCalendar.calendar?.getMenstruationPeriodType()?.let { type ->
            viewModel.refreshMenstruationRecommendation(type)
        }
        viewModel.refreshBannerAd()
    }

    /**
     * Name reported by the tracked-fragment base class for analytics.
     */
    override fun getTrackingName(): String = "PERIOD_CALENDAR"
}
