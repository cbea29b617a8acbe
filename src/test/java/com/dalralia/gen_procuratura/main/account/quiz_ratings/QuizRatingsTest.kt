/*
 * Checks the quiz rating screen for a signed-in user before and after the server holds a score for
 * them. names() reads tv_name from each row of rc_view.
 */
package com.dalralia.gen_procuratura.main.account.quiz_ratings

import android.view.View
import android.widget.TextView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.AreaDTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rating table from the server, with the user's own row once the user has points. */
class QuizRatingsTest : AreaDTest() {

    private fun names() = rows(R.id.rc_view).map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    @Test
    fun ratingsShowTheUsersRowOnceTheUserHasPoints() {
        signIn()
        open(R.id.accountFragment)
        click(R.id.quiz_stats)
        // Before any score, four rows are shown with the not-yet layout, and its start button
        // opens the quiz.
        until("ratings") { names().size == 4 }
        assertEquals(View.VISIBLE, view<View>(R.id.quiz_not_yet_layout).visibility)
        click(R.id.quiz_start_btn)
        assertEquals(R.id.quizFragment, destination)

        // Posting answers to quiz/score/ gives the user points on the server. After reopening, the
        // list has five rows: the four numbered names, then the user's row labelled with the you
        // string. The not-yet layout is GONE.
        api("POST", "quiz/score/", token = storage.accessToken,
            json = """{"questions":[{"pk":1,"chosen_answer":11},{"pk":2,"chosen_answer":22}]}""")
        open(R.id.quizRatingsFragment)
        until("ratings") { names().size == 5 }
        assertEquals((1..4).map { activity.getString(R.string.account_quiz_rating_name, it) } + activity.getString(R.string.you), names())
        assertEquals(View.GONE, view<View>(R.id.quiz_not_yet_layout).visibility)
    }
}
