/*
 * Wraps a KeyValueField as a view. Key changes reported by the field go through
 * SelectableFieldListener to the listener set here, if one is set. The receiveEvent method sets
 * the field's value, propagateState sets its default, and setValueFormatted does both.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.gear.app.main.Settings;

/**
 * A field which allows to click a button to pick a key.
 * Can be swapped out for different implementations.
 */
public class SelectableField extends DelegatingView {

	KeyChangeListener listener;

	/**
	 * Resolves the field implementation from DEFAULT through KeyValueField.DESCRIPTOR.
	 */
	public SelectableField() {
		this((KeyValueField)DEFAULT.resolve(KeyValueField.DESCRIPTOR));
	}

	public SelectableField(KeyValueField field) {
		super(field);
		// The field's listener is fixed here, so callers replace only this wrapper's listener, not
		// the field's.
		field.setListener(new SelectableFieldListener(this));
	}

	public KeyValueField getField() {
		return (KeyValueField)super.getContext();
	}

	public SelectableField setListener(KeyChangeListener listener) {
		this.listener = listener;
		return this;
	}

	public SelectableField receiveEvent(Key key) {
		getField().setValue(key);
		return this;
	}

	/**
	 * Example: with settings present, key K is set as the value and settings.normalize(K) as the
	 * default; with null settings, the default is left unchanged.
	 */
	public SelectableField setValueFormatted(Key key, Settings settings) {
		receiveEvent(key);
		if (settings != null) {
			propagateState(settings.normalize(key));
		}
		return this;
	}

	public SelectableField propagateState(Key key) {
		getField().setDefault(key);
		return this;
	}

	@Override
	public ViewHost getContext() {
		return getField();
	}

}
