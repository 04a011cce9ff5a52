/*
 * A LocalFile whose root comes from a caller-supplied map from Location to path prefix, joined
 * directly with the relative path. A null location uses an empty prefix, so the path stands alone.
 * Files made by create reuse the same map and this file's flags.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.app.file.Location;
import com.elvovex.lib.boot.plaf.impl.io.FileEntry;

import java.io.File;
import java.util.Map;

/**
 * A file based on a Location.
 * 
 * @see Location
 */
public final class MappedFile extends LocalFile {

  private Map pathMap;
  
  public MappedFile(boolean collectingGarbage, Location location, String path, Map pathMap, boolean readOnly) {
    super(collectingGarbage, location, path, new File(lookupPath(pathMap, location) + path), readOnly);
    this.pathMap = pathMap;
  }
  
  private static String lookupPath(Map map, Location location) {
    if (location != null) {
      return (String)map.get(location);
    } else {
      return "";
    }
  }

  protected MappedFile create(Location location, String path) {
    return new MappedFile(collectingGarbage(), location, path, pathMap, isReadOnly());
  }
 
  @Override
  protected FileEntry newFile(Location location, String path) {
    return create(location, path);
  }

}
