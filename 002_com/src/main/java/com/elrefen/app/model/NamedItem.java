/*
 * Holds an identifier key and a name, and exposes a shared codec for serialization. Equality and
 * hashing follow the key once it is set and fall back to object identity while it is null. The key
 * can be assigned only once, and the name is turned into display text through Messages with a
 * locale, the current one for toString.
 */
package com.elrefen.app.model;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.core.locale.LocaleContext;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.util.id.Identifier;
import com.elvovex.lib.core.util.id.api.Identifiable;

/** 
 * A named item.
 */
public final class NamedItem implements Identifiable {
	
	public final static ObjectCodec codec = new NamedItemCodec(); 
	
	/**
	 * Creates an item.
	 */
	public static NamedItem create(String name) {
		return create(name, null); 
	} 

	/**
	 * Creates an item with key.
	 */
	public static NamedItem create(String name, Identifier key) {
		NamedItem item = new NamedItem();
		item.setKey(key);
		item.setName(name);
		
		return item;
	}
	 
	Identifier key;
	String name;
	
	NamedItem() { }
	
	@Override
	public Identifier getId() {
		return key;
	}
	
	public void setKey(Identifier key) {
		// Only a non-null key already in place makes this throw; create(name) passes null, so one
		// later setKey still succeeds. Set the key before storing the item in hash-based
		// collections, because hashCode switches from identity to the key's hash.
		if (this.key != null) throw new RuntimeException("ID already set.");
		this.key = key;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int hashCode() {
		return key == null ? super.hashCode() : key.hashCode();
	}
	
	public boolean equals(Object obj) {
		if (obj != null) {
	        if (obj instanceof NamedItem) {
	        	return key == null ? this == obj : key.equals(((NamedItem)obj).key);
	        }
			else return false;
		}
		else return false;
	}
	
	public String format(LocaleContext locale) {
		return Messages.getMessage(locale, name);
    }

    public String toString() {
    	return format(LocaleContext.getCurrent());
    }
    
}
