/*
 * Callback whose perform step asks the owning SendMessageDialog's targetChoice control to repaint;
 * it changes no data itself.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ui.dialog2.Callback;

class RefreshAction4 implements Callback {

	final SendMessageDialog owner;


	RefreshAction4(final SendMessageDialog owner) {
		this.owner = owner;
	}


	@Override
	public void perform() {
		owner.targetChoice.requestRepaint();
	}


}
