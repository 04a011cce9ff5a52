/*
 * Delegating view whose context is its host cast to TranslationViewType; a host of any other type
 * fails that cast with a ClassCastException.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class TranslationScreen extends DelegatingView {

  public TranslationScreen(ViewHost page) {
    super(page);
  }

  public TranslationViewType getPage() {
    return (TranslationViewType)super.getContext();
  }

  @Override
  public ViewHost getContext() {
    return this.getPage();
  }

}
