package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.cache.page2.PageInfo;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.b.h.cache.UserManager;

/**
 * A view that shows a single post on a page panel.
 */
public class WallView extends DelegatingView {

	// runtime injector
	
	public WallView() {
		// The no-argument constructor builds its panel from the default factory, so the view
		// always wraps a PageBase.
		this((PageBase) DEFAULT.resolve(PageBase.FACTORY));
	}

  // instance
  
  private Account user;
	PageListener settings;
		
	/**
	 * The panel is the delegate context; getPanel casts it back, so it must be a PageBase.
	 */
	public WallView(PageBase panel) {
		super(panel);
		// forward the actions:
		panel.setListener(new ActionForwarder(this));
	}
	
	public PageBase getPanel() {
		return (PageBase) super.getContext();
	}
	
	public WallView setSettings(PageListener settings) {
		this.settings = settings;
		return this;
	}
	
	/**
	 * Returns the page info.
	 */
	public PageInfo getPost() {
		return post;
	}
	
	private PageInfo post;
	
	/**
	 * Updates the view with a different page info.
	 */
	public void setPost(PageInfo post, boolean editable, Account owner, Permissions ownerAccess, Account user, boolean pinnedEditable, boolean topicEditable, boolean segmentEditable) {
		// The post is kept so setReadOnly can change its lock and stamp later.
		this.post = post;
		this.user = owner;
		getPanel().setPage(post, editable, owner, ownerAccess, user, pinnedEditable, topicEditable, segmentEditable);
	}
	
  public void setReadOnly(boolean readOnly) {
  	// With no post set, only the panel's visibility changes.
  	if (post != null) {
    	// update the lock state and renew the stamp
  		post.setLocked(readOnly);
  		// A new key from a fresh Suid replaces the expiry stamp each time the lock state is set.
  		post.setExpiry(new Key2(Suid.create()));
  	}
  	getPanel().setVisible(readOnly);
  }

	public void setUserManager(UserManager view) {
		getPanel().setStyle(view);
	}
	
	@Override
	public ViewHost getContext() {
		return getPanel();
	}
	
}
