/*
 * Picks ONE for exactly 1 and OTHER for every other number.
 */
package com.elvovex.lib.a.h.f.plural;

/**
 * Only supports one and other pluralization forms.
 *
 */
final class OneOnlyPluralRule extends NumericPluralRule {

    public static final OneOnlyPluralRule INSTANCE = new OneOnlyPluralRule();

    private OneOnlyPluralRule() {
    }

    @Override
    protected PluralCategory selectNumber(final PluralKind kind, final long number) {
       // The number arrives already truncated to a long, so "1.7" also yields ONE.
       return (number == 1) ? PluralCategory.ONE : PluralCategory.OTHER;
    }
}
