/*
 * Wraps a tween editor as a drawable view and routes the settings applied in it to a
 * TweenListener. Unless an editor is passed in, one is resolved from TweenEditorBase.FACTORY
 * through DelegatingView.DEFAULT.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

public class TweenEditorFrame extends ViewProvider {
	
	/**
	 * Builds the frame, attaches the listener, then hands the frame to the current UiFactory to
	 * draw.
	 */
	public static void show(TweenListener listener, TweenSettings settings, Boolean reverse) {
		TweenEditorFrame frame = new TweenEditorFrame(settings, reverse);
		frame.setListener(listener);
		UiFactory.getCurrent().draw(frame);
	}
	
	public TweenEditorFrame(TweenSettings settings, Boolean reverse) {
		this((TweenEditorBase)DelegatingView.DEFAULT.resolve(TweenEditorBase.FACTORY), settings, reverse);
	}

	public TweenEditorFrame(TweenEditorBase editor, TweenSettings settings, Boolean reverse) {
		super(editor);

		//setup
		editor.setChangeListener(new TweenFrameListener(this));
		editor.setTween(settings, reverse);
	}

	public TweenEditorBase getEditor() {
		return (TweenEditorBase)super.getPainter();
	}

	/**
	 * Returns the same painter as the superclass, typed through getEditor's cast to
	 * TweenEditorBase.
	 */
	@Override
	public Painter getPainter() {
		return getEditor();
	}
	
	public TweenEditorFrame setListener(TweenListener listener) {
		this.listener = listener;
		return this;
	}
	/**
	 * Read by TweenFrameListener at each event, so it may be set or replaced after construction;
	 * while null, applied settings are dropped.
	 */
	TweenListener listener;
	
}
