/*
 * Connects a sheet service over a connection opened under the given name with "sheet", and gives
 * SheetBase two codecs: the data codec it was passed and a ProxyCodec built over it.
 */
package com.elvovex.lib.gear.sheet;

import com.elvovex.lib.boot.io.net.Connection;
import com.elvovex.lib.core.io.Codec;
import com.elvovex.lib.gear.client.service.ServiceInfo;
import com.elvovex.lib.gear.client.service.ServiceSettings;
import com.elvovex.lib.gear.content.sheet.ProxyCodec;
import com.elvovex.lib.gear.core.api.reference.ConnectionFactory;
import com.elvovex.lib.gear.core.api.service.sheet.SheetBase;

public final class SheetImpl extends SheetBase implements Sheet {

	public static SheetImpl create(ConnectionFactory factory, String name, ServiceInfo info, ServiceSettings settings, Codec data) {
		return new SheetImpl(factory.open(name, "sheet"), info, settings, data);
	}
	
	private final Codec data;
	private final Codec proxy;
	
	public SheetImpl(Connection context, ServiceInfo info, ServiceSettings settings, Codec data) {
		super(context, info, settings);
		this.data = data;
		// The proxy is built once here and shared by every getSheetCodec call.
		this.proxy = new ProxyCodec(data);
	}

	/**
	 * SheetBase gets its sheet codec from here, which is the ProxyCodec wrapper rather than the
	 * raw data codec.
	 */
	@Override
	protected Codec getSheetCodec() {
		return proxy;
	}

	@Override
	protected Codec getDataCodec() {
		return data;
	}
	
}
