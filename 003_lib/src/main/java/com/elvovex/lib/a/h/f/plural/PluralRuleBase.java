package com.elvovex.lib.a.h.f.plural;

/**
 * Base implementation for plural rules that also look at the digits after the decimal point. The
 * number is split into its integer part (truncated toward zero, so negative numbers keep their sign), the visible fraction digits as a number and their count,
 * so "2.50" gives integer 2, fraction 50 and 2 fraction digits.
 */
abstract class PluralRuleBase implements PluralRule {

    protected PluralRuleBase() {
    }

    /**
     * Any parse failure, including null, returns DEFAULT.
     */
    @Override
    public final PluralCategory select(final String value, final PluralKind kind) {
        try {
            final String text = value.trim();
            final double number = Double.parseDouble(text);
            final int point = text.indexOf('.');
            long integer;
            long fraction = 0;
            int fractionDigits = 0;
            if (point >= 0) {
                final String digits = text.substring(point + 1);
                integer = (long)number;
                fractionDigits = digits.length();
                fraction = (fractionDigits > 0) ? Long.parseLong(digits) : 0;
            } else {
                integer = (long)number;
            }
            return select(kind, number, integer, fraction, fractionDigits);
        } catch (Exception ex) {
            return PluralCategory.DEFAULT;
        }
    }

    /**
     * Returns the plural category for the number.
     *
     * @param kind the plural kind.
     * @param value the number.
     * @param integer its integer part.
     * @param fraction the visible fraction digits as a number.
     * @param fractionDigits the count of visible fraction digits.
     * @return the plural category.
     */
    protected abstract PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits);
}
