/*
 * Lists the turn modes: four turn-based variants and real-time. Each carries a short code and a
 * localizable label. isRealTime is true only for RT, and TurnSettings relies on this to reject RT
 * and to treat every other mode as turn-based.
 */
package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.i18n.Localizer;
import com.elvovex.lib.locale.Locale;

public enum TurnType {

	TB_CONCURRENT("TB-C", "Concurrent[i18n]: Concurrent"),
	TB_CONCURRENT_FAST("TB-CF", "ConcurrentFast[i18n]: Concurrent/Fast"),
	TB_SEQUENTIAL("TB-S", "Sequential[i18n]: Sequential"),
	TB_SEQUENTIAL_FAST("TB-SF", "SequentialFast[i18n]: Sequential/Fast"),
	RT("RT", "Real-Time");

	/** Serializes TurnType values. */
	public final static AbstractCodec serializer = new TurnTypeSerializer(); 
	
	private final String code;
	private final String label;
	
	/**
	 * Cached so that getValues returns the same array on each call instead of a new copy.
	 */
	private static final TurnType[] values = values();
	
	TurnType(String code, String label) {
		this.code = code;
		this.label = label;
	}
	
	public static TurnType[] getValues() {
		return values;
	}
	
	public final boolean isTurnBased() {
		return !isRealTime();
	}
	
	public final boolean isRealTime() {
		return this == RT;
	}
	
	/**
	 * Formats the label for the given locale; toString uses the default locale, so that text is
	 * for display only.
	 */
	public String localize(Locale locale) {
		return Localizer.format(locale, label);
	}
	
	@Override
	public String toString() {
		return localize(Locale.getDefault());
	}

}
