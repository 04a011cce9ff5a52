/*
 * Keyed record of playback for one location and profile pair. The composite key is fixed, while
 * the date, start and end times, offset, elapsed and length are set by create or from within the
 * package. getLocation and getProfile read from the key, not from fields, so the profile field and
 * the profile in the key can differ.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.ids.ComparablePair;
import com.elvovex.lib.ids.Key;
import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.base.time.date.DateTime;
import com.elvovex.lib.gear.account.GearConfig;

public final class PlayRecord implements Keyed {
	public static final AbstractCodec serializer = new PlayRecordSerializer();

	/**
	 * Final key; the location and profile getters unpack it.
	 */
	final PlayLocationKey key;
	DateTime date;
	Long startTime;
	GearConfig profile;
	Long endTime;
	long offset;
	long elapsed;
	long length;
	
	public PlayRecord(PlayLocationKey key) {
		this.key = key;
	}
	
	public static PlayRecord create(PlayLocation location, GearConfig profile, DateTime date) {
		// The profile goes only into the key; the profile field, start time and end time are set
		// to null, and offset, elapsed and length start at 0.
		PlayRecord record = new PlayRecord(new PlayLocationKey(location, profile));
		record.date = date;
		record.startTime = null;
		record.profile = null;
		record.endTime = null;
		record.offset = 0;
		record.elapsed = 0;
		record.length = 0;
		return record;
	}
	
	public PlayLocationKey getLocationKey() {
	    return key;
	}
	
	/**
	 * Casting the first pair element to a location relies on create, or another caller of the key
	 * constructor, putting a location there.
	 */
	public PlayLocation getLocation() {
		// returns the key info
		return (PlayLocation)((ComparablePair)key.getValue()).getFirst();
	}

	/**
	 * Reads the second pair element, not the profile field, which create leaves null.
	 */
	public GearConfig getProfile() {
		// returns the key info
		return (GearConfig)((ComparablePair)key.getValue()).getSecond();
	}
	
	/**
	 * A boxed Long that stays null until it is set, as create leaves it.
	 */
	public Long getEndTime() {
	    return endTime;
	}

	public long getElapsed() {
	    return elapsed;
	}
	
	public long getLength() {
	    return length;
	}
	
	@Override
	public Key getKey() {
	    return getLocationKey();
	}
	
}
