package com.elvovex.lib.gear.ai;

import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.account.UserType;

public final class AiInfo {
	
	public static boolean isComputer(GearConfig key) {
		// The cast assumes every UNIT key carries a TimeUid id; another id type throws
		// ClassCastException.
		return (key != null) && (key.getType() == UserType.UNIT) && ((TimeUid) key.getId()).isFixedVariant();
	}
	
	public static String getName() {
		return "AI[i18n]: AI";
	}
	
	public static String getDescription() {
		return "AIComputerControlledInfoETC[i18n]: A computer controlled player.";
	}
	
}
