/*
 * Settings screen with five switches, each mirrored as a boolean in the private
 * "cleanup_preferences" file under its own key, defaulting to true when the key is absent.
 * `onViewCreated` attaches this fragment as the listener for every switch and then loads each
 * stored value. Each change logs an analytics event naming the switch and its new state, then
 * saves the key. When the view is destroyed, the host's toolbar is reset.
 */
package app.export.csv

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import app.base.InsetsFragment
import app.databinding.SettingsItemBinding
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.OtherActivity
import dagger.android.support.AndroidSupportInjection

class AnalysisLevelFragment : InsetsFragment(), CompoundButton.OnCheckedChangeListener {

    private lateinit var fragmentAnalysisLevelBinding: SettingsItemBinding

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the layout and keeps the binding for `onViewCreated` and `onCheckedChanged`.
        fragmentAnalysisLevelBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_analysis_level, container, false)
        return fragmentAnalysisLevelBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        val hostActivity = activity as OtherActivity
        // Puts the `analysis_level` title back on the host toolbar as this view goes away.
        hostActivity.updateToolbar(resources.getString(R.string.analysis_level), 0, 0, View.GONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exposes the fragment to the layout as the `settings` binding variable.
        fragmentAnalysisLevelBinding.settings = this

        fragmentAnalysisLevelBinding.switchRemoveHundred.setOnCheckedChangeListener(this)
        fragmentAnalysisLevelBinding.switchMergeNameEmail.setOnCheckedChangeListener(this)
        fragmentAnalysisLevelBinding.switchMergeNamePhone.setOnCheckedChangeListener(this)
        fragmentAnalysisLevelBinding.switchMergeNoName.setOnCheckedChangeListener(this)
        fragmentAnalysisLevelBinding.switchMergePartialName.setOnCheckedChangeListener(this)

        // Listeners are already attached, so this assignment fires `onCheckedChanged` for any
        // switch whose current state differs from the stored value. That logs an event and writes
        // the same value back.
        fragmentAnalysisLevelBinding.switchRemoveHundred.isChecked = activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
                .getBoolean("analysis_remove_hundred_percent", true)

        fragmentAnalysisLevelBinding.switchMergeNameEmail.isChecked = activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            .getBoolean("analysis_merge_name_email", true)

        fragmentAnalysisLevelBinding.switchMergeNamePhone.isChecked = activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            .getBoolean("analysis_merge_name_phone", true)

        fragmentAnalysisLevelBinding.switchMergeNoName.isChecked = activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            .getBoolean("analysis_merge_no_name", true)

        fragmentAnalysisLevelBinding.switchMergePartialName.isChecked = activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE)
            .getBoolean("analysis_merge_partial_name", true)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A null `buttonView` or an unknown id matches no branch, so nothing is logged or saved.
        when (buttonView?.id) {
            R.id.switch_remove_hundred -> {
                sendLevelAnalytics("Full Duplicates", isChecked)
                // The first `apply` is Kotlin's scope function wrapping `putBoolean`. The second
                // is the editor's `apply`, which updates the in-memory preferences at once and
                // writes to disk asynchronously.
                activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit().apply {
                    putBoolean("analysis_remove_hundred_percent", isChecked)
                }.apply()
            }

            R.id.switch_merge_name_email -> {
                sendLevelAnalytics("Email Matches", isChecked)
                activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit().apply {
                    putBoolean("analysis_merge_name_email", isChecked)
                }.apply()
            }

            R.id.switch_merge_name_phone -> {
                sendLevelAnalytics("Phone Matches", isChecked)
                activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit().apply {
                    putBoolean("analysis_merge_name_phone", isChecked)
                }.apply()
            }

            R.id.switch_merge_no_name -> {
                sendLevelAnalytics("No Name", isChecked)
                activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit().apply {
                    putBoolean("analysis_merge_no_name", isChecked)
                }.apply()
            }

            R.id.switch_merge_partial_name -> {
                sendLevelAnalytics("Partial Name", isChecked)
                activity!!.getSharedPreferences("cleanup_preferences", Context.MODE_PRIVATE).edit().apply {
                    putBoolean("analysis_merge_partial_name", isChecked)
                }.apply()
            }
        }
    }

    /**
     * No ids are handled yet, so every click falls through to `else`.
     */
    fun onClick(view: View) {
        when (view.id) {

            else -> {
                // do nothing
            }
        }
    }

    /**
     * Builds the parameters for the "analysis level changed" event on `OtherActivity`. For
     * example, turning off the email switch sends type "Email Matches" with isenabled false.
     */
    private fun sendLevelAnalytics(type: String, isEnabled: Boolean) {
        val params = HashMap<String, Any>()
        params["type"] = type
        params["isenabled"] = isEnabled
        with (activity as OtherActivity) {
            logEventWithParams("analysis level changed", params)
        }
    }
}
