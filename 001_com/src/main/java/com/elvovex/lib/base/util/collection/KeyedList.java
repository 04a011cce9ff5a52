package com.elvovex.lib.base.util.collection;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.core.common.id.model.Identifiable;

/**
 * An ordered list of identifiable items that can also be looked up by their key. Items are kept in
 * the order they were added; removing one closes the gap.
 */
public class KeyedList {

	private final ObjectList items;

	public KeyedList(int capacity) {
		this.items = new ObjectList(capacity);
	}

	public int size() {
		return items.size();
	}

	public Identifiable get(int index) {
		return (Identifiable) items.get(index);
	}

	/**
	 * Returns the position of the item with the given key, or -1 if there is none.
	 */
	public int indexOf(ByteValue key) {
		if (key == null) {
			return -1;
		}
		for (int i = 0; i < items.size(); i++) {
			if (key.equals(((Identifiable) items.get(i)).getKey())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the item with the given key, or null if there is none.
	 */
	public Identifiable find(ByteValue key) {
		int index = indexOf(key);
		return index >= 0 ? (Identifiable) items.get(index) : null;
	}

	public void add(Identifiable item) {
		items.add(item);
	}

	/**
	 * Removes the item with the given key; nothing happens if there is none.
	 */
	public void remove(ByteValue key) {
		int index = indexOf(key);
		if (index >= 0) {
			items.removeIndex(index);
		}
	}

	public void clear() {
		items.clear();
	}

}
