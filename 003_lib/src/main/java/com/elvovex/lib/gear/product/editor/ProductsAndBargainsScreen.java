/*
 * Products and bargains screen: a titled button whose label is a padded scroll view around a
 * ProductListManager, which wraps the product screen resolved from this screen's cache. paint
 * draws that button, and load forwards the session to the manager.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.gear.daemon.Session;

public class ProductsAndBargainsScreen extends ProductsAndBargainsScreenBase {
	
	private Button list;
	private ProductListManager loader;
	
	public ProductsAndBargainsScreen() {
		this(Environment.DEFAULT);
	}

	public ProductsAndBargainsScreen(ViewCache cache) {
		super(cache);
		// The manager has to exist before the button label is built, because the scroll view wraps
		// it.
		loader = new ProductListManager((ProductScreen)resolve(ProductScreen.TYPE));
		
		list = new Button(getContext().getLayoutMetrics());
		list.setTitle(Messages.translate("ProductsAndBargains[i18n]: Products & Bargains"));
		// The scroll view is padded by 500 and 800 before becoming the button's label.
		list.setLabel(UiFactory.newWithPadding(new ScrollView(getContext().getGestureDetector(), loader), 500, 800));	
	}
	
	@Override
	public void paint(Widget canvas, int pageX, int pageY) {
    	canvas.draw(list);
    }
	
	@Override
	public void load(Session notifier) {
		// Loading fills the manager, which is the same object shown inside the scroll view.
		loader.load(notifier);	
	}

}
