/*
 * Binds one signature record to a row. The row shows a name built from the record's name parts and
 * a status line chosen by which organization fields are filled, and clicks and long presses go to
 * a SignatureListener. As in the other row holders, bindPosition sets the stored position, which
 * bindItem copies into the binding and the click handlers pass back.
 */
package app.contacts.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.ItemViewHolder
import app.databinding.SignatureItemBinding
import com.fenratix.cleanup.R
import com.fenratix.cleanup.database.entity.SignatureDataEntity

/**
 * ViewHolder for Recycle view preview
 */
class SignatureViewHolder(view: View, private val listener: SignatureListener)
    : ItemViewHolder(view) {
    private var position: Int = -1

    private val binding: SignatureItemBinding? by lazy { DataBindingUtil.bind<SignatureItemBinding>(view) }

    private lateinit var mSignatureData: SignatureDataEntity
    override fun onClick(view: View) {
        listener.onSignatureClick(mSignatureData, itemView, position)
    }

    /**
     * Returning true marks the long press as handled.
     */
    override fun onLongClick(view: View): Boolean {
        listener.onSignatureLongClick(mSignatureData, position)
        return true
    }

    override fun bindItem(item: Any?) {
        if (item is SignatureDataEntity) {
            mSignatureData = item
            with(binding) {
                binding?.signature = mSignatureData
                binding?.position = this@SignatureViewHolder.position
                binding?.listener = this@SignatureViewHolder.listener
                // Runs before the name and status texts are set, so the layout's own expressions
                // do not replace them.
                binding?.executePendingBindings()

                // Each non-blank part is added with a trailing space and the suffix with none, and
                // then the result is trimmed. With only firstName "A" and lastName "B" filled, the
                // name is "A B".
                var fullname = ""
                if (!mSignatureData.prefix.isBlank()) {
                    fullname += (mSignatureData.prefix) + " "

                }
                if (!mSignatureData.firstName.isBlank()) {
                    fullname += (mSignatureData.firstName) + " "

                }
                if (!mSignatureData.middleName.isBlank()) {
                    fullname += (mSignatureData.middleName) + " "
                }
                if (!mSignatureData.lastName.isBlank()) {
                    fullname += (mSignatureData.lastName) + " "
                }
                if (!mSignatureData.suffix.isBlank()) {
                    fullname += (mSignatureData.suffix) + ""
                }
                binding?.nameView?.text = fullname.trim()

                // A null organization, or one with both fields empty, matches no branch, so
                // statusView's text is not set here.
                if (!mSignatureData.organization?.jobPosition.isNullOrEmpty() && !mSignatureData.organization?.company.isNullOrEmpty()) {
                    binding?.statusView?.text = context.getString(R.string.comp_and_job)

                } else if (!mSignatureData.organization?.jobPosition.isNullOrEmpty()) {

                    binding?.statusView?.text = context.getString(R.string.title_only)

                } else if (!mSignatureData.organization?.company.isNullOrEmpty()) {

                    binding?.statusView?.text = context.getString(R.string.comp_only)
                }

            }
        }
    }

    override fun bindPosition(pos: Int) {
        position = pos
    }

    interface SignatureListener {
        fun onSignatureClick(signatureData: SignatureDataEntity, view: View, pos: Int)
        fun onSignatureLongClick(signatureData: SignatureDataEntity, pos: Int)
    }

}
