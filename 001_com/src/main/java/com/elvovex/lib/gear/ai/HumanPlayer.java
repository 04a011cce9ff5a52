package com.elvovex.lib.gear.ai;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

public final class HumanPlayer {
	
	public static boolean isHuman(UserId key) {
		// Same test as AiInfo.isComputer but for the PEER type; the cast assumes a Suid id.
		return (key != null) && (key.getType() == UserType.PEER) && ((Suid) key.getId()).isFixedVariant();
	}
	
	static Account createHuman(int levelId, String name) {
		// create the human player with a fixed timestamp
		long timestamp = 1422725900000L;
		// create the id with the fixed variant and the peer type
		Suid id = Suid.build(timestamp, (levelId >> 24) & 0xFF, levelId & 0xFFFFFF, UserType.PEER.toUserLevel(), Suid.fixedVariant);
		UserId key = new UserId(id);
		// The localized form of name becomes the alias, while the raw name is kept as the other
		// field.
		Account info = Account.create(key, Messages.formatDefault(name), name);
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
