/*
 * Binds one contact entry to a phone row and forwards a tap to a PhoneListener with that entry and
 * the position last given to bindPosition. Returning false from onLongClick reports long presses
 * as not handled.
 */
package app.contacts.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import app.base.ItemViewHolder
import app.databinding.ContactRowBinding4
import com.fenratix.cleanup.database.entity.ContactDataEntity

/**
 * ViewHolder for Recycle view preview
 */
class ContactPhoneViewHolder(view: View, private val listener: PhoneListener) : ItemViewHolder(view) {
    private var position: Int = -1

    private val binding: ContactRowBinding4? by lazy { DataBindingUtil.bind<ContactRowBinding4>(view) }

    private lateinit var mData: ContactDataEntity
    override fun onClick(view: View) {
        listener.onPhoneClick(mData, itemView, position)
    }

    override fun onLongClick(view: View): Boolean {
        return false
    }

    /**
     * bindPosition has to run before this, because the position is copied into the binding only
     * here. A click before any bind throws, because mData is lateinit.
     */
    override fun bindItem(item: Any?) {
        if (item is ContactDataEntity) {
            mData = item
            with(binding) {
                binding?.contact = mData
                binding?.position = this@ContactPhoneViewHolder.position
                binding?.handler = this@ContactPhoneViewHolder.listener
            }
        }
    }

    override fun bindPosition(pos: Int) {
        position = pos
    }

    interface PhoneListener {
        fun onPhoneClick(contactEntity: ContactDataEntity, view: View, pos: Int)
    }

}
