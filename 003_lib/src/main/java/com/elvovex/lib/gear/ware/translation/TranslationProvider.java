/*
 * View factory that builds a new InstructionsPanel for the given registry on each create call,
 * going through createTask.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TranslationProvider extends TranslationProviderBase {

  /**
   * The key that created this provider.
   */
  final TranslationFactory owner;

  TranslationProvider(final TranslationFactory factory) {
    this.owner = factory;
  }

  public TranslationTaskBase createTask(final ViewCache registry) {
    return new InstructionsPanel(registry);
  }

  @Override
  public ViewHandle create(final ViewCache registry) {
    return createTask(registry);
  }

}
