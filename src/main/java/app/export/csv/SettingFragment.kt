/*
 * Drives a settings screen: it restores two cleanup toggles from private preferences and saves
 * each change back, fills fixed info labels, and routes taps to sub-screens, email, sharing and
 * rating. The host must be OtherActivity, because almost every action goes through its toolbar,
 * logging, snackbar and navigation helpers. Exporting is a round trip. A tap asks for storage
 * permission, and the granted callback asks the activity-scoped view model for contacts. The list
 * the model then publishes reaches exportObserver, which writes it to a timestamped CSV file off
 * the main thread and offers that file to another app for sending.
 */
package app.export.csv

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.InsetsFragment
import app.databinding.BaseSettingsBinding
import app.network.di.ViewModelFactory
import app.viewmodel.ContactListViewModel2
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.ContactDataEntity
import com.fenratix.cleanup.ui.activities.OtherActivity
import com.github.florent37.runtimepermission.kotlin.askPermission
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the change listener for both switches itself and tells them apart by view id in
 * onCheckedChanged.
 */
class SettingFragment : InsetsFragment(), CompoundButton.OnCheckedChangeListener {

    companion object {
        private const val idleState = 0
    }

    /**
     * Filled by Dagger in onAttach, and it must be set before viewModel is first read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreateView, and every later callback assumes the view has already been
     * inflated.
     */
    private lateinit var fragmentSettingsBinding: BaseSettingsBinding

    private var devTapCount  = 0

    /**
     * Scoped to the host activity, not the fragment, so the same instance outlives this fragment's
     * view and is returned to any caller using the same activity and class.
     */
    val viewModel: ContactListViewModel2 by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(ContactListViewModel2::class.java)
    }

    /**
     * Uses a hard cast, so it throws if the fragment is detached or hosted by another activity
     * type.
     */
    fun requireOtherActivity(): OtherActivity = activity as OtherActivity

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is in place long before
        // onViewCreated first touches viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attaching because the fragment manager adds the returned root to the
        // container itself.
        fragmentSettingsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        return fragmentSettingsBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is re-applied whenever this screen returns to the
        // foreground, for example after coming back from a screen opened from here.
        requireOtherActivity().setToolbarTitle(resources.getString(R.string.settings), 0, 0, 8)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hands this fragment to the layout's data-binding variable so layout expressions can call
        // its public methods, such as onClick.
        fragmentSettingsBinding.setFragment(this)
        // The progress overlay stays hidden until an export starts.
        fragmentSettingsBinding.progressBar.outer.visibility = View.GONE
        // The listeners are attached before the saved states are restored. Whenever a saved value
        // differs from the layout's initial state, onCheckedChanged fires, logs an event and
        // writes the same value back.
        fragmentSettingsBinding.switchBackup.setOnCheckedChangeListener(this)
        fragmentSettingsBinding.switchMerge.setOnCheckedChangeListener(this)

        // A key that has never been saved reads as true, so both options start enabled on a fresh
        // install.
        fragmentSettingsBinding.switchBackup.isChecked = activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            .getBoolean("backup_before_clean", true)

        fragmentSettingsBinding.switchMerge.isChecked = activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            .getBoolean("merge_across_sources", true)

        fragmentSettingsBinding.tvVersion.text = StringBuilder()
            .append(resources.getString(R.string.version))
            .append(": 1.2.3(6)")
            .toString()

        fragmentSettingsBinding.tvVersionDeveloper.text = StringBuilder()
            .append(resources.getString(R.string.version))
            .append(": 1.2.3(6)")
            .toString()

        fragmentSettingsBinding.tvEnvironment.text = StringBuilder()
            .append(resources.getString(R.string.environment))
            .append(": release")
            .toString()

        fragmentSettingsBinding.tvDistribution.text = StringBuilder()
            .append(resources.getString(R.string.distribution))
            .append(": prod")
            .toString()

        // Shows the device's Settings.Secure.ANDROID_ID as plain text.
        fragmentSettingsBinding.tvCleverTap.text = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)

        // Observers tied to viewLifecycleOwner are removed when the view is destroyed and
        // registered again when it is recreated.
        viewModel.isLoading.observe(viewLifecycleOwner, booleanObserver)
        viewModel.message.observe(viewLifecycleOwner, messageObserver)

        // Export results arrive here after the permission callback in onClick calls getContacts.
        viewModel.contacts.observe(viewLifecycleOwner, exportObserver)
    }

    //region LISTENERS
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null buttonView matches no branch, so nothing is logged or saved.
        when (buttonView?.id) {
            R.id.switch_backup -> {
                requireOtherActivity().logEventWithParams("backup before cleaning pressed",
                        hashMapOf<String, Any>("isEnabled" to isChecked))

                // core-ktx edit applies asynchronously by default, so the write never blocks the
                // UI thread.
                activity!!.getSharedPreferences(
                        "cleanup_preferences",
                        Context.MODE_PRIVATE
                ).edit { putBoolean("backup_before_clean", isChecked) }
            }

            R.id.switch_merge -> {
                requireOtherActivity().logEventWithParams("merge across sources pressed",
                    hashMapOf<String, Any>("isEnabled" to isChecked))

                activity!!.getSharedPreferences(
                    "cleanup_preferences",
                    Context.MODE_PRIVATE
                ).edit { putBoolean("merge_across_sources", isChecked) }
            }
        }
    }

    /**
     * Each branch is chosen by the id of the tapped view, and ids not listed are ignored.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_analysis_level -> {
                requireOtherActivity().logEvent("analysis level pressed")
                requireOtherActivity().replaceFragment(
                        R.id.container,
                        AnalysisLevelFragment().apply { arguments = Bundle() },
                        true
                )
            }

            R.id.tv_contact_us -> {
                val diagnosticInfoString = resources.getString(R.string.diagnostic_info)
                val androidVersionString = resources.getString(R.string.android_version)
                // Produces ": <release>(<sdk level>)" followed by a newline, in the same
                // label-colon-value shape as the other diagnostic lines.
                val androidVersionValue = ": ${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})\n"
                val appVersionString = resources.getString(R.string.app_version)
                val androidDeviceString = resources.getString(R.string.device)
                val manufacturerString = resources.getString(R.string.manufacturer)
                val manufacturerValue = ": ${Build.MANUFACTURER}\n"
                val modelString = resources.getString(R.string.model)
                val modelValue = ": ${Build.MODEL}\n"

                // ACTION_SENDTO with a bare mailto: URI resolves only to email apps. The
                // recipient, subject and diagnostic footer are prefilled as extras.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("itadmin@vendor.example"))
                    putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.question_about_cleanup_duplicates))
                    // The two leading newlines leave room for the user's message above the dashed
                    // diagnostic block.
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "\n\n--------------------\n" +
                        "$diagnosticInfoString\n" +
                        "--------------------\n" +
                        androidVersionString +
                        androidVersionValue +
                        appVersionString +
                        ": 1.2.3(6)\n" +
                        androidDeviceString +
                        ": android\n" +
                        manufacturerString +
                        manufacturerValue +
                        modelString +
                        modelValue +
                        "--------------------\n"
                )
                }

                // check if application support this type of intent
                if(intent.resolveActivity(activity?.packageManager!!)!= null)
                    startActivity(intent)
                else
                    requireOtherActivity().showSnackbar(
                        fragmentSettingsBinding.constraintLayout,
                        resources.getString(R.string.application_not_support_feature)
                    )
            }

            R.id.tv_terms -> {
                requireOtherActivity().logEvent("terms and conditions pressed")
                // Both legal screens reuse WebFragment and differ only in the title and url
                // arguments passed in its Bundle.
                requireOtherActivity().replaceFragment(
                    R.id.container,
                    WebFragment().apply {
                        arguments = Bundle().apply {
                                    putString("title", this@SettingFragment.resources.getString(R.string.terms_and_conditions))
                                    putString("url", "http://vendor.example/mobile-tou.php")
                        }
                    },
                    true)
            }

            R.id.tv_privacy_policy -> {
                requireOtherActivity().logEvent("privacy policy pressed")
                requireOtherActivity().replaceFragment(
                    R.id.container,
                    WebFragment().apply {
                        arguments = Bundle().apply {
                                    putString("title", this@SettingFragment.resources.getString(R.string.privacy_policy))
                                    putString("url", "http://vendor.example/mobile-privacy.php")
                        }
                    },
                    true)
            }

            R.id.tv_export -> run {
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                // On grant, this only starts loading contacts; the file itself is written later by
                // exportObserver.
                askPermission(*permissions) {
                    viewModel.getContacts()
                }.onDeclined {
                    // If permission is declined, nothing is loaded and only an explanatory
                    // snackbar is shown.
                    requireOtherActivity().showSnackbar(fragmentSettingsBinding.constraintLayout,
                        resources.getString(R.string.permission_must_be_granted))
                }
            }

            // this information should be only for the qa and dev team
            R.id.tv_info ->
                if ("prod".contains("dev") || "prod".contains("qa"))
                    fragmentSettingsBinding.developerOuter.isVisible.let {
                        // if the developer layout is visible, we dont need to double tap anymore
                        if(!it)
                        {
                            devTapCount++
                            Handler(Looper.getMainLooper()).postDelayed({ devTapCount = 0 }, 3000)
                            fragmentSettingsBinding.developerOuter.visibility = if(devTapCount <= 1) fragmentSettingsBinding.developerOuter.visibility else View.VISIBLE
                        }
                    }

            R.id.tv_tell_a_friend -> {
                requireOtherActivity().logEvent("tell a friend pressed")
                // A plain-text share that carries the description, a store listing link and a
                // closing line.
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT,
                        "${resources.getString(R.string.share_app_desc)}\nhttps://play.google.com/store/apps/details?id=com.fenratix.cleanup\n${resources.getString(R.string.have_fun)}")
                }

                // createChooser shows the app picker on every share instead of reusing a default
                // app.
                startActivity(Intent.createChooser(intent, getString(R.string.share)))
            }

            R.id.tv_rate_us -> {
                requireOtherActivity().logEvent("rate this app pressed")
                // Rating is handled entirely by the host activity.
                requireOtherActivity().rateApp()
            }
        }
    }

    //endregion

    //region OBSERVERS
    private val booleanObserver = Observer<Boolean> { }

    /**
     * Any value is shown through toString, so a null message shows up as the text "null".
     */
    private val messageObserver = Observer<Any?> {
        requireOtherActivity().showSnackbar(fragmentSettingsBinding.constraintLayout, it.toString())
    }

    /**
     * Only a view in the RESUMED state acts on the list. A value delivered while the view is
     * merely started produces no file.
     */
    private val exportObserver = Observer<List<ContactDataEntity>> { list ->
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

            // throws when the fragment is no longer attached
            requireContext()

            // Sits under the app-specific external files directory, and mkdirs creates both nested
            // folders when they are missing.
            val rackFolder = File(requireActivity().getExternalFilesDir(null), "Cleanup/CSV")
            if(!rackFolder.exists()) rackFolder.mkdirs()

            // Named CUS_ plus the current epoch milliseconds, so successive exports get distinct
            // files unless two fall in the same millisecond.
            val outputFile = File(rackFolder.path, "CUS_" + System.currentTimeMillis() + ".csv")
            // Starts on the main dispatcher so the progress views can be changed directly before
            // and after the background step.
            GlobalScope.launch(Dispatchers.Main) {
                fragmentSettingsBinding.progressBar.outer.visibility = View.VISIBLE
                fragmentSettingsBinding.progressBar.info.text = resources.getString(R.string.exporting_data)
                // The coroutine suspends here while the export runs on the Default pool, leaving
                // the main thread free to draw the progress overlay.
                withContext(Dispatchers.Default) {
                    ContactsCsvExport(this@SettingFragment, outputFile, list).export()
                }
                fragmentSettingsBinding.progressBar.outer.visibility = View.GONE
                // Once the background write finishes, the fragment may have been detached, so the
                // snackbar and send intent are skipped in that case.
                if (!isAdded) return@launch
                requireOtherActivity()
                    .showSnackbar(requireOtherActivity().activityOtherBinding.coordinator ,
                        getString(R.string.csv_file_generated_text))

                // The context is captured once the isAdded check has passed, for use by
                // FileProvider below.
                val context: Context = requireContext()
                val sendIntent: Intent = Intent("android.intent.action.SEND").apply {
                    data = Uri.parse("mailto:")
                    // Exposes the private file as a content URI. The authority string has to match
                    // a FileProvider declared in the manifest whose paths cover this folder, or
                    // getUriForFile throws IllegalArgumentException.
                    val attachURI: Uri = FileProvider.getUriForFile(
                        context,
                        "com.fenratix.cleanup.provider",
                        outputFile
                    )
                    putExtra(Intent.EXTRA_SUBJECT, this@SettingFragment.getString(R.string.cleanup_contacts))
                    putExtra(Intent.EXTRA_STREAM, attachURI)
                    setType("application/csv")
                }
                // The attachment intent is sent directly, without a chooser.
                startActivity(sendIntent)
            }
        }
    }
    //endregion
}
