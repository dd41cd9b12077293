package app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fenratix.cleanup.DataBinderMapperImpl
import com.fenratix.cleanup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/**
 * Every layout the app's mapper lists inflates through DataBindingUtil into a binding built by
 * that mapper, with each view and included binding the binding class holds present in the
 * inflated tree.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    @Test
    fun everyDataBoundLayoutInflatesIntoItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val layouts = DataBinderMapperImpl.LayoutTagMap.tagLayouts
        assertEquals(60, layouts.size)
        val failures = mutableListOf<String>()
        for ((tag, layoutId) in layouts.toSortedMap()) {
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(context), false)
                assertNotNull("$tag: no binding", binding)
                assertSame("$tag: root not tagged with its binding", binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
                binding.executePendingBindings()
                checkBoundViews(tag, binding, binding.root, failures)
            } catch (e: Throwable) {
                failures += "$tag: $e"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** Each non-static View or ViewDataBinding field of the binding's classes holds a view of the tree. */
    private fun checkBoundViews(tag: String, binding: ViewDataBinding, root: View, failures: MutableList<String>) {
        var type: Class<*>? = binding.javaClass
        while (type != null && type != ViewDataBinding::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || !Modifier.isFinal(field.modifiers)) continue
                val isView = View::class.java.isAssignableFrom(field.type)
                val isInclude = ViewDataBinding::class.java.isAssignableFrom(field.type)
                if (!isView && !isInclude) continue
                field.isAccessible = true
                val value = field.get(binding)
                when {
                    value == null -> failures += "$tag: ${type.simpleName}.${field.name} is null"
                    isView && !isInTree(value as View, root) -> failures += "$tag: ${type.simpleName}.${field.name} is not in the layout"
                    isInclude && !isInTree((value as ViewDataBinding).root, root) -> failures += "$tag: include ${field.name} is not in the layout"
                }
            }
            type = type.superclass
        }
    }

    private fun isInTree(view: View, root: View): Boolean {
        var current: View? = view
        while (current != null) {
            if (current === root) return true
            current = current.parent as? ViewGroup
        }
        return false
    }
}
