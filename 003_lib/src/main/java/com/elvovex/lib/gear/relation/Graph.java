/*
 * Gathers relation data into separate tables, each filled by its own add or set method: accounts,
 * profiles by owner, members by owner, relation groups, accounts by user, team members by user and
 * a set of user ids. Relations of one type are grouped so that users sharing a group end up in one
 * Relation. sortRelations orders the groups through RelationOrder, which reads neighborhoods back
 * from this graph, so members should be added before sorting.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.account.Account2;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;

/**
 * Complete graph of the relation data.
 */
public final class Graph {

	private ObjectList items;
	
	private OrderedMap byOwner; // Profile objects by owner
	
	private OrderedMap byName; // members by owner
	private ObjectList relations; // relation data
	
	private OrderedMap profilesByType; // records by key alias
	private OrderedMap profilesByKey; // team members by user
	private OrderedObjectSet blockList;
	
	private Graph() {
	}

	/**
	 * Capacities are derived from size: size 1000 gives 1000 items, 500 for each of the two owner
	 * maps, 50 relations and 125 for each of the last three tables.
	 */
	public static Graph create(long size) {
		Graph graph = new Graph();
		
		graph.items = new ObjectList((int)size);
		
		graph.byOwner = new OrderedMap((int)(size / 2));

		graph.byName = new OrderedMap((int)(size / 2));
		graph.relations = new ObjectList((int)(size / 20));
		
		int setSize = (int)(size / 8);
		graph.profilesByType = new OrderedMap(setSize);
		graph.profilesByKey = new OrderedMap(setSize);
		graph.blockList = new OrderedObjectSet(setSize);

		return graph;
	}

	public Account2 getItem(int index) {
		return (Account2)items.get(index);
	}

	public int getItemCount() {
		return items.size();
	}

	public void addItems(KeyedList list) {
		for (int i = 0; i<list.size(); i++) {
			items.add((Account2)list.get(i));
		}
	}
	
	public Profile getProfile(UserId owner) {
		return (Profile)this.byOwner.get(owner);
	}
	
	public Profile getProfileAt(int index) {
		return (Profile)this.byOwner.valueAt(index);
	}
	
	public int getProfileCount() {
		return this.byOwner.size();
	}
	
	/**
	 * The first call for an owner creates the profile; later calls add the key and name to its
	 * sets, overwrite active, and replace the locale only when the new one is not null.
	 */
	public void setProfile(UserId owner, Country locale, String key, String name, boolean active) {
		Profile profile = (Profile)this.byOwner.get(owner);
		if (profile == null) {
			profile = Profile.create(owner);
			this.byOwner.put(owner, profile);
		}
		profile.setLocale(locale);
		profile.addKey(key);
		profile.addName(name);
		profile.setActive(active);
	}
	
	public int getEvidenceCount() {
		return this.byName.size();
	}
	
	public Member getNeighborhoodAt(int index) {
		return (Member)this.byName.valueAt(index);
	}

	public Member getNeighborhood(UserId owner) {
		return (Member)this.byName.get(owner);
	}

	public void addMembers(KeyedList neighborhood) {
		for (int i = 0, size = (int)neighborhood.size(); i<size; i++) {
			Member member = (Member)neighborhood.get(i);
			// Null entries are skipped, and each member is stored under its own owner id.
			if (member != null) {
				this.byName.put(member.getOwner(), member);
			}			
		}
	}

	public Relation getRelationAt(int index) {
		return (Relation)this.relations.get(index);
	}

	public int getRelationCount() {
		return this.relations.size();
	}

	/**
	 * Both users join the first relation of the same type that already holds either of them.
	 * Groups are not merged here: if user1 sits in one group and user2 in a later one, both are
	 * added to the first group only.
	 */
	public void addRelation(RelationType type, UserId user1, UserId user2) {
		// find a match
		Relation relation = null;
		for (int i = 0, size = this.relations.size(); i<size; i++) {
			Relation r = (Relation)this.relations.get(i);
			if (r.getType() == type) {
				if (r.hasMember(user1) || r.hasMember(user2)) {
					relation = r;
					break;
				}
			}			
		}
		
		// not found? create!
		if (relation == null) {
			relation = Relation.create(type);
			this.relations.add(relation);
		}
		
		// add members
		relation.addMember(user1);
		relation.addMember(user2);
		
	}

	public void addRelations(RelationType type, OrderedObjectSet members) {
		// find a first match
		Relation relation = null;
		// Only the first same-type relation holding any of the given members is chosen; other
		// matches are handled by the merge loop below.
		for (int i = 0, size = this.relations.size(); i<size; i++) {
			Relation r = (Relation)this.relations.get(i);
			if (r.getType() == type) {
				for (int j = 0; j<members.size(); j++) {
					if (r.hasMember((UserId)members.get(j))) {
						relation = r;
						break;
					}			
				}
				if (relation != null) {
					break;
				}
			}
		}
		
		// not found? create!
		if (relation == null) {
			relation = Relation.create(type);
			this.relations.add(relation);
		}
		
		// add members
		for (int i = 0; i<members.size(); i++) {
			relation.addMember((UserId)members.get(i));
		}
		
		// merge other relations sharing a member until nothing changes
		boolean changed = true;
		// Each pass looks for another same-type relation that holds one of the given members,
		// copies its members into the chosen relation, removes it and starts a new pass. The loop
		// stops after a pass that finds none.
		while (changed) {
			changed = false;

			for (int i = this.relations.size() - 1; i >= 0; i--) {
				Relation r = (Relation)this.relations.get(i);
				if ((relation != r) && (r.getType() == type)) {
					for (int j = 0; j<members.size(); j++) {
						// Only the given members are checked, not members picked up from earlier
						// merges.
						if (r.hasMember((UserId)members.get(j))) {
							changed = true;
							break;
						}
					}
					
					// found? merge into one!
					if (changed) {
						// add other relation members
						for (int j = 0; j < r.getMemberCount(); j++) {
							relation.addMember(r.getMember(j));
						}
						
						// remove the other relation
						this.relations.remove(r);
						// Leaving the scan right after the removal keeps the loop from using
						// indexes that shifted when the list shrank.
						break;
					}
				}
			}
			
		}
		
	}

	public void sortRelations() {
		// Relations cache their weights once computed, so the members they read should already be
		// added.
		this.relations.sort(new RelationOrder(this));
	}

	public Account getLink(UserId owner) {
		return (Account)this.profilesByType.get(owner);
	}

	public void addRecords(KeyedList profileHits) {
		for (int i = 0; i<profileHits.size(); i++) {
			Account hit = (Account)profileHits.get(i);
			// Each account is stored under the user it reports.
			this.profilesByType.put(hit.getUser(), hit);
		}
	}

	public boolean isBlocked(UserId owner) {
		return this.profilesByKey.containsKey(owner);
	}

	public void addTeamMembers(KeyedList memberList) {
		for (int i = 0, size = (int)memberList.size(); i<size; i++) {
			TeamMember member = (TeamMember)memberList.get(i);
			if (member != null) {
				// Null entries are skipped; isBlocked tests whether a user has an entry in this
				// map.
				this.profilesByKey.put(member.getUser(), member);
			}			
		}
	}

	public boolean isBlockedName(UserId owner) {
		return this.blockList.contains(owner);
	}

	public void unblock(UserId owner) {
		this.blockList.add(owner);
	}

}
