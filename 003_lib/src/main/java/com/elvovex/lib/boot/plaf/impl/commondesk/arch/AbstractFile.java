/*
 * Maps the storage operations of FileObject onto one java.io.File that is fixed at construction.
 * Queries such as length, existence and listing go straight to the file. Reads go through
 * FileContentStream and writes through a BufferedOutputStream wrapped in OutputWrapper. Moves try
 * File.renameTo first, then fall back to copy followed by delete. Subclasses choose where the File
 * lives and supply create(type, name), which getChildren calls to build each child from this
 * object's path plus the entry name.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.ByteOutput;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.plaf.impl.stream.FileObject;
import com.elvovex.lib.boot.plaf.impl.stream.OutputWrapper;
import com.elvovex.lib.boot.plaf.impl.commondesk.tool.FileTransfer;
import com.elvovex.lib.text.StringUtil2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import lombok.SneakyThrows;

/**
 * File storage object backed by a local file.
 */
public abstract class AbstractFile extends FileObject {

  /**
   * Read directly by FileContentStream in this package when it opens the input stream.
   */
  final File file;
  /**
   * Handed to every input stream opened here, and to children that subclasses create through
   * isHidden().
   */
  private final boolean hidden;
  
  protected AbstractFile(boolean fixedName, StorageType type, String path, File file, boolean hidden) {
    super(fixedName, type, path);
    this.file = file;
    this.hidden = hidden;
  }
  
  protected boolean isHidden() {
    return hidden;
  }
  
  public final File getFile() {
    return file;
  }

  @Override
  protected final String getPathString() {
    // Gives only the last name element, without any folder part.
    return file.getName(); 
  }
  
  @Override
  protected final String getNameString() {
    // ensure directory names end with '/'
    String name = StringUtil2.replaceChar(file.getAbsolutePath(), '\\', '/');
    // Gives the absolute path with backslashes turned into slashes, plus a trailing slash for
    // directories; e.g. C:\data\img becomes "C:/data/img/".
    if (isDirectory() && (name.charAt(name.length()-1) != '/')) name += '/';
    return name;
  }
  
  @Override
  protected final boolean makeFolders() {
    // ensure the directory exists
    file.mkdirs();
    // Returns true whatever mkdirs reports, including when the folders already existed.
    return true;
  }
  
  @Override
  protected final boolean renameFile(StoredResource destination) {
    // try fast (natively)
    if (getFile().renameTo(((AbstractFile) destination).getFile())) return true;
    
    // failed (fallback to slow copy & delete)
    try {
      // removeChild copies this file's bytes onto the destination, and the source is deleted only
      // after that copy returns; a failed copy throws and ends up in the catch below as false.
      removeChild((MutableResource) destination);
      return deleteFile();

    } catch (Exception e) {
      Log.error(e, "Error renaming file " + destination + " by copy & delete.");
      return false;
    }
  }
  
  @Override
  protected final boolean deleteFile() throws IoException {
    try {
      // delete content off disk
      FileTransfer.delete(file);
      return true;
      
    } catch (IOException e) {
      throw new IoException(e, "Error copying file.");
    }
  }
  
  @Override
  public final void addChild(MutableResource child) {
    // Two files under the same parent are renamed in place; anything else goes through the generic
    // moveTo.
    if ((child instanceof AbstractFile) && getParent().equals(child.getParent())) {
      // add as file
      renameTo((AbstractFile) child);
      
    } else {
      // call default
      super.moveTo(child);
    }
  }

  @Override
  @SneakyThrows
  public final void removeChild(MutableResource child) {
    // check if we are of the proper type
    if (child instanceof AbstractFile) {
      // copy the file
      try {
        // Byte copy from this file onto the child's file; the child is not removed from anywhere.
        FileTransfer.copy(file, ((AbstractFile) child).file);
      } catch (IOException e) {
        // failed copying file
        throw new IoException(e, "Error copying file.");
      }

    } else {
      // call default
      super.copyTo(child);
    }
  }

  @Override
  public final long getLength() {
    return file.length();
  }

  @Override
  public final boolean exists() {
    return file.exists();
  }

  @Override
  public final StoredResource[] getChildren() {
    try {
      // windows only:
      if ((BootController.systemInfo.getPlatform() == Platform.DESKTOP_WINDOWS) && (getType() == null) && ("".equals(getPath()))) {
        // list of windows drives..
        File[] roots = File.listRoots();
        // Each drive root becomes a child path with forward slashes, e.g. C:\ becomes "C:/".
        StoredResource[] files = new StoredResource[roots.length];
        for (int i = 0; i < roots.length; i++) {
          files[i] = create(getType(), StringUtil2.replaceChar(roots[i].getAbsolutePath(), '\\', '/'));
        }
        
        // sort
        Arrays.sort(files);
        
        return files;
        
      } else {
        // listing
        File[] list = file.getAbsoluteFile().listFiles();
        // listFiles gives null when the path is not a readable directory; the exception from
        // list.length is caught below and the method returns null.
        StoredResource[] children = new StoredResource[list.length];
        for (int i = 0; i < list.length; i++) {
          // A slash marks subfolders, e.g. path "docs/" with entries a.txt and img yields
          // "docs/a.txt" and "docs/img/", which are then sorted.
          children[i] = create(getType(), getPath() + list[i].getName() + (list[i].isDirectory() ? '/' : ""));
        }
        
        // sort
        Arrays.sort(children);
        
        return children;
      }
    } catch (Exception e) {
      // anything wrong with the file or folder (ie. protected) -> list is null ("not existing")
      return null;
    }
  }

  @Override
  public final ByteInput getInput(int bufferSize) {
    // The same bufferSize is used as the read-ahead size and as the file buffer size;
    // FileContentStream caps the latter at 65536.
    return new FileContentStream(this, isGcOnDelete(), false, hidden, bufferSize, this.toString(), getLocation(), bufferSize);
  }

  @Override
  public final ByteOutput getOutput(boolean append, long bufferSize) throws IoException {
    // append true keeps the existing content, false truncates it. bufferSize is cast to int and
    // must be positive for BufferedOutputStream. A missing folder or an unwritable path gives
    // FileNotFoundException, reported as IoException.
    try {
      // create a file output stream
      return new OutputWrapper(isGcOnDelete(), false, new BufferedOutputStream(new FileOutputStream(file, append), (int) bufferSize), this.toString(), getLocation());
    } catch (FileNotFoundException e) {
      throw new IoException(e, "File not found: " + getLocation());
    }
  }

}
