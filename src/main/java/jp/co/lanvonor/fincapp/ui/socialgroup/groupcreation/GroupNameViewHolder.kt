/*
 * Builds the group name row of the group creation list. create inflates the row layout, and the
 * constructor adds a FincEditText to it, fills in the existing name and wires the two callbacks.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.fincapp.R
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup

/**
 * The group name row of the group settings: a counted text field filled with the group's current
 * name. Each change is reported through onGroupNameChanged, and going over the limit through
 * onMaxNameLengthExceeded.
 */
class GroupNameViewHolder private constructor(
    view: ViewGroup,
    socialGroup: SocialGroup?,
    onMaxNameLengthExceeded: () -> Unit,
    onGroupNameChanged: (groupName: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * The field is created in code and added to the inflated row, which is why the row has to be a
     * ViewGroup.
     */
    private val nameEditText: FincEditText = FincEditText(view.context).also { view.addView(it) }

    init {
        // The name is set before the watcher is added, so the prefilled text is not reported as a
        // change. With no group or no name, the field stays empty.
        socialGroup?.settingData?.name?.let { nameEditText.editText.setText(it) }
        nameEditText.onMaxCounterExceed = onMaxNameLengthExceeded
        nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as an empty name.
                onGroupNameChanged(s?.toString().orEmpty())
            }
        })
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            socialGroup: SocialGroup?,
            onMaxNameLengthExceeded: () -> Unit,
            onGroupNameChanged: (groupName: String) -> Unit
        ): GroupNameViewHolder {
            val view = inflater.inflate(R.layout.list_item_group_name, parent, false) as ViewGroup
            return GroupNameViewHolder(view, socialGroup, onMaxNameLengthExceeded, onGroupNameChanged)
        }
    }
}
