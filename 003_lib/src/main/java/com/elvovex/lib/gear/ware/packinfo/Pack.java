package com.elvovex.lib.gear.ware.packinfo;

import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.download.PackInfo;

/**
 * Information about a pack.
 */
public interface Pack extends Keyed, PackInfo {
  
  /** A pack information key/id. */
  public PackId getKey16();
  
  /** A pack information key/id using a value object. */
  @Override
  public default Key getKey() {
    // Pack.getKey delegates to getKey16, so both keys are always the same object and any override
    // of getKey16 changes the generic key too.
    return this.getKey16();
  }
  
  /** A pack descriptor key/id. */
  @Override
  public PackId getPack();
  
  /** Returns the pack's version. */
  @Override
  public SemanticVersion getAddress();
  
  /** Returns the time the pack is valid from. */
  @Override
  public CalendarTime getValidFrom();

  /** Returns the time the pack is valid to. */
  @Override
  public CalendarTime getValidTo();
  
  /** Returns the pack's details. */
  public PackDetails getDetails();
  
  /** Returns true if this is a public pack. */
  public boolean isPublic();
  
  /** The summary of this pack. */
  public PackSummary getSummary();
  
  /** Returns the sheet at the given index. */  
  public PackSheet getSheet(int index);
  
  /** Returns the number of sheets in this pack. */  
  public int getSheetCount();
  
  /** Returns the thumbnail (or cover-sheet) of the pack. */
  public PackSheet getThumbnail(int size);
  
  /** Returns the number of pages in this pack. */
  public int getPageCount();
  
  /** Returns true if getSummary() is not null. */
  public boolean hasSummary();
  
  /** Returns the first sheet whose source equals type (null matches a null source), or null. */
  public PackSheet findEntry(ByteValue type);

}
