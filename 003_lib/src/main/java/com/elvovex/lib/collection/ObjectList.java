package com.elvovex.lib.collection;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;

/**
 * An ordered, growable list of objects backed by an array. The number of items is read from the public
 * {@link #size} field or from {@link #size()}; items are compared with equals() unless identity is asked for.
 */
public class ObjectList<T> {

	private Object[] items;
	
	/** The number of items in the list; never written by callers. */
	public int size;

	public ObjectList() {
		this(16);
	}

	public ObjectList(int capacity) {
		this.items = new Object[Math.max(capacity, 0)];
	}

	@SafeVarargs
	public static <T> ObjectList<T> of(T... values) {
		ObjectList<T> list = new ObjectList<T>(values.length);
		list.addAll(values);
		return list;
	}

	public static <T> ObjectList<T> copyOf(ObjectList<? extends T> other) {
		ObjectList<T> list = new ObjectList<T>(other.size);
		list.addAll(other);
		return list;
	}

	public int size() {
		return size;
	}

	public boolean isEmpty() {
		return size == 0;
	}

	@SuppressWarnings("unchecked")
	public T get(int index) {
		if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		return (T)items[index];
	}

	/**
	 * Sets the item at the index; an index at or past the end grows the list to index + 1 items, with
	 * null in any gap.
	 */
	public void set(int index, T value) {
		if (index < 0) throw new IndexOutOfBoundsException("index can't be negative: " + index);
		if (index >= size) {
			ensureCapacity(index + 1);
			size = index + 1;
		}
		items[index] = value;
	}

	public void add(T value) {
		ensureCapacity(size + 1);
		items[size++] = value;
	}

	public void add(int index, T value) {
		insert(index, value);
	}

	public void insert(int index, T value) {
		if (index < 0 || index > size) throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + size);
		ensureCapacity(size + 1);
		System.arraycopy(items, index, items, index + 1, size - index);
		items[index] = value;
		size++;
	}

	public ObjectList<T> addAll(ObjectList<? extends T> other) {
		ensureCapacity(size + other.size);
		System.arraycopy(other.items, 0, items, size, other.size);
		size += other.size;
		return this;
	}

	@SuppressWarnings("unchecked")
	public ObjectList<T> addAll(T... values) {
		ensureCapacity(size + values.length);
		System.arraycopy(values, 0, items, size, values.length);
		size += values.length;
		return this;
	}

	public int indexOf(T value) {
		return indexOf(value, false);
	}

	/**
	 * Returns the index of the first item that is the value (identity) or equals it, or -1.
	 */
	public int indexOf(T value, boolean identity) {
		for (int i = 0; i < size; i++) {
			Object item = items[i];
			if (identity || value == null ? item == value : value.equals(item)) return i;
		}
		return -1;
	}

	public boolean contains(T value) {
		return indexOf(value, false) >= 0;
	}

	public boolean contains(T value, boolean identity) {
		return indexOf(value, identity) >= 0;
	}

	/**
	 * Removes and returns the item at the index; later items move down by one.
	 */
	@SuppressWarnings("unchecked")
	public T remove(int index) {
		if (index < 0 || index >= size) throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
		T value = (T)items[index];
		size--;
		System.arraycopy(items, index + 1, items, index, size - index);
		items[size] = null;
		return value;
	}

	public T removeAt(int index) {
		return remove(index);
	}

	public T removeIndex(int index) {
		return remove(index);
	}

	/**
	 * Removes the first item equal to the value; returns false if there is none.
	 */
	public boolean remove(T value) {
		int index = indexOf(value, false);
		if (index < 0) return false;
		remove(index);
		return true;
	}

	public boolean removeValue(T value) {
		return remove(value);
	}

	public void clear() {
		Arrays.fill(items, 0, size, null);
		size = 0;
	}

	@SuppressWarnings("unchecked")
	public void sort(Comparator<? super T> comparator) {
		Arrays.sort((T[])items, 0, size, comparator);
	}

	public void reverse() {
		for (int i = 0, j = size - 1; i < j; i++, j--) {
			Object tmp = items[i];
			items[i] = items[j];
			items[j] = tmp;
		}
	}

	public void trimToSize() {
		if (items.length != size) items = Arrays.copyOf(items, size);
	}

	@SuppressWarnings("unchecked")
	public <V> V[] toArray(Class<V> type) {
		V[] result = (V[])Array.newInstance(type, size);
		System.arraycopy(items, 0, result, 0, size);
		return result;
	}

	public void ensureCapacity(int needed) {
		if (needed > items.length) {
			items = Arrays.copyOf(items, Math.max(needed, Math.max(8, items.length * 7 / 4)));
		}
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder("[");
		for (int i = 0; i < size; i++) {
			if (i > 0) b.append(", ");
			b.append(items[i]);
		}
		return b.append(']').toString();
	}
}
