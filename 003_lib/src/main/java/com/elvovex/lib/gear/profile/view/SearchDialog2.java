/*
 * Hosts a search widget as a dialog and forwards each result the widget reports to a
 * ResultConsumer. The widget is resolved by its factory key from the default delegating view
 * unless one is passed in. search, display, query and close only delegate to the widget.
 * launchSearch loads the session and filter, then sets the user type, and draws the dialog last.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

public class SearchDialog2 extends ViewProvider {
	
	/**
	 * While null, results are dropped.
	 */
	ResultConsumer resultListener;
	
	public SearchDialog2() {
		this((SearchWidgetBase) DelegatingView.DEFAULT.resolve(SearchWidgetBase.FACTORY));
	}
	
	public SearchDialog2(SearchWidgetBase view) {
		super(view);
		view.setResultListener(new SearchDialogListener(this));
	}
	
	public static void launchSearch(Session user, UserId filter, UserType type) {
		SearchDialog2 dialog = new SearchDialog2();
		dialog.search(user, filter);
		dialog.display(type);
		UiFactory.getCurrent().draw(dialog);
	}

	public SearchWidgetBase getWidget() {
		return (SearchWidgetBase)super.getPainter();
	}

	public SearchDialog2 setResultListener(ResultConsumer resultListener) {
		this.resultListener = resultListener;
		return this;
	}
	
	public void search(Session user, UserId filter) {
		getWidget().search(user, filter);
	}

	public void display(UserType type) {
		getWidget().display(type);
	}

	public void query(CharSequence query) {
		getWidget().query(query);
	}

	public void close() {
		getWidget().close();
	}
	
	@Override
	public Painter getPainter() {
		return getWidget();
	}
	
}
