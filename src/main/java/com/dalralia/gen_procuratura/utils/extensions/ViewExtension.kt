/*
 * Extension helpers for Android views and text fields, covering dp conversion, fade animations,
 * filling SearchableSpinner adapters, text-watching callbacks and flows, error messages on
 * TextInputLayout fields, date masking, clickable link spans and Glide image loading. The
 * validators share one pattern: an empty or null value never produces an error, and the layout's
 * error text is set to the message or to an empty string. Image loading depends on the AppSettings
 * images flag.
 */
package com.dalralia.gen_procuratura.utils.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalralia.extension.validator.isEmailValid
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.cusom_views.search_spinner.SearchableSpinner
import com.dalralia.gen_procuratura.geo.dto.CountryItem
import com.dalralia.gen_procuratura.geo.dto.RegionItem
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import com.dalralia.gen_procuratura.utils.helper.InitialsType
import com.google.android.material.color.MaterialColors
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

/**
 * The result is truncated toward zero, so with density 2.75 a value of 5 gives 13.75 and returns
 * 13.
 */
fun Context.dip(value: Int): Int = dipF(value).toInt()

fun Context.dipF(value: Int): Float = value * resources.displayMetrics.density

fun View.dip(value: Int): Int = context.dip(value)

/**
 * The view keeps its visibility until the animation ends. The end action then applies the
 * requested visibility before the callback runs. The default INVISIBLE keeps the view's space in
 * the layout.
 */
fun View.fadeOutAnimation(duration: Long = 300, visibility: Int = View.INVISIBLE, function: (() -> Unit)? = null) {
    val view = this
    this.animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction {
            view.visibility = visibility
            function?.invoke()
        }
}

fun View.fadeInAnimation(duration: Long = 600, function: (() -> Unit)? = null) {
    val view = this
    // Alpha is reset to 0 before the view is made visible, so it starts transparent and does not
    // flash at full opacity before the animation begins.
    this.alpha = 0f
    this.visibility = View.VISIBLE
    this.animate()
        .alpha(1f)
        .setDuration(duration)
        .withEndAction {
            function?.invoke()
        }
}

/**
 * The title and button are set before the adapter. Each string is shown through the
 * item_autocomplete row layout.
 */
fun SearchableSpinner.initAdapter(title: String, positiveButton: String = context.getString(R.string.ok), list: ArrayList<String>) {
    this.setPositiveButton(positiveButton)
    this.setTitle(title)
    this.adapter = ArrayAdapter<String>(
        context,
        R.layout.item_autocomplete,
        list
    )
}

fun SearchableSpinner.initRegionAdapter(title: String, positiveButton: String = context.getString(R.string.ok), list: List<RegionItem?>?) {
    this.setPositiveButton(positiveButton)
    this.setTitle(title)
    // A null list leaves any earlier adapter in place. A null entry maps to a null title in the
    // adapter.
    if (list != null) {
        this.adapter = ArrayAdapter<String?>(
            context,
            R.layout.item_autocomplete,
            list.map {
                it?.title
            }
        )
    }
}

fun SearchableSpinner.initCountriesAdapter(title: String, positiveButton: String = context.getString(R.string.ok), list: List<CountryItem?>?) {
    this.setPositiveButton(positiveButton)
    this.setTitle(title)
    // Same as initRegionAdapter, but it maps CountryItem titles.
    if (list != null) {
        this.adapter = ArrayAdapter<String?>(
            context,
            R.layout.item_autocomplete,
            list.map {
                it?.title
            }
        )
    }
}

fun SearchableSpinner.setOnItemChangedListener(action: (item: String, position: Int) -> Unit) {
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The item is read from the spinner's selectedItem and cast to String, not taken from
            // the parent or the view arguments.
            action.invoke(this@setOnItemChangedListener.selectedItem as String, position)
        }

        // Losing the selection is not reported to the action.
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }
}

fun EditText.setTextChangeListener(
    afterTextChanged: ((Editable) -> Unit)? = null,
    beforeTextChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null,
    onTextChanged: ((String, Int, Int, Int) -> Unit)? = null
) {
    // Each call adds another watcher and leaves earlier ones installed. A null lambda simply skips
    // that event.
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            afterTextChanged?.invoke(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            beforeTextChanged?.invoke(s, start, count, after)
        }

        override fun onTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
            // The text is converted to a String snapshot here, while the other two callbacks get
            // the live CharSequence or Editable.
            onTextChanged?.invoke(value.toString(), start, before, count)
        }
    })
}

fun TextInputLayout.validateEmail(it: String?, disableError: Boolean? = null) {
    this.error = if (!it.isNullOrEmpty() && !it.isEmailValid()) {
        this.resources.getString(R.string.incorrect_email)
    } else {
        ""
    }
    // isErrorEnabled is updated only when disableError is true. With null or false, the error area
    // keeps whatever enabled state it had, and only its text changes.
    if (disableError == true) this.isErrorEnabled = !it.isNullOrEmpty() && !it.isEmailValid()
}

fun TextInputLayout.validatePassword(it: String?) {
    this.error = if (!it.isNullOrEmpty() && !it.isValidPassword()) {
        this.resources.getString(R.string.incorrect_password)
    } else {
        ""
    }
    // Unlike validateEmail, this always toggles isErrorEnabled, so a valid or empty value
    // collapses the error area.
    this.isErrorEnabled = !it.isNullOrEmpty() && !it.isValidPassword()
}

fun TextInputLayout.validatePasswordConfirm(password: String?, passwordConfirm: String?) {
    // This uses structural equality, so two nulls count as a match, while "abc" and "abd" show the
    // mismatch message.
    this.error = if (password != passwordConfirm) {
        this.resources.getString(R.string.password_dont_match)
    } else {
        ""
    }
    this.isErrorEnabled = password != passwordConfirm
}

fun TextInputLayout.validateInitials(it: String?, input: InitialsType) {
    // Null or empty input counts as valid. isErrorEnabled is never changed here.
    this.error = if (it.isNullOrEmpty() || it.isNameValid()) {
        ""
    } else {
        when (input) {
            InitialsType.NAME -> this.resources.getString(R.string.incorrect_name)
            InitialsType.SURNAME -> this.resources.getString(R.string.incorrect_surname)
            InitialsType.FULL_NAME -> this.resources.getString(R.string.incorrect_fio)
            else -> this.resources.getString(R.string.incorrect_middlename)
        }
    }
}

fun TextInputLayout.validateMiddleName(it: String?, input: InitialsType) {
    // The body is identical to validateInitials, including the choice of message by InitialsType.
    this.error = if (it.isNullOrEmpty() || it.isNameValid()) {
        ""
    } else {
        when (input) {
            InitialsType.NAME -> this.resources.getString(R.string.incorrect_name)
            InitialsType.SURNAME -> this.resources.getString(R.string.incorrect_surname)
            InitialsType.FULL_NAME -> this.resources.getString(R.string.incorrect_fio)
            else -> this.resources.getString(R.string.incorrect_middlename)
        }
    }
}

fun TextInputLayout.validateOgrn(it: String?) {
    // An error is shown only when the value passes neither the isOgrn nor the isOgrnip check.
    this.error = if (!it.isNullOrEmpty() && !it.isOgrn() && !it.isOgrnip()) {
        this.resources.getString(R.string.incorrect_ogrn)
    } else {
        ""
    }
}

/**
 * When the insets controller is null, the call is skipped and the function returns null instead of
 * hiding the keyboard.
 */
fun View.hideKeyboard() = ViewCompat.getWindowInsetsController(this)
    ?.hide(WindowInsetsCompat.Type.ime())

/**
 * There are three outcomes: a null url shows image_not_found, images switched off shows
 * image_disabled_images, and otherwise the url loads with a spinner placeholder.
 */
fun ImageView.loadIfEnabled(context: Context, url: String?, centerCrop: Boolean = true) {
    if (url != null) {
        // Stroke and radius are raw pixel values. The spinner colour is resolved from brand_color
        // against this view's theme.
        val progressDrawable = CircularProgressDrawable(context).apply {
            strokeWidth = 8f
            centerRadius = 50f
            setColorSchemeColors(
                MaterialColors.getColor(
                    this@loadIfEnabled,
                    R.attr.brand_color
                )
            )
        }
        // The setting is compared with the literal "on", so any other value, including null, takes
        // the disabled branch.
        if (AppSettings(context).isImagesEnabled() == "on") {
            val request = Glide.with(context)
                .load(url)
            if (centerCrop) request.centerCrop()
            // The spinner animates only while it is shown as the placeholder: its animation
            // repeats until stopped, so it stops once the load succeeds or fails.
            progressDrawable.start()
            request.placeholder(progressDrawable)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        progressDrawable.stop()
                        // Returning false lets Glide go on to its normal handling, so the target
                        // still receives the error or result state.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        progressDrawable.stop()
                        return false
                    }
                })
                .into(this)
        } else {
            Glide.with(context)
                .load(R.drawable.image_disabled_images)
                .fitCenter()
                .into(this)
        }
    } else
        Glide.with(context)
            .load(R.drawable.image_not_found)
            .centerCrop()
            .into(this)
}

// Opens the suggestions list when the field is tapped
@SuppressLint("ClickableViewAccessibility")
fun AutoCompleteTextView.setSafelyOnTouchListener() {
    // The drop-down opens when the finger lifts. Returning false lets the event continue to the
    // view's own handling, such as focus and cursor placement.
    setOnTouchListener { _, motionEvent ->
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            this.showDropDown()
        }
        false
    }
}

// Restricts input to a dd.mm.yyyy date mask
fun EditText.isDateInputType() = runCatching {
    val affineFormat: MutableList<String> = mutableListOf()

    // Only digits and dots are accepted from the keyboard, before the mask formats them.
    keyListener = DigitsKeyListener.getInstance("0123456789.")
    // In this mask syntax, [0] is a required digit, so the mask reads as two digits, dot, two
    // digits, dot, four digits. The empty affine list makes this the only format, and the value
    // listener ignores every update.
    MaskedTextChangedListener.installOn(
        this,
        "[00].[00].[0000]",
        affineFormat,
        AffinityCalculationStrategy.WHOLE_STRING,
        object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String
            ) {

            }
        }
    )
    // This replaces all existing filters with a single 10-character limit, the length of a full
    // date such as 31.12.2024.
    filters = arrayOf(
        InputFilter.LengthFilter(10)
    )
}

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    // Each search starts one past the previous match, so links must be passed in text order. For
    // example, with the text "Terms and Privacy" and links for "Privacy" then "Terms", Privacy is
    // found at 10. The search for Terms then starts at 11, finds nothing and is skipped.
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                // The span uses the paint's link colour with an underline, not the TextView's
                // normal text colour.
                textPaint.color = textPaint.linkColor
                textPaint.isUnderlineText = true
            }

            override fun onClick(view: View) {
                // Moving the selection to 0 clears the highlight the movement method leaves on the
                // tapped span. The cast holds because the text is set with BufferType.SPANNABLE
                // below.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        // A phrase that is not found leaves the index at -1, so the next search starts again from
        // 0.
        if (startIndexOfLink != -1) {
            val endIndexOfLink = startIndexOfLink + link.first.length
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, endIndexOfLink,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // Without LinkMovementMethod, taps would not reach the ClickableSpan onClick handlers.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun TextInputLayout.validatePhone(it: String?) {
    // The pattern is anchored at both ends, so containsMatchIn needs the whole string to match. An
    // optional plus is followed by 5 to 12 digits: "+12345" passes, while "1234" and "12-345"
    // fail.
    val regex = Regex("^[+]?[0-9]{5,12}$")
    this.error = if (!it.isNullOrEmpty() && !regex.containsMatchIn(it)) {
        this.resources.getString(R.string.incorrect_phone)
    } else {
        ""
    }
}

/**
 * Each text change is pushed with trySend, and its result is ignored, so a value that cannot be
 * sent is dropped rather than suspending the UI thread. awaitClose removes the watcher when the
 * collector is cancelled.
 */
fun EditText.textChanges(): Flow<CharSequence?> = callbackFlow {
    val listener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            trySend(s)
        }
    }
    addTextChangedListener(listener)
    awaitClose {
        removeTextChangedListener(listener)
    }
}.onStart { emit(text) }

fun ImageView.loadImageFromAssets(assetPath: String) {
    try {
        val imageUrl = "file:///android_asset/${assetPath}"
        Glide.with(context)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .into(this)
    } catch (e: Exception) {
        e.printStackTrace()
        try {
            val inputStream = context.assets.open(assetPath)
            // The fallback decodes the asset directly on the calling thread and closes the stream
            // before setting the bitmap.
            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()

            setImageBitmap(bitmap)

            // The 300 ms fade-in matches the cross-fade length of the Glide path.
            alpha = 0f
            animate()
                .alpha(1f)
                .setDuration(300)
                .start()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
