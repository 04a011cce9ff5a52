package com.elvovex.lib.a.h.f.plural;

/**
 * Russian pluralization rule.
 *
 */
final class RussianPluralRule extends PluralRuleBase {

    public static final RussianPluralRule INSTANCE = new RussianPluralRule();

    private RussianPluralRule() {
    }

    /**
     * In Java the remainder takes the sign of the dividend, so negative integers give negative
     * mod10 and always land in OTHER. Examples: 21 gives ONE, 22 gives FEW, 12 and 25 give OTHER.
     */
    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        final int mod100 = (int) (integer % 100); // integer % 100
        final int mod10 = (int) (integer % 10); // integer % 10

        // if the integer value only ends in 1 (but not 11 to 19)
        if (mod10 == 1 && (mod100 < 11 || mod100 > 19)) {
            return PluralCategory.ONE;
        }
        // if the integer value only ends in 2 to 4 (but not 12 to 14)
        if (mod10 >= 2 && mod10 <= 4 && (mod100 < 12 || mod100 > 14)) {
            return PluralCategory.FEW;
        }
        // return other's otherwise
        return PluralCategory.OTHER;
    }
}
