package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Default product editor: shows the product's name, the listing's title and current price, a
 * Confirm button (ItemConfirmListener) and a Cancel button (EditorMessageHandler). Written from its
 * callers (ProductEditorBuilder, the gear/app factory and EditorMessageHandler).
 */
public class ItemPurchasePanel extends ProductEditorBase {

	ProductEditorListener listener;

	private final WeightedLinearLayout layout;
	private final TextValue title;
	private final TextValue text;
	private final ActionButton confirm;

	public ItemPurchasePanel(ViewCache viewCache) {
		super(viewCache);

		// name, listing text, confirm and cancel
		layout = UiFactory.newVerticalStripSized(4);
		title = new TextValue(getContext().getTicker());
		layout.addChild(title);
		text = new TextValue(getContext().getTicker());
		layout.addChild(text);
		confirm = new ActionButton(getContext().getPreferences(), Messages.translate("Confirm[i18n]: Confirm"), "confirm", new ItemConfirmListener(this));
		layout.addChild(confirm);
		layout.addChild(new ActionButton(getContext().getPreferences(), Messages.translate("Cancel[i18n]: Cancel"), "cancel", new EditorMessageHandler(this)));
	}

	@Override
	public Component getView() {
		return layout;
	}

	@Override
	public void setListener(ProductEditorListener listener) {
		this.listener = listener;
	}

	@Override
	public void setProduct(Listing product, CharSequence name) {
		title.setText(name);
		text.setText(product.getTitle() + ": " + product.getCurrentPrice().format());
	}

	@Override
	public void setEnabled(boolean enabled) {
		confirm.receiveEvent(enabled ? Enablement.ENABLED : Enablement.DISABLED);
	}

}
