/*
 * Promo generator form: a type dropdown, an amount box and a Generate button, stacked in a titled,
 * bordered button that paint draws. resolve must run before Generate is pressed, because it stores
 * the session that GenerateAction reads and fills the dropdown from the session's product list.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.app.main.ProductItem;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.EditBox;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;

public class PromoGeneratorPanel extends PromoGeneratorView {
	private Button promoPanel;

	/**
	 * Package-visible so GenerateAction can read the selection and the amount directly.
	 */
	Dropdown typeBox;
	EditBox amountBox;
	
	/**
	 * Set only by resolve; stays null until then.
	 */
	Session context;
	
	public PromoGeneratorPanel() {
		this(Environment.DEFAULT);
	}
	
	public PromoGeneratorPanel(ViewCache b) {
		super(b);
		
		// Shared relative width applied to the dropdown, the amount box and the button cell.
		int w = 400;
		WeightedLinearLayout panel = UiFactory.newVerticalStripSized(8);
		
		// type selection
		typeBox = new Dropdown(getContext().getCursorHandler());
		Component typeCell = UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Type[i18n]: Type") + ": "))));
		panel.addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(8), typeCell, UiFactory.newRelativeWidth(typeBox, w)));

		// amount selection
		amountBox = new EditBox(getContext().getFormatter());
		// The range is set before the start value, so the initial 1 falls inside 1 to 10000.
		amountBox.setMinValue(1);
		amountBox.setMaxValue(10000);
		amountBox.setValue(1);
		// Step items: three before the field with deltas -1, -10 and -100, and three after with
		// +1, +10 and +100.
		amountBox.addItemBefore(-1, "<");
		amountBox.addItemBefore(-10, "<<");
		amountBox.addItemBefore(-100, "<<<");
		amountBox.addItemAfter(1, ">");
		amountBox.addItemAfter(10, ">>");
		amountBox.addItemAfter(100, ">>>");
		Component amountCell = UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(getContext().getTicker(), Messages.translate("Amount[i18n]: Amount") + ": "))));
		panel.addChild(UiFactory.newSpannedRow(".-.", UiFactory.newCanvasWidth(8), amountCell, UiFactory.newRelativeWidth(amountBox, w)));

		// generate button
		Handle generateHandle = new Handle(getContext().getHandleView(), "Generate");
		// Disabled from the start when the platform cannot open; GenerateAction still checks the
		// same flag when pressed.
		generateHandle.propagateState(BootController.systemInfo.canOpen() ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
		generateHandle.setListener(new GenerateAction(this));
		Component generateCell = UiFactory.newRelativeWidth(UiFactory.newCellMiddleLeft(UiFactory.newRelativeWidth(generateHandle, 150)), w);
		panel.addWeighted(UiFactory.newCanvas());
		panel.addChild(UiFactory.newSpannedRow("-.", UiFactory.newCanvas(), generateCell));

		// promo panel
		promoPanel = new Button(getContext().getLayoutMetrics(), Messages.translate("PromoGenerator[i18n]: Promo Generator")); 
		promoPanel.setLabel(UiFactory.newScaledBorder(panel, 480));
	}


	@Override
	public void paint(Widget widget, int x, int y) {
		widget.draw(promoPanel);
	}

	@Override
	public void resolve(Session context) {
		// remember these
		this.context = context;		
		
		// initialize dropdown list with types
		typeBox.clear();
		ProductItem[] catalog = context.getNotifier().getProducts();
		for (int i = 0; i < catalog.length; i++) {
			typeBox.add(catalog[i].getTitle());
		}
		// Selects the first type when the catalog is non-empty; with an empty catalog nothing is
		// selected.
		if (typeBox.getCount() >= 1) typeBox.setSelectedIndex(0);
	}

}
