package com.elvovex.lib.a.d.values;

/**
 * Generic key that is using a compare of its values to test for equality. Classes that use this value
 * should ensure that classes do not mix, that is, only compare equality with keys that are of the same
 * class.
 */
public class Key implements Keyable, Comparable {

	private Comparable value;
	
	public Key(Comparable value) {
		// we need a comparable value to be compliant with this key
		this.value = value;
	}

    /**
     * Returns the underlying value of this key. 
     */    
    public final Comparable getValue() {
		return this.value;
	}

	/**
	 * Replaces the underlying value; a key already in a hashed container stays under its old hash.
	 */
	protected void setKey(Comparable value) {
		this.value = value;
	}
	
	@Override
	public final int compareTo(Object object) {
		// Null and non-Key objects sort after this key.
		if (object == null) return -1;
		if (!(object instanceof Key)) return -1;
		
		Key key = (Key)object;
		// Null values sort after non-null ones, and two null values are equal.
		if (this.value == null) {
			if (key.value == null) return 0;
			return 1;
		} else {
			if (key.value == null) return -1;
			return this.value.compareTo(key.value);
		}
	}

	@Override
	public final int hashCode() {
		return (this.value == null ? 0 : this.value.hashCode());
	}
	
	@Override
	public final boolean equals(Object object) {
		// Keys of different subclasses are equal if their values are equal.
		if (object instanceof Key) {
			Key key = (Key)object;
			
			if (this.value == null) {
				return key.getValue() == null;
				
			} else {
				return this.value.equals(key.getValue());
			}
		} else {
			return false;
		}
	}

	@Override
	public final String toString() {
		if (this.value == null) return "<null>";
		return this.value.toString();
	}

}
