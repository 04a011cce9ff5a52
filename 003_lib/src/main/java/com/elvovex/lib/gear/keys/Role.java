package com.elvovex.lib.gear.keys;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * The role of a member in a team / clan, highest first: each role holds the rights of the roles
 * after it.
 */
public enum Role {

	OWNER('O', "RoleOwner[i18n]: Owner"),

	ADMIN('A', "RoleAdmin[i18n]: Admin"),

	ACTOR('M', "RoleMember[i18n]: Member"),

	GUEST('G', "RoleGuest[i18n]: Guest");

	public static final AbstractSerializer serializer = new RoleSerializer();

	private final char code;
	private final String description;

	Role(char code, String description) {
		this.code = code;
		this.description = description;
	}

	private static final Role[] roles = values();

	/** The shared array of all roles, highest first. */
	public static Role[] all() {
		return roles;
	}

	/**
	 * True if a member of the given role holds this role's rights, i.e. the role is this one or a
	 * higher one; a null role (no member) holds none.
	 */
	public boolean includes(Role role) {
		return role != null && role.ordinal() <= ordinal();
	}

	/** An unknown code gives null. */
	static Role fromCode(char code) {
		for (int i = 0; i < roles.length; i++) {
			if (roles[i].code == code) {
				return roles[i];
			}
		}
		return null;
	}

	public String describe(Locale locale) {
		return Messages.translateIn(locale, description);
	}

	@Override
	public String toString() {
		return describe(Locale.getDefault());
	}

	static final class RoleSerializer extends AbstractSerializer {

		@Override
		protected int getTag() {
			return 1;
		}

		@Override
		protected void writeBody(OpWriter out, Object object) throws IoException {
			out.writeChar(((Role)object).code);
		}

		@Override
		protected Object readBody(OpReader in, int tag) throws IoException {
			return fromCode(in.readChar());
		}
	}

}
