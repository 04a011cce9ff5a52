/*
 * Contract for sending a purchase request for a user to a biller node, with completion reported
 * through a VoidCallback; it also extends LongCallback.
 */
package com.elvovex.lib.gear.billing.request;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.node.NodeId;

/**
 * A remote purchase request.
 *
 */
public interface PurchaseRequest extends LongCallback {

    void execute(VoidCallback callback, NodeId billerNodeId, UserId userId);

}
