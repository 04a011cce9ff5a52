package com.elvovex.lib.a.h.f.plural;

/**
 * Irish (Gaelic) pluralization rule that supports one, two, few and other.
 *
 */
final class IrishPluralRule extends PluralRuleBase {

    public static final IrishPluralRule INSTANCE = new IrishPluralRule();

    private IrishPluralRule() {
    }

    /**
     * Every check uses mod100, so 101 gives ONE and 102 gives TWO as well. Examples: 103 gives
     * FEW, 5 gives OTHER.
     */
    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        final int mod100 = (int) (integer % 100);

        // if the integer value ends in 01
        if (mod100 == 1) {
            return PluralCategory.ONE;
        }
        // if the integer value ends in 02
        if (mod100 == 2) {
            return PluralCategory.TWO;
        }
        // if the integer value ends in 03-04
        if (mod100 >= 3 && mod100 <= 4) {
            return PluralCategory.FEW;
        }
        // return other's otherwise
        return PluralCategory.OTHER;
    }
}
