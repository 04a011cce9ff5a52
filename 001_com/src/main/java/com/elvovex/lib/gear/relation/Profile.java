/*
 * Collects per-owner details, names and tags, and answers whether two profiles have any name or
 * tag in common. Instances come only from create, which starts with empty lists and sets the
 * profile inactive.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.base.data.util.ItemList;
import com.elvovex.lib.geo.continent.Country;
import com.elvovex.lib.gear.account.GearConfig;

public final class Profile {

	private GearConfig owner;

	private Country details;
	
	private ItemList names;
	private ItemList tags;
	
	private boolean active;
	
	private Profile() {
	}
	
	static Profile create(GearConfig owner) {
		// create info
		Profile profile = new Profile();
		profile.owner = owner;
		profile.names = new ItemList(8);
		profile.tags = new ItemList(8);
		profile.active = false;  // defaults to inactive
		return profile;
	}
	
	public GearConfig getOwner() {
		return this.owner;
	}
	
	public Country getDetails() {
		return this.details;
	}

	public void setDetails(Country details) {
		// A null argument leaves the current details in place.
		if (details != null) this.details = details;
	}

	/**
	 * Returns true as soon as any of this profile's names is found in the other's list; a null
	 * other, or no names on either side, gives false.
	 */
	public boolean sharesNames(Profile other) {
		if (other != null) {
			// check matching keys
			for (int i = this.names.size() - 1; i >= 0; --i) {
				if (other.names.contains(this.names.get(i))) return true;
			}
		}
		return false;
	}

	public void addName(String name) {
		this.names.add(name);
	}

	/**
	 * Applies the same rule as sharesNames to tags.
	 */
	public boolean sharesTags(Profile other) {
		if (other != null) {
			for (int i = this.tags.size() - 1; i >= 0; --i) {
				if (other.tags.contains(this.tags.get(i))) return true;
			}
		}
		return false;
	}

	public void addTag(String tag) {
		this.tags.add(tag);
	}

	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}
	
}
