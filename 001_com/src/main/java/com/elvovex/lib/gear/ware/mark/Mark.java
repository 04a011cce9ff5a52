/*
 * Binds the generic Entry service to marks by naming the serializers it uses: AchievementRecord
 * for the source side and AchievementId for the target side. create opens the table called "mark"
 * on the given Rota under the given name. It then hands that table, the credentials and the auth
 * state to the constructor.
 */
package com.elvovex.lib.gear.ware.mark;

import com.elvovex.lib.core.io.Serializer;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.network.service.manager.entry.Entry;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.achievement.AchievementRecord;

public final class Mark extends Entry implements MarkApi {

	@Override
	protected Serializer getSource() {
		return AchievementRecord.serializer;
	}

	@Override
	protected Serializer getTarget() {
		return AchievementId.SERIALIZER;
	}
	
	public Mark(Pages connection, SecretKey credentials, AuthState profile) {
		super(connection, credentials, profile);
	}

	public static Mark create(Rota reference, String name, SecretKey credentials, AuthState profile) {
		return new Mark(reference.openTable(name, "mark"), credentials, profile);
	}
	
}
