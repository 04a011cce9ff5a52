package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

public abstract class NoteFactoryBase implements ViewFactory {

   /**
    * Final so every subclass registers under the same key, ItemDetailBase.FACTORY.
    */
   @Override
   public final ViewType getKey() {
      return ItemDetailBase.FACTORY;
   }

}
