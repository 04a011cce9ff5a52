/*
 * Platform configuration with an optional asset provider that redirects CommonDeskApp's file
 * access.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk;

import com.elvovex.lib.boot.plaf.impl.PlatformConfig;
import com.elvovex.lib.core.io.asset.AssetProvider;

public final class DeskConfig extends PlatformConfig {

    public AssetProvider marketMode = null;

}
