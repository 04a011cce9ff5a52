package com.elvovex.lib.gear.keys;

import java.util.LinkedHashMap;
import java.util.Map;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The access rights granted over an object, per user or clan id.
 */
public final class PermissionPolicy {

	public static final AbstractSerializer serializer = new PermissionPolicySerializer();

	private final Map<UserId, Permissions> grants = new LinkedHashMap<UserId, Permissions>();

	public void grant(UserId user, Permissions permissions) {
		grants.put(user, permissions);
	}

	/** @return the rights granted to the id, or null when it has no entry. */
	public Permissions permissionsFor(UserId user) {
		return grants.get(user);
	}

	static final class PermissionPolicySerializer extends AbstractSerializer {

		@Override
		protected int getTag() {
			return 1;
		}

		@Override
		protected void writeBody(OpWriter out, Object object) throws IoException {
			Map<UserId, Permissions> grants = ((PermissionPolicy)object).grants;
			out.writeInt(grants.size());
			for (Map.Entry<UserId, Permissions> entry : grants.entrySet()) {
				UserId.serializer.write(out, entry.getKey());
				Permissions.serializer.write(out, entry.getValue());
			}
		}

		@Override
		protected Object readBody(OpReader in, int tag) throws IoException {
			PermissionPolicy policy = new PermissionPolicy();
			int count = in.readInt();
			for (int i = 0; i < count; i++) {
				UserId user = (UserId)UserId.serializer.read(in);
				policy.grant(user, (Permissions)Permissions.serializer.read(in));
			}
			return policy;
		}
	}

}
