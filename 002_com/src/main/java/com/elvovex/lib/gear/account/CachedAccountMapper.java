/*
 * Maps accepted accounts to cached copies whose name, alias, contact and status are recomputed on
 * each call by the subclass hooks resolveName and resolveContact. The cache is keyed by account
 * ID, so repeated calls for one ID return and update the same copy while the caller's object is
 * left unchanged. Accounts that are not accepted pass through as given.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.base.io.data.ObjectCache;
import com.elvovex.lib.base.pict.ContactPict;
import com.elvovex.lib.base.security.user.profile.Settings;

/**
 * An account mapper that is cached.
 *
 *
 */
public abstract class CachedAccountMapper implements AccountMapper {
	
	private ObjectCache cache;
	
	protected CachedAccountMapper(int size) {
		cache = new ObjectCache(size);
	}

	@Override
	public abstract boolean accepts(ObjectId accountId);

	@Override
	public final Account map(Account account) {
        ObjectId accountId = account != null ? account.getAccountId() : null;
		if (accepts(accountId)) {
			// determine if cached
			Account cached = (Account)cache.get(accountId);
			if (cached == null) {
				// copy so the original stays unchanged
				cached = (Account)Account.SERIALIZER.copy(account);
				cache.put(accountId, cached);
			}
			
			// update name, alias, contact and status
			cached.setName(resolveName(accountId));
			// The alias is set to the resolved name, not resolved separately.
			cached.setAlias(cached.getName());
			cached.setContact(resolveContact(accountId, cached.getSettings()));
			// ENABLED_ROOT is reported as ENABLED; every other status stays as cached.
			cached.setStatus(cached.getStatus() == AccountStatus.ENABLED_ROOT ? AccountStatus.ENABLED : cached.getStatus());
			
			// return the cached instance
			return cached;
		} else {
			return account;
		}
	}

    @Override
	public final String mapName(ObjectId accountId, String name) {
		if (accepts(accountId)) {
			return resolveName(accountId);
		} else {
			return name;
		}
	}

	protected abstract String resolveName(ObjectId accountId);
	
	protected abstract ContactPict resolveContact(ObjectId accountId, Settings settings);
	
}
