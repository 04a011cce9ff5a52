/*
 * Ordered map from a player's UserId to a String, read and written by PlayerListSerializer.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;

public final class PlayerList {
	
	public static final AbstractSerializer serializer = new PlayerListSerializer();
	
	OrderedMap entries;
	
	PlayerList() {
	}
	
}
