/*
 * Declares the ware RPC calls. Each method reports its outcome through the callback it is given:
 * fetchInfo delivers a result object, and the others report only success or failure.
 */
package com.elvovex.lib.gear.ware.rpc;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.ware.achievement.AchievementId;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.gear.ware.achievement.AwardType;

/**
 * Defines the RPC API for ware services.
 */
public interface WareClient extends LongCallback {

  public void fetchInfo(Callback callback, AwardType type);

  public void startWare(VoidCallback callback, Award award);

  public void stopWare(VoidCallback callback, Award award);

  public void updateWare(VoidCallback callback, UserId player, AchievementId achievement, long total);

}
