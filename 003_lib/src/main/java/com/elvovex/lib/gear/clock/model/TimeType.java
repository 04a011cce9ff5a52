package com.elvovex.lib.gear.clock.model;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Time type of a game: turn-based (concurrent or sequential) or real-time.
 */
public enum TimeType {
	
	/**
	 * Each constant's ordinal is its serialized byte, so the order must not change.
	 */
	TB_CONCURRENT("TB-C", "Concurrent[i18n]: Concurrent"),
	TB_CONCURRENT_FAST("TB-CF", "ConcurrentFast[i18n]: Concurrent/Fast"),
	TB_SEQUENTIAL("TB-S", "Sequential[i18n]: Sequential"),
	TB_SEQUENTIAL_FAST("TB-SF", "SequentialFast[i18n]: Sequential/Fast"),
	/**
	 * RT is the only type for which isRealTime() returns true.
	 */
	RT("RT", "Real-Time");
	// NOTE: serialized by ordinal, new types must always be added at the end of the list!
	
	public static final AbstractSerializer SERIALIZER = new TimeControlSerializer();
	
	/**
	 * The code is stored but no shown method reads it.
	 */
	private final String code;
	/** Localizable label name for the type. */
	private final String label;
	
    TimeType(String code, String label) {
    	this.code = code;
    	this.label = label;
    }
    
    /** Returns the list of available time types. */
    private static final TimeType[] VALUES = values();
    /**
     * Returns one shared array, so callers must not modify it; the serializer indexes into it by
     * ordinal.
     */
    public static TimeType[] list() {
    	return VALUES;
    }
    
    /** Returns true if the game is turn-based (any system). Otherwise false. */
    public final boolean isTurnBased() {
    	return !isRealTime();
    }

    /** Returns true if the game is real-time. Otherwise false. */
    public final boolean isRealTime() {
    	// Every type other than RT counts as turn-based.
    	return this == RT;
    }

    /** Returns a description of the time type. */
    public String describe(Locale locale) {
    	return Messages.translateIn(locale, label);
    }
    
    @Override
    public String toString() {
    	return describe(Locale.getDefault());
    }
    
}
