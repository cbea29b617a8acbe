// Part of the stand-in for redmadrobot input-mask: one format such as "[00].[00].[0000]". In square
// brackets each 0 is a required digit; characters outside brackets are fixed and are put in by the mask.
// Only what the app's formats use is understood.
package com.redmadrobot.inputmask;

import java.util.ArrayList;
import java.util.List;

final class Mask {
    /** The outcome of putting a text through the mask. */
    static final class Result {
        final String formatted;
        final String extracted;
        final int caret;
        final boolean complete;
        /** Characters of the text the mask used, less the ones it dropped. */
        final int affinity;

        Result(String formatted, String extracted, int caret, boolean complete, int affinity) {
            this.formatted = formatted;
            this.extracted = extracted;
            this.caret = caret;
            this.complete = complete;
            this.affinity = affinity;
        }
    }

    /** A digit slot is null; a fixed character is itself. */
    private final List<Character> elements = new ArrayList<>();

    Mask(String format) {
        boolean inBrackets = false;
        for (char c : format.toCharArray()) {
            if (inBrackets) {
                if (c == ']') inBrackets = false;
                else if (c == '0') elements.add(null);
                else throw new IllegalArgumentException("Unsupported mask character '" + c + "' in " + format);
            } else if (c == '[') {
                inBrackets = true;
            } else {
                elements.add(c);
            }
        }
        if (inBrackets) throw new IllegalArgumentException("Unclosed '[' in " + format);
    }

    /**
     * Formats text, whose caret is at caret. With autocomplete (the user is typing, not deleting) the
     * fixed characters that follow the last digit are put in too.
     */
    Result apply(String text, int caret, boolean autocomplete) {
        StringBuilder out = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int i = 0;
        int used = 0;
        int dropped = 0;
        int outCaret = -1;
        boolean complete = true;
        for (Character element : elements) {
            if (outCaret < 0 && i >= caret && caret < text.length()) outCaret = out.length();
            if (element == null) {
                while (i < text.length() && !Character.isDigit(text.charAt(i))) {
                    i++;
                    dropped++;
                }
                if (i >= text.length()) {
                    complete = false;
                    break;
                }
                out.append(text.charAt(i));
                extracted.append(text.charAt(i));
                i++;
                used++;
            } else {
                if (i >= text.length() && !autocomplete) {
                    complete = false;
                    break;
                }
                if (i < text.length() && text.charAt(i) == element) {
                    i++;
                    used++;
                }
                out.append(element.charValue());
            }
        }
        dropped += text.length() - i;
        if (outCaret < 0) outCaret = out.length();
        return new Result(out.toString(), extracted.toString(), outCaret, complete, used - dropped);
    }
}
