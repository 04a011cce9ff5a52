/*
 * Holds a TeamMandateBox reference and declares no members of its own beyond the ProfileFieldKey
 * type.
 */
package com.elvovex.lib.gear.profile.view;

class UserListAdapter implements ProfileFieldKey {

	final TeamMandateBox box;

	UserListAdapter(TeamMandateBox box) {
		this.box = box;
	}

}
