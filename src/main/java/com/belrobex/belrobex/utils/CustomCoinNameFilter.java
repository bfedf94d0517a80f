package com.belrobex.belrobex.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a field to a length in units, where an ASCII character counts 1 and any other character
 * (Chinese, full-width) counts 2. Typed text that would go over the limit is cut.
 */
public class CustomCoinNameFilter implements InputFilter {

    private final int maxLength;

    public CustomCoinNameFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    private static int units(char c) {
        return c < 128 ? 1 : 2;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Units used by the text that stays: everything in dest outside the replaced range.
        int used = 0;
        for (int i = 0; i < dest.length(); i++) {
            if (i < dstart || i >= dend) {
                used += units(dest.charAt(i));
            }
        }
        int keep = start;
        while (keep < end && used + units(source.charAt(keep)) <= maxLength) {
            used += units(source.charAt(keep));
            keep++;
        }
        if (keep == end) {
            return null;
        }
        return source.subSequence(start, keep);
    }
}
