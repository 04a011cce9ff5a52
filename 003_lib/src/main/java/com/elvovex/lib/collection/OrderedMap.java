package com.elvovex.lib.collection;

import java.util.HashMap;

/**
 * A map that keeps its keys in the order they were first put, so entries can also be read by index
 * (keyAt, valueAt). Putting an existing key replaces its value and keeps its place.
 */
public class OrderedMap<K, V> {

	private final HashMap<K, V> map;
	private final ObjectList<K> keys;

	public OrderedMap() {
		this(16);
	}

	public OrderedMap(int capacity) {
		this.map = new HashMap<K, V>(Math.max(capacity, 1) * 4 / 3 + 1);
		this.keys = new ObjectList<K>(capacity);
	}

	public int size() {
		return keys.size;
	}

	public boolean isEmpty() {
		return keys.size == 0;
	}

	/** Returns the previous value of the key, or null. */
	public V put(K key, V value) {
		if (!map.containsKey(key)) {
			keys.add(key);
		}
		return map.put(key, value);
	}

	public V get(K key) {
		return map.get(key);
	}

	/** Returns the value of the key, or the default value if the key is not in the map. */
	public V get(K key, V defaultValue) {
		return map.containsKey(key) ? map.get(key) : defaultValue;
	}

	public boolean containsKey(K key) {
		return map.containsKey(key);
	}

	/** Removes the key and its value; returns the value, or null if the key was not there. */
	public V remove(K key) {
		if (!map.containsKey(key)) return null;
		keys.remove(keys.indexOf(key));
		return map.remove(key);
	}

	public K keyAt(int index) {
		return keys.get(index);
	}

	/** Returns the index of the key in put order, or -1 if the key is not in the map. */
	public int indexOf(K key) {
		return map.containsKey(key) ? keys.indexOf(key) : -1;
	}

	public V valueAt(int index) {
		return map.get(keys.get(index));
	}

	public void clear() {
		map.clear();
		keys.clear();
	}

	/** Reorders the entries by their keys, using the comparator. */
	public void sortKeys(java.util.Comparator<? super K> comparator) {
		keys.sort(comparator);
	}

	/** Puts every entry of the other map, in its order. */
	public void putAll(OrderedMap<? extends K, ? extends V> other) {
		for (int i = 0; i < other.size(); i++) {
			put(other.keyAt(i), other.valueAt(i));
		}
	}

	/** Returns the values in key order, in a new array of the given component type. */
	@SuppressWarnings("unchecked")
	public <T> T[] toArray(Class<T> type) {
		T[] result = (T[])java.lang.reflect.Array.newInstance(type, keys.size);
		for (int i = 0; i < keys.size; i++) {
			result[i] = (T)map.get(keys.get(i));
		}
		return result;
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder("{");
		for (int i = 0; i < keys.size; i++) {
			if (i > 0) b.append(", ");
			b.append(keys.get(i)).append('=').append(map.get(keys.get(i)));
		}
		return b.append('}').toString();
	}
}
