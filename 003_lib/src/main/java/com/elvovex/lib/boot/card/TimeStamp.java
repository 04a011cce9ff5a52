/*
 * Pairs a Zone with a millisecond count. Formatting goes through the zone, and equality requires
 * both parts to match. serializer is the shared instance used to persist it.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.util.locale.time.Zone;

/**
 * An amount in a currency's minor unit (cents), e.g. a price; equality needs both to match.
 */
public class TimeStamp {

	public static final AbstractSerializer serializer = new ReceiptSerializer();

	public TimeStamp() {
	}
	
	
	/**
	 * Left null by the no-argument constructor. format, formatShort, hashCode and equals all
	 * dereference it.
	 */
	Zone zone;
	long millis;
	
	public TimeStamp(Zone zone, long millis) {
		this.zone = zone;
		this.millis = millis;
	}
	
	public String format() {
		return zone.format(millis);
	}

	public String formatShort() {
		return zone.format(millis, false);
	}
	
	public Zone getZone() {
		return zone;
	}
	
	public long getMillis() {
		return millis;
	}
	
	public void setMillis(long millis) {
		this.millis = millis;
	}
	
	@Override
	public int hashCode() {
		// Only the low 32 bits of millis enter the hash. For example, millis 0x100000005 and 5
		// give the same hash under the same zone, while equals still tells them apart.
		return zone.hashCode() ^ (int)millis;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof TimeStamp) {
			TimeStamp other = (TimeStamp)obj;
			return zone.equals(other.zone) && (millis == other.millis);
		} else {
			return false;
		}
	}

	@Override
	public String toString() {
		return format();
	}
	
}
