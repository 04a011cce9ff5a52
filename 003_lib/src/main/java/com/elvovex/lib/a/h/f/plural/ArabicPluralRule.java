package com.elvovex.lib.a.h.f.plural;

/**
 * Arabic pluralization rule: 0 is ZERO, 1 is ONE, 2 is TWO, numbers ending in 03-10 are FEW, numbers
 * ending in 11-99 are MANY, the rest (100, 101, 102... and fractions) are OTHER.
 */
final class ArabicPluralRule extends PluralRuleBase {

    public static final ArabicPluralRule INSTANCE = new ArabicPluralRule();

    private ArabicPluralRule() {
    }

    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        if (fractionDigits > 0 && fraction != 0) {
            return PluralCategory.OTHER;
        }
        if (integer == 0) {
            return PluralCategory.ZERO;
        }
        if (integer == 1) {
            return PluralCategory.ONE;
        }
        if (integer == 2) {
            return PluralCategory.TWO;
        }
        final long mod100 = integer % 100;
        if (mod100 >= 3 && mod100 <= 10) {
            return PluralCategory.FEW;
        }
        if (mod100 >= 11) {
            return PluralCategory.MANY;
        }
        return PluralCategory.OTHER;
    }
}
