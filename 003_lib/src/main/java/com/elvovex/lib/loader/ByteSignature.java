package com.elvovex.lib.loader;

import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.math.Hash;

/**
 * A byte signature.
 */
public final class ByteSignature {

    /**
     * Used only for display and name matching; ignored by equals and hashCode.
     */
    private final String name;
    
    private final byte[] bytes;
    
    /**
     * Position in the checked bytes where the signature must begin.
     */
    private final int offset;
    
    private ByteSignature(String name, byte[] bytes, int offset) {
        this.name = name;
        this.bytes = bytes;
        this.offset = offset;
    }
    
    /**
     * Creates a new signature.
     * 
     * @param name the human readable and user friendly name
     * @param chars the ASCII characters
     * @return the signature
     */
    public static ByteSignature of(String name, String chars) {
        return of(name, chars, 0);
    }
    
    /**
     * Creates a new signature.
     * 
     * @param name the human readable and user friendly name
     * @param chars the ASCII characters
     * @param offset the offset
     * @return the signature
     */
    public static ByteSignature of(String name, String chars, int offset) {
        byte[] bytes = new byte[chars.length()];
        for (int i=0; i<chars.length(); i++) {
            // make sure ASCII
            if ((chars.charAt(i) & ~0x7F) != 0) throw new RuntimeBootException("Only ASCII characters are supported, not including '" + chars.charAt(i) + "'.");
            // Safe narrowing: only values 0 to 127 reach here.
            bytes[i] = (byte) chars.charAt(i);
        }
        return of(name, bytes, offset);
    }

    /**
     * Creates a new signature.
     * 
     * @param name the human readable and user friendly name
     * @param bytes the signature bytes
     * @return the signature
     */
    public static ByteSignature of(String name, byte[] bytes) {
        return of(name, bytes, 0);
    }
    
    /**
     * Creates a new signature.
     * 
     * @param name the human readable and user friendly name
     * @param bytes the signature bytes
     * @param offset the offset
     * @return the signature
     */
    public static ByteSignature of(String name, byte[] bytes, int offset) {
        // The array is stored as given, so later changes by the caller alter this signature.
        return new ByteSignature(name, bytes, offset);
    }
    
    /**
     * Checks if this is a match of the given human readable or user
     * friendly name.
     * 
     * @param name the name to check for or null
     * @return true if matching or false otherwise
     */
    public boolean matchesName(String name) {
        if (name != null) {
            // Case-insensitive; a null argument never matches.
            return name.equalsIgnoreCase(this.name);
        } else {
            return false;
        }
    }
    
    /**
     * Returns the human readable and user friendly name.
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }
    
    /**
     * Returns the bytes.
     * 
     * @return the bytes
     */
    public byte[] getBytes() {
        return bytes;
    }
    
    /**
     * Checks if this is a match of the given byte array.
     * 
     * @param bytes the bytes to check for or null
     * @return true if matching or false otherwise
     */
    public boolean matchesBytes(byte[] bytes) {
        if (bytes == null) return false;
        // Input shorter than offset plus signature length cannot match, e.g. offset 4 with 4 bytes
        // needs at least 8.
        if (bytes.length < (this.bytes.length + this.offset)) return false;
        
        for (int i=0; i<this.bytes.length; i++) {
            if (bytes[i+this.offset] != this.bytes[i]) return false;
        }
        
        return true;
    }
    
    @Override
    public int hashCode() {
        // Consistent with equals: both use only bytes and offset.
        return Hash.hashBytesFast(bytes) ^ offset;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o instanceof ByteSignature) {
            // note that we don't care about name...
            
            ByteSignature other = (ByteSignature) o;
            return ArrayUtil.bytesEqual(bytes, other.bytes) && (offset == other.offset);
        } else {
            return false;
        }
    }
    
}
