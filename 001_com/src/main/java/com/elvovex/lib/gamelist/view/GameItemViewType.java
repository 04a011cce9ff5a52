/*
 * Key type behind AbstractGameItemView.FACTORY; createFactory hands back a GameItemViewCreator
 * linked to this key.
 */
package com.elvovex.lib.gamelist.view;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class GameItemViewType extends ViewKey {

	public GameItemViewFactory create() {
	    return new GameItemViewCreator(this);
	  }

	  @Override
	  public ViewFactory createFactory() {
	    return create();
	  }
}
