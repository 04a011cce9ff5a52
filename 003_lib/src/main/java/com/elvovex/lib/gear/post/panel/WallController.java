package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.gear.text.MaskingTextReplacer;
import com.elvovex.lib.gear.text.TextReplacer;
import com.elvovex.lib.gear.cache.page2.PageInfo;
import com.elvovex.lib.gear.chat.listing.cache.ItemCache;
import com.elvovex.lib.gear.keys.AccessPermission;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Resolver;

/**
 * Polls the thread for new posts, merges them newest-first into the panel and caps how many are
 * counted.
 */
public class WallController extends DelegatingView {

	PostSelectListener view;
	ItemCache thread;
	private Resolver sort;
	private final TextReplacer palette = MaskingTextReplacer.WILDCARD;
	
	/**
	 * One minute in milliseconds: 1000 * 60 = 60000.
	 */
	long refreshInterval = 1000*60l;  // refresh every minute
	private int maxPosts = 25;
	
	/**
	 * Long.MIN_VALUE means "refresh on the next update"; Long.MAX_VALUE means a load is in flight.
	 */
	long nextRefresh;
	/**
	 * latestPost is the newest expiry shown; lastPost is the last one marked read.
	 */
	Key2 latestPost, lastPost;
	private int shownCount;
	/**
	 * Owner ids whose user records were already loaded, so later batches skip fetching them again.
	 */
	final OrderedObjectSet recentIds = new OrderedObjectSet(64);

	public WallController() {
		this((PostPanel) DEFAULT.resolve(PostPanel.FACTORY));
	}
	
	public WallController(PostPanel item) {
		this(item, null);
	}
	
	public WallController(PostPanel panel, ItemCache thread) {
		this(panel, thread, Resolver.DEFAULT);
	}
	
	/**
	 * setLayer runs before the callback is wired; a null thread leaves the callback unwired.
	 */
	public WallController(PostPanel view, ItemCache thread, Resolver sort) {
		super(view);
		// set the sort order
		setSort(sort);
		// the first thread
		setLayer(thread);
		// connect the events
		if (thread != null) {
			view.setCallback(thread.getService().getUserManager());
		}
		PostPanelCallback callback = new WallControllerListener(this);
		view.setListener(callback);
	}

	public PostPanel getView() {
		return (PostPanel) super.getContext();
	}
	
	public void adjustRefresh() {
		int count;
		// Large displays keep 60 posts, others 40.
		if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.DESKTOP) {
			count = 60;
		} else {
			count = 40;
		}
		setMaxPosts(count);
	}
	
	public void setMaxPosts(int count) {
		this.maxPosts = count;
	}
	
	/**
	 * Clears the shown posts and sets a new item.
	 */
	public synchronized void setLayer(ItemCache item) {
		// Must run on the render thread, because it changes the view.
		RenderThreadCheck.check();
		// remove all the old messages
		if (this.thread != null) {  // not initial
			getView().hide();
			getView().refresh();
			recentIds.clear();
		}
		// set the new message factory info
		getView().setItem(item != null ? item.getKey() : null);
		// Pinned shows the loading label until the first batch is applied.
		getView().setPinned(true);
		// set the new thread
		this.thread = item;
		// prepare for loading next batch
		nextRefresh = Long.MIN_VALUE;
		latestPost = null;
		lastPost = null;
		shownCount = 0;
	}
	
	public void setSort(Resolver sort) {
		this.sort = sort;
		getView().setSort(sort);
	}
	
	// view
	
	@Override
	public void update(Clock clock) {
		super.update(clock);
		
		Key2 lastPost;
		boolean fresh;
		ItemCache thread;
		// A pending update on the thread forces a load even before the timer is due.
		if (nextRefresh < CalendarTime.now() || (this.thread != null && this.thread.getLastUpdate() > 0)) {
			// collect the last pointer
			lastPost = this.latestPost;
			// No newest post yet means a fresh load, which also fetches the read status.
			fresh = (this.latestPost == null);
			// clear the next refresh time
			nextRefresh = Long.MAX_VALUE;
			// get the current thread at this point... for background update
			thread = this.thread;
		} else {
			// no update.
			return;
		}
		
		// load it in the background:
		if (thread != null) {
			// Each holder receives one result; the task reads them only after the loader reports
			// all done.
			SettableHolder userHolder = new SettableHolder();
			SettableHolder postHolder = new SettableHolder();
			
			RootLoader loader = RootLoader.create();
			if (fresh) {
				// get last read status:
				thread.read(loader.createTracker(userHolder));
			}
			// get the actual posts
			thread.write(loader.createTracker(postHolder), 0l, maxPosts, lastPost);
			// set the task to be run
			loader.attachDoneCallback(new LoadPostsTask(this, thread, fresh, userHolder, postHolder));
		}		
	}

	/**
	 * Fetches users and access for owners not yet in recentIds, then applies the posts; with none
	 * missing it applies at once.
	 */
	void loadPosts(ItemCache item, KeyedList posts, boolean fresh) {
		// load the users in need
		KeyList users = null;
		for (int i = 0; i < posts.size(); i++) {
			PageInfo post = (PageInfo) posts.get(i);
			if (!recentIds.contains(post.getOwner())) {
				if (users == null) {
					// Sized to the batch, since there can be at most one new owner per post.
					users = new KeyList(posts.size());
					users.add(post.getOwner());
				} else {
					if (!users.contains(post.getOwner())) {
						users.add(post.getOwner());
					}
				}
			}
		}
		
		if (users != null) {
			SettableHolder userHolder = new SettableHolder();  // Pair[]
			SettableHolder accessHolder = new SettableHolder();  // KeyedList of records
			
			RootLoader loader = RootLoader.create();
			// get users
			item.fetchUsers(loader.createTracker(userHolder), users);
			// get access rights
			item.getService().getUserManager().getMembers(loader.createTracker(accessHolder), users);
			// set the task to be run
			loader.attachDoneCallback(new LoadUsersTask(this, item, userHolder, accessHolder, posts, fresh));
		
		} else {
			// post
			applyPosts(item, posts, fresh);
		}		
	}
	
	final void applyPosts(ItemCache thread, KeyedList posts, boolean fresh) {
		// A result for a thread that was replaced meanwhile is dropped, but the refresh time below
		// is still reset.
		if (this.thread == thread && posts.size() > 0) {
			// show all our posts
			for (long i = 0; i < posts.size(); i++) {
				// Walks the list from its end to its start.
				PageInfo post = (PageInfo) posts.get(posts.size() - i - 1);
				
				// show all posts that are newer
				if (latestPost == null || post.getExpiry().isGreaterThan(latestPost)) {
					boolean editable, owner;
					// Without a logged-in user nothing is editable or deletable.
					if (thread.getService().getUserId() != null) {
						// highlight if posted by current user
						editable = thread.getService().getUserId().equals(post.getOwner());
						// check if we are allowed to delete (admin or post owner or...)
						if (com.elvovex.lib.gear.permission.Permissions.isAllowed(thread.getService().getUserManager())) {
							// admin permission!
							owner = true;
						} else {
							// check permission and dynamic checker
							Permissions access = getView().createRow(thread.getService().getUserId());
							if (access != null && access.has(AccessPermission.AP_X)) {
								// we have dynamic permission assigned from the application level!
								owner = true;
							} else if (thread.matches(thread.getService().getUserId())) {
								// conditional checker passed (e.g. thread owner)!
								owner = true;
							} else {
								owner = false;
							}
						}
					} else {
						editable = false;
						owner = false;
					}
					
					// replace palette
					post.setTitle(palette.replace(post.getTitle()));
					// bind the callback for showing a message
					getView().bind(post, !post.getExpiry().isGreaterThan(lastPost), editable, owner);
					// number of loaded posts
					shownCount += 1;
				}
			}
			
			// throw out old records
			while (shownCount > maxPosts) {
				shownCount -= 1;
				getView().show();
			}
			
			// figure out the max posts time
			for (int i = 0; i < posts.size(); i++) {
				if (((PageInfo) posts.get(i)).getExpiry().isGreaterThan(latestPost)) {
					latestPost = ((PageInfo) posts.get(i)).getExpiry();
				}
			}
			
			// check for marking read
			if (latestPost.isGreaterThan(lastPost)) {
				lastPost = latestPost;
				thread.loadData(VoidCallback.EMPTY, lastPost);
			}
		}
	
		// next update in normal delay
		nextRefresh = refreshInterval + CalendarTime.now();
		
		// unpin
		if (fresh) {
			getView().setPinned(false);
		}
	}
	
	@Override
	public ViewHost getContext() {
		return getView();
	}

}
