package com.elvovex.lib.boot.plaf.impl.cli;

import com.elvovex.lib.boot.plaf.impl.commondesk.CommonDeskPlatform;
import com.elvovex.lib.boot.plaf.impl.commondesk.CommonDeskSettings;

/**
 * Base of the command-line platforms: a desktop platform without graphics, to which the desktop
 * base adds no MP4 plugin.
 */
public abstract class CliPlatform extends CommonDeskPlatform {

	protected CliPlatform(CommonDeskSettings settings, boolean writable, boolean offline) {
		super(settings, writable, offline);
	}
}
