package com.elvovex.lib.a.h.f.plural;

/**
 * Romanian pluralization rule.
 *
 */
final class RomanianPluralRule extends PluralRuleBase {

    public static final RomanianPluralRule INSTANCE = new RomanianPluralRule();

    private RomanianPluralRule() {
    }

    /**
     * Because 1 is tested first, 101 and 119 fall into FEW, not ONE. Examples: 0 and 5 give FEW,
     * 20 and 100 give OTHER.
     */
    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        // if the integer value is 1
        final int mod100 = (int) (integer % 100);
        if (integer == 1) {
            return PluralCategory.ONE;
        }
        // if the integer value is 0 or ends in 01-19
        if (integer == 0 || (mod100 >= 1 && mod100 <= 19)) {
            return PluralCategory.FEW;
        }
        // return other's otherwise
        return PluralCategory.OTHER;
    }
}
