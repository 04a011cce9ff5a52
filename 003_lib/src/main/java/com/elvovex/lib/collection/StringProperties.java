package com.elvovex.lib.collection;

import com.elvovex.lib.text.markup.LineReader;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * It is often desired to configure software. This class provides a map interface between keys and string values.
 * It can parse properties from a string and serialize them back.
 */
public final class StringProperties implements PropertyStore {

	public static final AbstractSerializer SERIALIZER = new StringPropertiesSerializer();

	/** Creates a new empty properties. */
	public StringProperties() {
		map = new OrderedMap();
	}
	
	/** Creates a new empty properties with the given initial size. */
	public StringProperties(int initialCapacity) {
	    map = new OrderedMap(initialCapacity);
	}

	@Override
	public String keyAt(int index) {
	    return (String) map.keyAt(index);
	}
	
	/** Returns number of entries. */
	@Override
	public int size() {
	    return map.size();
	}
	
	/** Checks if the given key is present in the properties. */
	public boolean containsKey(String key) {
	    return map.containsKey(key);
	}
	
	/** Gets value for the given key or returns default if key does not exist in map. */
	public String get(String key, String defaultValue) {
	    return (String) map.get(key, defaultValue);
	}
	
	/** Gets value for the given key or returns null if key does not exist in map. */
	@Override
	public String get(String key) {
	    return (String) map.get(key);
	}

	/** Sets a new value for the given key. */
	public StringProperties set(String key, String value) {
	    map.put(key, value);
	    return this;
	}

	/** Removes all entries. */
	public void clear() {
	    map.clear();
	}
	
    /** Returns the properties of this map as string, with special chars unicode-escaped if requested. */
    public String serialize(boolean unicode) {
        return serialize(this, unicode);
    }

    static private String serialize(StringProperties properties, boolean unicode) {
    	// TODO: reuse StringBuilder(s)!
        final StringBuilder builder = new StringBuilder(properties.size() * 64);
        
        // add each key/value to the stream
        for (int i = 0, size = properties.size(); i < size; i++) {
        	final String key = properties.keyAt(i);
        	final String value = properties.get(key);
            
            // key/value
    		PropertiesFormat.escape(builder, key, unicode);
            // A null value is written as a bare key with no '=', which parse reads back as a key
            // with a null value.
            if (value != null) {
                builder.append('=');
        		PropertiesFormat.escape(builder, value, unicode);
            }
            builder.append('\n');            
        }
        
        return builder.toString();
    }

    /** Parses a string containing properties and returns a new instance. In order to decode
	    special characters, they need to be escaped in the Java 1.x way. */
	static public StringProperties parse(String properties) {
		final LineReader input = LineReader.of(properties);
		
		// read properties
		final StringProperties result = new StringProperties();
		final StringBuilder buffer = new StringBuilder(512);
		String line;
		while ((line = PropertiesFormat.readLogicalLine(input, buffer, true)) != null) {
		    // find equal sign
		    int split = line.indexOf("=");

		    // key + value
		    if (split >= 0) {
		        // Only the first '=' splits, so later '=' characters stay in the value, and the
		        // key is trimmed while the value is not.
		        String key = line.substring(0, split).trim();
		        String value = line.substring(split + 1);
		        
		        // For "key = value" one space after '=' is dropped only when a space also stands
		        // before it; further spaces stay in the value.
		        if ((split >= 1) && (line.charAt(split - 1) == ' ') && (value.length() >= 1) && (value.charAt(0) == ' ')) {
		            // remove one space each key/value side
		            value = value.substring(1);
		        }
		        
		        // store
		        result.set(key, value);
		    } else {
		        // single key, also store
		        result.set(line.trim(), null);
		    }
		}
		
		return result;
	}
	
	/** Returns a string representative of this property list. */
	@Override
	public String toString() {
	    // toString escapes unicode, unlike serialize(), which leaves characters as they are.
	    return serialize(true);
	}

	@Override
	public PropertyStore put(String key, String value) {
		return this.set(key, value);
	}
	

	private final OrderedMap map;
	
}
