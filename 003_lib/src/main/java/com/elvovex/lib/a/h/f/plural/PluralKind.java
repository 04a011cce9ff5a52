package com.elvovex.lib.a.h.f.plural;

/**
 * The kind of number a plural category is selected for (the rules select by counts: cardinal numbers).
 */
public enum PluralKind {
	CARDINAL
}
