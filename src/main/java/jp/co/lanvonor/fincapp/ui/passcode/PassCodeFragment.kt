/*
 * Gates the host activity behind a four-digit passcode kept in shared preferences, and lets the
 * user set or change that passcode. onActivityCreated picks a mode from the edit flag in the
 * arguments and from the stored preferences. Each editor action on the password field is then
 * routed by settingType to one handler. The handlers move settingType from old to new to confirm,
 * and newPassCode carries the first entry into the confirm step. Every finished path ends in
 * onSuccessPassCode, which starts the forwarded intent if one is present and finishes the host
 * activity.
 */
package jp.co.lanvonor.fincapp.ui.passcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import jp.co.lanvonor.fincapp.databinding.FragmentPassCodeBinding
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.utils.FincLeakCanary
import jp.co.lanvonor.fincapp.utils.UserFincSharedPrefHelper
import jp.co.fincapp.R

class PassCodeFragment : Fragment() {

    @Suppress("PrivatePropertyName")
    private val sharedPrefHelper: UserFincSharedPrefHelper by lazy {
        // requireContext throws if the fragment is not attached, so this must first be read after
        // attach; the handlers and getPassCode only run from onActivityCreated onward.
        UserFincSharedPrefHelper(requireContext())
    }

    /**
     * TYPE_UNKNOWN matches no branch of the editor listener, so input is ignored until
     * onActivityCreated sets a real mode.
     */
    private var settingType = TYPE_UNKNOWN
    /**
     * Holds the first entry between TYPE_NEW and TYPE_NEW_CONFIRM; it is what gets saved when the
     * confirmation matches.
     */
    private var newPassCode: String? = null
    private var binding: FragmentPassCodeBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentPassCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only shows a caution dialog; nothing stored is reset here.
        binding.forget.setOnClickListener{
            AlertDialog.Builder(requireContext()).apply {
                setMessage(R.string.others_passcode_caution)
                setPositiveButton(android.R.string.ok, null)
            }.show()
        }
        // Runs for any action id; returning true consumes the event after the current mode's
        // handler has seen the typed text.
        binding.password.setOnEditorActionListener { v, _, _ ->
            when (settingType) {
                TYPE_CHECKING -> {
                    checkPassCode(v.text.toString())
                }
                TYPE_OLD -> {
                    checkOldPassCode(v.text.toString())
                }
                TYPE_NEW -> {
                    settingNewPassCode(v.text.toString())
                }
                TYPE_NEW_CONFIRM -> {
                    confirmPassCode(v.text.toString())
                }
            }
            return@setOnEditorActionListener true
        }
        when {
            // Passcode use switched off and not editing: pass through at once, so the user never
            // sees the field.
            !isUsePassCode(requireContext()) && !requireArguments().getBoolean(EDIT_PASS_CODE) -> {
                onSuccessPassCode()
            }
            // Use is switched on but no code is stored, so there is nothing to check and the user
            // passes through.
            TextUtils.isEmpty(getPassCode()) && !requireArguments().getBoolean(EDIT_PASS_CODE) -> {
                onSuccessPassCode()
            }
            requireArguments().getBoolean(EDIT_PASS_CODE) -> {
                // With nothing stored, editing skips the old-code step, and the forget link is
                // hidden since there is no code to forget.
                if (TextUtils.isEmpty(getPassCode())) {
                    settingType = TYPE_NEW
                    binding.description.setText(R.string.passcode_new_validation_message)
                    binding.forget.visibility = View.GONE
                } else {
                    settingType = TYPE_OLD
                    binding.description.setText(R.string.passcode_now_validation_message)
                    binding.forget.visibility = View.VISIBLE
                }
            }
            else -> {
                settingType = TYPE_CHECKING
                binding.description.setText(R.string.passcode_input_message)
                binding.forget.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FincLeakCanary.watch(this)
    }

    /**
     * Missing or null values both become "", which the mode checks above treat as no passcode set.
     */
    private fun getPassCode(): String {
        return sharedPrefHelper.getString(PREF_PASS_CODE, "") ?: ""
    }

    /**
     * The activity is finished even when no intent was passed, so the result is just closing the
     * screen.
     */
    private fun onSuccessPassCode() {
        requireArguments().getParcelable<Intent?>(ARGS_INTENT)?.let {
            startActivity(it)
        }
        requireActivity().finish()
    }

    private fun checkPassCode(passCode: String) {
        // TextUtils.equals is null-safe; a mismatch clears the field and the user can retry with
        // no limit.
        if (TextUtils.equals(passCode, getPassCode())) {
            onSuccessPassCode()
        } else {
            binding.password.setText("")
            Toast.makeText(context, R.string.passcode_unmatch_message, Toast.LENGTH_LONG).show()
        }
    }

    private fun checkOldPassCode(passCode: String) {
        if (TextUtils.equals(passCode, getPassCode())) {
            settingType = TYPE_NEW
            binding.description.setText(R.string.passcode_new_validation_message)
        } else {
            Toast.makeText(context, R.string.passcode_unmatch_message, Toast.LENGTH_LONG).show()
        }
        // Cleared on both outcomes, so the next entry starts empty whether it is a retry or the
        // new code.
        binding.password.setText("")
    }

    private fun settingNewPassCode(passCode: String) {
        if (TextUtils.isEmpty(passCode)) {
            Toast.makeText(context, R.string.passcode_input_message, Toast.LENGTH_LONG).show()
        } else if (passCode.length == PASS_CODE_MAX_LENGTH) {
            newPassCode = passCode
            settingType = TYPE_NEW_CONFIRM
            binding.password.setText("")
            binding.description.setText(R.string.passcode_now_confirm_validation_message)
        }
    }

    private  fun confirmPassCode(passCode: String) {
        // On a mismatch the mode stays TYPE_NEW_CONFIRM with the same newPassCode, so the user
        // must retype the first entry to finish.
        if (TextUtils.equals(passCode, newPassCode)) {
            sharedPrefHelper.commitString(PREF_PASS_CODE, newPassCode)
            onSuccessPassCode()
        } else {
            binding.password.setText("")
            Toast.makeText(context, R.string.passcode_unmatch_message, Toast.LENGTH_LONG).show()
        }
    }

    companion object {

        private const val EDIT_PASS_CODE = "com.lanvonor.args.edit_pass_code"
        private const val ARGS_INTENT = "com.lanvonor.args.intent"
        private const val PREF_PASS_CODE = "com.lanvonor.preference.key.pass_code"
        private const val PREF_USE_PASS_CODE = "com.lanvonor.preference.key.use_pass_code"

        private const val TYPE_NEW = 2
        private const val TYPE_NEW_CONFIRM = 3
        private const val TYPE_CHECKING = 0
        private const val TYPE_OLD = 1
        private const val TYPE_UNKNOWN = -1
        /**
         * Used as the exact required length, not only as an upper bound.
         */
        private const val PASS_CODE_MAX_LENGTH = 4 // パスコード桁

        @JvmStatic
        fun newInstance(intent: Intent?, editPassCode: Boolean): PassCodeFragment {
            return PassCodeFragment().apply {
                arguments = Bundle().apply {
                    // A null intent is allowed; onSuccessPassCode then only finishes the activity.
                    putParcelable(ARGS_INTENT, intent)
                    putBoolean(EDIT_PASS_CODE, editPassCode)
                }
            }
        }

        @JvmStatic
        fun isUsePassCode(context: Context): Boolean {
            return UserFincSharedPrefHelper(context).getBoolean(PREF_USE_PASS_CODE)
        }

        @JvmStatic
        fun setUsePassCode(context: Context, value: Boolean) {
            // Writes only the use flag; the stored code stays in place.
            UserFincSharedPrefHelper(context).commitBoolean(PREF_USE_PASS_CODE, value)
        }
    }
}
