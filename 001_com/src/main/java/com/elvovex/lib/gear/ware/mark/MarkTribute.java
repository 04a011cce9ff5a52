/*
 * Binds the generic Entry service to mark tributes by naming three serializers: AchievementSource
 * for reading, AchievementTarget for writing and MarkQuery for filtering. create opens the
 * "mark_tribute" table on the Rota under the given name. It then passes that table, the
 * credentials and the auth state to the constructor.
 */
package com.elvovex.lib.gear.ware.mark;

import com.elvovex.lib.core.io.Serializer;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.network.service.manager.entry.Entry;
import com.elvovex.lib.gear.ware.achievement.AchievementSource;
import com.elvovex.lib.gear.ware.achievement.AchievementTarget;

public final class MarkTribute extends Entry implements MarkTributeApi {

	@Override
	protected Serializer getReader() {
		return AchievementSource.serializer;
	}

	@Override
	protected Serializer getWriter() {
		return AchievementTarget.serializer;
	}

	@Override
	protected Serializer getFilter() {
		return MarkQuery.serializer;
	}
	
	public MarkTribute(Pages connection, SecretKey credentials, AuthState profile) {
		super(connection, credentials, profile);
	}

	public static MarkTribute create(Rota reference, String name, SecretKey credentials, AuthState profile) {
		return new MarkTribute(reference.openTable(name, "mark_tribute"), credentials, profile);
	}
	
}
