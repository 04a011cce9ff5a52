package com.elvovex.lib.gear.account;

/**
 * Maps accounts and account names.
 *
 *
 */
public interface AccountMapper {
	
	/** Identity mapper that does absolutely nothing. */
	public static final AccountMapper IDENTITY = new IdentityAccountMapper();
	
	/** Returns true if this account mapper would map the given account ID. */
	public boolean accepts(ObjectId accountId);
	
	/** Maps the given account without modifying the original. */
	public Account map(Account account);
	
	/** Maps the given name for the specified account. */
	public String mapName(ObjectId accountId, String name);
	
}
