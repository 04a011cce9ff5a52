/*
 * Pairs a ByteValue key, set at most once, with a name that is translated for display; identity,
 * equality and hashing rest on the key alone.
 */
package com.brineno.app.data;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.a.d.values.ByteValue;

public final class Label implements Identifiable {

	public static final AbstractSerializer serializer = new LabelSerializer();

	// identification
	ByteValue key;
	
	// label data
	String name;

	// constructor
	Label() {
	}
	
	// factory methods
	public static Label create(String name) {
		return create(name, null);
	}

	public static Label create(String name, ByteValue key) {
		// create
		Label label = new Label();
		
		// set defaults
		label.setKey(key);
		
		label.setName(name);
		
		return label;
	}
	
	// [Keyed implementation]
	@Override
	public ByteValue getKey() {
		return this.key;
	}
	
	public void setKey(ByteValue key) {
		// A second call throws, even with the same key; setting null leaves the key unset, so a
		// later call may still set it.
		if (this.key != null) {
			throw new RuntimeBootException("ID already set.");
		}
		this.key = key;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getLocalizedName(Locale locale) {
		return Messages.translateIn(locale, name);
	}

	// [Object implementation]
	@Override
	public int hashCode() {
		// Two labels with the same key but different names are equal; hashCode and equals both
		// need a non-null key on this label.
		return key.hashCode();
	}
	
	@Override
	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if (object instanceof Label) {
			return this.key.equals(((Label) object).key);
		}
		return false;
	}

	@Override
	public String toString() {
		// Shows the name translated for the default locale rather than the raw name.
		return getLocalizedName(Locale.getDefault());
	}

	@Override
	public Object getKeyObject() {
		return getKey();
	}
}
