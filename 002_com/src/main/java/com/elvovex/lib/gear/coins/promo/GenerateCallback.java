/*
 * Handles the result of promo code generation. handleObject casts the result to a String array for
 * showResult, which closes the status field and copies the joined codes to the clipboard.
 * handleError closes the status field and shows the localized error.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.schedule.ThreadSafeCallback;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.core.ui.UiFactory;
import com.elvovex.lib.ui.control.TextField;

class GenerateCallback extends ThreadSafeCallback {
	
	final TextField progress;
	final GenerateAction action;

	GenerateCallback(GenerateAction action, TextField progress) {
		this.action = action;
		this.progress = progress;
	}

	@Override
	public void handleFloat(float value) {
	}

	public void showResult(String[] codes) {
		// close dialog
		progress.close();

		// all codes
		StringBuilder codeText = new StringBuilder(40 * codes.length);
		// Every code, including the last, gets a CRLF ending; the builder starts with room for 40
		// characters per code and grows past that when needed.
		for (int i = 0; i < codes.length; i++) {
			codeText.append(codes[i]).append("\r\n");
		}
		
		// copy to clipboard
		String text = codeText.toString();
		AppHost.instance().copyToClipboard(text);
	}
	
	@Override
	public void handleError(LocalizedException error) {
		// close dialog
		progress.close();
		
		// display error
		UiFactory.showError(error);
	}
	
	@Override
	public void handleObject(Object object) {
		String[] codes = (String[])object;
		showResult(codes);
	}
	
}
