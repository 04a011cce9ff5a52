package com.elvovex.lib.gear.ai;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.profile.model.Fluency;

public final class PlayerList {
	
	public static final AbstractSerializer serializer = new PlayerListSerializer();
	
	Fluency entries;
	
	PlayerList() {
	}
	
}
