package com.belrobex.belrobex.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input filters for log-in fields.
 */
public class InputFilterUtils {

    private static final Pattern SPECIAL_CHARS = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");

    /**
     * Stops the field from taking whitespace and special characters (punctuation and symbols,
     * ASCII or full-width). Replaces the field's current filters.
     */
    public static void setEditTextInhibitInputSpaChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    boolean drop = Character.isWhitespace(c) || SPECIAL_CHARS.matcher(String.valueOf(c)).matches();
                    if (drop && kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    } else if (!drop && kept != null) {
                        kept.append(c);
                    }
                }
                // null keeps the input as typed; otherwise the cleaned text replaces it.
                return kept == null ? null : kept.toString();
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }
}
