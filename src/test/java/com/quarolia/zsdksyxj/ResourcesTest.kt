package com.quarolia.zsdksyxj

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import app.binding.FontTextBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Resources, pinned ids and the hand-written bindings meet at run time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Test
    fun guideLayoutInflatesThroughItsBindingWithPinnedIds() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        context.setTheme(R.style.AppTheme)
        val binding = FontTextBinding.inflate(LayoutInflater.from(context))
        // The ids the first commit was built with (its R records) are the ids aapt gave.
        assertEquals(2131558432, R.layout.activity_guide)
        assertEquals(2131362986, R.id.title)
        assertSame(binding.titleView, binding.root.findViewById(2131362986))
        assertEquals("title", context.resources.getResourceEntryName(2131362986))
        assertEquals("activity_guide", context.resources.getResourceEntryName(2131558432))
        assertEquals(context.getString(R.string.guide_experience_now), binding.titleView.text.toString())
    }
}
