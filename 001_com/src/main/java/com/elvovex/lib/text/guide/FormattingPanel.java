/*
 * Builds a markup panel whose view is a spanned row with a grey, clickable "Formatting" label
 * between two bracket labels, shown as [Formatting]. Clicks go to a FormattingListener built with
 * this panel. The default constructor uses Contexts.DEFAULT.
 */
package com.elvovex.lib.text.guide;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.context.Context;
import com.elvovex.lib.ui.layout.context.Contexts;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.style.skin.widget.LabelSkin;
import com.elvovex.lib.ui.layout.view.BaseView;
import com.elvovex.lib.ui.layout.view.base.SpanView;
import com.elvovex.lib.ui.layout.view.control.basic.ActionLabel;
import com.elvovex.lib.ui.layout.view.control.basic.TextLabel;
import com.elvovex.lib.ui.text.Localizer;

public class FormattingPanel extends MarkupPanel {

	/**
	 * Built once in the constructor and never replaced. getView hands out this same instance.
	 */
	private final SpanView view;
	
	public FormattingPanel() {
		this(Contexts.DEFAULT);
	}
	
	public FormattingPanel(Context context) {
		super(context);
		
		ActionLabel panel = new ActionLabel(ViewFactory.instance().actionStyle(), Localizer.translate("Formatting[i18n]: Formatting"));
		((LabelSkin)panel.getSkin()).setColor(0xffa0a0a0);
		panel.addListener(new FormattingListener (this));

		// getContext runs after super(context), so the brackets take the label style of the
		// context passed to the constructor.
		view = UiFactory.newSpannedRow(
			"...",
			UiFactory.createCell(new TextLabel(getContext().labelStyle(), "[")),
			panel,
			UiFactory.createCell(new TextLabel(getContext().labelStyle(), "]"))
		);
	}
	
	@Override
	public BaseView getView() {
		return view;
	}

}
