/*
 * Starts the onboarding activity under Robolectric and checks three pages with three indicators,
 * that the action button only moves to the second page, and that skip opens AuthActivity, finishes
 * the activity and sets both storage flags.
 */
package com.dalralia.gen_procuratura.onboarding.ui

import android.os.Looper
import android.view.ViewGroup
import com.dalralia.gen_procuratura.AreaATests.storage
import com.dalralia.gen_procuratura.databinding.ActivityOnbordingBinding
import com.dalralia.gen_procuratura.main.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The introduction on first start pages through its videos and ends in sign-in. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityNewTest {

    @Test
    fun nextPagesThenSkipOpensSignInAndMarksTheIntroductionSeen() {
        val activity = Robolectric.buildActivity(OnBoardingActivityNew::class.java).setup().get()
        // The content view's first child is the activity's inflated layout, so binding it reaches
        // the views the activity itself shows.
        val binding = ActivityOnbordingBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertFalse(storage().onboardingCompleted)
        assertEquals(3, binding.onBoardingViewPager.adapter!!.itemCount)
        assertEquals(3, binding.layoutOnBoardingIndicators.childCount)

        binding.buttonOnBoardingAction.performClick()
        // Runs whatever the click posted to the main looper before the page index is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, binding.onBoardingViewPager.currentItem)
        // Robolectric takes each started intent off its queue when read, so null here means paging
        // started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        binding.skipView.performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(storage().onboardingCompleted)
        assertTrue(storage().firstStartApp)
    }
}
