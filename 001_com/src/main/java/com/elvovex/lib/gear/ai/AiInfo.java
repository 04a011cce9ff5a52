package com.elvovex.lib.gear.ai;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

public final class AiInfo {
	
	public static boolean isComputer(UserId key) {
		// The cast assumes every UNIT key carries a Suid id; another id type throws
		// ClassCastException.
		return (key != null) && (key.getType() == UserType.UNIT) && ((Suid) key.getId()).isFixedVariant();
	}
	
	public static String getName() {
		return "AI[i18n]: AI";
	}
	
	public static String getDescription() {
		return "AIComputerControlledInfoETC[i18n]: A computer controlled player.";
	}
	
}
