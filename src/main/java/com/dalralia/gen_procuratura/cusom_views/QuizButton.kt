package com.dalralia.gen_procuratura.cusom_views

import android.content.Context
import android.util.AttributeSet

import com.dalralia.gen_procuratura.R
import com.google.android.material.button.MaterialButton

/**
 * The quiz's one button for two steps: it first records the answer, then moves on. toggle() switches
 * between the two and shows the word of the step to come.
 */
class QuizButton @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle) : MaterialButton(context, attr, defStyleAttr) {

    var isAnswered = false
        private set

    init {
        // MaterialButton's click would call toggle() itself; only the quiz screen switches steps.
        isToggleCheckedStateOnClick = false
    }

    override fun toggle() {
        isAnswered = !isAnswered
        setText(if (isAnswered) R.string.layout_quiz_next else R.string.layout_quiz_answer)
    }
}
