/*
 * Wraps an AbstractRefundDialog controller as a view. The constructor registers an adapter as the
 * controller's listener and only then calls showRefund with the description and coin amount. The
 * static open builds the dialog around the default resolved controller, sets the caller's
 * ResultAction and draws it on the current UI. When the controller completes, the adapter runs
 * that action if one was set.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

public class ConfirmPaymentDialog extends ViewProvider {
	ResultAction listener;  // may be null

	public ConfirmPaymentDialog(CharSequence description, long coins) {
		this((AbstractRefundDialog)DelegatingView.DEFAULT.resolve(AbstractRefundDialog.TYPE), description, coins);
	}

	public ConfirmPaymentDialog(AbstractRefundDialog controller, CharSequence description, long coins) {
		super(controller);
		// register listener
		controller.setListener(new ConfirmPaymentListenerAdapter(this));
		getController().showRefund(description, coins);
	}
	
	/**
	 * Environment neutral method to open the dialog.
	 */
	public static void open(CharSequence description, long coins, ResultAction listener) {
		ConfirmPaymentDialog dialog = new ConfirmPaymentDialog(description, coins);
		dialog.setListener(listener);
		UiFactory.getCurrent().draw(dialog);
	}

	public AbstractRefundDialog getController() {
		return (AbstractRefundDialog)super.getPainter();
	}

	public ConfirmPaymentDialog setListener(ResultAction listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public Painter getPainter() {
		return getController();
	}
}
