package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.image.Listing;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class LoadingAvatarPanel extends AvatarMonitor {
	
	public LoadingAvatarPanel() {
		this(Environment.DEFAULT);
	}
	
	public LoadingAvatarPanel(ViewCache cache) {
		this(cache, false);
	}
	
	public LoadingAvatarPanel(ViewCache cache, boolean scroll) {
		super(cache);
		
		// Starts in loading mode: only the label is shown until setLoading(false).
		view.addChild(loadingLabel);
		
		// create avatar list
		avatarView = new AvatarList((AvatarGenerator)cache.resolve(AvatarGenerator.descriptor));
		// Selections go to LoadingForwarder, which needs setListener called before any tap.
		avatarView.setListener(new LoadingForwarder(this));
		
		// With scroll, the list is wrapped in a ScrollView before going into the container;
		// otherwise the list goes in directly.
		if (scroll) {
			scrollPane = new ScrollView(getContext().getGestureDetector(), avatarView);
			container.addWeighted(scrollPane);
		} else {
			container.addWeighted(avatarView);
		}
	}
	
	/**
	 * Field initializers run before the constructor body, so these views exist when it adds them.
	 */
	private WeightedLinearLayout view = UiFactory.newVerticalStripSized(2);
	private TextBox loadingLabel = new TextBox(getContext().getSerializer(), Messages.translate("loading[i18n]: loading") + "...");
	private WeightedLinearLayout container = UiFactory.newVerticalStripSized(4);
	private ScrollView scrollPane;
	private AvatarList avatarView;
	AvatarMonitorListener listener;
	
	/**
	 * @see com.elvovex.lib.gear.ware.avatar.AvatarMonitor#getView()
	 */
	@Override
	public Component getView() {
		return view;
	}
	
	/**
	 * Sets the listener that gets invoked when a user selected an avatar.
	 */
	@Override
	public void setListener(AvatarMonitorListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Sets the loading state (avatars may be loaded at some point later).
	 * Shows a loading text message while loading and the list of avatars
	 * after loading is done.
	 */
	@Override
	public void setLoading(boolean loading) {
		view.removeAllChildren();
		// Shows just one child: the loading label or the container, never both.
		view.addChild(loading ? loadingLabel : container);
	}
	
	@Override
	public void addAvatar(Listing listing, boolean select) {
		avatarView.addAvatar(listing, select);
	}
	
	@Override
	public void clear() {
		// Clearing the avatars leaves the loading state unchanged.
		avatarView.clear();
	}
	
}
