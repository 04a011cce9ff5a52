package com.elvovex.lib.a.h.f.plural;

/**
 * Czech pluralization rule.
 *
 */
final class CzechPluralRule extends PluralRuleBase {

    public static final CzechPluralRule INSTANCE = new CzechPluralRule();

    private CzechPluralRule() {
    }

    /**
     * Only the integer part is tested, so 2.5 is FEW like 2. Negative values always fall through
     * to OTHER because no check accepts them.
     */
    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        // if the integer value is 1
        if (integer == 1) {
            return PluralCategory.ONE;
        }
        // if the integer value is 2, 3 or 4
        if (integer >= 2 && integer <= 4) {
            return PluralCategory.FEW;
        }
        // return other's otherwise
        return PluralCategory.OTHER;
    }
}
