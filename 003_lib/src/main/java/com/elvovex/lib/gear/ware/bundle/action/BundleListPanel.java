/*
 * Shows a list of map packs loaded from the session, with optional search, filter and sort
 * controls. load stores the session, mode and time bound, then calls reload. reload starts pack
 * and rating requests on a RootLoader and gives both result holders to a MapLoadTask as the done
 * callback. showBundles builds one MapDetailPage per loaded pack, and showLoadError replaces the
 * list with an error label. The search field and both dropdowns call applyFilters, which hides
 * pages that do not match and sets the child order of the item strip.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.rating.model.RatingEntry;
import com.elvovex.lib.gear.rating.model.RatingKey;
import com.elvovex.lib.gear.rating.model.RatingStats;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.inventory.BargainGroup;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.download.PackState;
import com.elvovex.lib.gear.ware.download.SelectionMode;
import com.elvovex.lib.gear.ware.pack.cache.store.BundleQuery;
import com.elvovex.lib.gear.ware.idol.store.SortKey;

public class BundleListPanel extends MapScreenBase {

	// used for sorting
	private static final ChildOrder updatedSort = new UpdatedComparator();
	private static final ChildOrder createdSort = new CreatedComparator();
	private static final ChildOrder ratingSort = new RatingComparator();
	private static final ChildOrder nameSort = new NameComparator();
	private static final ChildOrder sizeSort = new SizeComparator();

	// components
	private final WeightedLinearLayout buttons;
	/**
	 * Holds the search controls and one MapDetailPage per pack; showBundles places it into
	 * buttons.
	 */
	private final WeightedLinearLayout items;
	/**
	 * The constructor and reload place this in buttons, and showBundles and showLoadError remove
	 * it; reload treats its missing parent as the sign that the panel must be reset.
	 */
	private final Component list;
	private final SingleLineEdit searchField;
	private final Dropdown sortChoice;
	private final Dropdown filterChoice;

	private final Component content; // the search, filter and sort controls
	
	// options
	MapScreenListener callback;
	/**
	 * callback and session are read by BundleActionHandler; session is null until load, so reload
	 * must not run before load.
	 */
	Session session;
	/**
	 * Null means the panel's own inbox subscription with search controls shown; any other value
	 * selects a request in reload and a fixed order in showBundles.
	 */
	MapMode loadType;
	/**
	 * Used as the upper bound of the inbox range requests in reload; the lower bound is always 0.
	 */
	private long time;
	
	/**
	 * Replaces list with an error label and logs the exception; because list then has no parent,
	 * the next reload resets the strip.
	 */
	void showLoadError(Exception ex) {
		buttons.removeChild(list);
		Log.error(ex, "Error loading bundles list.");
		buttons.addChild(Alerts.labelStyle(Messages.translate("ErrorLoadingBundlesETC[i18n]: Error loading bundles.")));
	}
	
	/**
	 * Rebuilds the item strip from the loaded lists: packs holds InstalledPack, listings holds
	 * Listing, ratings holds RatingStats, and ratings2 holds RatingEntry values and may itself be
	 * null.
	 */
	void showBundles(KeyedList packs, KeyedList listings, KeyedList ratings, KeyedList ratings2) {
		items.removeAllChildren();
		// Clearing buttons also removes list, so the next reload puts it back.
		buttons.removeAllChildren();
		buttons.addWeighted(items);
		if (packs.size() == 0) {
			// display information that there are no bundles
			items.addChild(Alerts.labelStyle(Messages.translate("NoBundlesFoundETC[i18n]: No bundles found.")));
		} else {
			
			// first add search options
			if (loadType == null) {
				// The controls are added only for the panel's own mode and stay on top, because
				// every comparator puts non-page children ahead of pages.
				items.addChild(content);
			}
			
			// add the packs
			for (int i = 0; i < packs.size(); i++) {
				InstalledPack pack = (InstalledPack) packs.get(i);
				
				// are any bargains available?
				boolean bargain = false;
				RatingStats ratingStats = null;
				RatingEntry ratingEntry = null;
				// A pack counts as a bargain when any listing with an active deal has its category
				// in the offer the session notifier returns for this pack; the first match ends
				// the scan.
				for (int j = 0; j < listings.size(); j++) {
					Listing listing = (Listing) listings.get(j);
					if (listing.getDeal().isActive()) {
						BargainGroup bargainGroup = session.getNotifier().getOffer(pack, true);					
						if (bargainGroup != null) {
							if (bargainGroup.contains(listing.getCategory())) {
								// found bundle with bargain
								bargain = true;
								break;
							}
						}
					}
				}
				// Find the rating stats for current pack
				for (int j = 0; j < ratings.size(); j++) {
					// Null entries are skipped, and the first RatingStats whose item equals the
					// pack's locator pack is used; if none matches, ratingStats stays null.
					RatingStats temp = (RatingStats) ratings.get(j);
					if(temp != null){
						if (pack.toLocator().getPack().equals(temp.getItem())) {
							ratingStats = (RatingStats) ratings.get(j);
							break;
						}
					}
				}
				// Find the rating entry if any for this pack
				if(ratings2!=null){
					for(int a=0; a<ratings2.size(); a++){
						RatingEntry temp = (RatingEntry) ratings2.get(a);
						if(temp!=null){
							if(pack.toLocator().getPack().equals(temp.getItem())){
								ratingEntry = (RatingEntry) ratings2.get(a);
								break;
							}
						}
					}
					// A rated pack with no entry of its own gets a blank entry keyed on the item
					// and the current account, with a null rating, and is appended to ratings2.
					if(ratingStats!=null && ratingEntry==null) {
						ratingEntry = new RatingEntry(new RatingKey(ratingStats.getItem(), session.getManager().getHost().getAccount()));
						ratingEntry.setRating(null);
						ratings2.add(ratingEntry);
					}
				}
				// Each page gets its own BundleActionHandler, so a selection reaches callback and
				// a cancel removes the pack and reloads.
				MapDetailPage detail = new MapDetailPage((WarePanelBase) DelegatingView.DEFAULT.resolve(WarePanelBase.factory), session);
				detail.update(pack, bargain, null, ratingStats, ratingEntry);
				detail.setListener(new BundleActionHandler(this));
				// The page is added only while items is attached; otherwise the page built here is
				// not shown.
				if (items.isAttached()) {
					items.addChild(detail);
				}
			}
			
			// now apply filter and sorting
			if (loadType == null) {
				// Only the panel's own mode applies the user's search, filter and sort; other
				// modes always order by latest installedTo first.
				applyFilters();
			} else {
				items.setChildOrder(updatedSort);
			}
		}
	}

	public BundleListPanel() {
		this(Environment.DEFAULT);
	}

	public BundleListPanel(ViewCache context) {
		super(context);

		// create components
		buttons = UiFactory.newVerticalStripSized(4);
		list = new TextBox(getContext().getSerializer());
		buttons.addWeighted(list);		
		items = UiFactory.newVerticalStripSized(256);
		searchField = new SingleLineEdit(getContext().getEncoder(), "", 8);
		searchField.setPlaceholder(Messages.translate("Search[i18n]: Search") + "...");
		searchField.setListener(new SearchFieldListener(this));
		// These five entries must stay in the order that applyFilters' index switch expects: 0
		// Updated, 1 Created, 2 Rating, 3 Name, 4 Size.
		sortChoice = new Dropdown(getContext().getCursorHandler(), null, 4);
		sortChoice.add(Messages.translateFormat("sortByX[i18n]: by: {0}", Messages.translate("Updated[i18n]: Updated")));
		sortChoice.add(Messages.translateFormat("sortByX[i18n]: by: {0}", Messages.translate("Created[i18n]: Created")));
		sortChoice.add(Messages.translateFormat("sortByX[i18n]: by: {0}", Messages.translate("Rating[i18n]: Rating")));
		sortChoice.add(Messages.translateFormat("sortByX[i18n]: by: {0}", Messages.translate("Name[i18n]: Name")));
		sortChoice.add(Messages.translateFormat("sortByX[i18n]: by: {0}", Messages.translate("Size[i18n]: Size")));
		sortChoice.setSelectedIndex(0);
		sortChoice.setListener(new SortChoiceListener(this));
		// Entries are added in BundleFilter.all() order, so a dropdown index equals the filter's
		// ordinal; load and applyFilters rely on this.
		filterChoice = new Dropdown(getContext().getCursorHandler(), null, BundleFilter.all().length);
		for (int i = 0; i < BundleFilter.all().length; i++) {
			filterChoice.add(BundleFilter.all()[i].toString());
		}
		filterChoice.setListener(new FilterChoiceListener(this));
		// Places the search field above a row holding the filter and sort dropdowns; showBundles
		// adds this to items only when loadType is null.
		content = UiFactory.newSpannedColumn("..", searchField, UiFactory.newSpannedRow("--", new Component[] {filterChoice, sortChoice}));
	}
	
	@Override
	public Component getView() {
		return buttons;
	}

	@Override
	public void open(MapScreenListener callback) {
		this.callback = callback;
	}
	
	@Override
	public void load(Session session, MapMode loadType, BundleFilter filter, long time) {
		this.session = session;
		this.loadType = loadType;
		this.time = time;
		this.filterChoice.setSelectedIndex(filter.ordinal());
		reload();
	}
	
	final void reload() {
		// reset panel
		if (list.getParent() == null) {
			buttons.removeAllChildren();
			buttons.addWeighted(list);
		}
		
		SettableHolder packsHolder = new SettableHolder();
	    SettableHolder rating = new SettableHolder();
		
		RootLoader loader = RootLoader.create();
		// A null loadType subscribes the inbox range from 0 to time with no query; MODDED requests
		// every pending pack; any other mode builds a BundleQuery.
		if (loadType == null) {
			session.getManager().getInbox().subscribeRange(loader.createTracker(packsHolder), 0, time);
		} else if (loadType == MapMode.MODDED) {
			// load all pending
			session.getManager().getInbox().requestPackInfo(loader.createTracker(packsHolder), PackState.PENDING);
		} else {
			// NORMAL, SELECT and SELECT_FEATURE set their selection mode and an ascending time
			// sort. FORMAL only restricts the header to peerJoin, and RECENT only sorts by time
			// ascending. An unknown mode is logged and still queried with the query left unset.
			BundleQuery query = BundleQuery.create();
			switch (loadType) {
			case NORMAL:
				query.setMode(SelectionMode.NORMAL);
				query.setSort(SortKey.TIME);
				query.setDescending(false);
				break;
			case SELECT:
				query.setMode(SelectionMode.SELECT);
				query.setSort(SortKey.TIME);
				query.setDescending(false);
				break;
			case SELECT_FEATURE:
				query.setMode(SelectionMode.SELECT_FEATURE);
				query.setSort(SortKey.TIME);
				query.setDescending(false);
				break;				
			case FORMAL:
				query.setHeader(Permissions.peerJoin);
				break;
			case RECENT:
				query.setSort(SortKey.TIME);
				query.setDescending(false);
				break;
			default:
				Log.warn("Pack loading type not defined: " + loadType);
			}					
			// load the packs matching the query
			session.getManager().getInbox().subscribeRangeFiltered(loader.createTracker(packsHolder), 0, time, query);
		}
		
		// load the ratings
		session.getManager().getSearch().listenRangeAll(loader.createTracker(rating), 0, Long.MAX_VALUE, false);

		// finish loading
		loader.attachDoneCallback(new MapLoadTask(this, packsHolder, rating));
	}
	
	/**
	 * Shows or hides each MapDetailPage, then sets the item order. The three control listeners and
	 * showBundles call it. Pending packs stay visible whatever the search and filter. For example,
	 * the search "Cave" becomes "cave", so a page titled "Dark Caves" passes and is then checked
	 * against the selected filter.
	 */
	final void applyFilters() {
		// apply search filter
		String search = (searchField.getText() != null) ? searchField.getText().toString() : null;
		// Lowercasing both sides makes the match case-insensitive; an empty search matches every
		// page, since every string contains it.
		if (search != null) {
			search = search.toLowerCase();
		}
		for (int i = 0; i < items.getChildCount(); i++) {
			Component child = items.getChild(i);
			if (child instanceof MapDetailPage) {
				MapDetailPage page = (MapDetailPage) child;
				if (page.getItem().getState() == PackState.PENDING) {
					page.setVisibility(Visibility.VISIBLE);
				} else if (search == null || page.getTitle().toLowerCase().contains(search) || 
					page.getDescription().toLowerCase().contains(search)) {
					// apply filters
					BundleFilter filter = BundleFilter.all()[filterChoice.getSelectedIndex()];
					// The index is the ordinal set by load or by the dropdown. NORMAL shows all
					// pages, CUSTOM_OFFICIAL needs group peerJoin, CUSTOM_FEATURED needs any mode
					// other than NORMAL, and CUSTOM_FREE_MAP needs a page reporting isFeatured.
					switch (filter) {
					case NORMAL:
						page.setVisibility(Visibility.VISIBLE);
						break;
					case CUSTOM_OFFICIAL:
						if (Permissions.peerJoin.equals(page.getItem().getGroup())) {
							page.setVisibility(Visibility.VISIBLE);
						} else {
							page.setVisibility(Visibility.INVISIBLE_GONE);
						}
						break;
					case CUSTOM_FEATURED:
						if (page.getItem().getMode() != SelectionMode.NORMAL) {
							page.setVisibility(Visibility.VISIBLE);
						} else {
							page.setVisibility(Visibility.INVISIBLE_GONE);
						}
						break;					
					case CUSTOM_FREE_MAP:
						if (page.isFeatured()) {
							page.setVisibility(Visibility.VISIBLE);
						} else {
							page.setVisibility(Visibility.INVISIBLE_GONE);
						}
						break;
					default:
						throw new RuntimeBootException("Type not implemented: " + filter);
					}
				} else {
					// A page whose title and description both miss the search is hidden, whatever
					// the filter.
					page.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
		}

		// apply sorting
		switch (sortChoice.getSelectedIndex()) {
		// The cases follow the order of the sort dropdown entries added in the constructor; an
		// unknown index throws.
		case 0:
			items.setChildOrder(updatedSort);
			break;
		case 1:
			items.setChildOrder(createdSort);
			break;
		case 2:
			items.setChildOrder(ratingSort);
			break;
		case 3:
			items.setChildOrder(nameSort);
			break;
		case 4:
			items.setChildOrder(sizeSort);
			break;
		default:
			throw new RuntimeBootException("Sorting not implemented for index " + sortChoice.getSelectedIndex() + ".");
		}
	}
	
}
