/*
 * Holds one user's record at a rank level: the Level and UserId fixed at construction, plus a
 * version and a date that package code such as the serializer fills in. Its key is a RankReference
 * pairing level and user, built anew on each call.
 */
package com.elvovex.lib.gear.ware.rank;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;

public final class RankRecord implements Keyed {

	public static final AbstractSerializer serializer = new RankRecordSerializer();
	
	/* package */ final Level key;
	/* package */ final UserId source;
	/* package */ long version;
	/* package */ CalendarTime date;
	
	public RankRecord(Level key, UserId source) {
		this.key = key;
		this.source = source;
	}
	
	public RankReference toReference() {
		return new RankReference(this.key, this.source);
	}
	
	public Level getLevel() {
		return this.key;
	}

	/**
	 * The user this record belongs to.
	 */
	public UserId getSource() {
		return this.source;
	}

	public long getVersion() {
		return this.version;
	}

	public CalendarTime getDate() {
		// Null after construction, and null when the serializer reads data older than version 2.
		return this.date;
	}

	@Override
	public Key getKey() {
		return toReference();
	}

}
