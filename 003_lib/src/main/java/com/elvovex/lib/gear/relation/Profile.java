/*
 * Collects what is known about one user: a locale, sets of keys and names, and an active flag.
 * Graph.setProfile creates a profile and adds to it on later calls. sharesKey and sharesName test
 * whether two profiles have at least one key or name in common.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.gear.account.UserId;

public final class Profile {

	private UserId id;
	private Country locale;
	private OrderedObjectSet keys;
	private OrderedObjectSet names;
	private boolean active;
	
	private Profile() {
	}
	
	/**
	 * A new profile starts inactive, with empty sets and no locale.
	 */
	static Profile create(UserId id) {
		Profile profile = new Profile();
		profile.id = id;
		profile.keys = new OrderedObjectSet(8);
		profile.names = new OrderedObjectSet(8);
		profile.active = false;
		return profile;
	}
	
	public UserId getId() {
		return this.id;
	}

	public Country getLocale() {
		return this.locale;
	}

	/**
	 * A null argument keeps the previous locale, so a later update that has no locale does not
	 * erase it.
	 */
	public void setLocale(Country locale) {
		if (locale != null) {
			this.locale = locale;
		}
	}

	/**
	 * Returns false for a null profile or when this profile has no keys; otherwise it stops at the
	 * first key both sets contain.
	 */
	public boolean sharesKey(Profile profile) {
		// no profile?
		if (profile == null) {
			return false;
		}
		
		// find match
		for (int i = keys.size() - 1; i >= 0; i--) {
			String key = (String)this.keys.get(i);
			if (profile.keys.contains(key)) {
				return true;
			}
		}
		return false;
	}

	public void addKey(String key) {
		this.keys.add(key);
	}

	/**
	 * Works the same way as sharesKey, using the name sets.
	 */
	public boolean sharesName(Profile profile) {
		// no profile?
		if (profile == null) {
			return false;
		}
		
		// find match
		for (int i = names.size() - 1; i >= 0; i--) {
			String key = (String)this.names.get(i);
			if (profile.names.contains(key)) {
				return true;
			}
		}
		return false;
	}

	public void addName(String name) {
		this.names.add(name);
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

}
