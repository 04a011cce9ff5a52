package com.elvovex.lib.gear.data.ware.rank;

/**
 * Labels of the user types that rankings are kept for, as translation keys (the same keys the
 * user types describe themselves with).
 */
public final class RankTimes {

	public static final String PEER = "UserTypeUser[i18n]: User";

	public static final String CLAN = "UserTypeClan[i18n]: Clan";

	public static final String UNIT = "UserTypeBots[i18n]: Bots";

	private RankTimes() {
	}

}
