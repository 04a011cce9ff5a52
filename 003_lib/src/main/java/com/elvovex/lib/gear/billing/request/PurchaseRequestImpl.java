/*
 * Sends a purchase request over an authenticated RemoteSession connection and routes the reply to
 * the caller's callback. create looks up the host's Pages through the Rota before constructing.
 * execute writes request code 21, the biller node id and the user id, then hands the reply to a
 * PurchaseRequestCallback.
 */
package com.elvovex.lib.gear.billing.request;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.page.write.PageWriter;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.node.NodeId;

public final class PurchaseRequestImpl extends RemoteSession implements PurchaseRequest {

    public PurchaseRequestImpl(Pages pages, SecretKey serverKey, AuthState auth) {
        super(pages, serverKey, auth);
    }

    public static PurchaseRequestImpl create(Rota rota, String host, SecretKey serverKey, AuthState auth) {
        Pages pages = rota.request(host);
        return new PurchaseRequestImpl(pages, serverKey, auth);
    }

    @Override
    public void execute(VoidCallback userCallback, NodeId billerNodeId, UserId userId) {
        try {
            PageWriter pw = openAuthenticatedConnection();
            pw.writeByte2((byte) 21);  // request code
            NodeId.serializer.write(pw, billerNodeId);
            UserId.serializer.write(pw, userId);

            // process
            pw.process(new PurchaseRequestCallback(this, userCallback));
        } catch (Exception e) {
            // An exception thrown while opening the connection or writing is reported through the
            // callback instead of leaving execute.
            userCallback.fail(e);
        }
    }

}
