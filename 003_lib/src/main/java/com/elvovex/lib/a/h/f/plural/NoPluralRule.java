package com.elvovex.lib.a.h.f.plural;

/**
 * No plural rule for languages that do not require plurals.
 *
 */
final class NoPluralRule extends NumericPluralRule {

    public static final NoPluralRule INSTANCE = new NoPluralRule();

    private NoPluralRule() {
    }

    /**
     * Every number maps to OTHER, and a text that cannot be parsed still yields DEFAULT in the
     * base class.
     */
    @Override
    protected PluralCategory selectNumber(final PluralKind kind, final long number) {
       return PluralCategory.OTHER;
    }
}
