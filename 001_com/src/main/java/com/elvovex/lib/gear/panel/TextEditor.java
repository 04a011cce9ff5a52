package com.elvovex.lib.gear.panel;

import com.elvovex.lib.layout.Components;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.advice.ScrollingTextView;
import com.elvovex.lib.base.ui.view.View;
import com.elvovex.lib.base.ui.view.container.CenteredPane;
import com.elvovex.lib.base.ui.view.widget.text.ViewModel;
import com.elvovex.lib.gear.ui.actor.HelperHolder;

/**
 * Text editor showing a ViewModel centered in its pane.
 */
public class TextEditor extends TextEditorBase {

	private CenteredPane view;
	private ViewModel document;
	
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
	 * With a non-null source the knob comes from its helper; otherwise the skin's knob view is
	 * used.
	 */
	public TextEditor(ViewCache base, HelperHolder motionSource) {
		super(base);
		
		/** layout document and container views accordingly */
		document = new ViewModel(motionSource != null ? new ScrollingTextView(motionSource.getHelper()) : getSkin().getKnobView());
		view = Components.createMiddleCenter(document);
	}
	
	@Override
	public View getView() {
		return view;
	}

	@Override
	public void setText(CharSequence text) {
		document.setText(text);
	}

}
