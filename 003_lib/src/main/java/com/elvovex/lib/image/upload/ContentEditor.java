/*
 * Edits a single Toon. When the inner viewer's handle fires, OpenContentAction opens a file
 * dialog. A validated result is shown, and it is then passed to the handler. The view is a 46 by
 * 46 ContentEditorToolbar that wraps the ContentViewer. The package-private fields handler,
 * context, file and readOnly are shared state that OpenContentAction and ContentLoadCallback read
 * or write.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.tile.TileBuilder;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;

public class ContentEditor extends ContentEditorBase {

	ContentHandler handler;
	TileBuilder context;

    private final SizedLayout toolbar;
	final ContentViewer viewer;

	StoredResource file;
	boolean readOnly = false;

	public ContentEditor() {
		this(Environment.DEFAULT);
	}
	
	public ContentEditor(ViewCache viewer) {
		super(viewer);
		this.viewer = new ContentViewer((ContentViewerBase) resolve(ContentViewerBase.FACTORY));
		this.viewer.setListener(new OpenContentAction(this));
    	toolbar = new ContentEditorToolbar(this, this.viewer, 46, 46);
	}
	
	@Override
	public Component getView() {
		return toolbar;
	}
	
	public void setContent(Toon content) {
		viewer.setContent(content);
	}

	public void setFile(StoredResource file) {
		this.file = file;
	}
	
}
