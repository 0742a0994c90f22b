/*
 * Builds a debug screen that lists the stored authorization tokens, the signed-in user's profile
 * fields and a set of shortcut actions, and lets a tester copy or overwrite those values.
 * onViewCreated registers one ItemData per ItemDataId in a map and fills the token rows from
 * DeviceAuthDataStore. It then fetches the user profile, and only after that passes one
 * "title\ncontent" string per row to setRecycleView. Taps are resolved back to rows through
 * ItemDataId.from(position), so the order in which rows are added must match each id's position.
 * Editing a token row writes a rebuilt Authorization back into the store, while the shortcut rows
 * open other screens or restart the process.
 */
package jp.co.lanvonor.fincapp.ui.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import co.jp.lanvonor.data.oauth.Authorization
import co.jp.lanvonor.data.oauth.FincAccessToken
import co.jp.lanvonor.data.oauth.FincRefreshToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.databinding.ListViewBinding
import jp.co.lanvonor.fincapp.domain.model.MeInfo
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.domain.oauth.DeviceAuthDataStore
import jp.co.lanvonor.fincapp.ui.fitstats.FitStatsActivity
import jp.co.lanvonor.fincapp.ui.nec.lspfsvc.NecLspfSvcActivity
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.ui.webview.InternalWebViewActivity
import jp.co.lanvonor.fincapp.utils.ext.relaunchApp
import jp.co.fincapp.R

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

class FincDebugMenuFragment : Fragment() {
    /**
     * Holds the profile request; it is cleared when the view goes away so a recreated view can add
     * to it again, and disposed for good in onDestroy.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * Resolved when the fragment is constructed; the cast throws ClassCastException if the
     * application's store is any other type.
     */
    private val authDataStore: DeviceAuthDataStore = FincApplication.getInstance().authDataStore as DeviceAuthDataStore
    private var binding by autoCleared<ListViewBinding>()
    /**
     * mutableMapOf keeps insertion order, and its values are read in that order to build the rows,
     * so row n is the nth item added. Re-adding an id replaces its value but keeps its first
     * place, so a recreated view gets no duplicate rows.
     */
    private val debugMenuItems = mutableMapOf<ItemDataId, ItemData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun addDebugMenuItem(itemData: ItemData) {
        debugMenuItems[itemData.id] = itemData
    }

    /**
     * Maps a list position to its row: position 5 gives USER_ID and then that id's ItemData;
     * positions outside 0 to 15 give null.
     */
    private fun itemByPosition(position: Int): ItemData? = ItemDataId.from(position)?.let {
        debugMenuItems[it]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The counter values are turned into text when the rows are created, so those rows show
        // them as of view creation.
        val counter = FincApplication.getInstance().counter
        // Added in the same order as the ItemDataId positions; a change here must follow those
        // numbers, or taps and copies hit the wrong row.
        addDebugMenuItem(ItemData.LegacyAccessToken())
        addDebugMenuItem(ItemData.NewAccessToken())
        addDebugMenuItem(ItemData.NewAccessTokenExpiredIn())
        addDebugMenuItem(ItemData.RefreshToken())
        addDebugMenuItem(ItemData.AnonymousCredential())
        addDebugMenuItem(ItemData.UserId())
        addDebugMenuItem(ItemData.FincUserId())
        addDebugMenuItem(ItemData.PlanName())
        addDebugMenuItem(ItemData.AccessTokenRefreshLog())
        addDebugMenuItem(ItemData.MigrationButton())
        addDebugMenuItem(ItemData.MigrationCount(counter.counter))
        addDebugMenuItem(ItemData.UseAccessTokenFlag(counter.flag))
        addDebugMenuItem(ItemData.FitStats())
        addDebugMenuItem(ItemData.NecLspfSvc())
        addDebugMenuItem(ItemData.OpenUrlWithAuth())
        addDebugMenuItem(ItemData.RotoWebView())

        // Token rows stay empty when no authorization is stored.
        authDataStore.authorization?.let {
            // A missing legacy token shows as empty text.
            updateDebugMenu(ItemDataId.LEGACY_ACCESS_TOKEN, it.legacyAccessToken.orEmpty())
            updateDebugMenu(ItemDataId.NEW_ACCESS_TOKEN, it.accessToken.token.rawValue)
            // Formatted with the same ISO offset formatter that the edit dialog parses with, so
            // the shown text can be edited and saved back.
            updateDebugMenu(
                ItemDataId.NEW_ACCESS_TOKEN_EXPIRED_IN,
                it.accessToken.expiresAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            )
            updateDebugMenu(ItemDataId.REFRESH_TOKEN, it.refreshAccessToken.rawValue)
        }
        // The credential row is filled independently of the authorization, so it can be set while
        // the token rows stay empty.
        authDataStore.anonymousCredential?.let {
            updateDebugMenu(ItemDataId.ANONYMOUS_CREDENTIAL, it.rawValue)
        }

        // Rows are shown only when the profile request emits; observeOn delivers the callbacks on
        // the main thread, where the views and the map are touched.
        val d = FincServiceFactory.getInstance(requireContext())
            .createDietCoachService()
            .me()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .map { MeInfo(it.user) }
            .subscribe({ meInfo ->
                updateDebugMenu(ItemDataId.USER_ID, "${meInfo.id}")
                updateDebugMenu(ItemDataId.FINC_USER_ID, "${meInfo.fincUserId}")
                updateDebugMenu(ItemDataId.PLAN_NAME, meInfo.plan.name)
                // Each row string is the title and the content on two lines, e.g. "user id\n42".
                val adapterItems = ArrayList<String>()
                debugMenuItems.values.forEach {
                    adapterItems.add("${it.title}\n${it.mutableContent}")
                }

                setRecycleView(adapterItems)
            }, {
                // On error the failure is only logged and no list is set.
                Timber.e(it)
            }, {
                // The progress indicator is hidden only when the request completes.
                binding.progress.visibility = View.GONE
            })

        // Cleared in onDestroyView and disposed in onDestroy.
        compositeSubscription.add(d)
    }

    /**
     * Unknown ids are ignored; only the in-memory text changes, never the store.
     */
    private fun updateDebugMenu(itemDataId: ItemDataId, content: String) {
        debugMenuItems[itemDataId]?.mutableContent = content
    }

    @Suppress("DEPRECATION")
    private fun setRecycleView(list: MutableList<String>) {
        val activity = requireActivity()
        // The adapter is backed by list itself, so assigning list[position] and then calling
        // notifyDataSetChanged updates the shown row.
        val adapter = ArrayAdapter(activity, R.layout.debug_list_item, list)
        // Returns true so the long press is consumed and does not also count as a click.
        binding.listView.onItemLongClickListener =
            AdapterView.OnItemLongClickListener { _, _, position: Int, _ ->
                val context = requireContext()
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the item's current content, not its title.
                val clip = ClipData.newPlainText("Copy", itemByPosition(position)?.mutableContent)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context, "Copyしました。", Toast.LENGTH_SHORT).show()
                true
            }
        binding.listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val editText = EditText(activity)
            // The current value is only a hint, so the edit box starts empty and pressing OK
            // without typing saves empty text.
            editText.hint = itemByPosition(position)?.mutableContent

            // Positions with no matching id do nothing.
            val itemDataId = ItemDataId.from(position)
            if (itemDataId == null) {
                return@OnItemClickListener
            } else {
                Timber.tag("webview").d("position: $position, itemDataId: $itemDataId")
            }

            // Shortcut and read-only rows return early; only the rows that fall through reach the
            // edit dialog below.
            when (itemDataId) {
                ItemDataId.ACCESS_TOKEN_REFRESH_LOG -> {
                    // Each stored refresh entry becomes one line in a list shown inside a dialog.
                    val logs = authDataStore.accessTokenRefreshLogs
                    val messages = mutableListOf<String>()
                    logs.forEach {
                        // Destructured into timestamp, token and expiry by component order.
                        val (timeStamp, accessToken, expiresIn) = it
                        messages.add("timeStamp: $timeStamp accessToken: $accessToken expiresIn$expiresIn")
                    }
                    val adapter = ArrayAdapter(activity, R.layout.debug_list_item, messages)
                    val listView = ListView(activity)
                    listView.adapter = adapter
                    AlertDialog.Builder(activity)
                        .setTitle("access token refresh log")
                        .setView(listView).show()
                    return@OnItemClickListener
                }
                ItemDataId.MIGRATION_BUTTON -> {
                    // Requires a stored authorization; the !! throws if there is none.
                    val authorization = authDataStore.authorization!!
                    // Only the raw access token text is blanked; the expiry, refresh token and
                    // legacy token are kept.
                    authDataStore.authorization = authorization.copy(
                        accessToken = authorization.accessToken.copy(
                            token = authorization.accessToken.token.copy(rawValue = "")
                        )
                    )
                    // The relaunch is requested before the process is killed, so the app starts
                    // again and reads the blanked token from the store.
                    requireActivity().relaunchApp()
                    Process.killProcess(Process.myPid())
                    return@OnItemClickListener
                }
                // These rows only display the counter values; tapping them does nothing.
                ItemDataId.MIGRATION_COUNT,
                ItemDataId.USE_ACCESS_TOKEN_FLAG,
                -> {
                    return@OnItemClickListener
                }
                ItemDataId.FIT_STATS -> {
                    startActivity(FitStatsActivity.createIntent(requireContext()))
                    return@OnItemClickListener
                }
                // Opens that screen with a fixed argument string.
                ItemDataId.NEC_LSPF_SVC -> {
                    startActivity(
                        NecLspfSvcActivity.createIntent(
                            requireContext(),
                            "LSPFSVC90AF123211100001100101012FINCQA006002202202230292179809600890150084100300030005001490391190600551111111111111111111202106200302161006220890129084100300030005001490391190600551111111111111111111"
                        )
                    )
                    return@OnItemClickListener
                }
                // Opens a fixed page in the in-app web view with requiresAuth set.
                ItemDataId.OPEN_URL_WITH_AUTH -> {
                    val webComponent = WebComponent(
                        url = "https://staging-walking-events.example/company_ranking_walks/55705",
                        requiresAuth = true
                    )
                    startActivity(
                        InternalWebViewActivity.createIntent(
                            requireContext(),
                            webComponent
                        )
                    )
                    return@OnItemClickListener
                }
                // Same as the row above but with another fixed page, and the URL is logged first.
                ItemDataId.LOTO_WEB_VIEW -> {
                    Timber.tag("webview").d("LOTO_WEBVIEW_URL: https://try-server.example/web/loto/steps/top")
                    val webComponent = WebComponent(
                        url = "https://try-server.example/web/loto/steps/top",
                        requiresAuth = true
                    )
                    startActivity(
                        InternalWebViewActivity.createIntent(
                            requireContext(),
                            webComponent
                        )
                    )
                    return@OnItemClickListener
                }
                else -> {
                }
            }


            // Reached for the token, credential, user and plan rows; there is no cancel button, so
            // leaving without saving means dismissing the dialog.
            AlertDialog.Builder(activity)
                .setTitle(itemByPosition(position)!!.title)
                .setMessage("編集してください")
                .setView(editText)
                .setPositiveButton("OK") { _, _ ->
                    val content = editText.text.toString()
                    // The row's item and adapter string are updated before the store is written.
                    updateDebugMenu(itemDataId, content)
                    list[position] = "${itemByPosition(position)!!.title}\n$content"
                    // Read once so each case below copies its unchanged fields from the same
                    // stored value.
                    val authorization = authDataStore.authorization
                    // Each token case rebuilds Authorization with one field replaced and the rest
                    // copied from the stored one, which must be present.
                    authDataStore.authorization = when (itemDataId) {
                        ItemDataId.LEGACY_ACCESS_TOKEN -> Authorization(
                            fincUserId = authorization!!.fincUserId,
                            accessToken = authorization.accessToken,
                            refreshAccessToken = authorization.refreshAccessToken,
                            legacyAccessToken = content
                        )
                        ItemDataId.NEW_ACCESS_TOKEN -> Authorization(
                            fincUserId = authorization!!.fincUserId,
                            accessToken = Authorization.Holder(
                                FincAccessToken(content),
                                authorization.accessToken.expiresAt
                            ),
                            refreshAccessToken = authorization.refreshAccessToken,
                            legacyAccessToken = authorization.legacyAccessToken
                        )
                        ItemDataId.NEW_ACCESS_TOKEN_EXPIRED_IN -> {
                            // The text must match the ISO offset format, like the text shown for
                            // this row; any other text makes parse throw DateTimeParseException.
                            val t = OffsetDateTime.parse(
                                content,
                                DateTimeFormatter.ISO_OFFSET_DATE_TIME
                            )
                            Authorization(
                                fincUserId = authorization!!.fincUserId,
                                accessToken = Authorization.Holder(
                                    authorization.accessToken.token,
                                    t
                                ),
                                refreshAccessToken = authorization.refreshAccessToken,
                                legacyAccessToken = authorization.legacyAccessToken
                            )
                        }
                        // Only the refresh token is replaced; the access token and its expiry are
                        // copied unchanged.
                        ItemDataId.REFRESH_TOKEN -> Authorization(
                            fincUserId = authorization!!.fincUserId,
                            accessToken = authorization.accessToken,
                            refreshAccessToken = FincRefreshToken(content),
                            legacyAccessToken = authorization.legacyAccessToken
                        )
                        ItemDataId.ANONYMOUS_CREDENTIAL -> {
                            authDataStore.anonymousCredential = null
                            null
                        }
                        else -> {
                            // User id, finc user id and plan name change only on screen; the
                            // stored authorization is written back unchanged.
                            authorization
                        }
                    }

                    // Redraws the rows from list so the edited row shows its new content.
                    adapter.notifyDataSetChanged()
                }.show()
        }
        binding.listView.adapter = adapter
    }

    /**
     * clear, unlike dispose, leaves the container usable for the next onViewCreated.
     */
    override fun onDestroyView() {
        compositeSubscription.clear()
        super.onDestroyView()
    }

    /**
     * After dispose, any later add would be disposed immediately, so this runs only once the
     * fragment itself is gone.
     */
    override fun onDestroy() {
        compositeSubscription.dispose()
        super.onDestroy()
    }

    /**
     * Each subclass fixes one id and title; mutableContent is the only state that changes, and it
     * is what the row shows and what a long press copies.
     */
    private sealed class ItemData(
        val id: ItemDataId,
        val title: String,
        var mutableContent: String,
    ) {
        class LegacyAccessToken : ItemData(ItemDataId.LEGACY_ACCESS_TOKEN, "legacy access token", "")
        class NewAccessToken : ItemData(ItemDataId.NEW_ACCESS_TOKEN, "new access token", "")
        class NewAccessTokenExpiredIn : ItemData(
            ItemDataId.NEW_ACCESS_TOKEN_EXPIRED_IN,
            "new access token expired in",
            ""
        )
        class RefreshToken : ItemData(ItemDataId.REFRESH_TOKEN, "refresh token", "")
        class AnonymousCredential : ItemData(
            ItemDataId.ANONYMOUS_CREDENTIAL,
            "anonymous credential",
            ""
        )
        class UserId : ItemData(ItemDataId.USER_ID, "user id", "")
        class FincUserId : ItemData(ItemDataId.FINC_USER_ID, "finc user id", "")
        class PlanName : ItemData(ItemDataId.PLAN_NAME, "plan name", "")
        class AccessTokenRefreshLog : ItemData(
            ItemDataId.ACCESS_TOKEN_REFRESH_LOG,
            "access token refresh log",
            ""
        )
        class MigrationButton : ItemData(ItemDataId.MIGRATION_BUTTON, "migration button", "")
        /**
         * Takes the count once at creation and keeps it as text.
         */
        class MigrationCount(num: Int) : ItemData(
            ItemDataId.MIGRATION_COUNT,
            "migration count",
            "$num"
        )
        /**
         * Keeps the flag as the text "true" or "false".
         */
        class UseAccessTokenFlag(flag: Boolean) : ItemData(
            ItemDataId.USE_ACCESS_TOKEN_FLAG,
            "古いアクセストークンを使うフラグ",
            "$flag"
        )
        class FitStats : ItemData(ItemDataId.FIT_STATS, "FitStats", "")
        class NecLspfSvc : ItemData(ItemDataId.NEC_LSPF_SVC, "NEC 本", "")
        class OpenUrlWithAuth : ItemData(ItemDataId.OPEN_URL_WITH_AUTH, "Open Url With Auth", "")
        class RotoWebView : ItemData(ItemDataId.LOTO_WEB_VIEW, "Roto WebView", "")
    }

    /**
     * position is the list row index of each id; from relies on positions being unique and
     * matching the order rows are added.
     */
    private enum class ItemDataId(val position: Int) {
        LEGACY_ACCESS_TOKEN(0),
        NEW_ACCESS_TOKEN(1),
        NEW_ACCESS_TOKEN_EXPIRED_IN(2),
        REFRESH_TOKEN(3),
        ANONYMOUS_CREDENTIAL(4),
        USER_ID(5),
        FINC_USER_ID(6),
        PLAN_NAME(7),
        ACCESS_TOKEN_REFRESH_LOG(8),
        MIGRATION_BUTTON(9),
        MIGRATION_COUNT(10),
        USE_ACCESS_TOKEN_FLAG(11),
        FIT_STATS(12),
        NEC_LSPF_SVC(13),
        OPEN_URL_WITH_AUTH(14),
        LOTO_WEB_VIEW(15),
        ;

        companion object {
            /**
             * Searches all values linearly and returns the first id whose position matches, or
             * null when none does.
             */
            fun from(findValue: Int): ItemDataId? = ItemDataId.values().firstOrNull { it.position == findValue }
        }
    }

    companion object {
        fun newInstance() = FincDebugMenuFragment()
    }
}
