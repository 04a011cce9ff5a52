package com.elvovex.lib.a.h.f.plural;

/**
 * Polish pluralization rule.
 *
 */
final class PolishPluralRule extends PluralRuleBase {

    public static final PolishPluralRule INSTANCE = new PolishPluralRule();

    private PolishPluralRule() {
    }

    /**
     * Only exactly 1 is ONE, so 21 and 101 are OTHER. Examples: 22 and 104 give FEW, while 12 to
     * 14 and 112 give OTHER.
     */
    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        // if the integer value is 1
        final int mod100 = (int) (integer % 100);
        final int mod10 = (int) (integer % 10);
        if (integer == 1) {
            return PluralCategory.ONE;
        }
        // if the last digit are between 2 and 4 (but not 12, 13 or 14)
        if (mod10 >= 2 && mod10 <= 4 && (mod100 < 12 || mod100 > 14)) {
            return PluralCategory.FEW;
        }
        // return other's otherwise
        return PluralCategory.OTHER;
    }
}
