/*
 * Holds a reference to a ClanMembersPage owner and adds no behavior of its own.
 */
package com.elvovex.lib.gear.profile.view;

class UserRowAdapter implements ProfileFieldMarker {
	
	final ClanMembersPage owner;
	
	UserRowAdapter(ClanMembersPage owner) {
		this.owner = owner;
	}
	
}
