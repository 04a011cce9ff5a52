package com.elvovex.lib.gear.app.ban;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Plain holder of four strings; fields are set only by create or by the serializer.
 */
public final class Record {

	/**
	 * Shared serializer; its field order must match the record fields.
	 */
	public static final AbstractSerializer SERIALIZER = new RecordSerializer();

	String name;
	String address;
	
	String label;
	String comment;

	Record() {
	}
	
	/**
	 * Every field is set to the "<missing>" placeholder instead of null.
	 */
	public static Record empty() {
		return create("<missing>", "<missing>", "<missing>", "<missing>");
	}
	
	public static Record create(String name, String address, String label, String comment) {
    	Record value = new Record();
		value.name = name;
		value.address = address;
		value.label = label;
		value.comment = comment;
		return value;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getLabel() {
		return label;
	}
	
	public String getComment() {
		return comment;
	}

}
