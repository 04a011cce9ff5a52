/*
 * Identifies a discussion by a Suid, and compares two ids through the Suid values they wrap.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.tree.LeafNode;

public final class DiscussionId extends LeafNode {
    
	public static final AbstractSerializer serializer = new DiscussionIdSerializer();
	
	/**
	 * Builds the Suid from a timestamp through Suid.fromTimestamp.
	 */
	public static DiscussionId fromId(long id) {
		return new DiscussionId(Suid.fromTimestamp(id));
	}
    
    public DiscussionId(Suid suid) {
    	super(suid);
    }
    
    // true when the given id is null or lies before this one
    public boolean sameAs(DiscussionId id) {
    	if (id == null) {
    		return true;
    	}
    	// Both values are cast to Suid, so each id must wrap one, as the constructor ensures.
    	return ((Suid)getValue()).isAfter((Suid)id.getValue());
    }

}
