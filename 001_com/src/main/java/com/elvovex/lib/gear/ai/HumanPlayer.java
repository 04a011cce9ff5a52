package com.elvovex.lib.gear.ai;

import com.elvovex.lib.base.i18n.Localizer;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.account.UserType;

public final class HumanPlayer {
	
	public static boolean isHuman(GearConfig key) {
		// Same test as AiInfo.isComputer but for the PEER type; the cast assumes a TimeUid id.
		return (key != null) && (key.getType() == UserType.PEER) && ((TimeUid) key.getId()).isFixedVariant();
	}
	
	static Account createHuman(int levelId, String name) {
		// create the human player with a fixed timestamp
		long timestamp = 1422725900000L;
		// create the id with the fixed variant and the peer type
		TimeUid id = TimeUid.build(timestamp, (levelId >> 24) & 0xFF, levelId & 0xFFFFFF, UserType.PEER.toUserLevel(), TimeUid.fixedVariant);
		GearConfig key = new GearConfig(id);
		// The localized form of name becomes the alias, while the raw name is kept as the other
		// field.
		Account info = Account.create(key, Localizer.formatDefault(name), name);
		info.setSession(new ActorProxy(info));
		return info;
	}
	
	public static String getName() {
		return "Human[i18n]: Human";
	}
	
	public static String getDescription() {
		return "HumanPlayerInfoETC[i18n]: A human player.";
	}
	
}
