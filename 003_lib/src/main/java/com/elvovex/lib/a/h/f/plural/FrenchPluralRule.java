package com.elvovex.lib.a.h.f.plural;

/**
 * French pluralization rule.
 *
 */
final class FrenchPluralRule extends PluralRuleBase {

    public static final FrenchPluralRule INSTANCE = new FrenchPluralRule();

    private FrenchPluralRule() {
    }

    /**
     * The range test keeps negative integers out of ONE, so -1 is OTHER. A value such as 1.9 still
     * counts as ONE.
     */
    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        // if the integer value is 0 or 1
        if (integer >= 0 && integer < 2) {
            return PluralCategory.ONE;
        }
        // return other's otherwise
        return PluralCategory.OTHER;
    }
}
