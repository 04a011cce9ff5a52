/*
 * A LocalFile whose absolute path comes from resolving a Location through the app context's path
 * resolver and appending the relative path. The resolver returns a glyph whose prefix selects the
 * root: LOCAL and ASSET strip the prefix, SHARE, STORE and CACHE go under the user home, CLASS
 * comes from the class loader, and anything else is used as is.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.api.file.Location;
import com.elvovex.lib.boot.plaf.impl.io.FileEntry;

import java.io.File;
import java.net.URL;

/**
 * A file based on a Location.
 * 
 * @see Location
 */
public final class LocatedFile extends LocalFile {

  public LocatedFile(boolean collectingGarbage, Location location, String path, boolean readOnly) {
    // The resolved root and path are concatenated with no separator added between them.
    super(collectingGarbage, location, path, new File(resolvePath(location) + path), readOnly);
  }
  
  private static String resolvePath(Location location) {
    // application details used to resolve the location's path
    String share = AppHost.getContext().getAppInfo().getShareName();
    String company = AppHost.getContext().getAppInfo().getCompanyName();
    String app = AppHost.getContext().getAppInfo().getAppName();
    String glyph = AppHost.getContext().getPathResolver().resolve(location, AppHost.getContext().getAppInfo().getVersion(), company, app);

    // resolve strategy
    if (glyph.startsWith("{LOCAL}/")) {
      return glyph.substring("{LOCAL}/".length());
    } else if (glyph.startsWith("{ASSET}/")) {
      // Asset roots get "data/" appended after the stripped glyph.
      return glyph.substring("{ASSET}/".length()) + "data/";
    } else if (glyph.startsWith("{SHARE}/")) {
      return userHomeDir() + share + "/" + glyph.substring("{SHARE}/".length());
    } else if (glyph.startsWith("{STORE}/")) {
      // Example: user home "/home/u", app "Game" and glyph "{STORE}/saves/" give
      // "/home/u/.config/Game/saves/"; CACHE inserts "tmp/" after the app folder.
      return userHomeDir() + ".config/" + app + "/" + glyph.substring("{STORE}/".length());
    } else if (glyph.startsWith("{CACHE}/")) {
      return userHomeDir() + ".config/" + app + "/" + "tmp/" + glyph.substring("{CACHE}/".length());
    } else if (glyph.startsWith("{CLASS}/")) {
      URL url = LocatedFile.class.getClassLoader().getResource(glyph.substring("{CLASS}/".length()));
      return url.getPath();
    } else {
      return glyph;
    }
  }
  
  private static String userHomeDir() {
    // Backslashes become slashes and a trailing slash is ensured, so each root built from it has
    // exactly one separator after the home directory.
    String userHome = System.getProperty("user.home").replace('\\', '/');
    if (!userHome.endsWith("/")) {
      return userHome + "/";
    } else {
      return userHome;
    }
  }

  /**
   * Derived files keep this file's garbage-collecting and read-only flags.
   */
  protected LocatedFile create(Location location, String path) {
    return new LocatedFile(collectingGarbage(), location, path, isReadOnly());
  }
 
  @Override
  protected FileEntry newFile(Location location, String path) {
    return create(location, path);
  }

}
