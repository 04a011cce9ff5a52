package com.elvovex.lib.gear.account;

import com.elvovex.lib.cache.PageCache;
import com.elvovex.lib.film.ProxyPict;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.profile.model.Gender;

/**
 * Replaces matching accounts by cached copies carrying an alias.
 */
public abstract class CachingAccountFilter implements Resolver {
	
	private final PageCache cache;
	
	/**
	 * Ctor.
	 * 
	 * @param cacheSize The cache size.
	 */
	protected CachingAccountFilter(int cacheSize) {
		// The cache is bounded by cacheSize, so replacement objects for matched users may be
		// evicted and rebuilt later.
		this.cache = new PageCache(cacheSize);
	}
	
	/**
	 * Replace matching accounts by an alias.
	 * 
	 * @param account Incoming record
	 * @return Aliased record
	 */
	@Override
	public final Account resolve(Account account) {
		// Null input yields null; users that isAllowed rejects are returned unchanged.
		if (account != null) {
			if (isAllowed(account.getUser())) {
				// Replacements are cached per user so repeated calls reuse one object, but alias,
				// name and group are refreshed on every call.
				Account replaced = (Account)cache.get(account.getUser());
				if (replaced == null) {
					replaced = Account.create(account.getUser());
					cache.put(account.getUser(), replaced);
				}
				replaced.setAlias(getReplacement(account.getUser()));
				replaced.setName(Messages.translate(replaced.getAlias()));
				replaced.setGroup(createResult(account.getUser(), replaced.getIcon()));
				replaced.setIcon(replaced.getIcon());
				return replaced;
			} else {
				return account;
			}
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the alias for matching users, else the given original name.
	 * 
	 * @param username The user to match with
	 * @param name The original name
	 * @return The name to be used
	 */
	@Override
	public final String resolveName(UserId username, String name) {
		// Uses the same isAllowed test as resolve, so names and accounts are aliased consistently.
		if (isAllowed(username)) {
			return getReplacement(username);
		} else {
			return name;
		}
	}
	
	/**
	 * @param username The user to match with
	 * @return True if the user gets replaced by an alias
	 */
	@Override
	public abstract boolean isAllowed(UserId username);
	
	/**
	 * @param username The user to match with
	 * @return The alias to be used
	 */
	protected abstract String getReplacement(UserId username);
	
	/**
	 * @param username The associated username.
	 * @param icon The icon of the replaced account.
	 * @return The group result.
	 */
	protected abstract ProxyPict createResult(UserId username, Gender icon);
	
}
