/*
 * Small pane with a label and a Report button, built in the constructor and returned by getView.
 * The button's ReportAction opens the report dialog with whatever the package-visible field data
 * holds, which setData replaces.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.part.Context;
import com.elvovex.lib.base.ui.part.Contexts;
import com.elvovex.lib.base.ui.view.View;
import com.elvovex.lib.base.ui.view.layout.Panel;
import com.elvovex.lib.base.ui.view.widget.basic.Button;
import com.elvovex.lib.base.ui.view.widget.basic.Label;
import com.elvovex.lib.gear.game.GameSessionHandle;

public class ReportPanel extends ReportPanelBase {

	private final Panel panel = Components.createVertical(4);

	/**
	 * Read by ReportAction at click time, so a later setData changes what the next report sends;
	 * null until set.
	 */
	GameSessionHandle data;
			
	public ReportPanel() {
		this(Contexts.DEFAULT);
	}
	
	public ReportPanel(Context context) {
		super(context);

		// report game
		Button reportButton = new Button(getStyle().buttonStyle(), Localizer.get("Report[i18n]: Report") + "...");
		reportButton.setAction(new ReportAction(this));
		panel.add(Components.createHorizontalSpan("-.", new View[] {
			Components.createFlow2(Components.createButton2(Components.createMiddleLeft(new Label(Localizer.get("ReportGame[i18n]: Report Game") + ":"))), 12),
			Components.createPadded(reportButton, 140)
		}));
	}

	@Override
	public View getView() {
		return panel;
	}

	@Override
	public void setData(GameSessionHandle data) {
		this.data = data;
	}
}
