/*
 * Base Resource that derives its name, extension and directory status from getPath, and orders
 * resources with directories first and then by toString; subclasses supply the path and the
 * remaining members.
 */
package com.elvovex.lib.boot.handle;

public abstract class AbstractResource implements Resource {
  protected AbstractResource() {
  }

  /** Orders directories before files and otherwise by their string form. */
  public final int compare(Resource other) {
    // A null other returns -1, placing this resource before null.
    if (other != null) {
      boolean thisDir = this.isDirectory();
      boolean otherDir = other.isDirectory();
      if (thisDir != otherDir) {
        if (thisDir) return -1;
        else return 1;
      } else {
        String thisPath = this.toString();
        String otherPath = other.toString();
        return thisPath.compareTo(otherPath);
      }
    } else {
      return -1;
    }
  }

  @Override
  public int compareTo(Object other) {
    return compare((Resource)other);
  }
  
  /** Returns the name of the resource. */
  public String getName() {
    String path = this.getPath();
    if (this.isDirectory()) {
      // The search starts before the trailing slash: "a/b/" finds index 1 and yields "b"; with no
      // earlier slash the whole path is returned, trailing slash included.
      int after = path.lastIndexOf('/', path.length() - 2);
      if (after >= 0) return path.substring(after + 1, path.length() - 1);
      else return path;
    } else {
      int after = (path.indexOf('/') >= 0) ? path.lastIndexOf('/') : -1;
      if (after >= 0) return path.substring(after + 1);
      else return path;      
    }
  }

  @Override
  public final String getExtension() {
    String name = getName();
    int index = name.lastIndexOf('.');
    if (index >= 0) {
      return name.substring(index + 1);
    } else {
      return null;
    }
  }
  
  /** Returns true if the resource is a directory. */
  public boolean isDirectory() {
    String path = getPath();
    // An empty path counts as a directory; checking the length first keeps charAt away from index
    // -1.
    return ((path.length() == 0) || (path.charAt(path.length() - 1) == '/'));    
  }  
}
