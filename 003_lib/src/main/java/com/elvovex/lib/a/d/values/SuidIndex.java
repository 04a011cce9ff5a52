/*
 * Pairs a Suid with a 32-bit index. Ordering compares the Suid's time and counter first and then
 * the index, while equality and hashing use the whole Suid and the index. format gives the
 * upper-case hex Suid plus a dash and eight hex digits of the index, 45 characters.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.text.StringUtil2;

public final class SuidIndex implements Comparable {
	
	/**
	 * Writes the Suid through Suid.serializer and then the index as an int.
	 */
	public static final AbstractSerializer serializer = new SuidIndexSerializer();
	
	final Suid suid;
    final int index;
    
    public SuidIndex(Suid suid, int index) {
    	this.suid = suid;
        this.index = index;
    }
    
	public Suid getSuid() {
    	return suid;
    }
    
    public int getIndex() {
    	return index;
    }
    
    public String format() {
    	// hex SUID followed by the 8-digit hex index, upper case
    	return StringUtil2.toUpper(suid.format() + "-" + toHex(index, 8));
    }
    
    /**
     * Masks the value to the digit count, so index -1 formats as FFFFFFFF and index 255 as
     * 000000FF.
     */
    private static String toHex(long value, int numberOfDigits) {
        long pattern = 1L << (4 * numberOfDigits);
        return Long.toHexString(pattern | (value & (pattern - 1))).substring(1);
    }
    
    @Override
    public int compareTo(Object object) {
    	if (object == null) return -1;
    	
    	if (object instanceof SuidIndex) {
    		SuidIndex number = (SuidIndex)object;
    		if (this.suid.isAfter(number.suid)) {
    			return 1;
    		} else if (number.suid.isAfter(this.suid)) {
    			return -1;
    		} else if (this.index < number.index) {
    			return -1;
    		} else if (this.index > number.index) {
    			return 1;
    		} else {
    			return 0;
    		}
    		
    	} else {
    		return -1;
    	}
    }
    
    @Override
    public int hashCode() {
        return this.suid.hashCode() ^ this.index;
    }
    
    @Override
    public boolean equals(Object object) {
    	if (object == null) return false;
    	
    	if (object instanceof SuidIndex) {
    		SuidIndex index = (SuidIndex)object;
            return this.suid.equals(index.suid) && this.index == index.index;
    	} else {
    		return false;
    	}
    }
    
    @Override
    public String toString() {
    	return format();
    }

}
