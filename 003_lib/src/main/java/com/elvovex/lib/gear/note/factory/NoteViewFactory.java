/*
 * Factory made by NoteFactoryProvider that returns a new ItemDetailPanel for each view request;
 * the cache argument is ignored and owner is only stored.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class NoteViewFactory extends NoteFactoryBase {

   final NoteFactoryProvider owner;   
   
   NoteViewFactory(NoteFactoryProvider owner) {
      this.owner = owner;
   }

   public ItemDetailBase createView(ViewCache cache) {
      return new ItemDetailPanel();
   }

   @Override
   public ViewHandle create(ViewCache cache) {
      return createView(cache);
   }
   
}
