/*
 * Holds named storage locations parsed from key=value text, turning each value into a
 * StoredResource through the platform. serialize writes them back as locations, setPath replaces
 * one and notifies the listener, and resolvePath looks a key up with fallbacks and wraps the
 * result in a StoragePathResource that refers back here for later reload and save.
 */
package com.elvovex.lib.boot.handle;

import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;

public final class StoragePaths {
  private StoragePathsListener listener;
  private OrderedMap paths;
  
  /**
   * Private so parse is the only way to get an instance, and parse always leaves paths set.
   */
  private StoragePaths() {
  }
  
  public static StoragePaths parse(StoragePathsListener listener, String content) {
    StoragePaths storage = new StoragePaths();
    storage.listener = listener;
    // need some paths
    if (content != null) {
      // Any exception while parsing drops the entries read so far and leaves an empty map.
      try {
        String[] lines = StringUtil2.splitLines(content);
        storage.paths = new OrderedMap(lines.length);      
        for (int i = 0; i < lines.length; i++) {
          String kv = lines[i];
          if (!"".equals(kv)) {
            // Splits at the first '=', so "a=b=c" gives key "a" and value "b=c"; lines without '='
            // are logged and skipped.
            int pos = kv.indexOf('=');
            if (pos >= 0) {
              String key = kv.substring(0, pos);
              String value = kv.substring(pos + 1);
              StoredResource resource = BootController.getPlaf().getFileByName(value);
              storage.paths.put(key, resource);
            } else {
              Log.warn("Path not formatted with '=' for \"" + kv + "\".");
            }
          }
        }
      } catch (Exception e) {
        Log.error(e, "Error parsing storage paths.");
        storage.paths = new OrderedMap(4);          
      }
    } else {
      storage.paths = new OrderedMap(4);
    }
    return storage;
  }
  
  public String serialize() {
    StringBuilder content = new StringBuilder(paths.size() * 64);      
    for (int i = 0; i < paths.size(); i++) {
      String key = (String)paths.keyAt(i);
      String value = ((StoredResource)paths.get(key)).getLocation();
      // Locations are written with a trailing slash, e.g. "x/y" becomes "x/y/", and entries are
      // joined by newlines with none at the end.
      if (!value.endsWith("/")) value += "/";
      if (i > 0) content.append('\n');
      content.append(key);
      content.append('=');
      content.append(value);
    }
    return content.toString();
  }
  
  public void setPath(String path, StoredResource resource) {
    paths.put(path, resource.getCopy());
    // When a listener is set, it fires on every call, even if the stored value is unchanged.
    if (listener != null) listener.onChange();    
  }
  
  private StoredResource getDefault() {
    // Used when nothing else resolves: the location of the listener facade's empty-named child,
    // read again through the platform.
    String pathUrl = BootController.listenerFacade.getChild("").getLocation();
    return BootController.getPlaf().getFileByName(pathUrl);
  }
  
  public StoragePathResource getPath(String path) {
    return resolvePath(path, null);
  }
  
  public StoragePathResource resolvePath(String path, StoredResource source) {
    StoredResource result = (StoredResource)paths.get(path);
    if (result == null) {
      if (source != null) {
        result = source;
      } else {
        // Only these five keys use the chain; e.g. an unset "draw" with only "pack-asset" defined
        // resolves to the pack-asset resource.
        if (("pack".equals(path))
          || ("pack-asset".equals(path))
          || ("pack-build".equals(path))
          || ("pack-build-global".equals(path))
          || ("draw".equals(path))) {
          // fall back to the first related path that is defined
          result = (StoredResource)paths.get("pack");
          if (result == null) result = (StoredResource)paths.get("pack-asset");
          if (result == null) result = (StoredResource)paths.get("pack-build");
          if (result == null) result = (StoredResource)paths.get("pack-build-global");
          if (result == null) result = (StoredResource)paths.get("draw");
          if (result == null) result = (StoredResource)paths.get("pict");
          if (result == null) result = (StoredResource)paths.get("text");
        }      
      }
    }
    // set default
    if (result == null) result = getDefault();    

    // build storage path resource
    return new StoragePathResource(this, path, result);
  }  
}
