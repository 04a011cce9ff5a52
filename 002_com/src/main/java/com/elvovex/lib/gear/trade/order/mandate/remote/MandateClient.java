/*
 * Remote client for the mandate service and the ContactLoader entry points. Each send creates a
 * call and writes one leading byte, then the arguments in a fixed order, then the notify flag, and
 * finally sends the call with a listener that decodes the reply. The ContactLoader methods
 * delegate with notify set to false. Any LocalizedException from building or sending a call goes
 * to the callback instead of being thrown.
 */
package com.elvovex.lib.gear.trade.order.mandate.remote;

import com.elvovex.lib.gear.member.account.cache.loader.ContactLoader;
import com.elvovex.lib.boot.core.net.Channel;
import com.elvovex.lib.boot.core.net.call.RemoteCall;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.core.data.list.KeyList;
import com.elvovex.lib.gear.member.account.cache.loader.QueryOptions;
import com.elvovex.lib.gear.base.link.ServiceDirectory;
import com.elvovex.lib.gear.base.service.client.RemoteServiceClient;
import com.elvovex.lib.gear.trade.order.MandateItem;
import com.elvovex.lib.gear.trade.order.MandateItemResult;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.trade.session.ServiceContext;
import com.elvovex.lib.gear.trade.session.Session;

/**
 * The client for a remote mandate task.
 */
public class MandateClient extends RemoteServiceClient implements ContactLoader {
	
	public MandateClient(Channel channel, ServiceContext serviceContext, Session session) {
		super(channel, serviceContext, session);
	}

	public static MandateClient create(ServiceDirectory discovery, String host, ServiceContext context, Session session) {
		// The channel is opened under the name "mandate".
		return new MandateClient(discovery.openChannel(host, "mandate"), context, session);
	}

	@Override
	protected AbstractSerializer getItemCodec() {
		return MandateItem.SERIALIZER;
	}

	@Override
	protected AbstractSerializer getResultCodec() {
		return MandateItemResult.SERIALIZER;
	}

	@Override
	public void submitBatch(Callback callback, KeyList items) {
		// Entry points from the loader interface never request notification.
		sendBatch(callback, items, false);
	}

	public void sendBatch(Callback callback, KeyList items, boolean notify) {
		try {
			RemoteCall connection = createCall();
			// This call writes 10 as its first byte, while sendMandateWithOptions writes 3, so the
			// two calls differ in this byte.
			connection.write((byte) 10);

			// The key count is written before the keys, so the reader knows how many UserId values
			// follow.
			connection.write(items.size());
			for (long i = 0; i < items.size(); i++) {
				UserId.SERIALIZER.write(connection, items.get(i));
			}
			
			// The notify flag comes last and is also given to the listener, which passes it on
			// when delivering results.
			connection.write(notify);
			
			// submit listener
			MandateBatchListener listener = new MandateBatchListener(this, callback, notify);
			// The reply is handled asynchronously by the listener, which delivers the resolved
			// items or fails the callback.
			connection.send(listener);
		} catch (LocalizedException error) {
			// Errors are reported through the callback, so callers get either a failure or a
			// delivery, never a thrown LocalizedException.
			callback.fail(error);
		}
	}
	
	@Override
	public void submit(Callback callback, long slot, long slots, UserId item, UserType type, QueryOptions options) {
		sendMandateWithOptions(callback, slot, slots, item, type, options, false);
	}

	public void sendMandateWithOptions(Callback callback, long slot, long slots, UserId item, UserType type, QueryOptions options, boolean notify) {
		try {
			RemoteCall connection = createCall();
			// Arguments follow in this order: slot, slots, user id, type, options, notify. The
			// receiving side depends on that order.
			connection.write((byte) 3);

			connection.write(slot);
			connection.write(slots);
			UserId.SERIALIZER.write(connection, item);
			UserType.serializer.write(connection, type);
			QueryOptions.SERIALIZER.write(connection, options);
			connection.write(notify);
			
			// This call decodes its reply with MandateListener instead of the batch listener.
			MandateListener listener = new MandateListener(this, callback, notify);
			connection.send(listener);
		} catch (LocalizedException error) {
			callback.fail(error);
		}
	}

}
