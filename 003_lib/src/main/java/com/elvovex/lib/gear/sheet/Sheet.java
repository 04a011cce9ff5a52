/*
 * Remote store for sheet content. create looks up the city's "sheet" pages through Rota. The store
 * writes entries with the supplied model serializer and reads them through a PageBindingCodec that
 * wraps it, so reads and writes use different codecs.
 */
package com.elvovex.lib.gear.sheet;

import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.gear.cache.page2.PageBindingCodec;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.cache.page.AbstractRemoteStore;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * Remote sheet content store.
 */
public final class Sheet extends AbstractRemoteStore implements SheetApi {

	private final Serializer model;
	private final Serializer view;

	public Sheet(Pages pages, SecretKey key, AuthState authState, Serializer model) {
		super(pages, key, authState);
		
		this.model = model;
		// Builds the read-side codec from the same model, so both directions share one underlying
		// serializer.
		this.view = new PageBindingCodec(model);
	}

	public static Sheet create(Rota rota, String city, SecretKey key, AuthState authState, Serializer model) {
		// The query name selects the sheet endpoint among the city's services.
		Pages pages = rota.requestQuery(city, "sheet");
		return new Sheet(pages, key, authState, model);
	}

	@Override
	protected Serializer getReader() {
		return view;
	}

	@Override
	protected Serializer getWriter() {
		return model;
	}

}
