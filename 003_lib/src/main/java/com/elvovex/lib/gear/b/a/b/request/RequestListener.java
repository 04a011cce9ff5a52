/*
 * Declares a paged request query whose results, or failure, arrive through the given callback.
 */
package com.elvovex.lib.gear.b.a.b.request;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.RemoteStore;
import com.elvovex.lib.locale.clock.CalendarTime;

public interface RequestListener extends RemoteStore {

	public void request(Callback callback, long offset, long limit, UserId startId, CalendarTime endTime, boolean owner);

}
