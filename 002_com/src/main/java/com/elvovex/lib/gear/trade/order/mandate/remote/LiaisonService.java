package com.elvovex.lib.gear.trade.order.mandate.remote;

import com.elvovex.lib.gear.base.service.client.RemoteService;

/**
 * Declares no operations beyond the base remote service.
 */
public interface LiaisonService extends RemoteService {

	
	
}
