/*
 * Keyed list of accounts encoded by AccountListSerializer; the constructor passes the size through
 * to KeyedList.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.KeyedList;

/**
 * A list of accounts.
 *
 *
 */
public final class AccountList extends KeyedList {

	public static final AbstractSerializer SERIALIZER = new AccountListSerializer();

	public AccountList(long size) {
		super(size);
	}

}
