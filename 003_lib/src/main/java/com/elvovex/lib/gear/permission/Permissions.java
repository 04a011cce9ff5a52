package com.elvovex.lib.gear.permission;

import com.elvovex.lib.gear.account.AccountMode;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.b.h.cache.UserManager;

/**
 * The permission handling.
 *
 */
public final class Permissions {

	/**
	 * Fixed identifiers; each pairs a user type with a numeric id and is compared by hasClan.
	 */
	public static final UserId unitRoster = UserId.create(UserType.UNIT, 1414800000000L);
	
	public static final UserId peerJoin = UserId.create(UserType.PEER, 1414893420000L);
	public static final UserId peerLeave = UserId.create(UserType.PEER, 1414893480000L);
	
	public static final UserId crewJoin = UserId.create(UserType.CREW, 1415388600000L);
	public static final UserId crewLeave = UserId.create(UserType.CREW, 1415388660000L);
	public static final UserId crewRemove = UserId.create(UserType.CREW, 1415388690000L);

	public static boolean isAllowed(UserManager user) {
		return isAllowed(user, false);
	}
	
	/**
	 * When joining is true, holding crewLeave alone no longer grants access.
	 */
	public static boolean isAllowed(UserManager user, boolean joining) {
		// A missing manager or logon always denies, before any clan check.
		if (user == null || user.getLogon() == null) {
			// definitely not allowed
			return false;
		} else {
			// Access comes from a root session, from crewJoin, or from crewLeave when not joining,
			// in that order.
			return 
					user.getLogon().getStatus() == AccountMode.ENABLED_ROOT ||
					user.hasClan(crewJoin) ||
					(!joining && user.hasClan(crewLeave));
		}
	}

}
