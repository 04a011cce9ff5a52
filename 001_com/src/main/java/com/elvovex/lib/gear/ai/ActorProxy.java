package com.elvovex.lib.gear.ai;

import com.elvovex.lib.core.image.Proxy;
import com.elvovex.lib.gear.account.Account;

final class ActorProxy extends Proxy {
	
	ActorProxy(Account actor) {
		super(new ActorDelegate(actor));
	}
	
}
