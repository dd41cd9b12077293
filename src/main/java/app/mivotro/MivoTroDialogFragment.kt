package app.mivotro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.OptionItemBinding
import app.base.BaseActivity
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.WelcomeActivity
import androidx.fragment.app.DialogFragment as l
import dagger.android.support.AndroidSupportInjection

/**
 * Smart matching info dialog. The "Got it" button either only calls dismiss or also starts smart
 * matching on the host, depending on the flag passed to newInstance.
 */
class MivoTroDialogFragment : l() {

    /**
     * Stays true until the argument is read, so until then "Got it" does not start matching.
     */
    private var fromLearnMoreLink = true

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    lateinit var binding: OptionItemBinding

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_smart_matching, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setItem(this)
        val bundle = arguments
        // Arguments are required. A fragment not built through newInstance has none, and the !!
        // throws here.
        fromLearnMoreLink = bundle!!.getBoolean("fromLearnMoreLink")

        (activity as BaseActivity).logEvent("mivotro info modal shown")
    }

    override fun getTheme(): Int {
        return R.style.AppDialogTheme
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_got_it -> {
                // Both branches dismiss the same way. Only the non-link path also starts smart
                // matching, after dismissing.
                if (fromLearnMoreLink) {
                    dismiss()
                } else {
                    dismiss()
                    (activity as WelcomeActivity).startMivoTro()
                }
            }
        }
    }

    companion object {
        fun newInstance(fromLearnMoreLink: Boolean) : MivoTroDialogFragment {
            val frag =
                    MivoTroDialogFragment()
            val bundle = Bundle()
            // The key must match the one read in onViewCreated.
            bundle.putBoolean("fromLearnMoreLink", fromLearnMoreLink)
            frag.arguments = bundle
            return frag
        }
    }
}
