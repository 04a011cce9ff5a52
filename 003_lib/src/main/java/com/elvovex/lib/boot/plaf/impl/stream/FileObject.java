/*
 * Base for file-system resources identified by a storage type and a '/'-separated path string.
 * Subclasses supply the actual file operations and a create factory, and the final methods here
 * derive names, folders and parents purely by string work on the path, calling create for each new
 * location. Delete, rename and copy optionally run System.gc first and turn failures into
 * IoException, thrown through SneakyThrows without a throws clause. renameTo and link replace root
 * and path in place, so equals, hashCode and toString, which all derive from those two fields,
 * change afterwards.
 */
package com.elvovex.lib.boot.plaf.impl.stream;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.AbstractResource;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.ByteOutput;
import com.elvovex.lib.boot.handle.HandleCopier;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.handle.Path;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;

import lombok.SneakyThrows;

public abstract class FileObject extends AbstractResource implements StoredResource {

  /**
   * When true, delete, renameTo and copyTo call System.gc before touching the file.
   */
  private final boolean forceGc;

  private StorageType root;
  private String path;
  protected FileObject (final boolean forceGc, final StorageType root, final String path) {
    this.forceGc = forceGc;
    this.root = root;
    // Normalized once here (backslashes to "/"); renameTo later copies the destination's already normalized path.
    this.path = NAME_SANITIZER.normalizeSeparators(path);
  }
  protected boolean isGcOnDelete() {
    return forceGc;
  }
  protected abstract FileObject create(final StorageType root, final String path);
  protected abstract String getPathString();
  protected abstract String getNameString();
  protected abstract boolean makeFolders();
  protected abstract boolean renameFile(final StoredResource destination);
  // throws an IoException if it CANNOT delete.
    protected abstract boolean deleteFile() throws IoException;

  @Override
  public final StorageType getType() {
    return root;
  }

  @Override
  public final String getPath() {
    return path;
  }

  @Override
  public final String getName() {
    // A storage-less path ending in ':/', for example 'C:/', is its own name; every other path
    // goes to the subclass.
    if (root == null && path.endsWith(":/")) {
      return path;
    } else {
      return getPathString();
    }
  }

  @Override
  public final String getLocation() {
    if (root == null && "".equals(path)) {
      return "";
    } else {
      return getNameString();
    }
  }

  @Override
  public final void createFile() throws IoException {
    // make sure the path actually exists!
    FileObject folder;
    if (isDirectory()) {
      folder = this;
    } else {
      folder = getFolder();
    }
    if (folder.makeFolders()) {
      // Paths that are empty or end in '/' name folders, so making the folders is all they need.
      if (!"".equals(path) && !path.endsWith("/")) {
        // create a new empty file: opening the output creates it, closing releases it
        getOutput().close();
      }
    } else {
      throw new IoException("Folders couldn't be created.");
    }
  }

  @Override
  @SneakyThrows
  public final void delete() {
    try {
      if (forceGc) {
        System.gc();
      }
      // The IoException thrown here is caught below as well, so a false result also arrives
      // wrapped in a second IoException.
      if (!deleteFile()) {
        throw new IoException("Cannot delete \"" + this+"\" for some reason.");
      }
      Log.info("Deleted file or directory \"" + this+"\".");
    } catch (final Exception ex) {
      throw new IoException(ex, "Cannot delete \"" + this+"\".");
    }
  }

  @Override
  @SneakyThrows
  public final void renameTo(final StoredResource destination) {
    if (forceGc) {
      System.gc();
    }
    Log.info("Renaming file \"" + this+"\" -> \""+destination+"\".");
    // Only FileObject destinations work: root and path are read from the destination through a
    // cast, and on success this object takes them over.
    if (renameFile(destination)) {
      // update file name
      root = ((FileObject)destination).root;
      path = ((FileObject)destination).path;
    } else {
      throw new IoException("Renaming file \"" + this+"\" -> \""+destination+"\" FAILED!");
    }
  }

    @Override
    public void moveTo(final MutableResource destination) {
        // If copyTo throws, delete never runs, so the source stays in place.
        copyTo(destination);
    delete();
    }

    @Override
    @SneakyThrows
    public void copyTo(final MutableResource destination) {
    if (forceGc) {
      System.gc();
    }
    try {
      HandleCopier.copy(this, destination);
    } catch (final Exception ex) {
      throw new IoException(ex, "Error copying file.");
    }
  }

  /**
   * Creates the folders of this path: a directory creates itself, a file its containing folder
   * (no file is written, unlike createFile).
   */
  @Override
  public void load() throws IoException {
    final FileObject folder = isDirectory() ? this : getFolder();
    if (!folder.makeFolders()) {
      throw new IoException("Folders couldn't be created.");
    }
  }

  /**
   * Makes this resource stand for the target's location, without touching any file (renameTo
   * does the same after moving the file).
   */
  @Override
  public void link(final StoredResource target) {
    root = ((FileObject)target).root;
    path = ((FileObject)target).path;
  }

  /**
   * Derives the folder from the path text alone: 'a/b.txt' gives 'a/', a bare 'b.txt' gives '',
   * and '' or 'a/' return this object.
   */
  public final FileObject getFolder() {
    if (path.length() == 0) {
      return this;
    } else if (path.charAt(path.length() - 1) == '/') {
      return this;
    } else {
      int i = path.lastIndexOf('/');
      if (i >= 0) {
        return this.create(this.root, path.substring(0, i +1));
      } else {
        return this.create(this.root, "");
      }
    }
  }

  public final FileObject getParentFolder() {
    String parent = getFolder().getPath();
    // Works from the folder path. For 'a/b/c.txt' the folder is 'a/b/', which is trimmed to 'a/b';
    // the last slash is at index 1, so the result is 'a/'. An empty or '/' folder has no parent
    // and yields null.
    if (parent.length() == 0 || (parent.length() == 1 && parent.charAt(0) == '/')) {
      return null;
    } else {
      if (parent.endsWith(":/")) {
        // A drive-style root such as 'C:/' has the empty path as its parent only on Windows
        // desktop; elsewhere it has none.
        if (BootController.systemInfo.getPlatform() == Platform.DESKTOP_WINDOWS) {
          return this.create(this.root, "");
        } else {
          return null;
        }
      } else {
        // strip last /
        parent = parent.substring(0, parent.length() - 1);
        // find next / and strip from there
        if (parent.charAt(parent.length() - 1) == '/') {
          return this.create(this.root, parent);
        } else {
          int i = parent.lastIndexOf('/');
          if (i >= 0) {
            return this.create(this.root, parent.substring(0, i + 1));
          } else {
            return this.create(this.root, "");
          }
        }
      }
    }
  }

  public final FileObject resolveChild(final String childName) {
    // The name is appended without a separator, so 'a/' plus 'b.txt' gives 'a/b.txt' only because
    // this path ends in '/'.
    return this.create(this.root, path + childName);
  }

  @Override
  public final ByteInput getInput() {
    return getInput(Integer.MAX_VALUE);
  }

  @Override
  public final ByteOutput getOutput() throws IoException {
    return openStream(false);
  }

  public final ByteOutput openStream(final boolean append) throws IoException {
    // Here 64 * 1024 = 65536 is passed as the buffer size; getOutput calls this with append false,
    // so it overwrites.
    return getOutput(append, 64 * 1024);
  }

  @Override
  public int hashCode() {
    // Hash and equality both use toString, root followed by path, so they agree with each other
    // and change when rename or link moves the object.
    return toString().hashCode();
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == null) {
      return false;
    } else {
      return toString().equals(obj.toString());
    }
  }

  @Override
  public final String toString() {
    return root != null ? root + "" + path : path;
  }

  @Override
  public StoredResource getStoredChild(final String name) {
    return resolveChild(name);
  }

  @Override
  public StoredResource getBase(){
    // This may be null when getParentFolder finds no parent.
    return getParentFolder();
  }

  @Override
  public StoredResource getCopy(){
    return getFolder();
  }

    @Override
    public MutableResource getChild2(final String relativePath) {
        return resolveChild(relativePath);
    }

    @Override
    public MutableResource getParent2() {
        // Parent here means the containing folder, so a file's parent is its own folder, unlike
        // getBase.
        return getFolder();
    }

    @Override
    public Path getChild(final String relativePath) {
        return resolveChild(relativePath);
    }

    @Override
    public Path getParent() {
        return getFolder();
    }
}
