/*
 * Lets the user edit the date of birth, sex and height a paired scale needs, then saves them. The
 * activity observes two LiveData streams on EditScaleProfileModel. requiredInfo redraws the three
 * fields and enables the pair button once all of them are set. status drives the progress bar and
 * the error dialog, and finishes the screen with RESULT_OK. Each field's picker dialog writes its
 * choice back through a fill method, which replaces the profile and so triggers the redraw.
 */
package jp.co.lanvonor.fincapp.ui.mydata

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider

import com.lanvonor.domain.common.model.DateOfBirth

import jp.co.lanvonor.fincapp.ui.common.unit.HeightViewModel
import jp.co.lanvonor.fincapp.ui.concierge.widget.FincDatePicker
import jp.co.lanvonor.fincapp.utils.Format
import jp.co.lanvonor.fincapp.utils.getFormattedDateString
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedActivity
import jp.co.fincapp.R

class EditScaleProfileActivity : FincTrackedActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, EditScaleProfileActivity::class.java)
        }
    }

    /**
     * Views are looked up through findViewById on every access rather than cached.
     */
    private val dateOfBirthView: TextView?
        get() = findViewById(R.id.date_of_birth)
    private val sexView: TextView?
        get() = findViewById(R.id.sex)
    private val heightView: TextView
        get() = findViewById(R.id.height)
    private val progress: ProgressBar?
        get() = findViewById(com.lanvonor.data.R.id.progress)
    private val pairButton: AppCompatButton?
        get() = findViewById(R.id.button_pair)

    /**
     * Labels follow SexUiHelper.sexList order, so the index the dialog returns can be used
     * directly on that list.
     */
    private fun createSexData() =
        SexUiHelper.sexList.map { SexUiHelper.getString(this, it) }.toTypedArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_scale_profile)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        val model: EditScaleProfileModel =
            ViewModelProvider(this).get(EditScaleProfileModel::class.java)
        // Runs for the loaded profile and again after every fill call. The button is only switched
        // on here, once date of birth, sex and a non-empty height are all present.
        model.requiredInfo.observe(this) {
            it?.let { setProfileData(it) }
            if (model.isRequiredProfileFilled) {
                pairButton?.isEnabled = true
            }
        }
        model.status.observe(this) {
            // A null status or NONE changes nothing. UPDATED returns RESULT_OK to the caller and
            // closes the screen.
            when (it?.state) {
                EditScaleProfileModel.State.LOADING -> {
                    progress?.setVisible(true)
                }
                EditScaleProfileModel.State.UPDATED -> {
                    progress?.setVisible(false)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                EditScaleProfileModel.State.ERROR -> {
                    progress?.setVisible(false)
                    showErrorDialog()
                }
                else -> {}
            }
        }
        // Called after both observers are attached, so the loaded profile reaches them.
        model.init()
        // On OK the picker's year, month and day become a DateOfBirth. Cancel leaves the profile
        // unchanged.
        dateOfBirthView?.setOnClickListener {
            val view = FincDatePicker(this)
            val builder = AlertDialog.Builder(this)
            builder.setView(view)
            builder.setCustomTitle(
                LayoutInflater.from(builder.context)
                    .inflate(R.layout.view_date_picker_title, null)
            )
            builder.setNegativeButton(android.R.string.cancel, null)
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                model.fillDateOfBirth(
                    DateOfBirth.create(
                        view.getSelectedYear(),
                        view.getSelectedMonth(),
                        view.getSelectedDayOfMonth()
                    )
                )
            }
            builder.show()
        }

        sexView?.setOnClickListener {
            // The current sex is preselected. Tapping an item stores it and closes the dialog at
            // once, with no OK step.
            AlertDialog.Builder(this)
                .setTitle(R.string.title_biological_sex)
                .setSingleChoiceItems(
                    createSexData(),
                    SexUiHelper.getSexPosition(model.requiredInfo.value?.sex)
                ) { dialog, which: Int ->
                    model.fillSex(SexUiHelper.sexList[which])
                    dialog.dismiss()
                }
                .show()
        }

        heightView?.setOnClickListener {
            val currentHeightViewModel = model.requiredInfo.value?.heightViewModel
            // With no stored height, or an empty one, a fresh HeightViewModel seeds the pickers.
            // Otherwise the stored object is reused and changed in place on OK.
            val heightViewModel =
                if (currentHeightViewModel == null || currentHeightViewModel.isEmptyHeight()) {
                    HeightViewModel.create(this)
                } else currentHeightViewModel

            showHeightDialog(
                heightViewModel,
                { dialog, _ ->
                    dialog as HeightDialog
                    heightViewModel.setValues(
                        dialog.immutableFirstValue.toDouble(),
                        dialog.immutableSecondValue.toDouble()
                    )
                    // Passing the object through fillHeight puts it into a copied profile, which
                    // makes requiredInfo emit again.
                    model.fillHeight(heightViewModel)
                    dialog.dismiss()
                }
            )
        }

        pairButton?.setOnClickListener {
            // Saves only while the button is enabled, that is, once the required fields are
            // filled.
            if(pairButton?.isEnabled == true) {
                model.saveProfile()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up navigation finishes without setting a result, so the caller gets the default
            // RESULT_CANCELED.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setProfileData(profile: PairedProfile) {
        val format = getFormattedDateString(this, Format.YYYYMMDD)
        // A missing date or height leaves that field's text empty.
        dateOfBirthView?.text = profile.dateOfBirth?.format(format)
        sexView?.text = SexUiHelper.getString(this, profile.sex)
        heightView?.text = profile.heightViewModel?.getShownData(this)
    }


    /**
     * Both buttons only close the dialog, leaving the user on the form to try again.
     */
    private fun showErrorDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.title_error_profile_store)
            .setMessage(R.string.message_error_profile_store)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showHeightDialog(
        model: HeightViewModel,
        listener: DialogInterface.OnClickListener
    ) {
        // The first picker covers the model's integer range and the second its decimal range, each
        // with its own unit from model.height. The listener runs on OK.
        HeightDialog.Builder(this)
            .view(R.layout.view_height_number_picker)
            .firstValue(model.firstValue.toInt())
            .title(R.string.title_height)
            .firstMinMaxValue(model.getIntegerMinValue(this), model.getIntegerMaxValue(this))
            .firstUnit(model.height.getFirstUnit(this))
            .secondValue(model.secondValue.toInt())
            .secondMinMaxValue(model.getDecimalMinValue(this), model.getDecimalMaxValue(this))
            .secondUnit(model.height.getSecondUnit(this))
            .positiveButton(android.R.string.ok, listener)
            .negativeButton(android.R.string.cancel, null)
            .create()
            .show()
    }

    override fun getTrackingName(): String {
        return "EditScaleProfileActivity"
    }
}
