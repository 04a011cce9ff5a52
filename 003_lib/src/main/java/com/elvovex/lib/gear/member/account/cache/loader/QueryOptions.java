package com.elvovex.lib.gear.member.account.cache.loader;

/**
 * Options of a user range query (UserManager.getMemberRange); handed to the user loader as is.
 * No caller sets any option yet.
 */
public final class QueryOptions {

}
