package com.elvovex.lib.a.h.f.plural;

/**
 * East and South Slavic pluralization rule (Russian, Ukrainian, Belarusian, Serbian, Croatian, Bosnian):
 * 1, 21, 31... are ONE; 2-4, 22-24... are FEW; the other whole numbers are MANY; fractions are OTHER.
 */
final class SlavicPluralRule extends PluralRuleBase {

    public static final SlavicPluralRule INSTANCE = new SlavicPluralRule();

    private SlavicPluralRule() {
    }

    @Override
    protected PluralCategory select(final PluralKind kind, final double value, final long integer, final long fraction, final int fractionDigits) {
        if (fractionDigits > 0) {
            return PluralCategory.OTHER;
        }
        final long mod10 = integer % 10;
        final long mod100 = integer % 100;
        // 11 to 14 end in 1 to 4 but take the MANY form
        if (mod10 == 1 && mod100 != 11) {
            return PluralCategory.ONE;
        }
        if (mod10 >= 2 && mod10 <= 4 && (mod100 < 12 || mod100 > 14)) {
            return PluralCategory.FEW;
        }
        return PluralCategory.MANY;
    }
}
