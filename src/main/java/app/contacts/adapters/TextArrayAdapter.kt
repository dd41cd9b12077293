/*
 * An ArrayAdapter of CharSequence entries that restyles the TextViews the base class inflates.
 * Instances come only from createFromResource, which loads a text-array resource and uses the
 * given row layout. That layout must produce a TextView, because both overrides cast to one.
 */
package app.contacts.adapters

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.fenratix.cleanup.R

class TextArrayAdapter private constructor(context: Context, resource: Int, objects: List<CharSequence>) :
    ArrayAdapter<CharSequence>(context, resource, objects) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        return view
    }

    /**
     * Unlike dropdown rows, the selected item view also gets the colorACACAC text color.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.setTextColor(context.resources.getColor(R.color.colorACACAC))
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        return view
    }

    companion object {
        fun createFromResource(
            context: Context,
            arrayResId: Int,
            textViewResId: Int
        ): TextArrayAdapter {
            val options: Array<CharSequence> = context.resources.getTextArray(arrayResId)
            return TextArrayAdapter(context, textViewResId, listOf(*options))
        }
    }
}
