/*
 * Holds the data for one downloadable ware, identified by its pack id and file location. That pair
 * defines identity: equals compares both, hashCode uses the pack id alone, and getKey wraps both
 * in a new PackLocator. Getters expose the remaining fields under the DownloadInfo and
 * PictureHolder names. toString returns the path translated in the default locale.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.util.BitVector;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.picture.Picture;
import com.elvovex.lib.core.picture.PictureHolder;
import com.elvovex.lib.core.store.file.FileLocation;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.core.util.range.Bound;
import com.elvovex.lib.gear.account.UserId;

/**
 * Information about a downloadable ware.
 */
public final class WareInfo implements Keyed, PictureHolder, DownloadInfo {
  
  public static final AbstractSerializer defaultIcon = new InstalledPackSerializer();

  final PackId key;
  FileLocation location;
  Bound lowerBound;
  Bound upperBound;
  long size;
  String title;
  Tier loader;
  DownloadStatus panel;
  SelectionMode view;
  UserId config;
  String path;
  String name;
  Picture listener;
  int count;
  String description;
  String version;
  byte[] data;
  BitVector bits;
  String source;
  long modified;
  Bound lowerLimit;
  Bound filter;

  /** Constructor: pack & file location. */
  public WareInfo(PackId key, FileLocation location) {
    // Only the key and the location are set here. All other fields start as null or zero until
    // code in this package writes them.
    this.key = key;
    this.location = location;
  }
  
  /** Creates the pack/file pair of this ware. */
  public PackLocator createPanel() {
    // Each call builds a new PackLocator from the current key and location.
    return new PackLocator(key, location);
  }
  
  @Override
  public String getFileName() {
    return getPath();
  }
  
  @Override
  public PackId getPack() {
    return key;
  }

  @Override
  public FileLocation getFile() {
    return location;
  }

  @Override
  public Bound getMinSpeed() {
    return lowerBound;
  }

  @Override
  public Bound getMaxSpeed() {
    return upperBound;
  }

  @Override
  public long getSize() {
    return size;
  }

  @Override
  public String getChecksum() {
    return title;
  }

  public DownloadStatus getPanel() {
    return panel;
  }

  public SelectionMode getView() {
    return view;
  }

  public UserId getConfig() {
    return config;
  }

  public String getPath() {
    return path;
  }

  public String getName() {
    return name;
  }

  @Override
  public Picture getPicture() {
    return listener;
  }

  @Override
  public void setPicture(Picture picture) {
    this.listener = picture;
  }

  public byte[] getData() {
    return data;
  }

  public long getModified() {
    return modified;
  }

  public Bound getFilter() {
    return filter;
  }

  @Override
  public int hashCode() {
    // This agrees with equals, because equal wares share a pack id and therefore a hash.
    return (key == null) ? 0 : key.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof WareInfo) {
      WareInfo other = (WareInfo)obj;
      // location.isSame, not equals, decides whether the files match.
      return key.equals(other.key) && location.isSame(other.location);
    }
    return false;
  }

  /** Returns true if the given lower and upper bounds match the bounds of this ware. A missing bound always matches. */
  public boolean matchesBounds(Bound lower, Bound upper) {
    // Each side starts true, so a null bound on either the argument or this ware skips that check.
    // For example, with lower null and both upper and upperBound set, the result is
    // upper.matches(upperBound) alone.
    boolean lowerMatches = true;
    boolean upperMatches = true;
    if (lower != null && this.lowerBound != null) {
      lowerMatches = lower.matches(this.lowerBound);
    }
    if (upper != null && this.upperBound != null) {
      upperMatches = upper.matches(this.upperBound);
    }
    return (lowerMatches && upperMatches);
  }

  public String localize(final Locale locale) {
    // The path is used as the message to translate for the given locale.
    return Messages.translateIn(locale, path);
  }

  @Override
  public String toString() {
    return localize(Locale.getDefault());
  }

  @Override
  public Key getKey() {
    // The key is rebuilt from key and location on each call, so it follows any later change to
    // location.
    return this.createPanel();
  }
  
}
