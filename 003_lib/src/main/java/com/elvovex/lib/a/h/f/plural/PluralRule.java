package com.elvovex.lib.a.h.f.plural;

/**
 * Selects the plural category of a number written as text, by the rules of one group of languages.
 */
interface PluralRule {

    /**
     * Returns the plural category of the number in value (e.g. "1", "2.50").
     */
    public PluralCategory select(final String value, final PluralKind kind);
}
