package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.base.ui.design.Design;
import com.elvovex.lib.base.ui.design.DesignType;
import com.elvovex.lib.base.ui.design.Theme;
import com.elvovex.lib.boot.bitmap.Drawable;

/**
 * A themed design for one game row; setters are driven by GameEntryView, and FACTORY is the type
 * key used to create instances from the registry.
 */
public abstract class AbstractGameItemView extends Design {

	/**
	 * Shared type instance; factories return it from getType, so it identifies this design kind.
	 */
	public static final DesignType FACTORY = new GameItemViewType();
	
	protected AbstractGameItemView(Theme base) {
		super(base);
	}
	
	public abstract void setListener(GameClickListener listener);
	
	public abstract void setIcon(Drawable icon);
	
	public abstract void setBackgroundColor(int background);
	
	public abstract void setTitle(CharSequence title);
	
	public abstract void setDescription(CharSequence description);
	
}
