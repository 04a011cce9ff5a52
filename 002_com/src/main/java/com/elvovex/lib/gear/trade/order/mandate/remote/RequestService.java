/*
 * Interface, extending LongCallback, for sending requests for one user over slot and slots values
 * with a user type. One method sends a plain request and the other adds query options, and both
 * report results through the given Callback.
 */
package com.elvovex.lib.gear.trade.order.mandate.remote;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.member.account.cache.loader.QueryOptions;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

public interface RequestService extends LongCallback {

	public void sendRequest(Callback callback, long slot, long slots, UserId item, UserType type);
	
	public void sendRequestWithOptions(Callback callback, long slot, long slots, UserId item, UserType type, QueryOptions options);
	
}
