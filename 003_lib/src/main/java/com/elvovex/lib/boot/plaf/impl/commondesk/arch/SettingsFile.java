package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.plaf.impl.stream.FileObject;
import com.elvovex.lib.text.StringUtil2;

import java.io.File;

/**
 * File storage object whose location is resolved from the platform's storage settings.
 */
public final class SettingsFile extends AbstractFile {
  
  public SettingsFile(boolean isFixedName, StorageType type, String path, boolean isHidden) {
    // The resolved base location and the path are joined with no separator added, so the base must
    // end with '/' for the result to be correct.
    super(isFixedName, type, path, new File(resolveLocation(type) + path), isHidden);
  }

  private static String resolveLocation(StorageType type) {
    // read settings
    String shareName = BootController.systemInfo.getBuildConfig().getAppId();
    String appName = BootController.systemInfo.getBuildConfig().getAppName();
    String storeName = BootController.systemInfo.getBuildConfig().getAppPack();

    // get location
    String path = BootController.systemInfo.getPlatform().getPath(type, BootController.systemInfo.getBuildConfig().getMarket(), appName, storeName);

    // replace app key
    if (path.startsWith("{LOCAL}/")) {
      // it is a local file
      path = path.substring("{LOCAL}/".length());
      
    } else if (path.startsWith("{ASSET}/")) {
      // asset location
      path = path.substring("{ASSET}/".length()) + "data/";

    } else if (path.startsWith("{SHARE}/")) {
      // shared folder location
      path = getUserHome() + shareName + "/" + path.substring("{SHARE}/".length());

    } else if (path.startsWith("{STORE}/")) {
      // hidden folder location
      path = getUserHome() + ".config/" + storeName + "/" + path.substring("{STORE}/".length());

    } else if (path.startsWith("{CACHE}/")) {
      // hidden cache folder location
      path = getUserHome() + ".config/" + storeName + "/tmp/" + path.substring("{CACHE}/".length());

    } else if (path.startsWith("{CLASS}/")) {
      // local class path
      ClassLoader classLoader = SettingsFile.class.getClassLoader();
      // getResource returns null for a missing resource, which makes this throw a
      // NullPointerException.
      path = classLoader.getResource(path.substring("{CLASS}/".length())).getPath();
    }

    return path;    
  }

  private static String getUserHome() {
    // get user home
    String userHome = StringUtil2.replaceChar(System.getProperty("user.home"), '\\', '/');
    // Always ends in '/', so names can be appended to it directly.
    if (!userHome.endsWith("/")) userHome += "/";
    return userHome;
  }

  protected SettingsFile createLocalChild(StorageType type, String name) {
    // create a new item with same settings
    return new SettingsFile(isGcOnDelete(), type, name, isHidden());
  }

  @Override
  protected FileObject create(StorageType type, String name) {
    return createLocalChild(type, name);
  }

}
