package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The status sits in the RoomSet. */
public final class JoinStatus {

	private final boolean active;
	private final CalendarTime id;
	private final int joined;
	private final int total;
	/**
	 * Built on first getLabel() and then kept, since the counts are final.
	 */
	private String label; // lazy
	
	/** Creates a status. */
	JoinStatus(boolean active, CalendarTime id, int joined, int total) {
		this.active = active;
		this.id = id;
		this.joined = joined;
		this.total = total;
		this.label = null;
	}
	
	/** Returns if room is active. */
	public boolean isActive() {
		return active;
	}
	
	public int getJoined() {
		return joined;
	}
	
	public int getTotal() {
		return total;
	}
	
	/** Returns the short text status. */
	public String getLabel() {
		if (label == null) {
			if (total > 0) {
				label = (joined <= 0 ? "\u2205" : joined + "") + "/" + total;
			} else {
				// With no seats at all there is no label, so null is returned every time.
				label = null;
			}
		}
		return label;
	}
	
	/**
	 * The locale is ignored; the label is the same for every locale.
	 */
	public String getLabelFor(Locale locale) {
		return getLabel();
	}
	
	/** Returns getLabelFor(Locale.getDefault()). */
	@Override
	public String toString() {
		return getLabelFor(Locale.getDefault());
	}
	
}
