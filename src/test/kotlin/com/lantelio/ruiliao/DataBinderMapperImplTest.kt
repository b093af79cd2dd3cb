package com.lantelio.ruiliao

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every data-binding layout the app mapper registers resolves through DataBindingUtil (the merged
 * mapper) as a BRVAH holder binds a row: the root's tag picks the binding, whose views are all found
 * with the classes it casts them to.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun everyRegisteredLayoutBindsItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val mapper = DataBinderMapperImpl()
        var bound = 0
        for (field in R.layout::class.java.fields) {
            val layoutId = mapper.getLayoutId("layout/${field.name}_0")
            if (layoutId == 0) continue
            assertEquals(field.getInt(null), layoutId)
            val root = inflater.inflate(layoutId, FrameLayout(context), false)
            val binding = DataBindingUtil.bind<ViewDataBinding>(root)!!
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals(field.name, "${name}BindingImpl", binding.javaClass.simpleName)
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
            binding.javaClass.superclass.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("${field.name}.${it.name}", it.get(binding)) }
            bound++
        }
        assertEquals(65, bound)
    }
}
