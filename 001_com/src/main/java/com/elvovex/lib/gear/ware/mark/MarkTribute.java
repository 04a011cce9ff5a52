package com.elvovex.lib.gear.ware.mark;

import com.elvovex.lib.core.io.Serializer;
import com.elvovex.lib.boot.system.net.Connection;
import com.elvovex.lib.gear.network.service.reference.Reference;
import com.elvovex.lib.gear.account.auth.Credentials;
import com.elvovex.lib.gear.account.auth.Profile;
import com.elvovex.lib.gear.network.service.manager.entry.Entry;
import com.elvovex.lib.gear.ware.achievement.AchievementSource;
import com.elvovex.lib.gear.ware.achievement.AchievementTarget;

/**
 * Table entry keyed by AchievementSource to AchievementTarget, with MarkQuery as the extra payload
 * for filtered lookups.
 */
public final class MarkTribute extends Entry implements MarkTributeApi {

	@Override
	protected Serializer getSource() {
		return AchievementSource.serializer;
	}

	@Override
	protected Serializer getTarget() {
		return AchievementTarget.serializer;
	}

	/**
	 * Queries sent to this table must be MarkQuery instances, since this codec decodes the extra
	 * data.
	 */
	@Override
	protected Serializer getExtra() {
		return MarkQuery.serializer;
	}
	
	public MarkTribute(Connection connection, Credentials credentials, Profile profile) {
		super(connection, credentials, profile);
	}

	/**
	 * Uses the fixed table type "mark_tribute".
	 */
	public static MarkTribute create(Reference reference, String name, Credentials credentials, Profile profile) {
		return new MarkTribute(reference.openTable(name, "mark_tribute"), credentials, profile);
	}
	
}
