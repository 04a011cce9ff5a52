package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.boot.render.task.Callback;

/** Loads a document asynchronously. */
public interface DocumentLoader {

	/** Loads the document and reports it to the given callback. */
	public void load(Callback callback);
	
}
