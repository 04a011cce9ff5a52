package com.elvovex.lib.ids;

/**
 * A comparable key wrapping a comparable value.
 */
public class Key implements Valued, Comparable {
	
	private Comparable key;
	
	
	/**
	 * Constructor.
	 * @param key the key value.
	 */
	public Key(final Comparable key) {
		this.key = key;
	}
	
	/**
	 * Final so subclasses cannot change how the key is read by equals and hashCode.
	 */
	public final Comparable getKey() {
		return this.key;
	}
	
	protected void setKey(final Comparable key) {
		this.key = key;
	}
	
	
	// -- object methods --
	
	@Override
	public final int compareTo(final Object other) {
		// Nulls and non-keys sort after every Key.
		if (other == null) {
			return -1;
		}
		
		// check instance
		if (!(other instanceof Key)) {
			return -1;
		}
		
		// otherwise compare
		final Key that = (Key)other;
		
		// null case for key
		if (this.key == null) {
			if (that.key == null) {
				return 0; // this == that
			} else {
				return 1; // this > that
			}
		} else {
			if (that.key == null) {
				return -1; // this < that
			} else {
				return this.key.compareTo(that.key);
			}
		}
	}
	
	@Override
	public final int hashCode() {
		return this.key == null ? 0 : this.key.hashCode();
	}
	
	@Override
	public final boolean equals(final Object o) {
		if (o instanceof Key) {
			//
			Key that = (Key)o;
			
			// null check step
			if (this.key == null) {
				// Two keys holding null are equal, matching hashCode returning 0 for both.
				return that.getKey() == null;
			}
			
			// compare the key values
			return this.key.equals(that.getKey());
		} else {
			return false;
		}
	}
	
	@Override
	public final String toString() {
		return this.key == null ? "<null>" : this.key.toString();
	}
	
	/**
	 * Returns the key value.
	 */
	@Override
	public Object getValue() {
		return this.getKey();
	}
	

}
