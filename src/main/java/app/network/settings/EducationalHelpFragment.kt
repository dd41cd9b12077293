/*
 * Runs one screen of a step-by-step help tour inside ESCEducationalActivity, swapping a background
 * image as the user taps through. A step counter in the companion object, shared by every
 * instance, picks the image. onCreate resets it, onViewCreated draws the first image, and each
 * advancing click bumps it and redraws. The final button or skip logs an event and finishes the
 * host activity with RESULT_OK.
 */
package app.network.settings

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.InsetsFragment
import app.databinding.EscBottomBindingBase
import b.h.a.a.i0
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.ESCEducationalActivity

class EducationalHelpFragment : InsetsFragment() {
    lateinit var binding: EscBottomBindingBase
    /**
     * Casts the host each time it is read, so a host of any other type throws ClassCastException.
     */
    val escActivity
        get() = activity as ESCEducationalActivity

    fun updateHelpBackground() {
        // Steps 2 to 7 map to eduesc1 to eduesc6, and any other value leaves the current
        // background as it is. The binding must already be inflated, or the lateinit access
        // throws.
        when (step) {
            2    -> binding.helpBackground.setBackgroundResource(R.drawable.eduesc1)
            3    -> binding.helpBackground.setBackgroundResource(R.drawable.eduesc2)
            4    -> binding.helpBackground.setBackgroundResource(R.drawable.eduesc3)
            5    -> binding.helpBackground.setBackgroundResource(R.drawable.eduesc4)
            6    -> binding.helpBackground.setBackgroundResource(R.drawable.eduesc5)
            7    -> binding.helpBackground.setBackgroundResource(R.drawable.eduesc6)
            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        i0.l0(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The counter lives in the companion; each new tour starts from 1 again, so the first
        // instance of a visit shows eduesc1.
        step = 1
        // Leaves step at 2, the value that updateHelpBackground maps to eduesc1.
        step++
    }

    /** return inflated view  */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
                             ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_help_esc1, container, false
                                         )
        return binding.root
    }

    /** bind this fragment to the layout and show the current step  */
    override fun onViewCreated(
            view: View, savedInstanceState: Bundle?
                              ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = this
        updateHelpBackground()
    }

    /** handle click  */
    fun onClick(view: View) {
        // Each advancing branch hides the tapped control, shows the next one and bumps the step.
        // Tapping helpNext, helpNext_2, helpNext_3, helpCard_4 and helpCard_5 in turn takes step
        // from 2 to 7 and the background from eduesc1 to eduesc6.
        when (view.id) {
            R.id.helpCard_4    -> {
                binding.view4.visibility = View.GONE
                binding.helpCard5.visibility = View.VISIBLE
                advanceStep()
            }
            R.id.helpCard_5    -> {
                binding.helpCard5.visibility = View.GONE
                binding.view6.visibility = View.VISIBLE
                advanceStep()
            }
            R.id.helpNext      -> {
                binding.helpNext.visibility = View.GONE
                binding.helpNext2.visibility = View.VISIBLE
                advanceStep()
            }
            R.id.helpNext_2    -> {
                binding.helpNext2.visibility = View.GONE
                binding.helpNext3.visibility = View.VISIBLE
                advanceStep()
            }
            R.id.helpNext_3    -> {
                binding.helpNext3.visibility = View.GONE
                binding.view4.visibility = View.VISIBLE
                advanceStep()
            }
            // This branch and skip both finish the host with RESULT_OK; only the logged event name
            // tells completion apart from skipping.
            R.id.helpNext_6    -> {
                escActivity.logEventWithType(
                        "education completed", "email capture"
                                            )
                escActivity.setResult(Activity.RESULT_OK)
                escActivity.finish()
            }
            R.id.skip          -> {
                escActivity.logEventWithType(
                        "education skipped", "email capture"
                                            )
                escActivity.setResult(Activity.RESULT_OK)
                escActivity.finish()
            }
            else               -> {}
        }
    }

    fun advanceStep() {
        // Counts every call regardless of which control was tapped; past 7 the step still grows,
        // but the background stays unchanged.
        step++
        updateHelpBackground()
    }

    /**
     * Reset when a tour's fragment is created.
     */
    companion object {
        /** current step of the help tour, shared by all instances  */
        var step = 1

        /** The name ESCEducationalActivity resets the tour by. */
        var mode: Int
            get() = step
            set(value) {
                // Writes the shared counter without redrawing, so the new value shows only on the
                // next updateHelpBackground call, and the next onCreate overwrites it.
                step = value
            }
    }
}
