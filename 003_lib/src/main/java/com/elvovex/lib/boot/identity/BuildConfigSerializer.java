/*
 * Writes and reads a BuildConfig as a fixed sequence of fields, so the write order and read order
 * must stay identical. getTag gives the current format version 2; readBody passes the stored
 * version on to readConfig, which skips the stage field for version 1 data. Nested values go
 * through the SemanticVersion, CalendarTime, Market and Edition serializers.
 */
package com.elvovex.lib.boot.identity;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.core.math.version.SemanticVersion;

class BuildConfigSerializer extends AbstractSerializer {

	public BuildConfigSerializer() {
	}

	@Override
	protected int getTag() {
		// Raising this needs a matching version branch in readConfig.
		return 2; // version
	}
	
	protected void writeConfig(OpWriter out, BuildConfig c) throws IoException {
		SemanticVersion.SERIALIZER14.write(out, c.build);
		CalendarTime.SERIALIZER.write(out, c.buildTime);
		out.writeBoolean(c.devel);
		out.writeAltValue(2);
		out.writeString(c.stage);
		out.writeAltValue(1);
		out.writeString(c.appName);
		out.writeString(c.appPack);
		out.writeString(c.appMode);
		out.writeString(c.appPath);
		Market.serializer.write(out, c.market);
		Edition.serializer.write(out, c.marketMode);
	}
	
	protected BuildConfig readConfig(OpReader in, int version) throws IoException {
		SemanticVersion build = (SemanticVersion) SemanticVersion.SERIALIZER14.read(in);
		CalendarTime buildTime = (CalendarTime) CalendarTime.SERIALIZER.read(in);
		boolean devel = in.readBoolean();
		String stage;
		// Stage exists only from version 2 on; older data leaves it null, so isLocalhost then
		// returns false.
		if (version >= 2) {
			stage = in.readString();
		} else {
			stage = null;
		}
		String appName = in.readString();
		String appPack = in.readString();
		String appMode = in.readString();
		String appPath = in.readString();
		Market market = (Market) Market.serializer.read(in);
		Edition marketMode = (Edition) Edition.serializer.read(in);
		// The constructor only logs an error for a malformed appPath, so bad data still yields a
		// config.
		return new BuildConfig(build, buildTime, devel, stage, appName, appPack, appMode, appPath, market, marketMode);
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readConfig(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeConfig(out, (BuildConfig) value);
	}

}
