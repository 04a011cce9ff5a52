/*
 * Reference to an account by KeyId, built on EntityRef and encoded by AccountRefSerializer.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.object.entity.KeyId;
import com.elvovex.lib.base.object.entity.ref.EntityRef;

/**
 * A reference to an account.
 *
 *
 */
public final class AccountRef extends EntityRef {
    
    public static final ObjectCodec SERIALIZER = new AccountRefSerializer();

	public AccountRef() {
		// A reference created this way holds a null KeyId.
		this(null);
	}

	public AccountRef(KeyId reference) {
		super(reference);
	}
	
}
