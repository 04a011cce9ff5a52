/*
 * Abstract painter base for translation tasks. Its static key is a single TranslationFactory
 * shared by every task, and subclasses must implement attach to receive a session.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class TranslationTaskBase extends Painter {

  public static final ViewKey factory = new TranslationFactory();

  public abstract void attach(Session game);

  protected TranslationTaskBase(final ViewCache cache) {
    super(cache);
  }

}
