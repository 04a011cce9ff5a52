package com.elvovex.lib.a.h.f.plural;

/**
 * Pluralization for exact values: 0, 1, 2, 3 and 6 with different
 * plural forms.
 *
 */
final class ExactValuePluralRule extends PluralRuleBase {

    public static final ExactValuePluralRule INSTANCE = new ExactValuePluralRule();

    private ExactValuePluralRule() {
    }

    /**
     * The tests are the same as WelshPluralRule: the integer part must equal 0, 1, 2, 3 or 6
     * exactly. Every other value, including 7 and all negative numbers, gives OTHER.
     */
    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        // if the value is 0
        if (integer == 0) {
            return PluralCategory.ZERO;
        }
        // if the value is 1
        if (integer == 1) {
            return PluralCategory.ONE;
        }
        // if the value is 2
        if (integer == 2) {
            return PluralCategory.TWO;
        }
        // if the value is 3
        if (integer == 3) {
            return PluralCategory.FEW;
        }
        // if the value is 6
        if (integer == 6) {
            return PluralCategory.MANY;
        }
        // return other's otherwise
        return PluralCategory.OTHER;
    }
}
