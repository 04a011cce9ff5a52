/*
 * Base view factory whose final getKey returns ItemDetailBase.FACTORY for every subclass.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class NoteFactoryBase implements ViewFactory {

   @Override
   public final ViewKey getKey() {
      return ItemDetailBase.FACTORY;
   }

}
