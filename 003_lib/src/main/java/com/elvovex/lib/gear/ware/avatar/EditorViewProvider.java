/*
 * Builds the default EditorView for the editor view key, passing the given cache through as its
 * context.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class EditorViewProvider extends AbstractAvatarProvider {

  final EditorViewType factory;

  EditorViewProvider(EditorViewType factory) {
    this.factory = factory;
  }

  public EditorViewBase createView(ViewCache cache) {
    return new EditorView(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createView(cache);
  }

}
