package com.elvovex.lib.a.h.f.plural;

/**
 * Pluralization rule used by languages only counting whether the
 * number ends with a single "one" digit (not 11).
 *
 */
final class SingleDigitOnePluralRule extends PluralRuleBase {

    public static final SingleDigitOnePluralRule INSTANCE = new SingleDigitOnePluralRule();

    private SingleDigitOnePluralRule() {
    }

    /**
     * Only 11 itself is excluded, so 111 ends in 1 and still gives ONE. Negative values give a
     * negative remainder and therefore always give OTHER.
     */
    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        // if the integer value ends in 1 but is different from 11
        if ((integer % 10) == 1 && integer != 11) {
            return PluralCategory.ONE;
        }
        // return other's otherwise
        return PluralCategory.OTHER;
    }
}
