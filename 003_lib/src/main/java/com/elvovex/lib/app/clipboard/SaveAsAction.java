/*
 * Exports the view's document as RTF and opens a file dialog on a chosen folder; the dialog's
 * SaveFileListener writes the bytes. Without a document, the action does nothing.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.export.RtfExporter;
import com.elvovex.lib.text.export.TextExporter;
import com.elvovex.lib.ui.buttons.Action;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class SaveAsAction implements Action {

	final TextDocumentView view;
	
	SaveAsAction(TextDocumentView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		if (view.document != null) {
	    	// The session decides the folder: with one, its network setup's "text" path is used;
	    	// without one, a child of BootController.listenerFacade is used.
	    	Session desktop = GameClient.getGame();

	    	// own or global file system?
	    	StoredResource folder = desktop != null ? desktop.getCallback().getNetworkSetup().getPath("text") : BootController.listenerFacade.getChild("");
	    	
	    	// guess exporter...
	    	TextExporter exporter = RtfExporter.INSTANCE;
	    	// The exporter's name becomes the suffix of the suggested file name after "document.".
	    	String fileName = "document." + exporter.getName();
			
	    	// prepare...
	    	byte[] data = exporter.export(view.document);
	    	
	    	// save as...
	    	FileOpenDialog.openFile(new SaveFileListener(this, desktop, data), folder, fileName);
		}
	}
	
}
