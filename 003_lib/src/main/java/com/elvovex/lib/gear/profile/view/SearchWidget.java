/*
 * Paints a search view inside a titled Button used as a window. The constructor resolves the
 * search view by key, wraps it in a SearchDialog presenter with a SearchWidgetListener, and sets a
 * grid of that presenter as the window's label. query, display and search go to the presenter,
 * while close and painting go to the window. Chosen users reach the ResultReceiver set through
 * setResultListener.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

public class SearchWidget extends SearchWidgetBase {

	private SearchDialog presenter;
	/**
	 * Must be set before the presenter reports a result, since SearchWidgetListener calls it
	 * directly.
	 */
	ResultReceiver listener;

	Button window;
	
	public SearchWidget() {
		this(Environment.DEFAULT);
	}
	
	public SearchWidget(ViewCache cache) {
		super(cache);
		
		presenter = new SearchDialog((SearchViewBase) resolve(SearchViewBase.FACTORY));
		presenter.setListener(new SearchWidgetListener(this));
		
		window = new Button(getContext().getLayoutMetrics());
		window.setTitle(Messages.translate("SearchUtility[i18n]: Search Utility"));
		window.setLabel(UiFactory.newGrid(presenter, 440, 400));
	}
	
	@Override
	public void setResultListener(ResultReceiver listener) {
		this.listener = listener;
	}
	
	@Override
	public void paint(Widget widget, int x, int y) {
		widget.draw(window);
	}

	@Override
	public void close() {
		window.close();
	}

	@Override
	public void query(CharSequence query) {
		presenter.setQuery(query);
	}

	@Override
	public void display(UserType type) {
		presenter.setSearchType(type);
	}

	@Override
	public void search(Session user, UserId filter) {
		presenter.load(user, filter);
	}
	
}
