package com.elvovex.lib.gear.ai;

import com.elvovex.lib.core.image.Proxy;

final class PlayerProxy extends Proxy {
	
	PlayerProxy(Player host, Proxy fallback) {
		super(new PlayerDelegate(host, fallback));
	}
	
}
