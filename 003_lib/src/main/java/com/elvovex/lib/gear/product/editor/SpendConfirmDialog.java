/*
 * Wraps a coin payment presenter as a view. The constructor registers an adapter as the
 * presenter's listener and then sets the description and price on it. The static open resolves the
 * default presenter, attaches the caller's SpendConfirmListener and draws the dialog on the
 * current UI. The adapter maps the presenter's accept and cancel to the listener's confirm and
 * decline.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

public class SpendConfirmDialog extends ViewProvider {
	/**
	 * The adapter checks this for null before each call, so leaving it unset is allowed.
	 */
	SpendConfirmListener listener;  // may be null

	public SpendConfirmDialog(CharSequence description, long price) {
		this((CoinPaymentPresenterBase)DelegatingView.DEFAULT.resolve(CoinPaymentPresenterBase.factory), description, price);
	}

	public SpendConfirmDialog(CoinPaymentPresenterBase controller, CharSequence description, long price) {
		super(controller);
		// register listener
		controller.setListener(new SpendConfirmDialogListenerAdapter(this));
		getController().setPrice(description, price);
	}
	
	/**
	 * Environment neutral method to open the dialog.
	 */
	public static void open(CharSequence description, long price, SpendConfirmListener listener) {
		SpendConfirmDialog dialog = new SpendConfirmDialog(description, price);
		dialog.setListener(listener);
		UiFactory.getCurrent().draw(dialog);
	}

	public CoinPaymentPresenterBase getController() {
		return (CoinPaymentPresenterBase)super.getPainter();
	}

	public SpendConfirmDialog setListener(SpendConfirmListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public Painter getPainter() {
		return getController();
	}
}
