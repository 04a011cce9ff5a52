/*
 * Delegating view backed by a BundleReportBase host, resolved from DEFAULT by
 * BundleReportBase.factory when none is given. getContext and getFactory both return that host,
 * and setPanel passes a language cache to its generate method.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.fetch.session.LanguageCache;

public class TranslationPanelManager extends DelegatingView {
  public TranslationPanelManager() {
    this((BundleReportBase)DEFAULT.resolve(BundleReportBase.factory));
  }

  public TranslationPanelManager(BundleReportBase host) {
    super(host);
  }

  public BundleReportBase getFactory() {
    return (BundleReportBase)super.getContext();
  }

  public void setPanel(LanguageCache cache) {
    getFactory().generate(cache);
  }

  @Override
  public ViewHost getContext() {
    return getFactory();
  }
}
