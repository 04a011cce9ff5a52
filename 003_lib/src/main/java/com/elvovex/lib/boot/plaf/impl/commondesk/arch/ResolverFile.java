/*
 * Local file whose folder comes from a map keyed by storage type: the file is the mapped prefix
 * plus path, or the bare path when type is null.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.plaf.impl.stream.FileObject;
import com.elvovex.lib.collection.OrderedMap;

import java.io.File;

public final class ResolverFile extends AbstractFile {

  private final OrderedMap resolver;

  public ResolverFile(boolean isGcOnDelete, StorageType type, String path, OrderedMap settings, boolean isHidden) {
    super(isGcOnDelete, type, path, new File(resolvePath(settings, type) + path), isHidden);
    resolver = settings;
  }
  
  private static String resolvePath(OrderedMap resolver, StorageType type) {
    if (type != null) {
      return (String) resolver.get(type);
    } else {
      return "";
    }
  }

  /**
   * Children share this object's resolver map and hidden flag, so they resolve against the same
   * folders.
   */
  protected ResolverFile createChild(StorageType type, String name) {
    // create a new item with same settings
    return new ResolverFile(isGcOnDelete(), type, name, resolver, isHidden());
  }

  @Override
  protected FileObject create(StorageType type, String name) {
    return createChild(type, name);
  }

}
