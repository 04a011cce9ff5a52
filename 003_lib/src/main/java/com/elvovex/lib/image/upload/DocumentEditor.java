/*
 * Builds a document model around a dropdown handle whose normal-state icon holds the current
 * Picture2, shown inside a 46 by 46 canvas with a clipboard menu. The menu reads the document
 * through a content provider. It offers one remove item, enabled only while a document is present,
 * which clears the document.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.display.decor.FixedSizeIcon;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.app.clipboard.ClipboardMenus;
import com.elvovex.lib.app.clipboard.icon.TextIcons;
import com.elvovex.lib.text.Messages;

/**
 * A document editor implementation using the emoticon engine and clip-board menu.
 */
public class DocumentEditor extends DocumentModel {

	DocumentChangeListener listener;
	
	private final SizedLayout view;
	
	final Handle model;

	public DocumentEditor(ViewCache cache, TextIcons icons) {
		super(cache);

		// invoker icon and default dropdown
		this.model = new Handle(icons.create(Insets.of(8, 9, 8, 11)), GuiFactory.createOffset(GuiFactory.createAlignedCenterMiddle(null), 30, 30));
		// Handle start events reach the listener through this handler, which reads the listener
		// field at event time, not at registration.
		this.model.setListener(new DocumentEditorChangeHandler(this));
		this.view = new DocumentCanvas(this, ClipboardMenus.withActions(model, new DocumentContentProvider(this),
			new Item[]{
					new RemoveDocumentAction(this, Messages.translate("RemoveContent[i18n]: Remove Content"))
							.withAction(new ClearDocumentAction(this))
					}), 46 , 46);
	}

	@Override
	public Component getView() {
		return view;
	}

	@Override
	public void setListener(DocumentChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public Picture2 getDocument() {
		// The NORM-state icon is a fixed-size icon wrapping an aligned icon whose delegate is the
		// document; the casts rely on the chain built in the constructor.
		FixedSizeIcon icon = (FixedSizeIcon) model.getImage(HandleState.NORM);
		return (Picture2) ((AlignedIcon) icon.getDelegate()).getDelegate();
	}

	@Override
	public void setDocument(Picture2 document) {
		// Swaps only the innermost delegate so the wrappers keep their sizing; null empties the
		// icon, and the remove item then reports itself disabled.
		FixedSizeIcon icon = (FixedSizeIcon) model.getImage(HandleState.NORM);
		((AlignedIcon) icon.getDelegate()).setDelegate(document);
	}

}
