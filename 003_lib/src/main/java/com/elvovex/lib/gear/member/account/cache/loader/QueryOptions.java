package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.locale2.Country;

/**
 * Options of a user range query (UserManager.getMemberRange); handed to the user loader as is.
 * The user search (SearchPanel) sets the type of user, the name query (wildcards '*' and '?'),
 * an optional country, the order and whether cached results may be used.
 */
public final class QueryOptions {

	UserType userType;
	String query;
	Country country;
	SearchOrder order;
	boolean refresh;

	public static QueryOptions create() {
		return new QueryOptions();
	}

	public void setUserType(UserType userType) {
		this.userType = userType;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	/** A null country searches everywhere. */
	public void setCountry(Country country) {
		this.country = country;
	}

	public void setOrder(SearchOrder order) {
		this.order = order;
	}

	public void setRefresh(boolean refresh) {
		this.refresh = refresh;
	}

}
