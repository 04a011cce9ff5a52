package com.elvovex.lib.a.h.f.plural;

/**
 * Base implementation for numeric plural rules.
 *
 */
abstract class NumericPluralRule implements PluralRule {

    protected NumericPluralRule() {
    }

    /**
     * The cast to long truncates toward zero, so "1.9" is treated as 1. Any parse failure returns
     * DEFAULT, including null, which makes parseDouble throw.
     */
    @Override
    public final PluralCategory select(final String value, final PluralKind kind) {
        try {
           // NaN casts to 0, and values out of range clamp to Long.MIN_VALUE or Long.MAX_VALUE;
           // none of these throw.
           final double number = Double.parseDouble(value);
           return selectNumber(kind, (long)number);
        } catch (Exception ex) {
            return PluralCategory.DEFAULT;
        }
    }

    /**
     * Returns the plural category for the given number.
     *
     * @param kind the plural kind.
     * @param number the number.
     * @return the plural category.
     */
    protected abstract PluralCategory selectNumber(final PluralKind kind, final long number);
}
