package com.elvovex.lib.a.h.f.plural;

/**
 * Latvian pluralization rule.
 *
 */
final class LatvianPluralRule extends PluralRuleBase {

    public static final LatvianPluralRule INSTANCE = new LatvianPluralRule();

    private LatvianPluralRule() {
    }

    /**
     * Zero is tested first because 0 would otherwise fall through to OTHER anyway. Examples: 21
     * and 101 give ONE, while 11 and 111 give OTHER.
     */
    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        // if the integer value is 0
        if (integer == 0) {
            return PluralCategory.ZERO;
        }
        // if the integer value is ends in 1 (but not 11)
        if ((integer % 10) == 1 && (integer % 100) != 11) {
            return PluralCategory.ONE;
        }
        // return other's otherwise
        return PluralCategory.OTHER;
    }
}
