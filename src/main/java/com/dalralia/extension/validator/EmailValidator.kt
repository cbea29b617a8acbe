package com.dalralia.extension.validator

import android.util.Patterns

/**
 * True when the whole text is an e-mail address.
 */
fun CharSequence.isEmailValid(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()
