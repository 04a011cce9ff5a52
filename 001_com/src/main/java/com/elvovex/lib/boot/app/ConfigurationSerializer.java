package com.elvovex.lib.boot.app;

import com.elvovex.lib.base.data.version.SoftVersion;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.lang.io.AbstractCodecInput;
import com.elvovex.lib.base.lang.io.AbstractCodecOutput;
import com.elvovex.lib.base.locale.time.DateTime;
import com.elvovex.lib.boot.error.IoException;

/**
 * A serializer for the Configuration data class.
 */
final class ConfigurationSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		// Version 1. read() ignores bits, so any field added later needs a version check there.
		return 0b1;
	}
	
	@Override
	protected void write(AbstractCodecOutput out, Object obj) throws IoException {
		this.write(out, (Configuration)obj);
	}

	/**
	 * Order must match read() exactly, because nothing is tagged or optional.
	 */
	protected void write(AbstractCodecOutput out, Configuration config) throws IoException {
		SoftVersion.serializer.writeNullable(out, config.build);
		DateTime.serializer.writeNullable(out, config.buildTime);
		out.writeBoolean(config.buildTest);
		
		out.writeString(config.appName);
		out.writeString(config.appPack);
		out.writeString(config.appMode);
		out.writeString(config.appPath);
		
		AppStore.SERIALIZER.writeNullable(out, config.market);
		Edition.SERIALIZER.writeNullable(out, config.marketMode);
	}
	
	@Override
	protected Object readData(AbstractCodecInput in, int bits) {
		return this.read(in, bits);
	}
	
	protected Configuration read(AbstractCodecInput in, int bits) {
		SoftVersion build = (SoftVersion)SoftVersion.serializer.readValue(in);
		DateTime buildTime = (DateTime)DateTime.serializer.readValue(in);
		boolean buildTest = in.readBoolean();
		
		String appName = in.readString();
		String appPack = in.readString();
		String appMode = in.readString();
		String appPath = in.readString();
		
		AppStore market = (AppStore)AppStore.SERIALIZER.readValue(in);
		Edition marketMode = (Edition)Edition.SERIALIZER.readValue(in);
		
		// Goes through the public constructor, so a loaded appPath that fails the sanity check
		// logs an error again.
		return new Configuration(build, buildTime, buildTest, appName, appPack, appMode, appPath, market, marketMode);
	}
	
}
