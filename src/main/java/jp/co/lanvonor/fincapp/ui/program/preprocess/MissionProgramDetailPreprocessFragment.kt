/*
 * Fetches the delivered program id for a program unique key and hands it to the hosting activity.
 * newInstance stores the key in the arguments. onCreate subscribes to the view model's id stream
 * and then calls onCreated, which starts the fetch. Each id that arrives is forwarded to the
 * activity when the activity implements Listener.
 */
package jp.co.lanvonor.fincapp.ui.program.preprocess

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment

class MissionProgramDetailPreprocessFragment : FincTrackedDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: MissionProgramDetailPreprocessViewModel.Factory

    /**
     * Read lazily, so the arguments must already be set, normally by newInstance, before first
     * access; requireArguments throws otherwise.
     */
    private val programUniqueKey: String by lazy {
        requireArguments().getString(PROGRAM_UNIQUE_KEY, "")
    }

    private val viewModel by lazy {
        // The anonymous factory passes the key to the injected factory. ViewModelProvider keeps
        // the instance in this fragment's store, so create runs only on the first lookup.
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(uniqueKey = programUniqueKey) as T
            }
        }).get(MissionProgramDetailPreprocessViewModel::class.java)
    }

    interface Listener {
        fun onFetchedDeliveredProgramId(programId: Long)
    }

    companion object {
        private const val PROGRAM_UNIQUE_KEY = "program_unique_key"

        fun newInstance(programUniqueKey: String): MissionProgramDetailPreprocessFragment {
            return MissionProgramDetailPreprocessFragment().apply {
                arguments = Bundle().apply {
                    putString(PROGRAM_UNIQUE_KEY, programUniqueKey)
                }
            }
        }
    }

    override fun getTrackingName(): String {
        return "mission_program_detail_preprocess"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner, so ids reach the observer only while the fragment
        // is at least started.
        viewModel.deliveredProgramId.observe(this) {
            // A host activity that does not implement Listener gets no callback, and the id is
            // dropped.
            val listener = requireActivity() as? Listener
            listener?.onFetchedDeliveredProgramId(it)
        }
        viewModel.onCreated()
    }
}
