/*
 * Holds the platform details passed to its constructor and returns them unchanged, while location,
 * kind and info go to Resource. No setters exist, so the values are fixed per instance. Two
 * results are not stored: isDebug is always false, and getJavaHeap asks Gdx.app on every call.
 * getJavaHeap therefore needs a running libGDX application, unlike getMaxHeap, which returns the
 * constructor value.
 */
package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.api.system.Location;
import com.elvovex.lib.boot.api.system.ResourceInfo;
import com.elvovex.lib.boot.api.system.ResourceKind;
import com.elvovex.lib.boot.plaf.impl.io.Resource;
import com.elvovex.lib.core.locale.LocaleContext;

/** A libGDX implementation of the Platform information.*/
public final class PlatformInfo extends Resource {
	
	private String name;
	private LocaleContext localeContext;
	private String version;
	private String vendor;
	private String model;
	private String build;
	private String channel;
	private long maxHeap;

	public PlatformInfo(String name, LocaleContext localeContext, Location location, String version, String vendor, String model, String build, String channel, ResourceKind kind, ResourceInfo info, long maxHeap) {
		super(location, kind, info);
		this.name = name;
		this.localeContext = localeContext;
		this.version = version;
		this.vendor = vendor;
		this.model = model;
		this.build = build;
		this.channel = channel;
		this.maxHeap = maxHeap;
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public LocaleContext getLocaleContext() {
		return localeContext;
	}
	
	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public String getVendor() {
		return vendor;
	}

	@Override
	public String getModel() {
		return model;
	}

	@Override
	public String getBuild() {
		return build;
	}

	@Override
	public String getChannel() {
		return channel;
	}

	@Override
	public boolean isDebug() {
		return false;
	}

	/**
	 * Current Java heap use in bytes as libGDX reports it; the value changes between calls.
	 */
	@Override
	public long getJavaHeap() {
		return Gdx.app.getJavaHeap();
	}

	@Override
	public long getMaxHeap() {
		return maxHeap;
	}
	

}
