package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A delegating view around a gradient editor, which is resolved through the default registry
 * unless one is passed in. Changes of the editor are relayed to a listener that can be replaced.
 */
public class ColorPicker extends DelegatingView {

	ColorListener listener;

	public ColorPicker() {
		this((ColorEditor)DelegatingView.DEFAULT.resolve(ColorEditor.FACTORY));
	}

	public ColorPicker(ColorEditor editor) {
		super(editor);
		editor.setListener(new ColorPickerListener(this));
	}

	public ColorEditor getEditor() {
		return (ColorEditor)super.getContext();
	}

	public ColorPicker setListener(ColorListener listener) {
		this.listener = listener;
		return this;
	}

	public Gradient getColor() {
		return getEditor().getColor();
	}

	public void setColor(Gradient color) {
		getEditor().setColor(color);
	}

	/**
	 * Despite its name, this switches whether the editor accepts transparency, as in
	 * TileGridPanel.setEnabled.
	 */
	public void setEnabled(boolean on) {
		getEditor().setTransparent(on);
	}

	/**
	 * Sets the editor's cache and edit options together.
	 */
	public void setEnabledState(boolean useCache, boolean allowEdit) {
		getEditor().setOptions(useCache, allowEdit);
	}

	@Override
	public ViewHost getContext() {
		return getEditor();
	}

}
