package com.elvovex.lib.collection;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.text.charset.Charset;
import com.elvovex.lib.text.charset.CharsetHex;
import com.elvovex.lib.text.charset.CharsetAscii;
import com.elvovex.lib.text.charset.CharsetUtf8;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.CharsetReader;
import com.elvovex.lib.io.FilteredReader;
import com.elvovex.lib.io.EncodingOutput;
import com.elvovex.lib.io.WrappingOutput;

/**
 * It is often desired to configure software. This class provides a map interface between keys and values with
 * typed accessors. It can read the properties file from a resource and handles the UTF-8 format.
 */
public final class TypedProperties implements PropertyStore {

	public static final AbstractSerializer CONVERTER = new TypedPropertiesSerializer();

	/** Creates a new empty properties. */
	public TypedProperties() {
		properties = new StringProperties();
	}
	
	public TypedProperties(int initialSize) {
	    properties = new StringProperties(initialSize);
	}
	
    public TypedProperties(StringProperties properties) {
		this.properties = properties;		
	}

	/** Loads new properties from the given resource/UTF-8. */
	public static TypedProperties load(Handle handle) throws IoException {
		return load(handle, CharsetUtf8.INSTANCE);
	}

	/** Loads new properties from the given resource and charset. */
	public static TypedProperties load(Handle handle, Charset charset) throws IoException {
	    String content = Loader.readString(handle, charset); 	    
	    return TypedProperties.parse(content);
	}

	/** Loads new properties from the given resource/UTF-8 ansynchronously. */
    public static ResultHolder loadAsync(final Callback handler, final Handle handle) {
        return loadAsync(handler, handle, CharsetUtf8.INSTANCE);
    }

    /** Loads new properties from the given resource/charset ansynchronously. */
    public static ResultHolder loadAsync(final Callback handler, final Handle handle, Charset charset) {
        ResultHolder result = new ResultHolder();
        // The input is read through a buffered stream reader (asynchronously where the input reads
        // so) and handed on once complete; the callback both fills the returned holder and notifies
        // the handler.
        CharsetReader.create(FilteredReader.wrap(BufferedStreamReader.create(handle.getInput())), charset)
                .accept(new PropertiesLoadCallback(result, handler, handle));
        // The holder is returned before loading ends; its value stays unset until the callback
        // runs.
        return result;
    }

	/** Saves these properties to the given resource in UTF8 format. */
	public void store(MutableResource resource) throws IoException {
		store(resource, CharsetUtf8.INSTANCE);
	}
	
    /** Saves these properties to the given resource in the given charset decoding. */
    public void store(MutableResource resource, Charset charset) throws IoException {
        EncodingOutput output = new EncodingOutput(new WrappingOutput(resource.getOutput()), charset);
        // Only the basic Latin charset gets unicode escaping, since it cannot encode characters
        // above that range; other charsets write them as they are.
        boolean unicode = (charset == CharsetAscii.INSTANCE);
        output.putChars(serialize(unicode));
        output.close();
    }
    
	@Override
	public String keyAt(int index) {
	    return properties.keyAt(index);
	}
	
	@Override
	public int size() {
	    return properties.size();
	}
	
	/** Checks if the given key is present in the properties. */
	public boolean containsKey(String key) {
		return properties.containsKey(key);
	}
	
	/** Gets value for the given key or returns null if key does not exist in map. */
	@Override
	public String get(String key) {
		return properties.get(key);
	}
	
    /** Sets a new value for the given key. */
    public TypedProperties set(String key, String value) {
        properties.set(key, value);
        return this;
    }

    /** Removes all entries. */
    public void clear() {
        properties.clear();
    }

    /** Returns a boolean type for convenience. */
	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}
    
    /** Returns a boolean type for convenience. */
	public boolean getBoolean(String key, boolean defaultValue) {		
		String value = properties.get(key);
		if (value != null) {
		    value = value.trim();
		}
				
		// A key that is missing, null or only whitespace yields the default; any other text that
		// is not "true" in any case gives false.
		if ((value != null) && (value.length() > 0)) {
			return Boolean.parseBoolean(value);
		} else {
			return defaultValue;
		}
	}
	
	/** Returns a boolean type for convenience. */
	public Boolean getBooleanOrNull(String key) {
		return getBooleanOrNull(key, null);
	}
	    
	/** Returns a boolean type for convenience. */
	public Boolean getBooleanOrNull(String key, Boolean defaultValue) {
		// A present key with a null value returns null rather than the default; only an absent key
		// yields the default.
		if (properties.containsKey(key)) {
		    final String value = properties.get(key);
		    if (value != null) {
		    	return Boolean.parseBoolean(value.trim());
		    } else {
		    	return null;
		    }
		} else {
			return defaultValue;
		}
	}
	
	/** Returns an int type for convenience. */
	public int getInt(String key) {
		return getInt(key, 0);
	}
	    
	/** Returns an int type for convenience. */
	public int getInt(String key, int defaultValue) {
	    String value = properties.get(key);
	    if (value != null) {
	        value = value.trim();
	    }
	    
	    if ((value != null) && (value.length() > 0)) {
	        // Non-numeric text throws NumberFormatException instead of falling back to the
	        // default.
	        return Integer.parseInt(value);
	    } else {
	        return defaultValue;
	    }
	}
	
	/** Returns a long type for convenience. */
	public long getLong(String key) {
		return getLong(key, 0L);
	}
	    
	/** Returns a long type for convenience. */
	public long getLong(String key, long defaultValue) {
	    String value = properties.get(key);
	    if (value != null) {
	        value = value.trim();
	    }
	    
	    if ((value != null) && (value.length() > 0)) {
	        return Long.parseLong(value);
	    } else {
	        return defaultValue;
	    }
	}
	
	/** Returns a float type for convenience. */
	public float getFloat(String key) {
		return getFloat(key, 0f);
	}
	    
	/** Returns a float type for convenience. */
	public float getFloat(String key, float defaultValue) {
	    String value = properties.get(key);
	    if (value != null) {
	        value = value.trim();
	    }
	    
	    if ((value != null) && (value.length() > 0)) {
	        return Float.parseFloat(value);
	    } else {
	        return defaultValue;
	    }
	}
	
	/** Returns a String type for convenience. */
	public String getString(String key) {
		return get(key, (String) null);
	}
	    
	/** Returns a String type for convenience. */
	public String get(String key, String defaultValue) {
	    return properties.get(key, defaultValue);
	}
	
	/** Returns a byte array for convenience. */
	public byte[] getBytes(String key) {
		return getBytes(key, (byte[]) null);
	}

	/** Returns a byte array for convenience. */
	public byte[] getBytes(String key, byte[] defaultValue) {
		if (properties.containsKey(key)) {
		    final String value = properties.get(key);
		    if (value != null) {
		    	// get bytes from hex
		    	return CharsetHex.INSTANCE.encode(value.trim());
		    } else {
		    	return null;
		    }
		} else {
			return defaultValue;
		}	
	}

	/** Returns a value for convenience. */
	public CalendarTime getValue(String key, CalendarTime defaultValue) {
		if (properties.containsKey(key)) {
		    final String value = properties.get(key);
		    if (value != null) {
		    	return CalendarTime.parse(value.trim());
		    } else {
		    	return null;
		    }
		} else {
			return defaultValue;
		}	
	}

	/** Invokes Boolean.toString(boolean) for convenience. */
	public TypedProperties setBoolean(String key, boolean value) {
		properties.set(key, Boolean.toString(value));
		return this;
	}

	/** Invokes Boolean.toString(boolean) for convenience. */
	public TypedProperties setBoolean(String key, Boolean value) {
		// A null Boolean is stored as a key with a null value, which getBooleanOrNull then reads
		// back as null.
		properties.set(key, ((value != null) ? value.toString() : null));
		return this;
	}

	/** Invokes Integer.toString(int) for convenience. */
	public TypedProperties setInt(String key, int value) {
		properties.set(key, Integer.toString(value));
		return this;
	}
	
	/** Invokes Long.toString(long) for convenience. */
	public TypedProperties setLong(String key, long value) {
		properties.set(key, Long.toString(value));
		return this;
	}
	
	/** Invokes Float.toString(float) for convenience. */
	public TypedProperties setFloat(String key, float value) {
		properties.set(key, Float.toString(value));
		return this;
	}
	
	/** Uses the value directly for convenience. */
	public TypedProperties setString(String key, String value) {
	    properties.set(key, value);
	    return this;
	}

    /** Uses the value directly for convenience. */
    public TypedProperties setBytes(String key, byte[] value) {
        // set bytes OK as hex
        properties.set(key, CharsetHex.INSTANCE.decode(value));
        return this;
    }

	/** Uses the value directly for convenience. */
	public TypedProperties setValue(String key, CalendarTime value) {
	    properties.set(key, ((value != null) ? value.format() : null));
	    return this;
	}
	
    /** Returns the properties of this map as string without unicode escaping. */
	public String serialize() {
		return serialize(false);
	}
	
    /** Returns the properties of this map as string, with special chars unicode-escaped if requested. */
    public String serialize(boolean unicode) {
        return serialize(this, unicode);
    }

    static private String serialize(TypedProperties properties, boolean unicode) {
    	return properties.properties.serialize(unicode);
    }

	/** Parses a string containing properties and returns a new instance. In order to decode
	    special characters, they need to be escaped in the Java 1.x way. */
	static public TypedProperties parse(String properties) {
	    return new TypedProperties(StringProperties.parse(properties));
	}
	
	/** Returns a string representative of this property list. */
	@Override
	public String toString() {
	    return properties.toString();
	}

	@Override
	public PropertyStore put(String key, String value) {
		return this.set(key, value);
	}

	
	final StringProperties properties;
	
}
