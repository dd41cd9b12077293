/*
 * Runs a ten-panel tutorial for the updates screen: each next button hides one panel of the
 * inflated layout, shows the following one and advances a step counter in the companion object,
 * which picks the full-screen background image. The counter is static, so it outlives the
 * fragment: onCreate moves it from 1 to 2 and onViewCreated then paints the first image, so any
 * reset must happen before the fragment is created. Skipping or finishing logs an event, closes
 * the hosting activity and opens UpdatesActivity.
 */
package app.network.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.InsetsFragment
import app.databinding.ButtonPanelBinding
import b.h.a.a.i0
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.UpdatesActivity
import com.fenratix.cleanup.ui.activities.UpdatesEducationActivity

class UpdatesEducationFragment : InsetsFragment() {
    /**
     * Assigned in onCreateView; because it is lateinit, any read before that throws.
     */
    lateinit var binding: ButtonPanelBinding

    /**
     * Unchecked cast: any other host activity throws ClassCastException on first use.
     */
    val updatesActivity: UpdatesEducationActivity
        get() = activity as UpdatesEducationActivity

    override fun onAttach(context: Context) {
        i0.l0(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From the reset value 1 this gives 2, so the first updateBackground shows eduupdates1; a
        // second create without a reset starts one image later.
        currentStep++
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_updates_education, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout's binding expressions this fragment as its viewModel.
        binding.viewModel = this
        updateBackground()
    }

    fun onClick(v: View) {
        // Each helpNext id hides panel n, shows panel n+1 and advances the counter; skip and the
        // tenth button leave the tour instead.
        when (v.id) {
            R.id.skip -> {
                updatesActivity.logEventWithType("education skipped", "updates")
                val intent = updatesActivity
                intent.finish()
                intent.startActivity(Intent(intent, UpdatesActivity::class.java))
            }
            R.id.ll_1_helpNext -> {
                binding.ll1.visibility = View.GONE
                binding.ll2.visibility = View.VISIBLE
                advanceStep()
            }
            R.id.ll_2_helpNext -> {
                binding.ll2.visibility = View.GONE
                binding.ll3.visibility = View.VISIBLE
                // Reveal the step's second image and its next button after a short pause
                Handler().postDelayed({
                    binding.helpBackground.setBackgroundResource(R.drawable.eduupdates3b)
                    binding.ll3HelpNext.visibility = View.VISIBLE
                }, 1000)
                // Counter goes from 3 to 4 here, so eduupdates3 shows at once and is replaced by
                // eduupdates3b when the delayed task runs.
                advanceStep()
            }
            R.id.ll_3_helpNext -> {
                binding.ll3.visibility = View.GONE
                binding.ll4.visibility = View.VISIBLE
                advanceStep()
            }
            R.id.ll_4_helpNext -> {
                binding.ll4.visibility = View.GONE
                binding.ll5.visibility = View.VISIBLE
                advanceStep()
            }
            R.id.ll_5_helpNext -> {
                binding.ll5.visibility = View.GONE
                binding.ll6.visibility = View.VISIBLE
                advanceStep()
            }
            R.id.ll_6_helpNext -> {
                binding.ll6.visibility = View.GONE
                binding.ll7.visibility = View.VISIBLE
                advanceStep()
            }
            R.id.ll_7_helpNext -> {
                binding.ll7.visibility = View.GONE
                binding.ll8.visibility = View.VISIBLE
                advanceStep()
            }
            R.id.ll_8_helpNext -> {
                binding.ll8.visibility = View.GONE
                binding.ll9.visibility = View.VISIBLE
                advanceStep()
            }
            R.id.ll_9_helpNext -> {
                binding.ll9.visibility = View.GONE
                binding.ll10.visibility = View.VISIBLE
                advanceStep()
            }
            R.id.ll_10_helpNext -> {
                updatesActivity.logEventWithType("education completed", "updates")
                val intent = updatesActivity
                intent.finish()
                intent.startActivity(Intent(intent, UpdatesActivity::class.java))
            }
        }
    }

    /**
     * Counter first, then repaint: updateBackground reads currentStep, so swapping the two would
     * show the previous step's image.
     */
    fun advanceStep() {
        currentStep++
        updateBackground()
    }

    fun updateBackground() {
        // Step n shows image n-1: after ll_5_helpNext the counter is 7, so eduupdates6 is set.
        // Values outside 2..11 match no branch and leave the background as it was.
        when (currentStep) {
            2 -> binding.helpBackground.setBackgroundResource(R.drawable.eduupdates1)
            3 -> binding.helpBackground.setBackgroundResource(R.drawable.eduupdates2)
            4 -> binding.helpBackground.setBackgroundResource(R.drawable.eduupdates3)
            5 -> binding.helpBackground.setBackgroundResource(R.drawable.eduupdates4)
            6 -> binding.helpBackground.setBackgroundResource(R.drawable.eduupdates5)
            7 -> binding.helpBackground.setBackgroundResource(R.drawable.eduupdates6)
            8 -> binding.helpBackground.setBackgroundResource(R.drawable.eduupdates7)
            9 -> binding.helpBackground.setBackgroundResource(R.drawable.eduupdates8)
            10 -> binding.helpBackground.setBackgroundResource(R.drawable.eduupdates9)
            11 -> binding.helpBackground.setBackgroundResource(R.drawable.eduupdates10)
        }
    }

    companion object {
        // Shared across instances; selects the background image for the current step
        var currentStep = 1

        /** The name UpdatesEducationActivity resets the tour by. */
        var step: Int
            get() = currentStep
            set(value) {
                currentStep = value
            }
    }
}
