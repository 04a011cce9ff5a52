/*
 * Binds a remote store to the pages of the 'topic' query, decoding results as TopicDetail and keys
 * as TopicId. It defines no send methods of its own.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.chat.TopicDetail;
import com.elvovex.lib.gear.chat.TopicId;

/**
 * Remote service for subscription topics.
 * 
 */
public class TopicProxy extends AbstractRemoteStore implements TopicListener {

	public TopicProxy(Pages pages, SecretKey key, AuthState auth) {
		super(pages, key, auth);
	}

	public static TopicProxy create(Rota rota, String service, SecretKey key, AuthState auth) {
		// Resolved through the Rota for the named service; the key and auth state are handed to
		// AbstractRemoteStore.
		Pages pages = rota.requestQuery(service, "topic");
		
		return new TopicProxy(pages, key, auth);
	}

	@Override
	protected Serializer getReader() {
		return TopicDetail.serializer;
	}

	@Override
	protected Serializer getWriter() {
		return TopicId.serializer;
	}
	
}
