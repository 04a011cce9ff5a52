/*
 * Base for file entries identified by an optional root location plus a slash-separated path, where
 * a trailing '/' marks a folder and the empty path marks the top level. Navigation to parent,
 * grandparent and child is pure string work that builds new entries through the subclass's create
 * hook. Real file-system work goes through the abstract deleteItem, canMoveTo and isDirectory and
 * the inherited listing. Identity, hashing and equality all come from toString, which is the root
 * followed by the path.
 */
package com.elvovex.lib.boot.plaf.impl.resource;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.core.app.PlatformType;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.core.file.FileEntry;
import com.elvovex.lib.boot.core.file.FileTarget;
import com.elvovex.lib.boot.core.file.FileUtils;
import com.elvovex.lib.boot.core.file.FolderEntry;
import com.elvovex.lib.boot.core.file.ResourceBase;
import com.elvovex.lib.boot.core.file.ResourceList;
import com.elvovex.lib.boot.core.file.ResourceLocation;
import com.elvovex.lib.boot.core.file.ResourceTree;

import lombok.SneakyThrows;

public abstract class FilePlatform extends ResourceBase implements FileEntry {
  
  /**
   * When set, delete, renameTo and copyTo each call System.gc() before touching the file.
   */
  private final boolean collectGarbageOnDelete;
  
  /**
   * Not final because renameTo replaces root and path, so this object then names the destination
   * and its toString, hashCode and equality change with it.
   */
  private ResourceLocation root; 
  private String path;
  
  protected FilePlatform(boolean collectGarbageOnDelete, ResourceLocation root, String path) {
    this.collectGarbageOnDelete = collectGarbageOnDelete; 
    this.root = root;
    this.path = PathUtil.normalize(path);
  }
  
  protected boolean isCollectGarbageOnDelete() {
    return collectGarbageOnDelete;
  }
  
  protected abstract FilePlatform create(ResourceLocation root, String path);
  
  protected abstract String getPathString();
  
  protected abstract String getFileName();
  
  protected abstract boolean isDirectory();

  protected abstract boolean canMoveTo(FileEntry other);

  protected abstract boolean deleteItem() throws IoException;
  
  
  @Override
  public final ResourceLocation getRoot() {
    return root;
  }

  @Override
  public final String getPath() {
    return path;
  }

  @Override
  public final String getAbsolutePath() {
    // A drive root such as "e:/" with no root location is shown as the path itself rather than the
    // subclass's full path string.
    if ((root == null) && path.endsWith(":/")) {
      // nothing: just display root name (e.g. "e:/")
      return path;
    } else {
      // return full file's path
      return getPathString();
    }
  }

  @Override
  public final String getDisplayName() {
    // The top-level entry (no root, empty path) gets an empty display name without asking the
    // subclass.
    if ((root == null) && "".equals(path)) {
      // root
      return "";
    } else {
      // return the name
      return getFileName();
    }
  }
  
  @Override
  public final void makeDirectories() throws IoException {
    FilePlatform target;
    // A folder checks itself and a file checks its parent; the chosen target must already report
    // isDirectory, otherwise an IoException is thrown.
    if (isFolder()) {
      // we're a folder
      target = this;
    } else {
      // use parent
      target = getParent();
    }
    
    // the target folder has to exist
    if (target.isDirectory()) {
      // create the folders that didn't exist
      if (!"".equals(path) && !path.endsWith("/")) {
        // really create it
        ResourceTree create = listChildren();
        // Reached only when the path is non-empty and has no trailing slash; the tree comes from
        // this entry's own listChildren, so a folder path or the top entry leads to no work.
        create.create();
      } else {
        // nothing - we don't need to create anything for the empty or folder path
      }
    } else {
      // we don't have any parent folder that exists
      throw new IoException("Folders couldn't be created.");
    }
  }

  @Override
  public final void delete() throws IoException {
    try {
      // try delete
      if (collectGarbageOnDelete) {
        System.gc();
      }
              
      // delete
      if (!deleteItem()) {
        // deleteItem reports failure by returning false rather than throwing, and that case is
        // turned into an exception here.
        throw new IoException("Cannot delete \"" + this + "\" for some reason.");
      }
      
      Log.debug("Deleted file or directory \"" + this + "\".");
    } catch (Exception x) {
      // Any exception from the block, whether from the subclass or from the gc call, is wrapped
      // with this entry's text in the message.
      throw new IoException(x, "Cannot delete \"" + this + "\".");
    }
  }
  
  @Override
  public final void renameTo(FileEntry other) throws IoException {
    if (collectGarbageOnDelete) {
      System.gc();
    }
    
    // log
    Log.debug("Renaming file \"" + this + "\" -> \"" + other + "\".");              
    // canMoveTo decides whether the rename goes through, and only on true does this entry adopt
    // the other's root and path; that requires other to be a FilePlatform, or the casts throw
    // ClassCastException.
    if (canMoveTo(other)) {
      this.root = ((FilePlatform)other).root;
      this.path = ((FilePlatform)other).path;
    } else {
      throw new IoException("Renaming file \"" + this + "\" -> \"" + other + "\" FAILED!");
    }
  }
  
  @Override
  @SneakyThrows
  public void copyTo(FileTarget target) {
    if (collectGarbageOnDelete) {
      System.gc();
    }
    
    try {
      FileUtils.copy(this, target);
    } catch (Exception error) {
      throw new IoException(error, "Error copying file.");
    }
  }

  /**
   * Returns this for the top entry or any folder path; for a file it cuts after the last '/', so
   * "a/b/c.txt" gives "a/b/" and "c.txt" gives the empty top path.
   */
  public final FilePlatform getParent() {
    if (path.length() == 0) {
      // root
      return this;
    } else if (path.charAt(path.length() - 1) == '/') {
      // this is already a directory
      return this;
    } else {
      // file: cut off the name
      int index = path.lastIndexOf('/');
    
      if (index >= 0) {
        // return the containing folder
        return create(root, path.substring(0, index + 1));
      } else {
        // return root folder
        return create(root, "");
      }
    }
  }

  /**
   * Walks one level above getParent and returns null when the parent is "" or "/". For a drive
   * root like "c:/" it returns the empty top path only on the Windows desktop platform type, and
   * null elsewhere.
   */
  public final FilePlatform getGrandParent() {
    String parentPath = getParent().getPath();
    
    if ((parentPath.length() == 0) || ((parentPath.length() == 1) && (parentPath.charAt(0) == '/'))) {
      // we're already on the top level
      return null;
    } else if (parentPath.endsWith(":/")) {
      // drive root (e.g. "c:/")
      if (BootSettings.app.getPlatformType() == PlatformType.DESKTOP_WINDOWS) {
        // on windows we get the root as the "" location
        return create(root, "");
      } else {
        // elsewhere there's no looking beyond the root
        return null;
      }
    } else {
      // Drops the parent's trailing slash and then cuts after the previous '/', so parent "a/b/"
      // becomes "a/" and parent "a/" becomes ""; a doubled slash such as "a//" is kept as "a/".
      parentPath = parentPath.substring(0, parentPath.length() - 1);
      if (parentPath.charAt(parentPath.length() - 1) == '/') {
        // this is already a directory
        return create(root, parentPath);
      } else {
        // cut off the last folder name
        int index = parentPath.lastIndexOf('/');
      
        if (index >= 0) {
          // return the containing folder
          return create(root, parentPath.substring(0, index + 1));
        } else {
          // return root folder
          return create(root, "");
        }
      }
    }
  }
  
  /**
   * Appends the name straight onto the path with no separator, so the result is a child only when
   * this path is empty or ends in '/': "docs/" plus "x.txt" gives "docs/x.txt".
   */
  public final FilePlatform resolve(String name) {
    return create(root, path + name);
  }
  
  @Override
  public final ResourceList listEntries() {
    return listEntries(Integer.MAX_VALUE);
  }

  @Override
  public final ResourceTree listChildren() throws IoException {
    return list(false);
  }

  /**
   * Equality compares against any object's toString, not only against FilePlatform instances, and
   * hashCode hashes the same string so the two stay consistent.
   */
  @Override
  public int hashCode() {
    return toString().hashCode();
  }
  
  @Override
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    } else {
      return toString().equals(other.toString());
    }
  }
  
  @Override
  public final String toString() {
    // The root is joined to the path by plain concatenation with no separator, and a null root
    // leaves just the path.
    return (root != null) ? root + "" + path : path;
  }


  /**
   * The FileEntry and FolderEntry views below route through resolve, getParent and getGrandParent,
   * so they follow the same string rules, including a null grandparent.
   */
  @Override
  public FileEntry child(String name) {
    return resolve(name);
  }

  @Override
  public FileEntry getParentEntry() {
    return getParent();
  }

  @Override
  public FileEntry getGrandParentEntry() {
    return getGrandParent();
  }

  @Override
  public FileTarget getParentTarget() {
    return getParent();
  }

  @Override
  public FolderEntry folder(String name) {
    return resolve(name);
  }

  @Override
  public FolderEntry getParentFolder() {
    return getParent();
  }
  
}
