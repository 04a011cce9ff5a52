/*
 * Declares the remote mark operations: fetching by award type, adding and removing a record, and
 * updating with a user id, an achievement id and a timeout. Every method reports through a
 * callback instead of a return value.
 */
package com.elvovex.lib.gear.ware.mark.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.api.userdb.UserDbApi;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.achievement.AchievementRecord;
import com.elvovex.lib.gear.ware.achievement.AwardType;

public interface MarkRemote extends UserDbApi, AuthState {
	
	public void fetchMark(Callback callback, AwardType type);
	
	public void addMark(VoidCallback callback, AchievementRecord record);
	public void removeMark(VoidCallback callback, AchievementRecord record);
	
	public void updateMark(VoidCallback callback, UserId config, AchievementId id, long timeout);
	
}
