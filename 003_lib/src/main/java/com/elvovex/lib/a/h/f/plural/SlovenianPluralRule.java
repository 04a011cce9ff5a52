package com.elvovex.lib.a.h.f.plural;

/**
 * Slovenian pluralization rule.
 *
 */
final class SlovenianPluralRule extends PluralRuleBase {

    public static final SlovenianPluralRule INSTANCE = new SlovenianPluralRule();

    private SlovenianPluralRule() {
    }

    /**
     * The check for 1 comes first, so 101 (mod100 of 1) falls to OTHER rather than ONE. Examples:
     * 0 and 105 give FEW, 113 gives MANY, 20 gives OTHER.
     */
    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        // 4 forms: one, few, many, other

        // if the integer value is 1
        final int mod100 = (int) (integer % 100);
        if (integer == 1) {
            return PluralCategory.ONE;
        }
        // if the integer value is 0 or ends in 02-10
        if (integer == 0 || (mod100 >= 2 && mod100 <= 10)) {
            return PluralCategory.FEW;
        }
        // if the integer value ends in 11 to 19
        if (mod100 >= 11 && mod100 <= 19) {
            return PluralCategory.MANY;
        }
        // return other's otherwise
        return PluralCategory.OTHER;
    }

}
