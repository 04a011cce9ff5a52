/*
 * Re-runs LoginInputs.refresh on its input box each time the text changes.
 */
package com.elvovex.lib.gear.client.ui.login;

import com.elvovex.lib.client.ui.widget.basic.control.InputBox;
import com.elvovex.lib.client.ui.widget.basic.control.TextChangeListener;

class InputListener implements TextChangeListener {

	final InputBox input;
	final DefaultLoginController owner;

	InputListener(DefaultLoginController owner, InputBox input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public void onTextChanged(String s)
{
		// The new text argument is ignored; refresh works from the input box itself.
		LoginInputs.refresh(input);
	}
}
