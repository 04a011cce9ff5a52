/*
 * Dialog that wraps a UserListViewBase2 painter for choosing users from a list of mandate pairs.
 * The view's list events pass through a LoadingDialogListener2 to the optional
 * LoadingResultListener stored here. The static load shows a wait text and starts the fetch; its
 * LoadDataTask then builds, fills and draws a dialog once the pairs arrive. The other setters and
 * close delegate straight to the view.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.daemon.Session;

public class LoadingDialog2 extends ViewProvider {

	/**
	 * Package-visible so LoadingDialogListener2 can read it; null until setListener is called.
	 */
	LoadingResultListener listener;

	public LoadingDialog2() {
		// The cast fails if the default registry resolves that key to something other than a
		// UserListViewBase2.
		this((UserListViewBase2) DelegatingView.DEFAULT.resolve(UserListViewBase2.FACTORY)); // default view!
	}

	public LoadingDialog2(UserListViewBase2 view) {
		super(view);
		// The bridge is wired here, so view events that arrive before setListener are ignored by
		// its null checks.
		view.setListener(new LoadingDialogListener2(this));
	}

	/** shows a wait text, loads the mandates and opens the dialog once they are there */
	public static void load(final Session session, final UserId members, final boolean cancel, final UserId[] exclude, final CharSequence loadingText, final CharSequence message, final CharSequence caption, final LoadListener callback) {
		final TextBlock waitDialog = Alerts.createText(Messages.translate("loading[i18n]: loading") + "...");
		// exclude is passed to fetchAll as given; the task refreshes waitDialog before either
		// showing the dialog or the error.
		session.getManager().getGames().fetchAll(new LoadDataTask(waitDialog, loadingText, session, cancel, message, caption, callback), exclude);
	}

	public UserListViewBase2 getView() {
		// Casts the stored painter back, which always holds because both constructors pass a
		// UserListViewBase2.
		return (UserListViewBase2) super.getPainter();
	}

	public LoadingDialog2 setListener(LoadingResultListener listener) {
		this.listener = listener;
		return this;
	}

	public void setTitle(CharSequence title) {
		getView().setTitle(title);
	}

	public void setMandates(boolean additions, Pair[] mandates, CharSequence refreshTitle) {
		// A null refresh button text makes UserListView2 hide its header row.
		setMandates(additions, mandates, refreshTitle, null);
	}

	public void setMandates(boolean additions, Pair[] mandates, CharSequence refreshTitle, CharSequence refreshButton) {
		getView().setMandates(additions, mandates, refreshTitle, refreshButton);
	}

	public void setSelected(UserId user, boolean selected) {
		getView().setSelected(user, selected);
	}

	public void setSession(UserManager manager) {
		getView().setSession(manager);
	}

	public void close() {
		getView().close();
	}

}
