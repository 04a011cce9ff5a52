/*
 * Identifies a topic by a Suid whose type value also selects its TopicType.
 */
package com.elvovex.lib.gear.chat;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.tree.LeafNode;

public final class TopicId extends LeafNode {
	
	public static final AbstractSerializer serializer = new TopicIdSerializer();

	public TopicId(Suid suid) {
		super(suid);
	}
	
	public TopicType getType() {
		// The type value indexes TopicType.all(), so 2 gives MANY, a group type.
		return TopicType.all()[((Suid)getValue()).getType().getValue()];
	}

}
