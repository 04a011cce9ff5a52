package com.elvovex.lib.a.h.f.plural;

/**
 * Only supports one, two and other pluralization forms.
 *
 */
final class OneTwoPluralRule extends NumericPluralRule {

    public static final OneTwoPluralRule INSTANCE = new OneTwoPluralRule();

    private OneTwoPluralRule() {
    }

    /**
     * Truncation makes "2.9" give TWO. Zero and every other number give OTHER.
     */
    @Override
    protected PluralCategory selectNumber(final PluralKind kind, final long number) {
       if (number == 1) {
           return PluralCategory.ONE;
       }
       if (number == 2) {
           return PluralCategory.TWO;
       }

       // return other's otherwise
       return PluralCategory.OTHER;
    }
}
