package com.elvovex.lib.a.h.f.plural;

/**
 * Welsh pluralization rule.
 *
 */
final class WelshPluralRule extends PluralRuleBase {

    public static final WelshPluralRule INSTANCE = new WelshPluralRule();

    private WelshPluralRule() {
    }

    /**
     * Only the integer part is tested, so 0.5 selects ZERO like 0, and 6.7 selects MANY like 6.
     * The order of the checks does not matter because each value is exact.
     */
    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        // if the integer value is 0
        if (integer == 0) {
            return PluralCategory.ZERO;
        }
        // if the integer value is 1
        if (integer == 1) {
            return PluralCategory.ONE;
        }
        // if the integer value is 2
        if (integer == 2) {
            return PluralCategory.TWO;
        }
        // if the integer value is 3
        if (integer == 3) {
            return PluralCategory.FEW;
        }
        // if the integer value is 6
        if (integer == 6) {
            return PluralCategory.MANY;
        }
        // return other's otherwise
        return PluralCategory.OTHER;
    }
}
