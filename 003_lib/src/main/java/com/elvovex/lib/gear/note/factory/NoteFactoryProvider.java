/*
 * View key whose createFactory builds a new NoteViewFactory tied to this key on each call.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class NoteFactoryProvider extends ViewKey {
   
   public NoteFactoryBase create() {
      return new NoteViewFactory(this);
   }

   @Override
   public ViewFactory createFactory() {
      return create();
   }

}
