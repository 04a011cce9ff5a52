package com.elvovex.lib.gear.trade.order.mandate.remote;

import com.elvovex.lib.gear.base.service.client.RemoteService;

/**
 * Declares no operations of its own, only the base remote-service contract.
 */
public interface MandateEvents extends RemoteService {

	
	
}
