package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Abstract coin confirmation view (see ConfirmPaymentDialog); setListener and showRefund must both be
 * called before it is shown. TYPE is the key it is resolved by.
 */
public abstract class AbstractRefundDialog extends Painter {

	public static final ViewKey TYPE = new RefundDialogType();

	protected AbstractRefundDialog(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(RefundListener listener);

	public abstract void showRefund(CharSequence description, long coins);

}
