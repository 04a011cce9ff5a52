package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Button;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Panel showing the session's rich text in a scroll view with a close button.
 */
public class TrayIconPanel extends TrayIconItem {
	
	/**
	 * Null until resolve is called; paint needs it, so resolve must run first.
	 */
	private Session settings;

	public TrayIconPanel() {
		this(Environment.DEFAULT);
	}

	public TrayIconPanel(ViewCache context) {
		super(context);
	}

	@Override
	public void paint(Widget widget, int x, int y) {
		// create panel and text
		Menu menu = new Menu(getContext().getPadding());

		// get the text to display
		RichText richText = settings.getListener().getWindow().toSection();
		// The text is read at paint time, so each paint shows the session's current text.
		Button button = new Button(getContext().getSensors(), richText);
		
		// close button
		Handle handle = new Handle(getContext().getHandleView(), Messages.translate("Close[i18n]: Close"));
		// The listener holds the menu built in this paint call, so it closes exactly that menu.
		handle.setListener(new TrayIconPanelCloseListener(this, menu));
		
		// lay out the scrollable text above the close button
		menu.setContent(UiFactory.newWithPadding(UiFactory.newSpannedColumn("-.", new FramedPanel(getContext().getColorScheme(), new ScrollView(getContext().getGestureDetector(), button).setAutoScroll(true)), handle), 460, 650));
		
		// show panel
		widget.draw(menu, x, y);
	}

	/**
	 * Stores the session that supplies the text shown by paint.
	 */
	@Override
	public void resolve(Session settings) {
		this.settings = settings;
	}
}
