/*
 * Shows one pack's details and an action area that tracks the pack's live state. showWare stores
 * the pack and options, builds the layout and calls refresh once. RefreshingView then calls
 * refresh on every update, swapping the action area between a download panel, an edit or manage
 * button, an installed label, a load button and an unlock button. Load and unlock both go through
 * prepareDownload, which applies a browser storage limit, and then startDownload. showWare reads
 * manager inside its try, so setSession must come first; otherwise the catch shows the exception
 * message.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.app.clipboard.AbstractSlider;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.app.clipboard.Selector;
import com.elvovex.lib.a.d.numeric.PrefixFormatter;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.CornerRibbonLabel;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.TextLabel;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.identity.PlatformCategory;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.gear.product.editor.QuadIcon;
import com.elvovex.lib.gear.profile.view.UserLinkPanel;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.app.main.AppHost;
import com.elvovex.lib.gear.app.main.BaseStore;
import com.elvovex.lib.gear.identity.Binding;
import com.elvovex.lib.gear.rating.model.RatingEntry;
import com.elvovex.lib.gear.rating.model.RatingStats;
import com.elvovex.lib.gear.vote.ui.VoteComponent;
import com.elvovex.lib.gear.vote.ui.VoteView;
import com.elvovex.lib.gear.ware.download.DownloadState;
import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.download.PackState;
import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public class WarePanel extends WarePanelBase {

	/**
	 * Supplies the unlock button's images: the first part for the normal state and the second for
	 * every other state.
	 */
	private final QuadIcon session;
	/**
	 * Root returned by getView; it is built once in the constructor and given new content by each
	 * showWare.
	 */
	private final BoxMarginLayout view;
	/**
	 * Package-visible so the helper actions and DownloadTask can reach the session; refresh does
	 * nothing while it is null.
	 */
	Session manager;	
	InstalledPack ware;
	/**
	 * When non-null, DownloadTask loads without confirming, and refresh offers the load button
	 * even if an offer group exists.
	 */
	Binding options;

	/**
	 * Cell whose child refresh replaces; it is created in showWare, including its error path, and
	 * is null before the first showWare.
	 */
	private AlignedPanel content;
	/**
	 * At most one of these five widget fields is non-null. refresh clears all five before building
	 * a new state's widget, and treats a non-null field as meaning that state is already shown.
	 */
	private Handle unlockButton;
	private MenuButton editButton;
	private MenuButton loadButton;
	private BundleActionView infoPanel;
	private Component installedLabel;
	
	/**
	 * Receives select or cancel from ActionCallback; set through setListener.
	 */
	WareListener listener;
	
	public WarePanel(ViewCache panel, QuadIcon session) {
		super(panel);
		this.session = session;
		
		// create view
		this.view = new RefreshingView(this, this.getContext().getScroller());
	}
	
	
	
	/**
	 * Runs once from showWare and then on every update, so each branch rebuilds only when its own
	 * widget field is null; otherwise the action area is left untouched. The branch order sets
	 * priority. An active download comes first, then a matching local entry. After that, a missing
	 * offer or known options gives the load button, and anything else gives the unlock button.
	 */
	final void refresh() {
		// figure out last changes for UI
		final AppHost host = this.manager != null ? this.manager.getDelegate() : null;
		if (host != null) {
			// An in-progress download for this pack outranks every entry-based state.
			final DownloadState state = host.getStore().findDownload(this.ware);
			if (state != null) {
				if (this.infoPanel == null) {
					// Clearing all fields marks every other state as not shown, so a later change
					// back to one of them rebuilds its widget.
					this.unlockButton = null;
					this.editButton = null;
					this.loadButton = null;
					this.infoPanel = null;
					this.installedLabel = null;
					
					this.infoPanel = new BundleActionView(state);
					// Each action widget is centred in a 72 by 72 grid inside a Selector from the
					// resolved slider; the unlock button is the only one laid out differently.
					this.content.setChild(new Selector((AbstractSlider) this.resolve(AbstractSlider.FACTORY), UiFactory.newCellTopCenter(UiFactory.newGrid(UiFactory.newCellMiddleCenter(this.infoPanel), 72, 72)), 536870912));
				}
			} else if (this.ware != null) {
				// find a matching local entry
				final PackHandle handle;
				// A pending pack uses findEntry. Otherwise getEntry is used when it finds
				// something, else getEntryFor with the current options, so options matter only
				// when no plain entry exists.
				if (this.ware.getState() == PackState.PENDING) {
					handle = host.findEntry(this.ware.getPack());
				} else if (host.getEntry(this.ware.getPack()) != null) {
					handle = host.getEntry(this.ware.getPack());
				} else {
					handle = host.getEntryFor(this.ware.getPack(), this.options);
				}
				// A handle matches only if its address has the same version as the shown pack and
				// matches accepts its validity window. A handle that fails this still counts for
				// the load-again choice below.
				if (handle != null && this.ware.getAddress().equalsVersion(handle.getPack().getAddress()) && this.ware.matches(handle.getPack().getValidFrom(), handle.getPack().getValidTo())) {
					if (this.ware.getState() == PackState.PENDING) {
						// it's a pending download => edit
						if (this.editButton == null) {
							this.unlockButton = null;
							this.editButton = null;
							this.loadButton = null;
							this.infoPanel = null;
							this.installedLabel = null;
							
							this.editButton = new MenuButton(MenuButtonStyle.EDIT);
							// The found handle goes to the action, and ActionCallback later
							// reports it to the listener.
							this.editButton.setAction(new EditAction(this, handle));
							this.content.setChild(new Selector((AbstractSlider) this.resolve(AbstractSlider.FACTORY), UiFactory.newCellTopCenter(UiFactory.newGrid(UiFactory.newCellMiddleCenter(this.editButton), 72, 72)), 536870912));
						}
					} else {
						// For an installed, matching pack, hosts that Permissions allows get a
						// manage button; all others get a read-only installed label.
						if (Permissions.isAllowed(manager.getManager().getHost())) {
							if (this.editButton == null) {
								this.unlockButton = null;
								this.editButton = null;
								this.loadButton = null;
								this.infoPanel = null;
								this.installedLabel = null;
								
								// it's an installed bundle => manage
								this.editButton = new MenuButton(MenuButtonStyle.EDIT);
								this.editButton.setAction(new ManageAction(this));
								this.content.setChild(new Selector((AbstractSlider) this.resolve(AbstractSlider.FACTORY), UiFactory.newCellTopCenter(UiFactory.newGrid(UiFactory.newCellMiddleCenter(this.editButton), 72, 72)), 536870912));
							}
						} else {
							if (this.installedLabel == null) {
								this.unlockButton = null;
								this.editButton = null;
								this.loadButton = null;
								this.infoPanel = null;
								this.installedLabel = null;
								
								// it's an installed download => cannot alter!
								this.installedLabel = UiFactory.newSpannedColumn("...", 
										UiFactory.newCellTopCenter(UiFactory.newIconLabel(GuiFactory.createBitmapWithAlpha(GlyphShapes.createGlyph('✓', 24, 24), 0xb0ffffff))),
										UiFactory.newCanvasSized(0, 5),
										UiFactory.newFrameMedium(UiFactory.newCellTopCenter(new EditableTextValue(getContext().getVibrator(), Messages.translate("installed[i18n]: installed"))))
								);
								this.content.setChild(new Selector((AbstractSlider) this.resolve(AbstractSlider.FACTORY), UiFactory.newCellTopCenter(UiFactory.newGrid(UiFactory.newCellMiddleCenter(this.installedLabel), 72, 72)), 536870912));
							}
						}
					}
				} else if (this.manager.getNotifier().getOffer(this.ware) == null || this.options != null) {
					if (this.loadButton == null) {
						this.unlockButton = null;
						this.editButton = null;
						this.loadButton = null;
						this.infoPanel = null;
						this.installedLabel = null;
						
						// no matching entry yet => download (again)
						if (handle == null) {
							this.loadButton = new MenuButton(MenuButtonStyle.LOAD);
						} else {
							this.loadButton = new MenuButton(MenuButtonStyle.LOAD_AGAIN);
						}
						this.loadButton.setAction(new LoadAction(this));
						this.content.setChild(new Selector((AbstractSlider) this.resolve(AbstractSlider.FACTORY), UiFactory.newCellTopCenter(UiFactory.newGrid(UiFactory.newCellMiddleCenter(this.loadButton), 72, 72)), 536870912));
					}
				} else {
					// Remaining case: an offer group exists and no options are known, so a press
					// leads through prepareDownload to DownloadTask's confirmation.
					if (this.unlockButton == null) {
						this.unlockButton = null;
						this.editButton = null;
						this.loadButton = null;
						this.infoPanel = null;
						this.installedLabel = null;
						
						// it's a bundle section unlock => unlock button
						this.unlockButton = new Handle(getContext().getHandleView());
						this.unlockButton.setListener(new PreviewAction(this));
						
						// Both parts are padded by 14 at the bottom, leaving room for the text
						// aligned beneath them.
						PaddedIcon firstPart = GuiFactory.createBottomPadded(this.session.getFirstPart(), 14);
						PaddedIcon secondPart = GuiFactory.createBottomPadded(this.session.getSecondPart(), 14);
						TextLabel normalText = GuiFactory.createText(ViewFactory.getInstance().getSmallFont(), Messages.translate("unlock[i18n]: unlock") + "...", 0xff808080);
						TextLabel dimmedText = GuiFactory.createText(ViewFactory.getInstance().getSmallFont(), Messages.translate("unlock[i18n]: unlock") + "...", 0xffa0a0a0);
						
						// setAllImages pairs the second part with dimmedText for every state;
						// setImage then overrides the normal state with the first part and
						// normalText.
						this.unlockButton.setAllImages(GuiFactory.createGroup(new Surface[] {GuiFactory.createAlignedCenterTop(secondPart), GuiFactory.createAlignedCenterBottom(dimmedText)}));
						this.unlockButton.setImage(HandleState.NORM, GuiFactory.createGroup(new Surface[] {GuiFactory.createAlignedCenterTop(firstPart), GuiFactory.createAlignedCenterBottom(normalText)}));
						// Unlike the other states, this widget sits in an 80 by 80 grid that fills
						// the cell width, with no Selector around it.
						this.content.setChild(UiFactory.newCellTopFillX(UiFactory.newGrid(this.unlockButton, 80, 80)));
					}
				}
			}
		}
	}
	
	/**
	 * Every download from this panel passes through here. On the browser platform a storage limit
	 * is checked before startDownload; other platforms start at once.
	 */
	void prepareDownload(final InstalledPack ware) {
		if (BootController.systemInfo.getPlatformCategory() == PlatformCategory.BROWSER) {
			// In a browser, any stored pack blocks further downloads: with one or more in the
			// store, only a warning is shown and nothing starts.
			if (this.manager.getDelegate().getStore().getCount() >= 1) {
				Alerts.showDialog(MessageType.WARNING, 
					Messages.translate("BrowserLimitation[i18n]: Browser Limitation"), 
					Messages.translate("BrowserLimitationMapDownloadETC[i18n]: Due to browser limitations, the number of maps that can be stored at the same time is limited. It's not us, we are simply trying to limit how much memory the application will use (no disk storage), so your browser keeps working properly.\n\nDownload the application for {BOLD}desktop{/BOLD} or {BOLD}mobile{/BOLD} devices, which are equipped with a file system (disk storage is possible)."));
			} else {
				// Reached only with an empty store, so the sum below equals the selected index.
				// For example, index 4 gives 4 + 0 >= 3, so the delegate is refreshed and the
				// index lowered to 2 before starting. Index 1 gives 1 < 3 and starts directly.
				final int limit = 3; // selected + loaded
				if (this.manager.getDelegate().getSelectedIndex() + this.manager.getDelegate().getStore().getCount() >= limit) {
					Log.info("Map Download: cleaning up memory for extra downloads (WebGL).");
					this.manager.getDelegate().refresh();
					this.manager.getDelegate().setSelectedIndex(limit - 1);
					startDownload(ware);
				} else {
					startDownload(ware);
				}
			}
		} else {
			startDownload(ware);
		}
	}
	
	/**
	 * If a store service exists and reports BaseStore.UNLOCK_EXTRA as owned, the pack loads
	 * straight into the store. Otherwise a DownloadTask is opened on the session, and the task
	 * chooses whether to confirm when it starts.
	 */
	private void startDownload(InstalledPack ware) {
		StoreService storeService = BootController.displayFacade.getStoreService();
		if (storeService != null && storeService.isOwned(BaseStore.UNLOCK_EXTRA)) {
			this.manager.getDelegate().loadStore(ware);
		} else {
			Session session = this.manager;
			session.open(new DownloadTask(this, ware), true);
		}
	}

	@Override
	public Component getView() {
		return this.view;
	}
	
	@Override
	public void setListener(WareListener listener) {
		this.listener = listener;
	}
	

	@Override
	public void setSession(Session manager) {
		this.manager = manager;
	}
	
	/**
	 * Rebuilds the whole view for a pack. The root gets a new framed panel and the content cell is
	 * recreated, then refresh fills it. Any exception while building replaces the view with the
	 * exception's message.
	 */
	@Override
	public void showWare(InstalledPack ware, boolean showFree, Binding options, RatingStats rating, RatingEntry entry) {
		// Stored before the try, so refresh and the download actions see the new pack and options
		// even if building fails.
		this.ware = ware;
		this.options = options;
		
		try {
			// getItem supplies the details used for the description, the owner link and the map
			// panel; a failure here lands in the catch.
			final Pack pack = this.manager.getDelegate().getItem(ware);
			
			final WeightedLinearLayout outer = UiFactory.newVerticalStrip();
		
			this.view.setChild(new FramedPanel(getContext().getColorScheme(), outer));
			
			// title and thumbnail
			final WeightedLinearLayout inner = UiFactory.newHorizontalStrip();
			outer.addWeighted(new Selector((AbstractSlider) this.resolve(AbstractSlider.FACTORY), UiFactory.newSplitWith(inner, 3), 402653184));
	
			final int scale = 80;
			final Surface icon;
			// showFree wraps the picture in a corner ribbon labelled FREE; otherwise the bare
			// picture is used.
			if (showFree) {
				CornerRibbonLabel ribbon = new CornerRibbonLabel(ware.getPict());
				ribbon.setLabel(ViewFactory.getInstance().getLargeFont(), "FREE", 0xffffffff, 0xffe94b00);
				icon = ribbon;
			} else {
				icon = ware.getPict();
			}
			
			Component rate;
			// A pending pack shows a Pending label in place of the rating. With rating data a vote
			// view is built; otherwise an empty canvas keeps the column shape.
			if (ware.getState() == PackState.PENDING) {
				rate = UiFactory.newCellMiddleCenter(new TextValue(getContext().getTicker(), StringUtil.format("{TINT:ffff510f}Pending!{/TINT}")));
			} else if (rating != null) {
				// purchased is false without a rating entry; otherwise it is true when the
				// delegate holds an entry for the rating's item.
				final boolean purchased = entry == null ? false : this.manager.getDelegate().getEntry((PackId) rating.getItem()) != null;
				final VoteView vote = new VoteView((VoteComponent) this.resolve(VoteComponent.FACTORY), this.manager.getManager().getInbox().getCounter());
				vote.setVoteState(rating, entry, purchased);
				rate = UiFactory.newCellTopCenter(UiFactory.newScaledBorder(vote, scale));
			} else {
				rate = UiFactory.newCanvas();
			}
			// The icon is placed at scale 80 and framed by FramedView with margin 2.
			final Component iconLabel = UiFactory.newIconLabel(GuiFactory.createOffset(icon, scale, scale));
			inner.addChild(UiFactory.newSpannedColumn("...-",
					UiFactory.newCellTopCenter(new FramedView(this, iconLabel, 2)),
					UiFactory.newCanvasHeight(2),
					rate,
					UiFactory.newCanvas()
			));
			
			// The lines, in order, are: the download label with getTimestamp formatted by
			// PrefixFormatter.DECIMAL, the details description only when non-null, the version
			// prefixed with v, and the installed-to date.
			String description = Messages.translate("Download[i18n]: Download") + ": " + PrefixFormatter.DECIMAL.format(ware.getTimestamp());
			if (pack.getDetails().getDescription() != null) {
				description += "\n" + pack.getDetails().getDescription();
			}
			description += "\n" + Messages.translate("Version[i18n]: Version") + ": v" + ware.getAddress().format();
			description += "\n" + Messages.translate("Date[i18n]: Date") + ": " + ware.getInstalledTo().format("{MMM} {d}, {yyyy}");
			
			// title and description
			inner.addChild(UiFactory.newCanvasWidth(3));
			inner.addWeighted(UiFactory.newSpannedColumn("......",
					new TextValue(getContext().getTicker(), Messages.translate(ware.getTitle())),
					UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(ware.getLabel()))),
					UiFactory.newCanvasHeight(5),
					UiFactory.newSplitBottom(UiFactory.newCellMiddleLeft(UserLinkPanel.createUserLink(this.manager.getManager().getHost(), pack.getDetails().getOwner(), Messages.translate("by[i18n]: by") + ": ", true)), 2),
					UiFactory.newFrameMedium(new EditableTextValue(getContext().getVibrator(), description)),
					new MapPanel((MapPanelBase2) resolve(MapPanelBase2.factory), pack)
			));

			// preview button
			final ActionButton preview = new ActionButton(getContext().getPreferences(), Messages.translate("Preview[i18n]: Preview"));
			// The listener keeps this call's pack rather than reading the panel field when
			// pressed.
			preview.setHandler(new PreviewListener(this, ware));
			
			// placeholder for the action buttons, exchanged in refresh()
			this.content = UiFactory.newLayoutCell();
			inner.addChild(UiFactory.newSpannedColumn("-.",
					this.content,
					UiFactory.newCellMiddleCenter(
							UiFactory.newSplitFour(UiFactory.newScaledBorder(UiFactory.newCellMiddleCenter(UiFactory.newScrollableFromPanel(preview)), 80), 0, 0, 5, 5))
			));
	
			// show the matching action
			this.refresh();
			
		} catch (Exception e) {
			// The message replaces the whole view. A fresh content cell is assigned but never
			// attached, so later refresh calls write into it without affecting what is shown.
			this.view.setChild(new FramedPanel(getContext().getColorScheme(), new TextValue(getContext().getTicker(), e.getLocalizedMessage())));
			this.content = UiFactory.newLayoutCell();
		}
	}
	

}
