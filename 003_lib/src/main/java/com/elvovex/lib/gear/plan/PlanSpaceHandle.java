/*
 * Holds a plan-space id with the loaded PlanSpace, a Profile entry and PlayState settings, and
 * creates a fresh stamp each time a setter accepts a value. Non-null entries and settings are
 * checked against the space's calendar, so setSpace must run before either is set. equals,
 * hashCode and getKey use only spaceId, so two handles for the same space are equal regardless of
 * their contents.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.identity.Profile;

/**
 * The PlanSpaceHandle holds a plan-space with its entry and settings;
 * a new stamp is created whenever one of them is set.
 */
public final class PlanSpaceHandle implements Keyed {
	
	private final PlanSpaceId spaceId;
	private Key2 stamp;
	private PlanSpace space;
	private Profile entry;
	private PlayState settings;

	private PlanSpaceHandle(final PlanSpaceId spaceId) {
		this.spaceId = spaceId;
	}
	
	/**
	 * All parts start null, and getStamp returns null until a setter first accepts a value.
	 */
	public static PlanSpaceHandle of(final PlanSpaceId spaceId) {
		PlanSpaceHandle handle = new PlanSpaceHandle(spaceId);
		handle.space = null;
		handle.entry = null;
		handle.settings = null;
		return handle;
	}

	public PlanSpaceId getSpaceId() {
		return spaceId;
	}

	public Key2 getStamp() {
		return stamp;
	}

	private void refreshStamp() {
		this.stamp = new Key2(Suid.create());
	}

	public void setSpace(final PlanSpace space) {
		// A space with a different id is rejected with RuntimeBootException before anything
		// changes. A null space throws NullPointerException at this call.
		if (!this.spaceId.equals(space.getSpaceId())) {
			throw new RuntimeBootException("Wrong plan-space ID.");
		}
		this.space = space;

		// set new stamp
		refreshStamp();
	}
	
	public void setEntry(final Profile entry) {
		// Unlike PlanHandle.setTarget, null is accepted here: it clears the entry and creates a
		// new stamp. A non-null entry whose owner differs from the space's calendar is ignored,
		// and the stamp is kept.
		if (entry == null || entry.getOwnerCopy().equals(space.getCalendar())) {
			this.entry = entry;

			// set new stamp
			refreshStamp();
		}
	}
	
	public void setSettings(final PlayState settings) {
		// Follows the same rule as setEntry. Null clears the settings, a matching play is stored,
		// and any other value leaves both settings and stamp as they were.
		if (settings == null || settings.getPlay().equals(space.getCalendar())) {
			this.settings = settings;

			// set new stamp
			refreshStamp();
		}
	}
	
	public PlanSpace getSpace() {
		return space;
	}
	
	public Profile getEntry() {
		return entry;
	}
	
	public PlayState getSettings() {
		return settings;
	}

	@Override
	public int hashCode() {
		return (spaceId == null)? 0: spaceId.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof PlanSpaceHandle) {
			PlanSpaceHandle handle = (PlanSpaceHandle) obj;
			if (spaceId == null) {
				return handle.spaceId == null;
			} else {
				return spaceId.equals(handle.spaceId);
			}
		} else {
			return false;
		}
	}
	
	public String toLocalizedString(Locale locale) {
		if (space != null) {
			return space.toLocalizedString(locale);
		} else {
			return Messages.translate("na[i18n]: n/a");
		}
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
