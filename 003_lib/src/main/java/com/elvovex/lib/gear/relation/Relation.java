package com.elvovex.lib.gear.relation;

import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.account.UserId;

public final class Relation {

	private RelationType type;
	private OrderedObjectSet members;
	
	private int weight = -1;
	
	private Relation() {
	}
	
	static Relation create(RelationType type) {
		Relation relation = new Relation();
		relation.type = type;
		relation.members = new OrderedObjectSet(8);
		return relation;
	}

	public RelationType getType() {
		return this.type;
	}
	
	/**
	 * RELATION weight is cached until addMember resets it. It is the highest rounded percent any
	 * member's neighborhood gives another member, or 0 when there is none. Location types return
	 * the member count directly and never fill the cache.
	 */
	public int computeWeight(Graph graph) {
		if (weight < 0) {
			// how strong is the relation?
			switch (type) {
				case RELATION: {
					// grab the best evidence percent between any two members
					// e.g. A <- B = 90%; A <- C = 60%; A <- D = 40% ==> score of 90%
					this.weight = 0;
					
					// compute my scores for each
					for (int i = 0; i<members.size(); i++) {
						UserId me = (UserId)members.get(i);
						Member neighborhood = graph.getNeighborhood(me);
						if (neighborhood != null) {
							// compare against every other entry in the list...
							for (int j = 0; j<members.size(); j++) {
								UserId you = (UserId)members.get(j);
								if (!you.equals(me)) {
									// Throws if a Member was stored without a neighborhood.
									Evidence e = neighborhood.getNeighborhood().getEntry(you);
									if ((e != null) && (e.getPercent() > weight)) {
										this.weight = e.getPercent();
									}
								}
							}
						}
					}
					break;
				}
				case LOCATION_ID:
				case LOCATION_IP: {
					// the group size is the weight
					return members.size();
				}
				// New enum constants must be handled here, or sorting throws.
				default: throw new RuntimeBootException("Type not implemented: " + type);
			}
			
		}
		
		// done
		return this.weight;
	}

	public boolean hasMember(UserId member) {
		return this.members.contains(member);
	}

	public UserId getMember(int index) {
		return (UserId)this.members.get(index);
	}

	public int getMemberCount() {
		return this.members.size();
	}

	/**
	 * Adding resets the cached weight.
	 */
	public void addMember(UserId member) {
		this.members.add(member);
		this.weight = -1;
	}

	public String toText(Locale locale) {
		return Messages.translateIn(locale, type.label);
	}
	
	@Override
	public String toString() {
		return toText(Locale.getDefault());
	}

}
