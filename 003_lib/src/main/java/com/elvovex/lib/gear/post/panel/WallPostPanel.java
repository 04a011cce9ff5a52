/*
 * Builds the wall UI: a container that shows either a loading label or the post area. The post
 * area stacks the text input, a cost and submit row, and the post list. The controller drives it
 * through the overridden hooks. setPinned swaps the loading label and the post area, and the
 * binding, show, hide, refresh and status methods forward to the post list. The text field, its
 * validator, the cost label and the submit row all hold this panel and read its topic, listener,
 * currentState and firstLoad fields.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.h.c.decoration.Decoration;
import com.elvovex.lib.a.h.c.decoration.DecorationFactory;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.cache.page2.PageInfo;
import com.elvovex.lib.gear.cache.page2.PageKey;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.product.editor.CoinIcons;

public class WallPostPanel extends PostPanel {
	
	// instance
	
	private final WeightedLinearLayout container;
	/**
	 * Shown while pinned, from a thread switch until the controller applies its first fresh batch.
	 */
	private final TextBox loadingLabel;
	private final WeightedLinearLayout postPanelHolder;
	/**
	 * Key of the current thread, set through setItem and used by the cost label to price posts;
	 * null when no thread is set.
	 */
	Key topic;
	/**
	 * Set by the controller's constructor; PostValidator sends accepted text to it.
	 */
	PostPanelCallback listener;
	final BoxMarginLayout submitButton;
	final PageView postList;
	/**
	 * Set only by setCallback; PostValidator reads the logon and permissions from it once
	 * firstLoad is false.
	 */
	UserManager currentState;
	/**
	 * Starts true, and while it stays true PostValidator skips every posting rule.
	 */
	boolean firstLoad = true;	
	
	public WallPostPanel(ViewCache view, CoinIcons coins) {
		super(view);

		// Holds a single child at a time, swapped by setPinned, and starts with the loading label.
		container = UiFactory.newVerticalStripSized(2);
		loadingLabel = new TextBox(getContext().getSerializer(), Messages.translate("loading[i18n]: loading") + "...");
		postPanelHolder = UiFactory.newVerticalStripSized(4);
		
		
		// the container
		container.addChild(loadingLabel);
		
		// text input
		MultiLineEdit textField = new PostTextField(this, getContext().getDecoder(), 256);
		textField.setPlaceholder(Messages.translate("Post[i18n]: Post") + "...");
		textField.setListener(new PostValidator(this, textField));
		postPanelHolder.addChild(textField);
		
		// new post indicator
		DecorationFactory decoration = new DecorationFactory((Decoration) resolve(Decoration.DEFAULT));
		WeightedLinearLayout newMessages = UiFactory.newSpannedRow("..", new Component[] {
				UiFactory.newCellMiddleLeft(UiFactory.newIconLabel(coins.getSmallIcon())),
				UiFactory.newCellMiddleLeft(new LatestUsersField(this, getContext().getTicker(), textField)),
		});
		BoxMarginLayout newPost = new PostDivider(this, UiFactory.newSpannedRow("....-...",
				// gap
				UiFactory.newCanvasWidth(5),
				// container with border image
				decoration,
				// label: icon with cost, count
				UiFactory.newCanvasWidth(10),
				new NewPostIndicator(this, newMessages, textField),
				UiFactory.newCanvas(),
				UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "[#]: ")),
				new UnreadCountLabel(this, getContext().getTicker(), textField),
				UiFactory.newCanvasWidth(5)
		), 12, 12, 0, 10);
		// Stays collapsed until PostTextField.setFocusable(true) makes it visible.
		newPost.setVisibility(Visibility.INVISIBLE_GONE);
		submitButton = newPost;
		
		postPanelHolder.addChild(submitButton);
				
		// list of posts
		postList = new PageView((PageManager) view.resolve(PageManager.FACTORY));
		postList.setListener(new PostActionHandler(this));
		// Unlike the input and the submit row, the list is added weighted.
		postPanelHolder.addWeighted(postList);
		
	}

	@Override
	public Component getView() {
		// Hosts see the outer container, so setPinned can swap its content without the host
		// changing anything.
		return container;
	}
	
	@Override
	public void setListener(PostPanelCallback listener) {
		this.listener = listener;
	}
	
	@Override
	public void setItem(Key item) {
		this.topic = item;
	}
	
	@Override
	public void setPinned(boolean pinned) {
		// Removing all children first keeps the container at exactly one child.
		container.removeAllChildren();
		container.addChild(pinned ? loadingLabel : postPanelHolder);
	}

	@Override
	public void bind(PageInfo post, boolean edit, boolean overwrite, boolean delete) {
		postList.setPage(post, edit, overwrite, delete);
	}

	@Override
	public void setStateWithFlag(PageKey page, boolean readOnly) {
		postList.setReadOnly(page, readOnly);
	}

	@Override
	public void setDetails(PageKey page) {
		// Removes the page from the list rather than changing its details.
		postList.removePage(page);
	}

	@Override
	public void show() {
		postList.showPage();
	}

	@Override
	public void hide() {
		postList.hidePage();
	}

	@Override
	public void refresh() {
		postList.clearPages();
	}

	@Override
	public Permissions createRow(UserId id) {
		return postList.getPermissions(id);
	}

	@Override
	public void setSort(Resolver sort) {
		postList.setSelection(sort);
	}

	@Override
	public void update(Account user, Permissions profile, Account access) {
		postList.putItem(user, profile, access);
	}

	@Override
	public void setCallback(UserManager view) {
		postList.setStyle(view);
		// The manager is applied to the list's style and also kept for PostValidator's checks.
		currentState = view;
	}

}
