/*
 * Document view whose component is only a toolbar with Copy to Clipboard and Save As items. Both
 * actions read the document field at run time rather than at construction, so setDocument can be
 * called after the toolbar is built.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.buttons.ButtonPanel;
import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.ui.buttons.ItemGroup;

public class TextDocumentView extends DocumentView {

	private final ButtonPanel toolbar;
	
	/**
	 * Package-visible so the copy and save actions can read it; while it is null, both actions do
	 * nothing.
	 */
	RichText document;
	
	public TextDocumentView() {
		this(Environment.DEFAULT);
	}
	
	public TextDocumentView(ViewCache cache) {
		super(cache);
		
    	ButtonPanel panel = new ButtonPanel();
    	ItemGroup group = panel.setContents(new ItemGroup(8));
    	group.add(new Item(Messages.translate("CopyToClipboard[i18n]: Copy to Clipboard"), (char)16)
    		.withAction(new CopyToClipboardAction2(this)));
    	group.add(new SaveAsMenuItem(this, Messages.translate("SaveAs[i18n]: Save As") + "...")
    		.withAction(new SaveAsAction(this)));
    	this.toolbar = panel.setMultiSelect(true);
	}

	@Override
	public Component getView() {
		return toolbar;
	}

	@Override
	public void setDocument(RichText document) {
		this.document = document;
	}

}
