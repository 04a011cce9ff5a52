/*
 * Holds Relation entries in an ObjectList whose constructor size comes from the caller;
 * RelationListConverter fills and reads the list directly.
 */
package com.elvovex.lib.profile.model;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.ObjectList;

public final class RelationList {

	public static final AbstractSerializer CONVERTER = new RelationListConverter();

	final ObjectList relations;
		
	/**
 	* Internal use only.
 	*/
	RelationList(int size) {
		this.relations = new ObjectList(size);
	}
	
}
