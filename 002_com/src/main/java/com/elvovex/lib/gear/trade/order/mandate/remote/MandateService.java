/*
 * Interface for a remote mandate service with two operations: a batch submission by key list, and
 * a single submission for one object over slot and slots values with a type and query options.
 * Both report results through the given Callback.
 */
package com.elvovex.lib.gear.trade.order.mandate.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.core.data.list.KeyList;
import com.elvovex.lib.core.query.option.QueryOptions;
import com.elvovex.lib.gear.base.service.client.RemoteService;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.account.ObjectType;

public interface MandateService extends RemoteService {
	
	public void submitBatch(Callback callback, KeyList requests);

	public void submit(Callback callback, long slot, long slots, ObjectId item, ObjectType type, QueryOptions options);
	
}
