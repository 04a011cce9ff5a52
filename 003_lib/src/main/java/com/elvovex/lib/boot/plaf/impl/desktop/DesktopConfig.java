/*
 * Desktop launch configuration with no members beyond those inherited from LaunchConfig.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

public final class DesktopConfig extends LaunchConfig {
}
