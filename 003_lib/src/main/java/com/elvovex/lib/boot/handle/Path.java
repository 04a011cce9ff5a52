package com.elvovex.lib.boot.handle;

/** Like in a file system, a path to a directory or file is represented here.
 */
public interface Path extends Handle, Resource {
  /**
   * Child by name below this path.
   */
  public Path getChild(String name);
  
  public Path getParent();
}
