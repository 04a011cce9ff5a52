package com.elvovex.lib.gear.keys;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * What a request to a service carries to name its login: the account's id and the login token
 * signed with the service's secret, so a token is never sent as it is.
 */
public final class SessionKey {

	public static final AbstractSerializer serializer = new SessionKeySerializer();

	private final UserId account;
	private final byte[] signature;

	private SessionKey(UserId account, byte[] signature) {
		this.account = account;
		this.signature = signature;
	}

	/**
	 * Signs the account key's token with the secret (HMAC-SHA256; an empty secret signs with a
	 * single zero byte, as HMAC takes no empty key).
	 */
	public static SessionKey of(AccountKey key, SecretKey secret) {
		byte[] bytes = secret.getBytes();
		if (bytes.length == 0) {
			bytes = new byte[1];
		}
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(bytes, "HmacSHA256"));
			String token = key.getToken() == null ? "" : key.getToken();
			return new SessionKey(key.getAccount(), mac.doFinal(token.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("HmacSHA256 not available.", e);
		}
	}

	public UserId getAccount() {
		return account;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof SessionKey)) {
			return false;
		}
		SessionKey other = (SessionKey)object;
		return (account == null ? other.account == null : account.equals(other.account))
				&& Arrays.equals(signature, other.signature);
	}

	@Override
	public int hashCode() {
		return (account == null ? 0 : account.hashCode()) * 31 + Arrays.hashCode(signature);
	}

	static final class SessionKeySerializer extends AbstractSerializer {

		@Override
		protected int getTag() {
			return 1;
		}

		@Override
		protected void writeBody(OpWriter out, Object object) throws IoException {
			SessionKey key = (SessionKey)object;
			UserId.serializer.write(out, key.account);
			out.writeBytes2(key.signature);
		}

		@Override
		protected Object readBody(OpReader in, int tag) throws IoException {
			UserId account = (UserId)UserId.serializer.read(in);
			return new SessionKey(account, in.readBytes());
		}
	}

}
