package com.elvovex.lib.loader;

import com.elvovex.lib.collection.ObjectList;

/**
 * A set of signatures.
 */
public final class SignatureSet {

    private ObjectList entries;
    
    private SignatureSet() {
        // create via the static factory methods instead
    }
    
    /**
     * Creates an empty set with the given capacity.
     * 
     * @param capacity the capacity
     * @return the set
     */
    public static SignatureSet withCapacity(int capacity) {
        SignatureSet set = new SignatureSet();
        set.entries = new ObjectList(capacity);
        return set;
    }
    
    /**
     * Creates a set of the given signatures.
     * 
     * @param signatures the signatures
     * @return the set
     */
    public static SignatureSet of(ByteSignature... signatures) {
        SignatureSet set = new SignatureSet();
        // Duplicates are kept; this is a list in insertion order, not a deduplicating set.
        set.entries = new ObjectList(signatures.length);
        set.entries.addAll(signatures);
        return set;
    }
    
    /**
     * Adds the given signature to the set.
     * 
     * @param signature the signature to add
     */
    public SignatureSet add(ByteSignature signature) {
        entries.add(signature);
        return this;
    }
    
    /**
     * Adds the given signatures to the set.
     * 
     * @param signatures the signatures to add
     */
    public SignatureSet addAll(SignatureSet signatures) {
        // Appends entries; signatures already present are added again.
        entries.addAll(signatures.entries);
        return this;
    }
    
    /**
     * If this set contains a signature with the given name.
     * 
     * @param name the (user friendly) name
     * @return true if this set contains a signature with that name
     */
    public boolean matchesName(String name) {
        for (int i=0; i<entries.size(); i++) {
            ByteSignature entry = (ByteSignature) entries.get(i);
            if (entry.matchesName(name)) return true;
        }
        
        // not found
        return false;
    }
    
    /**
     * If this set contains the given signature.
     * 
     * @param signature the signature
     * @return true if this set contains the given signature
     */
    public boolean contains(ByteSignature signature) {
        // Relies on ByteSignature.equals, so names are ignored when checking membership.
        return entries.contains(signature);
    }
    
    /**
     * If this set contains a signature that matches the given bytes.
     * 
     * @param bytes the bytes
     * @return true if this set contains a signature that matches those bytes
     */
    public boolean hasMatch(byte[] bytes) {
        return findMatch(bytes) != null;
    }
    
    /**
     * Finds a signature that matches the given bytes.
     * 
     * @param bytes the bytes
     * @return the signature that matches or null
     */
    public ByteSignature findMatch(byte[] bytes) {
        for (int i=0; i<entries.size(); i++) {
            ByteSignature entry = (ByteSignature) entries.get(i);
            // First matching signature in insertion order wins when several match.
            if (entry.matchesBytes(bytes)) return entry;
        }
        
        // not found
        return null;
    }
    
}
