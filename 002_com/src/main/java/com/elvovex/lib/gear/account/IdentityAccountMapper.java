/*
 * Accepts no account ID, returns every account unchanged and gives names back as passed.
 */
package com.elvovex.lib.gear.account;

/**
 * The mapper that does absolutely nothing.
 *
 *
 */
final class IdentityAccountMapper implements AccountMapper {

	@Override
	public boolean accepts(ObjectId accountId) {
		return false;
	}

	@Override
	public Account map(Account account) {
		return account;
	}

	@Override
	public String mapName(ObjectId accountId, String name) {
		return name;
	}

}
