package com.elvovex.lib.gear.panel;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.advice.ScrollingTextView;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.app.ui.dropdown.PushButton2;
import com.elvovex.lib.gear.ui.actor.HelperHolder;

/**
 * Text editor showing a knob (PushButton2 whose caption is the text) centered in its pane.
 */
public class TextEditor extends TextEditorBase {

	private AlignedPanel view;
	private PushButton2 document;
	
	public TextEditor() {
		this(Environment.DEFAULT);
	}

	public TextEditor(HelperHolder motionSource) {
		this(Environment.DEFAULT, motionSource);
	}
	
	public TextEditor(ViewCache base) {
		this(base, null);
	}
	
	/**
	 * With a non-null source the knob view is built from its helper's style; otherwise the
	 * toolkit's knob view is used.
	 */
	public TextEditor(ViewCache base, HelperHolder motionSource) {
		super(base);
		
		/** layout document and container views accordingly */
		document = new PushButton2(motionSource != null ? new ScrollingTextView(motionSource.getHelper()) : getContext().getHasher());
		view = UiFactory.newCellMiddleCenter(document);
	}
	
	@Override
	public Component getView() {
		return view;
	}

	@Override
	public void setText(CharSequence text) {
		document.setText(text);
	}

}
