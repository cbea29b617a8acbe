/*
 * Runs a quiz one question at a time from the "questions" argument, showing each question's
 * answers in a RecyclerView through AnswersAdapter. The next button works in two phases: an
 * unanswered press records the question pk and chosen answer id, toggles the button and highlights
 * the chosen row, and an answered press either advances or, after the last question, opens the
 * results screen with all recorded answers as a JSON string. quiestionNumber is the cursor shared
 * by setupQuestion, the click handler and addAnswer. The adapter calls uncheckButtons so only one
 * visible radio button stays checked.
 */
package com.dalralia.gen_procuratura.main.more.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.cusom_views.QuizButton
import com.dalralia.gen_procuratura.databinding.FragmentQuizQuestionsBinding
import com.dalralia.gen_procuratura.main.more.quiz.dto.AnswerItem
import com.dalralia.gen_procuratura.main.more.quiz.dto.RandomQuestionItem
import com.dalralia.gen_procuratura.utils.extensions.loadIfEnabled
import com.dalralia.gen_procuratura.utils.helper.AppSettings

import org.json.JSONArray
import org.json.JSONObject

class QuizQuestionsFragment : BaseFragment(), AnswersAdapter.AnswersListener {

    /**
     * Index of the shown question; it only increases and never passes the last index, because the
     * last press navigates away instead of incrementing.
     */
    private var quiestionNumber = 0
    private val binding: FragmentQuizQuestionsBinding by viewBinding(CreateMethod.BIND)
    private val viewModel by viewModels<QuizViewModel>()
    /**
     * Holds one object per submitted answer, in submission order.
     */
    private var jsonArrayAnswers = JSONArray()

    /**
     * Requires a "questions" argument; if it is absent, the cast of null to a non-null List throws
     * on first access, which happens in onViewCreated.
     */
    private val questions: List<RandomQuestionItem> by lazy {
        arguments?.get("questions") as List<RandomQuestionItem>
    }
    private val title: String by lazy {
        arguments?.get("title") as String
    }
    private val answersAdapter: AnswersAdapter by lazy {
        AnswersAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_quiz_questions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupQuestion()
        initClicks()
        binding.image.setColorFilter(AppSettings(requireContext()).getColorFilter())
            binding.answersRecycler.isNestedScrollingEnabled = false
    }

    private fun setupAdapter() {
        binding.answersRecycler.adapter = answersAdapter
        answersAdapter.updateItems(questions[quiestionNumber].answers as List<AnswerItem>)
    }

    private fun setupQuestion() {
        val item = questions[quiestionNumber]
        // Resets the scroll so each new question starts at the top.
        binding.scrollview.scrollY = 0
        binding.question.text = title
        binding.image.loadIfEnabled(requireContext(), item.image)
        binding.numberText.text = item.text
        setupAdapter()
    }

    private fun initClicks() {
        binding.apply {
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
            nextBtn.setOnClickListener {
                it as QuizButton
                if (it.isAnswered) {
                    // With 3 questions, an answered press at index 2 gives 2+1 == 3, so results
                    // open instead of advancing.
                    if ((quiestionNumber+1) == questions.size) {
                        findNavController().navigate(
                            R.id.action_quizQuestionsFragment_to_quizResultsFragment,
                            bundleOf(
                                "answers" to jsonArrayAnswers.toString()
                            )
                        )
                    } else {
                        // setupQuestion runs after the increment so it loads the new question's
                        // answers, and the button and adapter flags are then reset so the next
                        // press submits again.
                        quiestionNumber++
                        setupQuestion()
                        it.toggle()
                        answersAdapter.isAnswered = false
                        answersAdapter.selectedPostition = 0
                    }
                } else {
                    // Requires every question to have a non-null pk; the answer is recorded before
                    // the rows are highlighted.
                    addAnswer(questions[quiestionNumber].pk!!, answersAdapter.getSelectedAnswerId())
                    it.toggle()
                    answerProcess(answersAdapter.selectedPostition)
                }
            }
        }
    }

    private fun answerProcess(selectedPosition: Int) {
        answersAdapter.isAnswered = true
        // Child index i is treated as the adapter position, so only rows currently attached to the
        // RecyclerView are locked and highlighted.
        for (i in 0 until binding.answersRecycler.childCount) {
            val view = binding.answersRecycler.getChildAt(i)
            view as LinearLayout
            // Disables each row's first child so the answer cannot change after submission.
            view.getChildAt(0).isEnabled = false
            when {
                // Only the selected row gets a new background: selected 1 with isCorrect true gets
                // the correct drawable, while unselected rows keep their background.
                selectedPosition == i && answersAdapter.getItems()[i].isCorrect == true ->
                    highlight(view, R.drawable.quiz_highlight_answer_correct)
                selectedPosition == i && answersAdapter.getItems()[i].isCorrect == false ->
                    highlight(view, R.drawable.quiz_highlight_answer_incorrect)
            }
        }
    }

    private fun highlight(linearLayout: LinearLayout, drawableId: Int) {
        // If the drawable lookup returns null, the background is left unchanged.
        ContextCompat.getDrawable(linearLayout.context, drawableId)?.also {
            linearLayout.background = it
        }
    }

    fun getItems(): List<RandomQuestionItem> {
        return questions
    }

    private fun uncheckAll(pos: Int) {
        for (i in 0 until binding.answersRecycler.childCount) {
            if (pos != i) {
                val view = binding.answersRecycler.getChildAt(i)
                view as LinearLayout
                val lview = view.getChildAt(0)
                if (lview is RadioButton) {
                    lview.isChecked = false
                }

            }
        }
    }

    /**
     * Adapter callback run when a radio button is checked, keeping only exceptPosisition checked.
     */
    override fun uncheckButtons(exceptPosisition: Int) {
        uncheckAll(exceptPosisition)
    }

    /**
     * Adds entries like {"pk": 5, "chosen_answer": 12}; a repeated question pk would add a second
     * entry.
     */
    private fun addAnswer(qID: Int, aID: Int) {
        val answer = JSONObject()
        answer.put("pk", qID)
        answer.put("chosen_answer", aID)
        jsonArrayAnswers.put(answer)
    }

}
