/*
 * ViewFactory for the combination page key: create delegates to createPage, which builds a new
 * CombinationPage bound to Environment.DEFAULT.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class CombinationPageProvider extends CombinationPageSource {

  final CombinationPageType factory;

  CombinationPageProvider(CombinationPageType factory) {
    this.factory = factory;
  }

  public CombinationPageBase createPage(ViewCache cache) {
    return new CombinationPage();
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createPage(cache);
  }

}
