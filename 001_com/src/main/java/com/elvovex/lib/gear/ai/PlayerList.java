package com.elvovex.lib.gear.ai;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.data.collection.ValueMap;

public final class PlayerList {
	
	public static final AbstractCodec serializer = new PlayerListSerializer();
	
	ValueMap entries;
	
	PlayerList() {
	}
	
}
