/*
 * Loads the weight summary for the my-page card, passes each part to WeightView, and routes the
 * card's taps. resume and refresh run a GraphQL request on the io thread and handle the result on
 * the main thread, where one setter handles each section. The fetched data source also sets the
 * post-button mode, so onPostWeightClicked has no effect until a load has succeeded. unbind clears
 * the pending requests, and every step that needs a Context stops quietly when it is null.
 */
package jp.co.lanvonor.fincapp.ui.mypage.weight

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils

import androidx.appcompat.app.AlertDialog

import com.lanvonor.domain.common.model.MyPageWeight

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.network.graphql.GraphQLParameter
import jp.co.lanvonor.fincapp.ui.common.unit.WeightViewModel
import jp.co.lanvonor.fincapp.ui.legacy.PostActivity
import jp.co.lanvonor.fincapp.ui.mydata.FincSmartScaleStatus
import jp.co.lanvonor.fincapp.ui.mydata.lifelog.LifeLogDataSourceSettingActivity
import jp.co.lanvonor.fincapp.ui.mydata.weight.WeightActivity
import jp.co.lanvonor.fincapp.utils.format
import jp.co.fincapp.R

import timber.log.Timber

class WeightPresenterImpl(private val context: Context?, private val weightView: WeightView) : WeightPresenter {

    /**
     * Holds each request started by requestData; unbind clears it so results stop reaching the
     * view.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * 体重データ入力のモデルタイプ
     * true : スマートはかりモード
     */
    private var isSmartScaleSelected: Boolean? = null

    override fun resume() {
        // Without a context nothing is fetched and the view keeps its current contents.
        context?.let { requestData(it) }
    }

    override fun refresh() {
        resume()
    }

    override fun unbind() {
        compositeSubscription.clear()
    }

    override fun onWeightLayoutClicked() {
        context?.let { it.startActivity(WeightActivity.createIntent(it)) }
    }

    override fun onPostWeightClicked() {
        context?.let {
            // While the mode is still null (nothing loaded yet), the tap has no effect.
            isSmartScaleSelected?.let { isTrue ->
                if (isTrue) {
                    val scaleStatus = FincSmartScaleStatus(it)
                    // Checks run in order: pairing, then Bluetooth, then location permission. The
                    // first failing check shows its own prompt, and the pairing popup starts only
                    // when all three pass.
                    if(scaleStatus.isPairing()) {
                        if (!scaleStatus.isDeviceBleEnable()) {
                            showBleAlertDialog()
                            return
                        } else if (!scaleStatus.isDeviceLocationPermitted()) {
                            weightView.requestLocationPermission()
                            return
                        } else {
                            weightView.startPairingPopupActivity()
                            return
                        }
                    } else {
                        // No pairing yet, so the dialog offers to open the data source settings
                        // screen.
                        showPairingAlertDialog()
                    }
                } else {
                    // Manual mode opens the post screen for "weight" with the current time, as an
                    // activity that returns a result.
                    weightView.startActivityForResult(PostActivity.createIntent(it, "weight", Date()))
                }
            }
        }
    }

    /**
     * ペアリングプロファイル無い場合のアラートダイアログ
     */
    private fun showPairingAlertDialog() {
        context?.let {
            showAlertDialog(R.string.smart_scale_setting_message, R.string.data_setting_title) {
                it.startActivity(LifeLogDataSourceSettingActivity.createIntent(it))
            }
        }
    }

    /**
     * Bleの設定がオフの場合のアラートダイアログ
     */
    private fun showBleAlertDialog() {
        context?.let {
            showAlertDialog(R.string.smart_scale_bluetooth_warning_message, R.string.positive_message_location_denial_dialog) {
                val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
                it.startActivity(intent)
            }
        }
    }

    /**
     * The positive button runs the callback. Cancel has a null listener, so it only dismisses the
     * dialog.
     */
    private fun showAlertDialog(messageId: Int, positiveButtonId: Int, onPositiveButtonSelected: () -> Unit) {
        context?.let {
            AlertDialog.Builder(it)
                    .setMessage(messageId)
                    .setPositiveButton(positiveButtonId) { _, _ ->
                        onPositiveButtonSelected()
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
        }
    }

    private fun requestData(context: Context) {
        val weightQuery = GraphQLParameter.getWeight(context)
        // Work runs on the io scheduler and the result is observed on the main thread, so the
        // setters below can update the view.
        compositeSubscription.add(FincServiceFactory.getInstance(context)
                .createFrontService()
                .getCommunityWindowWeight(weightQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Each setter handles its own missing values. The progress bar is hidden only
                    // after all of them have run.
                    val weight = it.mData
                    setCurrentWeight(weight)
                    setDataSource(weight)
                    setWeightData(weight)
                    setGoal(weight)
                    setBmi(weight.bmi)
                    setBodyFatPercentage(weight.bodyFatPercentage)
                    weightView.showProgressBar(false)
                }, {
                    // On error the smart-scale mode keeps whatever value the last successful load
                    // set.
                    Timber.d(it)
                    weightView.setServerError()
                    weightView.showProgressBar(false)
                }))
    }

    private fun setCurrentWeight(weight: MyPageWeight?) {
        val ct = context ?: return
        weight?.todayWeight?.let { todayWeight ->
            val viewModel = WeightViewModel(ct)
            // The stored value is divided by the ratio of the selected unit and shown with two
            // decimals. For example, 130 with a ratio of 2 shows "65.00".
            weightView.setTodayWeight(String.format("%1$.2f", todayWeight.toDouble() / viewModel.siConvertEnableValue.siBaseUnitRatio))
        } ?: weightView.setNoWeightData(ct.getString(R.string.weight_no_data))
    }

    private fun setDataSource(weight: MyPageWeight?) {
        // A null or unknown data source gives false, so the post button uses the manual post
        // screen.
        isSmartScaleSelected = TextUtils.equals(weight?.dataSource, "yolanda_bodycomposition")
        val dataSource = weight?.dataSource
        // Sources not listed here, and null, give null text.
        val text: String? = when(dataSource) {
            "fitbit" -> context?.getString(R.string.datasource_fitbit_title)
            "yolanda_bodycomposition" -> context?.getString(R.string.content_finc_smart_scale)
            "manual" -> context?.getString(R.string.datasource_manual_title)
            else -> null
        }
        weightView.setDataSourceText(text)
    }

    private fun setWeightData(weight: MyPageWeight?) {
        val weights = weight?.weights
        if (weights != null) {
            // Only the first point of each calendar day is kept, keyed by its yyyyMMdd string. For
            // example, two points on the same day keep the one that appears earlier in the list.
            val set = HashSet<String>()
            val result = mutableListOf<MyPageWeight.WeightPoint>()
            for (item in weights) {
                if (set.add(item.date.format("yyyyMMdd"))) {
                    result.add(item)
                }
            }
            if (result.isNotEmpty()) {
                weightView.setGraphViewData(result)
                weightView.showGraphView(true)
                return
            }
        }
        // Reached when the list is null or empty, so the graph is hidden.
        weightView.showGraphView(false)
    }

    private fun setGoal(weight: MyPageWeight?) {
        val ct = context ?: return
        weight?.let {
            val viewModel = WeightViewModel(ct)
            // Same unit conversion as today's weight, but with one decimal: 130 with a ratio of 2
            // shows "65.0". A null weight leaves the goal unchanged.
            weightView.setGoal(String.format("%1$.1f", it.myGoalWeight.goalWeight.toDouble() / viewModel.siConvertEnableValue.siBaseUnitRatio))
        }
    }

    private fun setBmi(bmi: Float) {
        val ct = context ?: return
        // Exactly 0 counts as no data. Any other value, even 0.01, is shown as is.
        if (bmi == 0.0f) {
            weightView.setBmi(ct.getString(R.string.weight_no_data))
        } else {
            weightView.setBmi(bmi.toString())
        }
    }

    private fun setBodyFatPercentage(bodyFatPercentage: Float) {
        if (bodyFatPercentage == 0.0f) {
            // Without a context, the elvis return leaves the body fat field unchanged.
            weightView.setBodyFatPercentage(context?.getString(R.string.weight_no_data) ?: return)
        } else {
            weightView.setBodyFatPercentage(bodyFatPercentage.toString())
        }
    }
}
