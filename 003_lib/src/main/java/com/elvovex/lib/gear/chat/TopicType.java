/*
 * Lists the four topic kinds. isGroup is true for the two MANY values and isSpecialized for the
 * two _SPEC values, so each kind is one combination of the two.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.loader.AbstractSerializer;

public enum TopicType {
	
	USER('u'),
	USER_SPEC('U'),
	MANY('g'),
	MANY_SPEC('G');
	
	public static final AbstractSerializer serializer = new TopicTypeSerializer();
	
	private static final TopicType[] allValues = TopicType.values();
	
	public static TopicType[] all() {
		return allValues;
	}
	
	private final char code;
	
	private TopicType(char code) {
		this.code = code;
	}
	
	public boolean isGroup() {
		return this == MANY
		    || this == MANY_SPEC;
	}
	
	public boolean isSpecialized() {
		return this == USER_SPEC
		    || this == MANY_SPEC;
	}

}
