package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.node.NodeInfo;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The UI component showing a single note item.
 */
public abstract class ItemDetailBase extends ViewHost {

	
	/** Item factory key. */
	public static final ViewKey FACTORY = new NoteFactoryProvider();


	//
	// constructor
	//
	
	protected ItemDetailBase(ViewCache env) {
		// Passes the view cache up so subclasses can resolve other components.
		super(env);
	}

	
	/** Sets the text listener. */
	public abstract void setListener(StringListener listener);
	
	/** Sets the note information shown. */
	public abstract void setItem(NodeInfo item, boolean isNew);
	
	
}
