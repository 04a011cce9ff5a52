package com.elvovex.lib.profile.model;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale2.Language;

/**
 * Relation record.
 */
public final class Relation {

	/**
	 * Both fields are set only by RelationConverter when reading.
	 */
	public static final AbstractSerializer CONVERTER = new RelationConverter();
	
	/**
	 * Language partner.
	 */
	Language partner;
	
	/**
	 * Fluency level.
	 */
	Fluency level;
	
	/**
	 * Internal use only.
	 */
	Relation() {
	}
	
}
