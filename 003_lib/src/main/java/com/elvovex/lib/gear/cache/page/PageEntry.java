package com.elvovex.lib.gear.cache.page;

import com.elvovex.lib.loader.AbstractWriter;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

/**
 * Fields are package-private so that PageEntrySerializer can read and write them directly.
 */
public abstract class PageEntry implements Identifiable {

  /**
   * PageEntry serializer.
   */
  public static final AbstractWriter serializer = new PageEntrySerializer();
  
  /* fields */
  UserId header;
  UserType body;
  /**
   * Set by the serializer on read, or by setMeta for an entry used as a filter.
   */
  Level meta;
  String label;
  
  /**
   * Constructor.
   */
  protected PageEntry() {
  }

  public final void setHeader(UserId value) { this.header = value; }
  public final void setBody(UserType value) { this.body = value; }
  public final void setLabel(String value) { this.label = value; }
  public final void setMeta(Level value) { this.meta = value; }
  
}
