package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.StringUtil2;

/**
 * Mapping of keys (to other keys).
 */
public final class KeyMap {

	/**
	 * Maps a source Key to a target Key; a key never maps to itself, since map drops such entries.
	 */
	private final OrderedMap map;
	
	private KeyMap(int size) {
		this.map = new OrderedMap(size);
	}
	
	public static KeyMap createDefault() {
		return KeyMap.create(8);
	}

	/**
	 * Creates a new key map with specific capacity.
	 * @param size Capacity of the mapping.
	 * @return The key map.
	 */
	public static KeyMap create(int size) {
		return new KeyMap(size);
	}
	
	/**
	 * Parses a key map from a serialized String. 
	 * @param map Serialized key mapping.
	 * @return The key map.
	 */
	public static KeyMap parse(String map) {
		// A null string yields null, not an empty map.
		if (map == null) {
			return null;
		}
		
		// Any number format or code lookup failure discards the whole input and returns an empty
		// default map.
		try {
			// trimmed
			map = StringUtil2.trimmed(map);
		
			// Format is comma separated "from<-to" pairs of key codes, e.g. "30<-44,44<-30" swaps
			// two codes.
			String[] bindings = StringUtil2.splitChar(map, ',');
			// Capacity is capped at 8; larger inputs rely on the map growing.
			KeyMap keyMap = create(MathUtil.min(bindings.length, 8));
			
			// map-to-from
			for (int i = 0; i < bindings.length; i++) {
				String[] fromTo = StringUtil2.split(bindings[i], "<-");
				// Entries without exactly one "<-" are skipped instead of failing the parse.
				if (fromTo.length != 2) {
					// skip bad mapping
					continue;
				}
				
				Key from = Key.fromCode(Integer.valueOf(fromTo[0]).intValue());
				Key to = Key.fromCode(Integer.valueOf(fromTo[1]).intValue());
				// Unlike map, parse stores identity pairs and later duplicates overwrite earlier
				// ones.
				keyMap.map.put(from, to);
			}
			
			return keyMap;
			
		} catch (Exception e) {
			Log.error(e, "Error parsing key mapping.");
			return createDefault();
		}
	}

	
	/**
	 * Serializes the key mapping to a String.
	 * @return The key mapping as a String.
	 */
	public String serialize() {
		String result = "";
		for (int i = 0; i < map.size(); i++) {
			Key from = (Key)map.keyAt(i);
			Key to = (Key)map.get(from);
			// Produces the same "from<-to" comma list that parse reads, so serialize and parse
			// round-trip.
			result = ((i > 0) ? result + "," : result) + from.getCode() + "<-" + to.getCode();
		}
		return result;
	}

	
	/**
	 * Translates a key.
	 * @param from Key to translate.
	 * @return Translated key.
	 */
	public Key translate(Key from) {
		// Unmapped keys pass through unchanged.
		Key to = lookup(from);
		if (to != null) {
			return to;
			
		} else {
			// not mapped
			return from;
		}
	}

	/**
	 * Looks up a key.
	 * @param from Key to lookup.
	 * @return Translated key.
	 */
	public Key lookup(Key from) {
		// Returns null when the key is not mapped.
		return (Key)map.get(from);
	}
	
	/**
	 * Maps a key to another key.
	 * @param from Key to map (source).
	 * @param to Key to map it to (target).
	 * @return Self.
	 */
	public KeyMap map(Key from, Key to) {
		// A null source is ignored; a null target or a target equal to the source just removes the
		// mapping.
		if (from != null) {
			this.unmap(from); // ok to always unmap
			if ((to != null) && (to != from)) {
				this.map.put(from, to);
			}
		}
		return this;
	}

	/**
	 * Unmaps a specific key.
	 * @param key Key to unmap.
	 */
	public void unmap(Key key) {
		this.map.remove(key);
	}
	
	public String toString() {
		return this.serialize();
	}

}
