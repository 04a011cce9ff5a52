/*
 * Remote client for the liaison service. The factory opens a channel named "liaison" through the
 * service directory and hands it, with the context and session, to the base remote client. The two
 * codec hooks tell the base class how to encode items and decode results.
 */
package com.elvovex.lib.gear.trade.order.mandate.remote;

import com.elvovex.lib.boot.core.net.Channel;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.base.link.ServiceDirectory;
import com.elvovex.lib.gear.base.service.client.RemoteServiceClient;
import com.elvovex.lib.gear.trade.order.LiaisonItem;
import com.elvovex.lib.gear.trade.order.LiaisonItemResult;
import com.elvovex.lib.gear.trade.session.ServiceContext;
import com.elvovex.lib.gear.trade.session.Session;

/**
 * The client for a remote liaison task.
 */
public class LiaisonClient extends RemoteServiceClient implements LiaisonService {
	
	public LiaisonClient(Channel channel, ServiceContext serviceContext, Session session) {
		super(channel, serviceContext, session);
	}

	public static LiaisonClient create(ServiceDirectory discovery, String host, ServiceContext context, Session session) {
		// The service name passed here selects which remote service the channel reaches.
		return new LiaisonClient(discovery.openChannel(host, "liaison"), context, session);
	}

	@Override
	protected AbstractSerializer getItemCodec() {
		return LiaisonItem.SERIALIZER;
	}

	@Override
	protected AbstractSerializer getResultCodec() {
		return LiaisonItemResult.SERIALIZER;
	}

}
