/*
 * Shows a chosen key as a formatted icon label inside a fixed 46 by 46 button. A key set through
 * setDefault takes precedence over one set through setValue. Each change rebuilds the label, and
 * reference comparison skips unchanged values. Presses on the label are handled by
 * KeyDisplayListener, which opens the capture popup or clears the key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.clipboard.icon.TextIcons;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.boot.input.keys.Key;

public class KeyDisplay extends KeyValueField {

	KeySelectionListener listener;

	private SizedLayout selector;

	Handle label;

	/**
	 * Key set by setDefault; it wins over fallback when both are set.
	 */
	Key value;
	/**
	 * Key set by setValue; it is shown only while value is null.
	 */
	private Key fallback;

	public KeyDisplay(ViewCache context, TextIcons textIcons) {
		super(context);

		label = new Handle(textIcons.create(Insets.of(-50, -50, 8, 11)));
		label.setListener(new KeyDisplayListener(this));

		selector = new KeyDisplayButton(this, label, 46, 46);
	}

	@Override
	public Component getView() {
		return selector;
	}

	@Override
	public void setListener(KeySelectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void setValue(Key value) {
		if (value != fallback) {
			fallback = value;
			updateLabel();
		}
	}

	@Override
	public void setDefault(Key value) {
		if (value != this.value) {
			this.value = value;
			updateLabel();
		}
	}

	/**
	 * Example: after setValue(A) and then setDefault(B), the label shows B; a later
	 * setDefault(null) shows A again, and with both keys null the label is cleared.
	 */
	private void updateLabel() {
		if (value != null) {
			label.setSequence(StringUtil.format(StringUtil.iconKey(value)));
		} else if (fallback != null) {
			label.setSequence(StringUtil.format(StringUtil.iconKey(fallback)));
		} else {
			label.setSequence((CharSequence)null);
		}
	}

}
