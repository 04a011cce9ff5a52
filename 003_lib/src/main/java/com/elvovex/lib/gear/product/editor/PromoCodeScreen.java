/*
 * Wraps a promo code view in a delegating view, resolving one from the default cache when none is
 * given. getContext returns that same view.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class PromoCodeScreen extends DelegatingView {

	public PromoCodeScreen() {
		this((PromoCodeViewBase)DelegatingView.DEFAULT.resolve(PromoCodeViewBase.FACTORY));
	}

	public PromoCodeScreen(PromoCodeViewBase view) {
		super(view);
	}

	public PromoCodeViewBase getPromoView() {
		// The cast holds because both constructors pass a PromoCodeViewBase to super.
		return (PromoCodeViewBase)super.getContext();
	}

	@Override
	public ViewHost getContext() {
		return getPromoView();
	}
}
