/*
 * Shows the smart-matching info dialog, whose got-it button either calls only G0(false, false) or
 * also asks the hosting WelcomeActivity to start MivoTro. newInstance puts the fromLearnMoreLink
 * flag into a Bundle handed to w0. h0 reads the flag back from C under the same key, binds this
 * fragment as the layout's item and logs that the modal was shown. Q must run before h0, because
 * h0 writes into the binding that Q creates.
 */
package app.mivotro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.OptionItemBinding
import b.h.a.a.i0
import com.fenratix.cleanup.R
import com.fenratix.cleanup.ui.activities.WelcomeActivity
import p.n.b.l
import app.base.BaseActivity

class MivoTroDialogFragment : l() {

    private var fromLearnMoreLink = true

    override fun K(context: Context) {
        i0.l0(this)
        super.K(context)
    }

    lateinit var binding: OptionItemBinding

    override fun Q(inflater: LayoutInflater,
                   container: ViewGroup?,
                   savedInstanceState: Bundle?): View {
        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_smart_matching, container, false)

        return binding.root
    }

    override fun h0(view: View, savedInstanceState: Bundle?) {
        binding.item = this
        val bundle = C
        // C must be non-null or the !! throws. A missing key reads as false, and false sends the
        // got-it click down the startMivoTro path.
        fromLearnMoreLink = bundle!!.getBoolean("fromLearnMoreLink")

        (h() as BaseActivity).logEvent("mivotro info modal shown")
    }

    override fun H0(): Int {
        return R.style.AppDialogTheme
    }

    fun onClick(v: View) {
        when (v.id) {
            R.id.tv_got_it -> {
                if (fromLearnMoreLink) {
                    G0(false, false)
                } else {
                    G0(false, false)
                    (h() as WelcomeActivity).startMivoTro()
                }
            }
        }
    }

    companion object {
        fun newInstance(fromLearnMoreLink: Boolean) : MivoTroDialogFragment {
            val frag =
                    MivoTroDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("fromLearnMoreLink", fromLearnMoreLink)
            frag.w0(bundle)
            return frag
        }
    }
}
