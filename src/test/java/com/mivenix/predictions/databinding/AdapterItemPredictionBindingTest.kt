package com.mivenix.predictions.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The prediction row binds its layout, and a layout missing a view is refused by that view's name. */
@RunWith(RobolectricTestRunner::class)
class AdapterItemPredictionBindingTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inflateBindsTheVoteAndResultViewsUnderTheRoot() {
        val parent = LinearLayout(context)
        val binding = AdapterItemPredictionBinding.inflate(LayoutInflater.from(context), parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        assertSame(binding.vote1Team, binding.root.findViewById(com.mivenix.predictions.R.id.vote_1_team))
        assertSame(binding.votedTeam2Progress, binding.root.findViewById(com.mivenix.predictions.R.id.voted_team_2_progress))
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val root = LayoutInflater.from(context).inflate(com.mivenix.predictions.R.layout.adapter_item_prediction, null) as LinearLayout
        val voteX = root.findViewById<LinearLayout>(com.mivenix.predictions.R.id.vote_x)
        (voteX!!.parent as LinearLayout).removeView(voteX)
        val error = runCatching { AdapterItemPredictionBinding.bind(root) }.exceptionOrNull()
        assertTrue(error is NullPointerException)
        assertEquals("Missing required view with ID: " + context.resources.getResourceName(com.mivenix.predictions.R.id.vote_x), error!!.message)
    }
}
