/*
 * Dialog that resolves a TextInputBase painter, hands it the text and rich text, and exposes it as
 * its painter. show builds one and draws it on the current UI. getInput and getPainter both return
 * the painter stored by the super constructor.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * An input dialog.
 */
public class TextInputDialog extends ViewProvider {
	
	public TextInputDialog(CharSequence sequence, RichText richText) {
		// The cast holds because the provider under the TextInputBase key creates a
		// TextInputPanel.
		this((TextInputBase)DelegatingView.DEFAULT.resolve(TextInputBase.FACTORY), sequence, richText);
	}
	
	public TextInputDialog(TextInputBase base, CharSequence sequence, RichText richText) {
		super(base);
		// Runs after super so that getInput already finds the stored painter.
		setInput(sequence, richText);
	}

	public TextInputBase getInput() {
		return (TextInputBase)super.getPainter();
	}
	
	/**
	 * Shows a text as input. 
	 */
	public static void show(CharSequence sequence, RichText richText) {
		TextInputDialog mainFrame = new TextInputDialog(sequence, richText);
		UiFactory.getCurrent().draw(mainFrame);
	}
	
	public void setInput(CharSequence sequence, RichText richText) {
		getInput().setInput(sequence, richText);
	}
	
	/**
	 * Returns the painter.
	 */
	@Override
	public Painter getPainter() {
		return getInput();
	}	
}
