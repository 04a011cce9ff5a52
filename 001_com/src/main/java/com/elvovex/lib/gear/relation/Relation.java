/*
 * Groups members under one RelationType and reports a strength for the group; the strength is
 * cached and addMember resets it.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.base.data.util.ItemList;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.gear.account.GearConfig;

public final class Relation {

	private RelationType type;
	private ItemList members;

	/**
	 * -1 marks that no strength is cached; only the RELATION branch stores a value here.
	 */
	private int cachedLevel = -1;

	/** Creates a new relation instance. */
	private Relation() {
	}
	
	static Relation create(RelationType type) {
		// create object
		Relation relation = new Relation();
		
		// set defaults
		relation.type = type;
		relation.members = new ItemList(8);
		
		return relation;
	}
	
	public RelationType getType() {
		return type;
	}
	
	/**
	 * For RELATION, the result is the highest rating any member's node gives another member: if A
	 * rates B at 70 and B rates A at 40, the strength is 70, and with no nodes or neighbours it is
	 * 0. Location types return the member count on each call without caching.
	 */
	public int getStrength(Relations info) {
		if (cachedLevel < 0) {
			switch (type) {
			case RELATION: {
				cachedLevel = 0;
				for (int i = 0; i < members.size(); i++) {
					GearConfig owner = (GearConfig) members.get(i);
					Node node = info.findNode(owner);
					if (node != null) {
						for (int j = 0; j < members.size(); j++) {
							GearConfig neighbourOwner = (GearConfig) members.get(j);
							if (!neighbourOwner.equals(owner)) { // ignore self
								Neighbour neighbour = node.getNeighbours().findByOwner(neighbourOwner);
								if (neighbour != null) {
									if (neighbour.getRating() > cachedLevel) {
										cachedLevel = neighbour.getRating();
									}
								}
							}
						}
					}
				}
				break;
			}
			case LOCATION_ID:
			case LOCATION_IP: return members.size();
			default: throw new BootException2("Type not implemented: " + type);
			}
		}
		return cachedLevel;
	}
	
	public boolean hasMember(GearConfig user) {
		return members.contains(user);
	}
	
	public GearConfig getMember(int pos) {
		return (GearConfig) members.get(pos);
	}

	public int getMemberCount() {
		return members.size();
	}
	
	public void addMember(GearConfig user) {
		members.add(user);
		members.trimToSize();
		cachedLevel = -1;  // result changed
	}
	
	/**
	 * Localizes the type's text; the members play no part in it.
	 */
	public String format(Locale locale) {
		return Localizer.format(locale, type.text);
	}
	
	@Override
	public String toString() {
		return format(Locale.getDefault());
	}
	
}
