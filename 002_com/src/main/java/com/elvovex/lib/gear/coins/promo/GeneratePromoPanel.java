/*
 * Promo generator model whose constructor builds a popup with a plan-type selector, a list
 * describing each plan, an amount spinner and a Generate button wired to GenerateAction. The
 * selector and list stay empty until setSession fills them from the session's plans. setSession
 * must run before Generate is pressed, because GenerateAction reads session, typeSelector and
 * amountSpinner directly from this panel.
 */
package com.elvovex.lib.gear.coins.promo;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.ui.UiFactory;
import com.elvovex.lib.core.ui.module.Context;
import com.elvovex.lib.core.ui.module.Platform;
import com.elvovex.lib.core.ui.screen.Screen;
import com.elvovex.lib.core.ui.screen.element.Element;
import com.elvovex.lib.core.ui.screen.element.layout.box.LayoutBox;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.TabPanel;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.menu.ToggleItem;
import com.elvovex.lib.core.ui.screen.style.ButtonMode;
import com.elvovex.lib.gear.daemon.DaemonSession;
import com.elvovex.lib.gear.daemon.session.state.Plan;

public class GeneratePromoPanel extends PromoGenerateModule {
	
	private ToggleItem window;  // popup style
	/**
	 * Column of one line per plan, cleared and refilled by setSession.
	 */
	private LayoutBox typeList;
	ComboBox typeSelector;  // package internal, used also by the actions
	TabPanel amountSpinner;  // package internal, used also by the actions
	/**
	 * Set only by setSession; GenerateAction uses it for the server account, the promo service and
	 * the plan array.
	 */
	DaemonSession session;

	public GeneratePromoPanel() {
		this(Platform.DEFAULT_CONTEXT);
	}
	
	public GeneratePromoPanel(Context context) {
		super(context);

		// main layout the content body
		LayoutBox layout = UiFactory.column(8);
		
		// type selector
		final int tab1 = 8;  // common left tab
		// The left gap and this width are shared by the type row, the amount row and the button
		// row.
		final int width = 400;  // common width for all controls

		typeSelector = new ComboBox(context().comboStyle());

		layout.add(UiFactory.layout(".-.",
				UiFactory.hgap(tab1),
				UiFactory.wrap(UiFactory.left(new TextFieldBase(context().textStyle(), "Promo Type:"))),  // i18n!!
				UiFactory.width(typeSelector, width)
		));
		
		// type list
		typeList = UiFactory.column(8);
		// Plan descriptions are indented by 20 under the selector row, followed by a gap of 5.
		layout.add(UiFactory.indent(typeList, 20));
		layout.add(UiFactory.vgap(5));
		
		// amount spinner
		int step = 1;
		int max = 10000;
		// Step 1 and maximum 10000, starting at 1; the left buttons carry deltas of -1, -10 and
		// -100 and the right buttons +1, +10 and +100.
		amountSpinner = new TabPanel(context().spinnerStyle(), step, max);
		amountSpinner.setValue(1);
		amountSpinner.addLeft(-1, "<");  // i18n!!
		amountSpinner.addLeft(-10, "<<");  // i18n!!
		amountSpinner.addLeft(-100, "<<<");  // i18n!!
		amountSpinner.addRight(1, ">");  // i18n!!
		amountSpinner.addRight(10, ">>");  // i18n!!
		amountSpinner.addRight(100, ">>>");  // i18n!!

		layout.add(UiFactory.layout(".-.",
				UiFactory.hgap(tab1),
				UiFactory.wrap(UiFactory.left(new TextFieldBase(context().textStyle(), "Amount:"))),  // i18n!!
				UiFactory.width(amountSpinner, width)
		));
		
		// generate button
		IconButton generateButton = new IconButton(context().buttonStyle(), "Generate");  // i18n!!
		// The button is disabled when the host reports it cannot generate, but the listener is
		// attached either way.
		generateButton.setMode(AppHost.instance().canGenerate() ? ButtonMode.ENABLED_HIGHLIGHTED : ButtonMode.DISABLED);
		generateButton.setListener(new GenerateAction(this));
		
		// generate	
		layout.addCell(UiFactory.stretch());
		layout.add(UiFactory.layout("-.",
				UiFactory.stretch(),
				UiFactory.width(UiFactory.left(UiFactory.width(generateButton, 150)), width)
		));
		
		// build the window/popup
		window = new ToggleItem(context().toggleStyle(), Messages.getMessage("PromoGenerator[i18n]: Promo Generator"));

		Element content = layout;
		int contentWidth = 550;
		int contentHeight = 270;
		content = UiFactory.frame(content, contentWidth, contentHeight);
		window.setContent(content);
	}

	@Override
	public void buildScreen(Screen screen) {
		// Adds the popup built in the constructor.
		screen.add(window);
	}

	@Override
	public void setSession(DaemonSession session) {
		// Replaces any previous session; the list and selector are cleared first so repeated calls
		// do not add duplicate entries.
		this.session = session;
		
		// fill the plan type list
		typeList.clear();
		typeSelector.clearItems();
		Plan[] plans = session.getState().getPlans();
		for (int i = 0; i < plans.length; i++) {
			// Letters follow the plan index, so plan 0 is Type A and plan 2 is Type C. The same
			// label goes to the list and the selector, which keeps the selector index equal to the
			// plan index.
			final String label = "Type " + (char)('A' + i);  // i18n!!
			final TextFieldBase text = new TextFieldBase(context().textStyle(), label + ": " + plans[i].getLabel());
			typeList.add(UiFactory.wrap(text));
			
			// add the item to the selector too
			typeSelector.addItem(label);
		}
		
		// pick first entry as default
		if (typeSelector.getItemCount() >= 1) {
			// Makes the first plan the default; with no plans nothing is selected.
			typeSelector.setSelectedIndex(0);
		}
	}

}
