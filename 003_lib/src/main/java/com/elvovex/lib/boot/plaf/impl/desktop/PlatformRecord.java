package com.elvovex.lib.boot.plaf.impl.desktop;

import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.plaf.impl.gdx.device.AbstractLaunchInfo;
import com.elvovex.lib.locale.Locale;

/**
 * Launch info bound to its owning platform.
 */
class PlatformRecord extends AbstractLaunchInfo {

  final PlatformLibGDX owner;

  PlatformRecord(PlatformLibGDX owner, String label, String[] title, String icon, Locale bundle, String tag, Platform platformType, String name, String version, String revision, String uri, String size, String creator, String context, String domain,
                 long withLocaleWarnings) {

    // All launch fields go to the base class unchanged, and only the owner is kept here.
    super(label, title, icon, bundle, tag, platformType, name, version, revision, uri, size, creator, context, domain, withLocaleWarnings);

    // Keeps a reference to the platform that created this record.
    this.owner = owner;
  }

  @Override
  public String getUsername() {
    // the platform knows the user (the desktop asks the operating system)
    return owner.getUserName();
  }

}
