/*
 * Data record for one space within a plan, keyed by a PlanSpaceId that joins the plan reference
 * and a space number. The fields are package-private and are filled in by PlanSpaceSerializer
 * after construction, so code outside the package can only read them through the getters. getKey
 * returns the id, so a space can be looked up by it.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

public final class PlanSpace implements Keyed {
	
	public static final AbstractSerializer serializer = new PlanSpaceSerializer();

	/**
	 * The only final field, set by the constructor. Every other field keeps its default (null or
	 * 0) until it is assigned.
	 */
	final PlanSpaceId spaceId;
	String name;
	Level schedule;
	RoomKey resource;
	Play calendar;
	
	UserId location;
	String description;
	String note;

	Picture2 period;
	int priority;
	String label;
	CalendarTime startTime;
	CalendarTime endTime;
	CalendarTime startLimit;
	CalendarTime endLimit;
	
	Key2 owner;


	public PlanSpace(final PlanSpaceId spaceId) {
		this.spaceId = spaceId;
	}


	public PlanSpaceId getSpaceId() {
		return spaceId;
	}


	public String getName() {
		return name;
	}


	public Level getSchedule() {
		return schedule;
	}


	public RoomKey getResource() {
		return resource;
	}


	public Play getCalendar() {
		return calendar;
	}


	public CalendarTime getStart() {
		return startTime;
	}

	public CalendarTime getEndTime() {
		return endTime;
	}


	public CalendarTime getStartLimit() {
		return startLimit;
	}


	public CalendarTime getEndLimit() {
		return endLimit;
	}


	public Key2 getOwner() {
		return owner;
	}


	/**
	 * The stored name is passed to Messages as a translation key, so toString gives the name
	 * translated into the default locale.
	 */
	public String toLocalizedString(Locale locale) {
		return Messages.translateIn(locale, name);
	}


	@Override
	public String toString() {
		return toLocalizedString(Locale.getDefault());
	}

	@Override
	public Key getKey() {
		return getSpaceId();
	}
}
