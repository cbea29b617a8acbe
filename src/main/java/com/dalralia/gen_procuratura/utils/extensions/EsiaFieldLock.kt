package com.dalralia.gen_procuratura.utils.extensions

import android.util.TypedValue
import com.dalralia.gen_procuratura.R
import com.google.android.material.textfield.TextInputLayout

/**
 * Makes a [TextInputLayout]'s EditText non-editable and shows its text in the gray_57 theme color.
 */
fun TextInputLayout.lockAsEsiaField() {
    // Without an attached EditText there is nothing to lock.
    val field = editText ?: return
    // A null key listener blocks typing; the flags below also block focus, cursor and the
    // long-press menu.
    field.keyListener = null
    field.isFocusable = false
    field.isFocusableInTouchMode = false
    field.isClickable = false
    field.isLongClickable = false
    field.isCursorVisible = false
    val typedValue = TypedValue()
    context.theme.resolveAttribute(R.attr.gray_57, typedValue, true)
    field.setTextColor(typedValue.data)
}
