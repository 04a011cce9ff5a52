/*
 * Abstract text-entry control. setOptions must be called with the locales and limits before any
 * text is read or written, as TextEntry does in its constructor.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * General text entry class.
 *
 */
public abstract class TextEntryBase extends ViewHost {

  /**
   * Key that TextEntry resolves to get a control; it produces a TextEntryFactory, which builds a
   * TextEntryView.
   */
  public static final ViewKey FACTORY = new TextEntryBaseFactory();

  protected TextEntryBase(ViewCache toolkit) {
    super(toolkit);
  }

  public abstract void setOptions(Locale[] options, int maxLength, boolean wrapping, boolean multiLine);

  public abstract String getText();

  public abstract void setText(String text);

}
