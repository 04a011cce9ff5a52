package com.elvovex.lib.gear.account;

/**
 * Resolver that never replaces any account or name. 
 */
final class NullAccountFilter implements Resolver {

	@Override
	public boolean isAllowed(GearConfig username) {
		return false;
	}

	/**
	 * No filtering to be done.
	 * 
	 * @param account Incoming record
	 * @return The given account
	 */
	@Override
	public Account resolve(Account account) {
		return account;
	}
	
	/**
	 * Returns the given original name unchanged.
	 * 
	 * @param username The user to match with
	 * @param name The original name
	 * @return The name to be used
	 */
	@Override
	public String resolveName(GearConfig username, String name) {
		return name;
	}
	
}
