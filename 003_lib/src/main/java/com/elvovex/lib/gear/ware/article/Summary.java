/*
 * Tracks one bookmarked version for one user: an active flag, six long counters, a period and
 * start and end times. It is keyed, hashed and compared by its Bookmark alone, so summaries for
 * the same version and user are equal. SummaryCodec reads and writes the package-private fields
 * directly.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;

public final class Summary implements Keyed {
	
	public static final AbstractSerializer codec = new SummaryCodec(); 
	
	/**
	 * Final, so the key behind equals and hashCode stays fixed.
	 */
	final Bookmark bookmark;
	
	boolean active;
	long started;
	long finished;
	long paused;
	long resumed;
	long total;
	long elapsed;
	Key2 period;
	CalendarTime start;
	CalendarTime end;

	public Summary(Bookmark bookmark) {
		this.bookmark = bookmark;
	}
	
	/**
	 * Starts a summary as active with every counter at 0 and no period. start and end both come
	 * from the given time through CalendarTime.serializer.copy, with one call each.
	 */
	public static Summary create(Version2 version, UserId user, CalendarTime time) {
		Summary value = new Summary(new Bookmark(version, user));
		value.active = true;
		value.started = 0;
		value.finished = 0;
		value.paused = 0;
		value.resumed = 0;
		value.total = 0;
		value.elapsed = 0;
		value.period = null;
		value.start = (CalendarTime) CalendarTime.serializer.copy(time);
		value.end = (CalendarTime) CalendarTime.serializer.copy(time);
		return value;
	}
	
	public Bookmark getBookmark() {
		return bookmark;
	}
	
	public boolean isActive() {
		return active;
	}
	
	public long getFinished() {
		return finished;
	}
	
	public Key2 getPeriod() {
		return period;
	}
	
	@Override
	public int hashCode() {
		// A null bookmark hashes to 0 and, in equals, matches only another summary whose bookmark
		// is also null.
		return bookmark == null ? 0 : bookmark.hashCode();
	}

	@Override
	public boolean equals(Object object) {
		if (object != null && object instanceof Summary) {
			Summary all = (Summary) object;
			if (this.bookmark == null) {
				return all.bookmark == null;
			} else {
				return this.bookmark.equals(all.bookmark);
			}
		} else {
			return false;
		}
	}

	@Override
	public Key getKey() {
		return getBookmark();
	}

}
