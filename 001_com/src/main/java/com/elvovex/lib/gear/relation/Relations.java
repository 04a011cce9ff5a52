/*
 * Central store for a user graph: keyed maps of profiles, nodes, contact accounts and contact
 * owners, plain lists of node entries and relations, and a blocked set. Callers fill it through
 * the add and update methods, group users with linkPair and linkGroup, then read results by key or
 * position; Relation.getStrength looks nodes up here through findNode.
 */
package com.elvovex.lib.gear.relation;

import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale2.Country;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.Account2;
import com.elvovex.lib.gear.social.account.Contact;
import com.elvovex.lib.gear.account.UserId;

public final class Relations {

	private ObjectList nodeList;

	private OrderedMap profiles;

	private OrderedMap nodes;
	
	private ObjectList relations;
	
	private OrderedMap contacts;

	private OrderedMap contactOwners;

	private OrderedObjectSet blocked;
	
	private Relations() {
	}
	
	/**
	 * Capacities are fractions of maxElements, truncated to int: 1000 gives 1000 list slots, 500
	 * for profiles and nodes, 50 relations, and 125 for each contact map and the blocked set.
	 */
	public static Relations create(long maxElements) {
		// create object
		Relations relations = new Relations();
	
		/* create sub-collections */
		relations.nodeList = new ObjectList((int) maxElements);
		relations.profiles = new OrderedMap((int) (maxElements / 2));
		relations.nodes = new OrderedMap((int) (maxElements / 2));
		relations.relations = new ObjectList((int) (maxElements / 20));
		relations.contacts = new OrderedMap((int) (maxElements / 8));
		relations.contactOwners = new OrderedMap((int) (maxElements / 8));
		relations.blocked = new OrderedObjectSet((int) (maxElements / 8));
		
		return relations;
	}
	
	public Account2 getContact(int i) {
		return (Account2) nodeList.get(i);
	}

	public int getNodeCount() {
		return nodeList.size();
	}

	/**
	 * Adds every entry as given, nulls included, to the positional list that getContact reads.
	 */
	public void addContacts(KeyedList table) {
		for (int i = 0; i < table.size(); i++) {
			nodeList.add(table.get(i));
		}
	}
	
	public Profile getProfile(UserId owner) {
		return (Profile) profiles.get(owner);
	}

	public Profile getProfileAt(int pos) {
		return (Profile) profiles.valueAt(pos);
	}

	public int getProfileCount() {
		return profiles.size();
	}
	
	/**
	 * Each call appends the name and tag, replaces details only when country is non-null, and
	 * overwrites the active flag.
	 */
	public void updateProfile(UserId owner, Country country, String fullname, String title, boolean active) {
		// find or create (default) profile
		Profile profile = (Profile) profiles.get(owner);
		if (profile == null) {
			profile = Profile.create(owner);  // defaults: active = false, names = empty, tags = empty
			profiles.put(owner, profile);
		}
		
		// update profile
		profile.setDetails(country);
		profile.addName(fullname);
		profile.addTag(title);
		profile.setActive(active);
	}

	/**
	 * Counts the keyed nodes map that addNodes fills, not nodeList.
	 */
	public int getContactCount() {
		return nodes.size();
	}

	public Member getNodeAt(int pos) {
		return (Member) nodes.valueAt(pos);
	}

	public Member findNode(UserId user) {
		return (Member) nodes.get(user);
	}

	/**
	 * Null entries are skipped, and each node is keyed by getKey2, which findNode looks up.
	 */
	public void addNodes(KeyedList table) {
		for (int i = 0; i < table.size(); i++) {
			Member node = (Member) table.get(i);
			if (node != null) {
				nodes.put(node.getKey2(), node);
			}
		}
	}
	
	public Relation getRelation(int i) {
		return (Relation) relations.get(i);
	}

	public int getRelationCount() {
		return relations.size();
	}
	
	/**
	 * Both users join the first relation of this type that holds either of them, or a new one;
	 * unlike linkGroup, a second relation holding the other user stays separate.
	 */
	public void linkPair(RelationType type, UserId owner1, UserId owner2) {
		Relation relation = null;
		
		/* find relation */
		for (int i = 0, size = relations.size(); i < size; i++) {
			Relation r = (Relation) relations.get(i);
			if ((r.getType() == type) && (r.hasMember(owner1) || r.hasMember(owner2))) {
				relation = r;
				break;
			}
		}
		
		// if not existing yet, create now
		if (relation == null) {
			relation = Relation.create(type);
			relations.add(relation);
		}
		
		// add members
		relation.addMember(owner1);
		relation.addMember(owner2);
	}

	/**
	 * Finds or creates a relation of this type for the users, adds them all, then merges in every
	 * other relation of that type that shares one of the users.
	 */
	public void linkGroup(RelationType type, OrderedObjectSet users) {
		Relation relation = null;
		
		/* find matching relation */
		for (int i = 0, size = relations.size(); i < size; i++) {
			Relation r = (Relation) relations.get(i);
			if (r.getType() == type) {
				boolean hasAny = false;
				for (int j = 0; j < users.size(); j++) {
					if (r.hasMember((UserId) users.get(j))) {
						hasAny = true;
						break;
					}
				}
				if (hasAny) {
					relation = r;
					break;
				}
			}
		}
		
		// if not existing yet, create now
		if (relation == null) {
			relation = Relation.create(type);
			relations.add(relation);
		}
		
		// add members
		for (int i = 0; i < users.size(); i++) {
			relation.addMember((UserId) users.get(i));
		}
		
		// transitively merge relations
		boolean merged = true;
		while (merged) {
			merged = false;
			// Each pass scans from the end and restarts after one merge, so a removal never
			// disturbs the scan; the loop ends on a pass with no merge. Matching uses only the
			// given users, not members gained by merging. Example: with {A,B} listed before {C,D}
			// and users B and C, {A,B} receives B and C, then C and D, and {C,D} is removed.
			for (int i = relations.size() - 1; i >= 0; --i) {
				Relation r = (Relation) relations.get(i);
				if ((relation != r) && (r.getType() == type)) {
					boolean hasAny = false;
					for (int j = 0; j < users.size(); j++) {
						if (r.hasMember((UserId) users.get(j))) {
							hasAny = true;
							break;
						}
					}
					if (hasAny) {
						// merge relation into "relation" and remove old relation
						merged = true;
						for (int j = 0; j < r.getMemberCount(); j++) {
							relation.addMember(r.getMember(j));
						}
						relations.remove(r);
						break;
					}
				}
			}
		}
	}

	/**
	 * RelationComparator sets the order and is given this store.
	 */
	public void sortRelations() {
		// sort relations
		relations.sort(new RelationComparator(this));
	}

	public Account getContacts(UserId owner) {
		return (Account) contacts.get(owner);
	}

	/**
	 * Every entry must be non-null, because getUserRef is called on it; that key is what
	 * getContacts looks up.
	 */
	public void addContactLists(KeyedList table) {
		for (int i = 0; i < table.size(); i++) {
			Account account = (Account) table.get(i);
			contacts.put(account.getUserRef(), account);
		}
	}

	public boolean hasContactOwner(UserId owner) {
		return contactOwners.containsKey(owner);
	}

	/**
	 * Null contacts are skipped, and each is keyed by getOwnerRef, which hasContactOwner tests.
	 */
	public void addRelations(KeyedList table) {
		for (int i = 0; i < table.size(); i++) {
			Contact contact = (Contact) table.get(i);
			if (contact != null) {
				contactOwners.put(contact.getOwnerRef(), contact);
			}
		}
	}
	
	public boolean isBlocked(UserId user) {
		return blocked.contains(user);
	}
	
	public void block(UserId user) {
		blocked.add(user);
	}
	
}
