package com.dalralia.gen_procuratura.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every binding class in the build inflates its own layout through its static inflate: a view that
 * is missing or of another class makes bind() throw, and the screen using it would crash.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val pkg = BindingsInflateTest::class.java.`package`!!.name
        // The package folder is on the class path twice (main and test classes); the bindings are
        // in the main one.
        val names = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.distinct().sorted()
        assertTrue("bindings found: ${names.size}", names.size > 100)

        val failures = names.mapNotNull { name ->
            // A fresh activity for each layout: a <fragment> host may be inflated only once per
            // fragment manager.
            val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
            controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
            val inflater = controller.create().get().layoutInflater
            try {
                val binding = Class.forName("$pkg.$name").getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, inflater) as ViewBinding
                binding.root
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
