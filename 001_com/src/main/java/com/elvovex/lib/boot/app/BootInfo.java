package com.elvovex.lib.boot.app;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.identity.Identicator;
import com.elvovex.lib.boot.identity.BuildConfig;

/**
 * A simple data object that captures the app container together with
 * session, viewport, device and browser values.
 */
public final class BootInfo { 

	// ================================================================================================
	// Constants.
	
	/** A serializer for this class. */
	public static final AbstractSerializer serializer = new BootInfoSerializer();

	// ================================================================================================
	// Fields.

	/** A potential identicator for this platform. */
	Identicator identicator;
	
	/** Configuration of the app. */
	BuildConfig configuration;

	/** Last build time. */
	CalendarTime buildTime;

	// ================================
	// Session fields.

	/** Timestamp when the state was taken. If uninitialized, will be 0 */
	long timestamp;

	/** Timestamp when current session started. If uninitialized, will be null. */
	Long sessionStart;
	
	/** Timestamp when current session ended. If uninitialized, will be null. */
	Long sessionEnd;

	/** Timestamp when last seen. If uninitialized, will be null. */
	Long lastSeen;

	/** Timestamp when first seen. If uninitialized, will be null. */
	Long firstSeen;

	/** Timestamp of the last update. If uninitialized, will be null. */
	Long lastUpdate;

	// ================================
	// Viewport fields.
	
	/** Viewport width. If uninitialized, will be 0. */
	long width;
	
	/** Viewport height. If uninitialized, will be 0. */
	long height;
	
	/** Color depth. If uninitialized, will be 0. */
	byte colorDepth;
	
	/** Screen orientation. If uninitialized, will be 0. */
	byte orientation;

	// ================================
	// Device fields.
	
	/** Screen width. If uninitialized, will be 0. */
	long screenWidth;
	
	/** Screen height. If uninitialized, will be 0. */
	long screenHeight;

	/** Has touch feature enabled. */
	boolean touchEnabled;

	// ================================
	// Browser fields.
	
	/** The user agent. */
	String userAgent;

	// ================================================================================================
	// Construction.

	BootInfo() {
		// do nothing.
	}
	
	// ================================================================================================
	// High-level accessors.

	public Identicator getIdenticator() {
		// May be null; it is written and read with writeNullable/readValue.
		return identicator;
	}

	public BuildConfig getConfiguration() {
		return configuration;
	}

	// ================================
	// Session fields.

	public long getTimestamp() {
		// 0 when unset, unlike the other session timestamps, which are null.
		return timestamp;
	}

	public Long getSessionStart() {
		return sessionStart;
	}
	
	public Long getLastSeen() {
		return lastSeen;
	}

	public Long getLastUpdate() {
		return lastUpdate;
	}

	// ================================
	// Viewport fields.
	
	public long getWidth() {
		// 0 when unset, including data written before version 3 for the byte fields below.
		return width;
	}
	
	public long getHeight() {
		return height;
	}
	
	public byte getColorDepth() {
		return colorDepth;
	}
	
	public byte getOrientation() {
		return orientation;
	}

	// ================================
	// Device fields.
	
	public long getScreenWidth() {
		return screenWidth;
	}
	
	public long getScreenHeight() {
		return screenHeight;
	}
	
	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	// ================================
	// Browser fields.
	
	public String getUserAgent() {
		return userAgent;
	}
	
}
