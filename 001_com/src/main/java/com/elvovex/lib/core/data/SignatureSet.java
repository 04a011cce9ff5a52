package com.elvovex.lib.core.data;

import com.elvovex.lib.util.List2;

/**
 * A (mutable) byte signature set that allows to discover if a specific signature 
 * matches given bytes.
 */
public final class SignatureSet {

	/** The signatures of the set. */
	private List2 signatures;
	
	private SignatureSet() {
		// nothing to do
	}
	
	/**
	 * Creates a new signature set of given initial capacity. Elements may be added to the set 
	 * but it may grow beyond the capacity. Typically set the capacity of the set to the number of 
	 * predicted different signatures.
	 * 
	 * @param capacity the initial capacity of the set.
	 * @return a new signature set of given capacity.
	 */
	public static SignatureSet ofCapacity(int capacity) {
		SignatureSet set = new SignatureSet();
		set.signatures = new List2(capacity);
		return set;
	}
	
	/**
	 * Creates a new signature set comprising given signatures. The initial capacity is the 
	 * number of given signatures. Elements may be added to the set but it may grow beyond 
	 * the capacity.
	 * 
	 * @param signatures the signatures to add.
	 * @return a new signature set with given signatures.
	 */
	public static SignatureSet of(ByteSignature... signatures) {
		SignatureSet set = new SignatureSet();
		// Capacity is only initial; add and addAll may grow it.
		set.signatures = new List2(signatures.length);
		set.signatures.addArray(signatures);
		return set;
	}
	
	public SignatureSet add(ByteSignature signature) {
		this.signatures.add(signature);
		return this;
	}
	
	public SignatureSet addAll(SignatureSet set) {
		// Duplicates are not removed; the set keeps insertion order.
		this.signatures.addAll(set.signatures);
		return this;
	}
	
	public boolean containsName(String name) {
		for (int i = 0; i < this.signatures.size(); i++) {
			ByteSignature signature = (ByteSignature) this.signatures.get(i);
			// Name matching ignores case; a null name never matches.
			if (signature.matchesName(name)) {
				return true;
			}
		}
		
		return false;
	}
	
	public boolean containsBytes(byte[] bytes) {
		return this.findMatch(bytes) != null;
	}
	
	/**
	 * Returns the first matching signature in insertion order, or null.
	 */
	public ByteSignature findMatch(byte[] bytes) {
		for (int i = 0; i < this.signatures.size(); i++) {
			ByteSignature signature = (ByteSignature) this.signatures.get(i);
			if (signature.matchesBytes(bytes)) {
				return signature;
			}
		}
		
		return null;
	}
	
}
