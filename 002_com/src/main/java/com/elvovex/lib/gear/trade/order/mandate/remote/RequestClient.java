/*
 * Remote client for the request service. The factory opens a channel named "request" and passes it
 * to the base client, and the codec hooks select request item and result serializers. Each send
 * writes a leading byte, the arguments and a notify flag, then sends with a listener. The short
 * overloads pass false for notify.
 */
package com.elvovex.lib.gear.trade.order.mandate.remote;

import com.elvovex.lib.boot.core.net.Channel;
import com.elvovex.lib.boot.core.net.call.RemoteCall;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.core.query.option.QueryOptions;
import com.elvovex.lib.gear.base.link.ServiceDirectory;
import com.elvovex.lib.gear.base.service.client.RemoteServiceClient;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.account.ObjectType;
import com.elvovex.lib.gear.trade.order.RequestItem;
import com.elvovex.lib.gear.trade.order.RequestItemResult;
import com.elvovex.lib.gear.trade.session.ServiceContext;
import com.elvovex.lib.gear.trade.session.Session;

/**
 * The client for a remote request task.
 */
public class RequestClient extends RemoteServiceClient implements RequestService {
	
	public RequestClient(Channel channel, ServiceContext serviceContext, Session session) {
		super(channel, serviceContext, session);
	}

	public static RequestClient create(ServiceDirectory discovery, String host, ServiceContext context, Session session) {
		// The service name chosen here picks which remote service the channel reaches.
		return new RequestClient(discovery.openChannel(host, "request"), context, session);
	}

	@Override
	protected ObjectCodec getItemCodec() {
		return RequestItem.SERIALIZER;
	}

	@Override
	protected ObjectCodec getResultCodec() {
		return RequestItemResult.SERIALIZER;
	}

	@Override
	public void sendRequest(Callback callback, long slot, long slots, ObjectId item, ObjectType type) {
		// Delegates to the six-argument overload with notify set to false.
		sendRequest(callback, slot, slots, item, type, false);
	}

	public void sendRequest(Callback callback, long slot, long slots, ObjectId item, ObjectType type, boolean notify) {
		try {
			RemoteCall connection = createCall();
			// This call writes 1 as its first byte, while sendRequestWithOptions writes 3.
			connection.write((byte) 1);

			// Arguments are written as slot, slots, object id, type, then notify, and the other
			// side reads them in that order.
			connection.write(slot);
			connection.write(slots);
			ObjectId.SERIALIZER.write(connection, item);
			ObjectType.SERIALIZER.write(connection, type);
			
			connection.write(notify);
			
			// request listener
			RequestListener listener = new RequestListener(this, callback, notify);
			connection.send(listener);
		} catch (LocalizedException error) {
			// A LocalizedException raised while building or sending is handed to the callback
			// instead of propagating.
			callback.accept(error);
		}
	}
	
	@Override
	public void sendRequestWithOptions(Callback callback, long slot, long slots, ObjectId item, ObjectType type, QueryOptions options) {
		// Same pattern as the overload above: delegates with notify set to false.
		sendRequestWithOptions(callback, slot, slots, item, type, options, false);
	}

	public void sendRequestWithOptions(Callback callback, long slot, long slots, ObjectId item, ObjectType type, QueryOptions options, boolean notify) {
		try {
			RemoteCall connection = createCall();
			// Options are written after the type and before notify, which is the only layout
			// difference from the plain request.
			connection.write((byte) 3);

			connection.write(slot);
			connection.write(slots);
			ObjectId.SERIALIZER.write(connection, item);
			ObjectType.SERIALIZER.write(connection, type);
			QueryOptions.SERIALIZER.write(connection, options);
			connection.write(notify);
			
			// This call uses RequestBatchListener to decode the reply.
			RequestBatchListener listener = new RequestBatchListener(this, callback, notify);
			connection.send(listener);
		} catch (LocalizedException error) {
			// Failures to build or send the call reach the callback rather than the caller.
			callback.accept(error);
		}
	}

}
