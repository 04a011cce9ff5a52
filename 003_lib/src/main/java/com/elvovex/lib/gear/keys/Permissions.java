package com.elvovex.lib.gear.keys;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The set of access rights one user holds over an object.
 */
public final class Permissions {

	public static final AbstractSerializer serializer = new PermissionsSerializer();

	public static final Permissions READ_WRITE = of(AccessPermission.AP_R, AccessPermission.AP_W);

	private final int mask;

	private Permissions(int mask) {
		this.mask = mask;
	}

	public static Permissions of(AccessPermission... rights) {
		int mask = 0;
		for (int i = 0; i < rights.length; i++) {
			mask |= rights[i].bit();
		}
		return new Permissions(mask);
	}

	public boolean has(AccessPermission right) {
		return (mask & right.bit()) != 0;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof Permissions && ((Permissions)object).mask == mask;
	}

	@Override
	public int hashCode() {
		return mask;
	}

	static final class PermissionsSerializer extends AbstractSerializer {

		@Override
		protected int getTag() {
			return 1;
		}

		@Override
		protected void writeBody(OpWriter out, Object object) throws IoException {
			out.writeInt(((Permissions)object).mask);
		}

		@Override
		protected Object readBody(OpReader in, int tag) throws IoException {
			return new Permissions(in.readInt());
		}
	}

}
