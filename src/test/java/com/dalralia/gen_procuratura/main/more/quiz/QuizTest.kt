/*
 * Plays the quiz end to end on top of AreaDTest. A signed-in user answers ten questions, picking
 * answers by texts read from the stub server's quiz data, and the result screen, the server's
 * rating and the share intent are checked. Two more tests open the result screen directly with a
 * bundled answers list, one checking the guest view and one a score the server refuses.
 */
package com.dalralia.gen_procuratura.main.more.quiz

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.AreaDTest
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The quiz from the server, answered on screen, scored by the server and shared. */
class QuizTest : AreaDTest() {

    /**
     * Collects the text of every answer marked is_correct across all questions in the stub's quiz
     * file, which is read relative to the working directory. Because this is a set of texts, a
     * text that is correct in any question counts as correct in every question.
     */
    private val correct = JsonParser.parseString(File("stubs/server/data/quiz.json").readText()).asJsonObject
        .getAsJsonArray("questions").flatMap { q -> q.asJsonObject.getAsJsonArray("answers").map { it.asJsonObject } }
        .filter { it["is_correct"].asBoolean }.map { it["text"].asString }.toSet()

    @Test
    fun quizIsAnsweredScoredAndShared() {
        val token = signIn()
        open(R.id.moreFragment)
        click(R.id.quiz)
        until("quiz") { view<View>(R.id.start_btn).isEnabled }
        click(R.id.start_btn)
        assertEquals(R.id.quizQuestionsFragment, destination)

        // Nine right answers and one wrong; each takes "answer", then "next".
        for (question in 1..10) {
            val adapter = view<RecyclerView>(R.id.answers_recycler).adapter as AnswersAdapter
            val text = { row: View -> row.findViewById<RadioButton>(R.id.button).text.toString() }
            // The adapter's items are the current question's answers. The wait holds until the
            // shown rows carry those texts in order, so the rows belong to the new question.
            until("question $question") { rows(R.id.answers_recycler).map(text) == adapter.getItems().map { it.text } }
            val answers = rows(R.id.answers_recycler)
            // Questions 1 to 9 take a row whose text is correct, and question 10 one whose text is
            // not; first throws if no such row is shown.
            val pick = answers.first { (text(it) in correct) == (question != 10) }
            pick.performClick()
            // The first next reveals the marking, which is checked on the picked row's background;
            // the second next moves on to the next question.
            click(R.id.next_btn)
            val marked = if (question != 10) R.drawable.quiz_highlight_answer_correct else R.drawable.quiz_highlight_answer_incorrect
            assertEquals(marked, shadowOf(pick.background).createdFromResId)
            click(R.id.next_btn)
        }
        assertEquals(R.id.quizResultsFragment, destination)
        until("score") { view<TextView>(R.id.result).text.isNotEmpty() }
        // Nine right answers out of ten must show quiz_result_9, and the current user's rating
        // score must be 9.
        assertEquals(activity.getString(R.string.quiz_result_9), view<TextView>(R.id.result).text.toString())
        until("ratings") { view<View>(R.id.authCL).visibility == View.VISIBLE }
        val mine = api("GET", "quiz/ratings/", token = token).second.getAsJsonArray("list").map { it.asJsonObject }
            .single { it["current_user"].asBoolean }
        assertEquals(9, mine["score"].asInt)

        click(R.id.share_btn)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The shared text inside the chooser must include a store link.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com"))
    }

    @Test
    fun aGuestsResultAsksToSignIn() {
        // Without signIn, the result screen shows the sign-in prompt, and the single bundled
        // answer gives quiz_result_1.
        open(R.id.quizResultsFragment, bundleOf("answers" to """[{"pk":1,"chosen_answer":11}]"""))
        until("score") { view<TextView>(R.id.result).text.isNotEmpty() }
        assertEquals(activity.getString(R.string.quiz_result_1), view<TextView>(R.id.result).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.cl_without_auth).visibility)
        assertEquals(View.GONE, view<View>(R.id.authCL).visibility)
    }

    @Test
    fun aRefusedScoreIsShownAsAnError() {
        // An answer for a question the server does not know must show the server's error text and
        // leave the result empty.
        open(R.id.quizResultsFragment, bundleOf("answers" to """[{"pk":999,"chosen_answer":11}]"""))
        until("the server's error") { "Вопрос не найден: 999" in shownTexts() }
        assertTrue(view<TextView>(R.id.result).text.isEmpty())
    }
}
