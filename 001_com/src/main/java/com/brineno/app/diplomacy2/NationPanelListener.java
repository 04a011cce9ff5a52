/*
 * Panel callbacks that notification buttons use to open one alert entry, the messages, or the
 * inquiries.
 */
package com.brineno.app.diplomacy2;

import com.brineno.app.diplomacy.TypedEntry;
import com.elvovex.lib.gear.game.menu.NationOptionsListener;

public interface NationPanelListener extends NationOptionsListener {

	public void showAlert(TypedEntry alert);
	public void showMessages();
	public void showInquiries();
}
