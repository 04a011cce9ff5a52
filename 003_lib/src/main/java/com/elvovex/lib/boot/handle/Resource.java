package com.elvovex.lib.boot.handle;

/** Defines a resource which is for example a file or a directory of files. 
 */
public interface Resource extends Comparable {
  /**
   * Shared helpers for name cleaning and path display.
   */
  public static final NameSanitizer NAME_SANITIZER = new NameSanitizer();
  public static final PathShortener PATH_SHORTENER = new PathShortener();
  
  
  /** Returns the name of the resource. */
  public String getName();
  /** Returns the extension string (without leading '.') of the resource or null if it has none.*/
  public String getExtension();
  /** Returns the path of the resource within the system (linux-style similar to HTTP). */
  public String getPath();
  /** Returns the location of the resource in terms of its directory (linux-style similar to HTTP). */
  public String getLocation();  
  /** Returns true if the resource is a directory. */
  public boolean isDirectory();
}
