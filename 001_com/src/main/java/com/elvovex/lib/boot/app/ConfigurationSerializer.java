/*
 * Writes a Configuration field by field and rebuilds it in the same order: version, build time,
 * test flag, the four app strings, then market and edition through their own serializers. read()
 * ignores bits and passes every value to the public constructor.
 */
package com.elvovex.lib.boot.app;

import com.elvovex.lib.base.data.version.SoftVersion;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.base.locale.time.DateTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.identity.Edition;

/**
 * A serializer for the Configuration data class.
 */
final class ConfigurationSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 0b1;
	}
	
	@Override
	protected void write(OpWriter out, Object obj) throws IoException {
		this.write(out, (Configuration)obj);
	}

	protected void write(OpWriter out, Configuration config) throws IoException {
		SoftVersion.serializer.write(out, config.build);
		DateTime.serializer.write(out, config.buildTime);
		out.writeBoolean(config.buildTest);
		
		out.writeString(config.appName);
		out.writeString(config.appPack);
		out.writeString(config.appMode);
		out.writeString(config.appPath);
		
		Market.SERIALIZER.write(out, config.market);
		Edition.SERIALIZER.write(out, config.marketMode);
	}
	
	@Override
	protected Object readBody(OpReader in, int bits) throws IoException {
		return this.read(in, bits);
	}
	
	/**
	 * Because this goes through the constructor, an appPath that is null, lacks an http prefix or
	 * ends in '/' is logged as an error, yet the Configuration is still returned.
	 */
	protected Configuration read(OpReader in, int bits) throws IoException {
		SoftVersion build = (SoftVersion)SoftVersion.serializer.read(in);
		DateTime buildTime = (DateTime)DateTime.serializer.read(in);
		boolean buildTest = in.readBoolean();
		
		// Strings come back only by position; swapping two reads here would quietly mix appName,
		// appPack, appMode and appPath.
		String appName = in.readString();
		String appPack = in.readString();
		String appMode = in.readString();
		String appPath = in.readString();
		
		Market market = (Market)Market.SERIALIZER.read(in);
		Edition marketMode = (Edition)Edition.SERIALIZER.read(in);
		
		return new Configuration(build, buildTime, buildTest, appName, appPack, appMode, appPath, market, marketMode);
	}
	
}
