/*
 * Describes one rank as a Level key, a translatable label and a limit, plus rate-governance
 * fields. Instances come only from the create factories, which fill every field. getRate falls
 * back to DEFAULT_RATE while no rate is stored, and format translates the label for a locale.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.a.d.numeric.Permille;
import com.elvovex.lib.text.Messages;

public final class RankDefinition {

	public static final Permille DEFAULT_RATE = Permille.fromString("-0.025");
	
	/* definition */
	
	private Level key;
	private String label;
	private long limit;

	/* rate governance */
	
	private Permille rate;
	private long minimum;
	private long maximum;
	
	/* constructor */
	
	private RankDefinition() {
	}
	
	public static RankDefinition create(Level key, String label) {
		// Without a limit, the rank gets Long.MAX_VALUE, the largest long, as its limit.
		return create(key, label, Long.MAX_VALUE);
	}
	
	public static RankDefinition create(Level key, String label, long limit) {
		RankDefinition definition = new RankDefinition();
		definition.key = key;
		definition.label = label;
		definition.limit = limit;
		// A null rate makes getRate return DEFAULT_RATE. A minimum of 0 and a maximum of
		// Long.MAX_VALUE leave the range open.
		definition.rate = null;
		definition.minimum = 0;
		definition.maximum = Long.MAX_VALUE;
		return definition;
	}
	
	public Level getKey() {
		return this.key;
	}
	
	public String getLabel() {
		return this.label;
	}

	/**
	 * The rate of the rank's rate governance (the rating penalty); DEFAULT_RATE while none is set.
	 */
	public Permille getRate() {
		return (this.rate != null) ? this.rate : DEFAULT_RATE;
	}
	
	public String format(Locale locale) {
		return Messages.translateIn(locale, this.label);
	}
	
	@Override
	public String toString() {
		// Uses the default locale, so the text depends on the runtime's locale setting.
		return format(Locale.getDefault());
	}

	
}
