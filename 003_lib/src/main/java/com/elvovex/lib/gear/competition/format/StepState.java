/*
 * Lists the three step states, each with a symbol and a fixed label. getLabel ignores its locale
 * and returns the label as is.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;

/**
 * Describes the states a step can be in.
 */
public enum StepState {

	INIT('s', "INIT"),
	LIVE('*', "LIVE"),
	OVER('x', "OVER");

    public static final AbstractSerializer serializer = new StepStateSerializer();
    
    private final char symbol;
	private final String label;

	StepState(char symbol, String label) {
		this.symbol = symbol;
		this.label = label;
	}
	
	/**
	 * Built once and shared. StepStateSerializer indexes this array by the stored ordinal, so the
	 * declaration order of the constants is part of the stored format.
	 */
	private static final StepState[] allStates = StepState.values();

	public static StepState[] getAllStates() {
		return allStates;
	}

	public String getLabel(Locale locale) {
		return label;
	}
	
	@Override
	public String toString() {
		return getLabel(Locale.getDefault());
	}
}
