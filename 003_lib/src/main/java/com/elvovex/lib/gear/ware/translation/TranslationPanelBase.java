/*
 * Abstract view host for a translation panel. PROVIDER is the shared view key whose factory builds
 * the concrete panel, and setTranslation gives the panel its session, ware session and entry.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.article.TranslationEntry;
import com.elvovex.lib.gear.ware.fetch.session.WareSession;

public abstract class TranslationPanelBase extends ViewHost {
  public static final ViewKey PROVIDER = new PanelFactoryProvider();

  protected TranslationPanelBase(ViewCache cache) {
    super(cache);
  }

  public abstract void setTranslation(Session session, WareSession loader, TranslationEntry translation);
}
