// Stand-in for redmadrobot input-mask's MaskedTextChangedListener: a TextWatcher that keeps an
// EditText's text in the mask's format as the user types or deletes, and reports the filled state, the
// extracted value (the digits typed) and the formatted text.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Reformats the field after each edit through whichever mask scores the highest affinity, sets a
 * flag so its own replace is not reformatted, then reports the result.
 */
public class MaskedTextChangedListener implements TextWatcher {
    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    private final List<Mask> masks = new ArrayList<>();
    private final ValueListener valueListener;
    private boolean deleting;
    private boolean formatting;

    /**
     * The strategy is ignored here, unlike the library, which uses it to rank formats.
     */
    private MaskedTextChangedListener(String primaryFormat, List<String> affineFormats,
            AffinityCalculationStrategy strategy, ValueListener valueListener) {
        masks.add(new Mask(primaryFormat));
        for (String format : affineFormats) masks.add(new Mask(format));
        this.valueListener = valueListener;
    }

    public static MaskedTextChangedListener installOn(EditText editText, String primaryFormat,
            List<String> affineFormats, AffinityCalculationStrategy affinityCalculationStrategy,
            ValueListener valueListener) {
        MaskedTextChangedListener listener = new MaskedTextChangedListener(primaryFormat, affineFormats,
                affinityCalculationStrategy, valueListener);
        editText.addTextChangedListener(listener);
        return listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        deleting = before > 0 && count == 0;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) return;
        String text = editable.toString();
        int caret = Selection.getSelectionEnd(editable);
        if (caret < 0) caret = text.length();
        // WHOLE_STRING: the format that fits the whole text best; the primary one wins a tie.
        Mask.Result best = null;
        for (Mask mask : masks) {
            Mask.Result result = mask.apply(text, caret, !deleting);
            if (best == null || result.affinity > best.affinity) best = result;
        }
        formatting = true;
        if (!best.formatted.equals(text)) editable.replace(0, editable.length(), best.formatted);
        Selection.setSelection(editable, Math.min(best.caret, editable.length()));
        formatting = false;
        if (valueListener != null) valueListener.onTextChanged(best.complete, best.extracted, best.formatted);
    }
}
