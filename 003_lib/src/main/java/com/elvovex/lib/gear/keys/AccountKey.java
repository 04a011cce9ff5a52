package com.elvovex.lib.gear.keys;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The key the server hands out at login: the account's id and the login token that proves it.
 * Two keys are equal when both parts are.
 */
public final class AccountKey {

	public static final AbstractSerializer serializer = new AccountKeySerializer();

	private final UserId account;
	private final String token;

	public AccountKey(UserId account, String token) {
		this.account = account;
		this.token = token;
	}

	public UserId getAccount() {
		return account;
	}

	public String getToken() {
		return token;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof AccountKey)) {
			return false;
		}
		AccountKey other = (AccountKey)object;
		return (account == null ? other.account == null : account.equals(other.account))
				&& (token == null ? other.token == null : token.equals(other.token));
	}

	@Override
	public int hashCode() {
		return (account == null ? 0 : account.hashCode()) * 31 + (token == null ? 0 : token.hashCode());
	}

	@Override
	public String toString() {
		return String.valueOf(account);
	}

	static final class AccountKeySerializer extends AbstractSerializer {

		@Override
		protected int getTag() {
			return 1;
		}

		@Override
		protected void writeBody(OpWriter out, Object object) throws IoException {
			AccountKey key = (AccountKey)object;
			UserId.serializer.write(out, key.account);
			out.writeString(key.token);
		}

		@Override
		protected Object readBody(OpReader in, int tag) throws IoException {
			UserId account = (UserId)UserId.serializer.read(in);
			return new AccountKey(account, in.readString());
		}
	}

}
