/*
 * Shows a contact analysis run and its progress, driven by the `DuplicatesViewModel` that the host
 * activity owns. Once the view exists, the fragment binds itself to the layout, observes five
 * LiveData streams and launches `processNabContacts`. The first progress-max emission also starts
 * `processContacts`. Each selected-contact emission redraws the name, progress and photo. A true
 * `canMergeLive` value swaps this screen for `ResultFragment`. Both coroutine jobs are kept so
 * `onDestroyView` can cancel them.
 */
package app.export.csv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.ui.activities.AnalysisActivity
import app.base.InsetsFragment
import app.databinding.AnalysisItemBinding
import app.network.di.ViewModelFactory
import app.viewmodel.DuplicatesViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class AnalysisFragment : InsetsFragment() {
    private lateinit var fragmentAnalysisBinding: AnalysisItemBinding

    /**
     * Handle for the `processNabContacts` coroutine; kept only so `onDestroyView` can cancel it.
     */
    private var nabJob: Job? = null

    /**
     * Handle for the `processContacts` coroutine; besides cancellation, it stops a second run from
     * starting while one is active.
     */
    private var contactsJob: Job? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Lazy, so it is first read after `onAttach` has injected `viewModelFactory`. Being keyed to
     * the activity, it returns the same instance to every caller in that activity.
     */
    val viewModel: DuplicatesViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(DuplicatesViewModel::class.java)
    }

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach` so the factory is set before any later lifecycle
        // step touches `viewModel`.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentAnalysisBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_analysis, container, false)

        return fragmentAnalysisBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nabJob?.cancel()
        contactsJob?.cancel()
        val hostActivity = activity as AnalysisActivity
        // Hides the host activity's header while this screen's view is gone.
        hostActivity.getHeaderView().visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exposes the fragment to the layout as the `analysis` binding variable.
        fragmentAnalysisBinding.analysis = this

        // Observers are tied to `viewLifecycleOwner`, so they are removed with the view and
        // registered again on each recreation.
        viewModel.progressLive.observe(viewLifecycleOwner, progressMaxObserver)
        viewModel.mergeInProgressLive.observe(viewLifecycleOwner, noOpObserver)
        viewModel.canMergeLive.observe(viewLifecycleOwner, addFragmentObserver)
        viewModel.statusMessageLive.observe(viewLifecycleOwner, messageObserver)
        viewModel.selectedContactLive.observe(viewLifecycleOwner, personObserver)

        // Runs in viewModelScope and is cancelled in onDestroyView. It is launched again on every view
        // creation.
        nabJob = viewModel.viewModelScope.launch {
            viewModel.processNabContacts()
        }
    }

    private val progressMaxObserver: Observer<Int?> = Observer {
        // A null max falls back to 1. For example, null gives 1.0f and 250 gives 250.0f.
        fragmentAnalysisBinding.progressBar.setProgressMax(it?.toFloat() ?: 1f)

        hostActivity.logEvent("analysis started")

        val context = requireContext()
        // Every progress emission logs the event again; processContacts starts only when no run is active.
        if (contactsJob?.isActive == true) return@Observer
        contactsJob = viewModel.viewModelScope.launch {
            viewModel.processContacts(context)
        }
    }

    private val personObserver: Observer<ContactDataEntity> = Observer {
        // Updates that arrive before the view is started are dropped.
        if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@Observer

        with(fragmentAnalysisBinding.tvPerson) {
            text = StringBuilder()
                    .append(it.firstName)
                    .append(" ")
                    .append(it.surname)
                    .toString()
        }

        // Progress comes from the view model's `selectionState`, not from the emitted contact.
        fragmentAnalysisBinding.progressBar.progress = viewModel.selectionState

        // A non-empty `photoUri` wins over `photo` when both are set. The signature key changes
        // Glide's cache identity whenever `signatureKey` changes, and the circle crop is applied
        // after the centre-crop options.
        if (it.photoUri.isNotEmpty() || it.photo != null) {
            Glide.with(fragmentAnalysisBinding.ivPerson.context)
                    .asDrawable()
                    .load(if (it.photoUri.isNotEmpty()) it.photoUri else it.photo)
                    .apply(RequestOptions()
                            .signature(ObjectKey(it.signatureKey))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.ic_user)
                            .centerCrop())
                    .apply(RequestOptions.circleCropTransform())
                    .into(fragmentAnalysisBinding.ivPerson)
        } else {
            // With no image source, the placeholder replaces any photo left from an earlier
            // contact.
            fragmentAnalysisBinding.ivPerson.setImageResource(R.drawable.ic_user)
        }
    }

    private val noOpObserver: Observer<Boolean> = Observer {

    }

    private val addFragmentObserver: Observer<Boolean> = Observer {
        // Only true navigates; false emissions are ignored.
        if (it) {
            hostActivity.replaceFragment(R.id.container, ResultFragment().apply { arguments = Bundle() }, false)
        }
    }

    private val messageObserver: Observer<Any?> = Observer {
        hostActivity.showSnackbar(
            fragmentAnalysisBinding.coordinator,
            it.toString(),
            null,
            null
        )
    }

    /**
     * Recast on every access; because `activity` is null once detached, the cast throws if the
     * fragment is no longer attached.
     */
    private val hostActivity: AnalysisActivity
        get() = activity as AnalysisActivity
}
