/*
 * Represents a file or folder as an optional root plus a path string, and leaves the real file
 * system work to subclass hooks. A path that is empty or ends in '/' counts as a folder. Folder,
 * parent and child lookups are string work that builds new entries through newFile. Identity,
 * ordering and hashing all use toString. When collectGarbage is set, delete, rename and copyTo
 * request a garbage collection first.
 */
package com.elvovex.lib.boot.plaf.impl.io;

import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.api.io.Directory;
import com.elvovex.lib.boot.api.io.FileRoot;
import com.elvovex.lib.boot.api.io.InputChannel;
import com.elvovex.lib.boot.api.io.OutputChannel;
import com.elvovex.lib.boot.api.io.PathNode;
import com.elvovex.lib.boot.api.io.VirtualFile;
import com.elvovex.lib.boot.api.platform.PlatformType;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;

import java.io.FileNotFoundException;
import java.io.InputStream;

public abstract class FileEntry implements VirtualFile {

  private boolean collectGarbage;

  private FileRoot root;

  /** The folder or file path. */
  private String path;

  /** Constructor. */
  protected FileEntry(boolean collectGarbage, FileRoot root, 
                      String path) {
    this.collectGarbage = collectGarbage;
    this.root = root;
    this.path = path;
  }

  protected boolean isCollectingGarbage() {
    return this.collectGarbage;
  }

  protected abstract FileEntry newFile(FileRoot root, String path);
 
  protected abstract String computeName();

  protected abstract String computeDisplayName();

  protected abstract boolean makeDirectory();

  protected abstract boolean renameTo(VirtualFile entry);

  protected abstract boolean deleteFile() throws LocalizedException;

  protected abstract InputStream openStream() throws FileNotFoundException;

  // Contractual FILE METHODS

  @Override
  public final FileRoot getFileRoot() {
    return root;
  }

  /**
   * Returns this file's path.
   * @return the path relative to the root
   */
  @Override
  public final String getPath() {
    return path;
  }

  @Override
  public final String getName() {
    // Without a root, a device-style path ending in ":/", such as "C:/", is its own name and
    // computeName is not called.
    if (root == null && path.endsWith(":/")) return path;
    return computeName();
  }

  @Override
  public final String getDisplayName() {
    if (root == null && "".equals(path)) return "";
    return computeDisplayName();
  }  

  @Override
  public final VirtualFile getRoot() {
    return newFile(null, getDisplayName());
  }

  @Override
  public final void mkdirs() throws LocalizedException {
    FileEntry dir;
    // A file path is first turned into its containing folder, so for "a/b.txt" it is folder "a/"
    // that gets created.
    if (isFolder()) {
      dir = this;
    }
    else {
      dir = getFolder();
    }
    if (dir.makeDirectory()) {
      // touch file
      if (!"".equals(path) && !path.endsWith("/")) {
        // Only a file path reaches this: once its folders exist, it is opened for write and closed
        // at once. Empty and folder paths skip this step.
        openForWrite().close();  
      }
    }
    else {
      throw new LocalizedException("Folders couldn't be created.");
    }
  }

  @Override
  public final void delete() throws LocalizedException {
    try {
      if (this.collectGarbage) System.gc();
      if (deleteFile()) {
        Log.debug("Deleted file or directory \"" + toString() + "\".");
      }      
      else {
        throw new LocalizedException("Cannot delete \"" + toString() + "\" for some reason.");
      }
    }
    catch (Exception ex) {
      throw new LocalizedException("Cannot delete \"" + toString() + "\".", ex);
    }
  }

  @Override
  public final void rename(VirtualFile fp) throws LocalizedException {
    if (this.collectGarbage) System.gc();
    Log.debug("Renaming file \"" + toString() + "\" -> \"" + fp.toString() + "\".");
    // This entry takes over the target's root and path only after a successful rename. The target
    // must be a FileEntry or the cast throws.
    if (renameTo(fp)) {
      root = ((FileEntry)fp).root;
      path = ((FileEntry)fp).path;
    }
    else {
      throw new LocalizedException("Renaming file \"" + toString() + "\" -> \"" + fp.toString() + "\" FAILED!");
    }
  }

  @Override
  public void copyTo(Directory destination) {
    if (this.collectGarbage) System.gc();
    // The destination must be a FileEntry whose own openForWrite supplies the output. Any failure,
    // the cast included, leaves through sneakyThrow as "Error copying file.".
    try {
      // output
      OutputChannel out = ((FileEntry)destination).openForWrite();
  
      // open input file
      InputStream in = openStream();
      // copy data
      byte[] buffer = new byte[1024];
      int bytes;
      // Copies in 1024-byte blocks until read returns -1; a zero-byte read writes an empty range
      // and loops again.
      while ((bytes = in.read(buffer)) >= 0) {
        out.writeRange(buffer, 0, bytes);
      }
      // close output
      out.close(); out = null;
      // close input
      in.close(); in = null;
    }
    catch (Exception ex) {
      throw sneakyThrow(new LocalizedException("Error copying file.", ex));
    }
  }

  // FOLDER METHODS

  @Override
  public final boolean isFolder() {
    return (path.length()==0 || (path.charAt(path.length()-1)=='/'));
  }

  public final FileEntry getFolder() {
    if (path.length() == 0) return this;
    else if (path.charAt(path.length()-1) == '/') return this;
    // locate the whereabouts of the '/'
    int colon = path.lastIndexOf('/');
    // For "a/b/c.txt" the last slash is at index 3, giving the folder "a/b/"; a bare name such as
    // "c.txt" maps to the empty path.
    if (colon >= 0) {
      return newFile(root, path.substring(0, colon+1));
    }
    else {
      return newFile(root, "");
    }
  }

  /**
   * Returns null for the empty or "/" folder. It also returns null for a device folder such as
   * "C:/", except on Windows desktop, where the parent is the empty path.
   */
  public final FileEntry findParent() {
    // get current folder
    String folder = getFolder().getPath();
    // check for root
    if (folder.length() == 0 || (folder.length() == 1 && folder.charAt(0) == '/')) {
      // there is no parent
      return null;
    }
    if (folder.endsWith(":/")) {
      // device parent is special
      if (AppHost.getInstance().getPlatformType() == PlatformType.DESKTOP_WINDOWS) {
        return newFile(root, "");
      }
      else {
        // other platforms have no parent here
        return null;
      }
    }
    // remove trailing slash
    String path = folder.substring(0, folder.length()-1);
    // check for new root
    if (path.charAt(path.length()-1) == '/') {
      // Reached when the folder ends in two slashes: "x//" trims to "x/", which is returned as the
      // parent.
      return newFile(root, path); // appears we reached the root
    }
    // locate the whereabouts of the '/'
    int slash = path.lastIndexOf('/');
    // Example: folder "a/b/" trims to "a/b", whose last slash is at index 1, so the parent is
    // "a/". Folder "a/" trims to "a" and yields the empty path.
    if (slash >= 0) {
      return newFile(root, path.substring(0, slash+1));
    }
    else {
      // reached top level device root
      return newFile(root, "");
    }
  }

  public final FileEntry appendPath(String pathToAppend) {
    // No separator is added: "a/" plus "b.txt" gives "a/b.txt", but "a" plus "b.txt" gives
    // "ab.txt".
    return newFile(root, path + pathToAppend);
  }

  @Override
  public final InputChannel read() {
    return read(Integer.MAX_VALUE);
  }

  // WRITE METHODS

  @Override
  public final OutputChannel openForWrite() throws LocalizedException {
    return openForWrite(false);
  }

  // MISC METHODS

  @Override
  public final int compareTo(Object obj) {
    if (obj == null) return -1;
    return toString().compareTo(obj.toString());
  }

  @Override
  public int hashCode() {
    return toString().hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) return false;
    // Compares the toString texts of both sides, so any object with the same text counts as equal.
    // hashCode uses that same text, keeping the two consistent.
    return toString().equals(obj.toString());
  }  

  @Override
  public final String toString() {
    if (root != null) {
      return root.toString() + this.path;
    }
    else {
      return this.path;
    }
  }

  @Override public VirtualFile resolve(String path) { return appendPath(path); }
  @Override public VirtualFile findParentOf() { return findParent(); }
  @Override public VirtualFile toFolder() { return getFolder(); }
  @Override public Directory asDirectory() { return this.getFolder(); }
  @Override public PathNode resolveNode(String path) { return appendPath(path); }
  /**
   * Unlike findParentOf, this returns the containing folder, which for a folder path is the entry
   * itself.
   */
  @Override public PathNode getParentNode() { return this.getFolder(); }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
