package com.elvovex.lib.a.h.f.plural;

/**
 * Maps both 0 and 1 to ONE and every other count to OTHER; only these two categories are ever
 * returned.
 */
final class ZeroOneRule extends NumericPluralRule {
	// implementation of a plural rule that returns one for 0 or 1, else other

	public static final ZeroOneRule INSTANCE = new ZeroOneRule(); // singleton

	private ZeroOneRule() {}

	@Override
	protected PluralCategory selectNumber(PluralKind kind, long n) {
		if (n==0 || n==1) {
			return PluralCategory.ONE;
		} else {
			return PluralCategory.OTHER;
		}
	}
}
