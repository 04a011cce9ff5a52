/*
 * Shows one user's profile as a left column of actions plus a scrolling area of profile, ranking,
 * awards and roster panels. Painting calls reload, which swaps in a loading label and starts a
 * fetch through a LoanInfoLoader; on success that loader requests the user's team with a
 * UserInfoLoader, and on failure it schedules a retry. buildMenu then clears the loading label and
 * builds the page from the loaded account data. The session and user must be set through
 * setSession and setUser before the first paint, since reload dereferences both. Actions and
 * callbacks in this package keep a reference to the page and read its session, user and loader
 * fields.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.ImageSprite;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.app.ui.dropdown.EditableTextValue;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextBox;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.friends.FriendStatus;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.gear.ware.award.ui.AwardsController;
import com.elvovex.lib.gear.ware.award.ui.AwardsScreenBase;
import com.elvovex.lib.gear.ware.rank.adjust.RankListContent;
import com.elvovex.lib.gear.ware.rank.adjust.RatingLoader;

public class ProfilePage extends SocialHandler {

	/**
	 * Busy view wrapping the whole page: paint draws it, its label is the boxed content strip, and
	 * callbacks hide it before opening another profile window.
	 */
	final Button loader;
	/**
	 * Holds either the loading label or, after buildMenu, the action column and the scroll view;
	 * reload and buildMenu both clear it before adding.
	 */
	final WeightedLinearLayout content = UiFactory.newHorizontalStripSized(4);
	/**
	 * Placeholder added by reload while data is fetched; the same instance is reused on every
	 * reload.
	 */
	private final TextBox loadingLabel = new TextBox(this.getContext().getSerializer(), Messages.translate("loading[i18n]: loading") + "...");

	/**
	 * Both must be set before paint, as reload and buildMenu dereference them without null checks.
	 */
	Session session;
	UserId user;
	/**
	 * Supplied by the hosting window through setClosable, for example a
	 * ProfileWindowCloseListener.
	 */
	Closable listener;
	
	public ProfilePage() {
		this(Environment.DEFAULT);
	}
	
	public ProfilePage(ViewCache view) {
		super(view);
		
		// The boxed content strip becomes the busy view's label, so the loader wraps everything
		// the page shows.
		this.loader = new ProfileBusyView(this, this.getContext().getLayoutMetrics());
		this.loader.setLabel(UiFactory.newBoxed(content, 5, 530));
	}

	@Override
	public void paint(Widget widget, int width, int height) {
		// Every paint reloads: the built menu is cleared and a new fetch starts, so the page shows
		// the loading label again until the data arrives.
		this.reload();
		widget.draw(this.loader);
	}
	
	@Override
	public void setClosable(Closable listener) {
		this.listener = listener;
	}
	
	/**
	 * Resets the page to its loading state and starts the fetch chain; paint calls it, and so does
	 * AdminCallback.onDone after admin work. The user is unregistered from the host manager before
	 * the new fetch is started.
	 */
	final void reload() {
		this.session.getManager().getHost().unregister(this.user);
		this.content.removeAllChildren();
		this.content.addWeighted(this.loadingLabel);
		this.session.getManager().getGames().fetch(new LoanInfoLoader(this), this.user);
	}
	
	/**
	 * Replaces content with the full page for this.user. pair holds the Account first and the
	 * Permissions second; loanInfo goes to the profile display and the admin action. The two
	 * statuses give the viewed user's standing with the current user and with the current user's
	 * clan team; null leaves both add and block enabled.
	 */
	final void buildMenu(Pair pair, Link loanInfo, FriendStatus statusForCurrentUser, FriendStatus statusForClanTeam) {
		// get relevant data:
		UserManager userManager = this.session.getManager().getHost();
		// May be null; then the message, friend, games, invite, join and report options are all
		// skipped, while the admin entry and content panels still follow their own checks.
		UserId currentUser = userManager.getAccount();
		
		final FlexLayout flex = new FlexLayout(this.getContext().getIconSet(), 4, new MinSizeWrap(600));

		final WeightedLinearLayout actionMenuContent = UiFactory.newVerticalStripSized(10);
		// Clears the loading label; the bordered action column is added first, then the scroll
		// view is added with weight.
		this.content.removeAllChildren();
		this.content.addChild(UiFactory.newFillSpacer(UiFactory.newScaledBorder(actionMenuContent, 130)));
		this.content.addWeighted(new ScrollView(this.getContext().getGestureDetector(), flex));

		// These two flags decide whether a separator follows the message and friend sections.
		boolean hasMessageOptions = false;
		if (currentUser != null && !(currentUser.equals(this.user))) {
			// Messaging is offered for peers and clans, and also when the viewed user equals
			// crewLeave or crewRemove from the permission package's Permissions.
			if ((this.user.getType() == UserType.PEER) || (this.user.getType() == UserType.CLAN) || com.elvovex.lib.gear.permission.Permissions.crewLeave.equals(this.user) || (com.elvovex.lib.gear.permission.Permissions.crewRemove.equals(this.user))) {

				// message button:
				hasMessageOptions = true;
				Handle messageButton = new Handle(this.getContext().getHandleView(), Messages.translate("Message[i18n]: Message"));
				messageButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
				// SendOptionsPrompt receives this page, the button itself and the current user.
				messageButton.setListener(new SendOptionsPrompt(this, messageButton, currentUser));
				actionMenuContent.addChild(messageButton);
			}
		}
		
		boolean hasFriendsOptions = false;
		if (currentUser != null && !(currentUser.equals(this.user))) {
			// user can't befriend or block himself
			if ((this.user.getType() == UserType.PEER) || (this.user.getType() == UserType.CLAN)) {

				// add to peer and/or clan...
				hasFriendsOptions = true;
				// Slot 0 is the current user and slot 1 the clan team; null slots are skipped
				// below. Example: a user without a clan, or whose clan kind Role.ACTOR does not
				// include, gets only one add/block row.
				UserId[] friendIds = new UserId[2];
				FriendStatus[] friendStatus = new FriendStatus[2];
				for (int i = 0; i < friendIds.length; i++) {
					// assemble friend lists...!!
					if (i == 0) {
						// current user
						friendIds[i] = currentUser;
						friendStatus[i] = statusForCurrentUser;
					} else if (userManager.isClan() && Role.ACTOR.includes(userManager.getClan().getKind())){
						// clan team (only if the current user's clan role includes actor)
						friendIds[i] = userManager.getClanTeam();
						friendStatus[i] = statusForClanTeam;
					} else {
						// nothing to add
						friendIds[i] = null;
						friendStatus[i] = null;
					}
				}
				
				// process them...
				for (int i = 0; i < friendIds.length; i++) {
					// Each filled slot gets its own pair of handles, and both prompts receive both
					// handles of that pair.
					if (friendIds[i] != null) {
						// group add to friend list:
						Handle add = new Handle(this.getContext().getHandleView());
						Handle block = new Handle(this.getContext().getHandleView());
		
						if (friendIds[i].getType() == UserType.PEER) {
							add.propagateState(Enablement.ENABLED_HIGHLIGHTED);  // highlighted for peers only, not for clans
						}
						
						// Peer ids get a dark plus and a light minus; other ids get the same grey
						// for both, and the cursor image is each glyph coloured 0xff000000.
						ImageSprite addNormal = GuiFactory.createBitmapWithAlpha(GlyphShapes.createGlyph('+', 12.0F, 12.0F), friendIds[i].getType() == UserType.PEER ? 0xff202020 : 0xff909090);
						add.setAllImages(addNormal);
						add.setCursorImage(GuiFactory.createColored(addNormal, 0xff000000));
						add.setListener(new AddFriendPrompt(this, friendIds[i], add, block));
		
						ImageSprite blockNormal = GuiFactory.createBitmapWithAlpha(GlyphShapes.createGlyph('-', 12.0F, 12.0F), friendIds[i].getType() == UserType.PEER ? 0xffd0d0d0 : 0xff909090);
						block.setAllImages(blockNormal);
						block.setCursorImage(GuiFactory.createColored(blockNormal, 0xff000000));
						block.setListener(new BlockUserPrompt(this, friendIds[i], add, block));
					
						// disable the option that is already in effect
						if (friendStatus[i] != null) {
							// BLOCK disables block; any other non-null status disables add.
							// Example: statusForCurrentUser BLOCK leaves row 0 with add enabled
							// and block disabled.
							if (friendStatus[i] == FriendStatus.BLOCK) {
								block.propagateState(Enablement.DISABLED);
							} else {
								add.propagateState(Enablement.DISABLED);
							}
						}
					
						if (i > 0) {
							// for clan team, show label:
							actionMenuContent.addChild(UiFactory.newSplitRight(UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(UiFactory.newLabel(new EditableTextValue(this.getContext().getVibrator(), Messages.translate("ClanLiaison[i18n]: Clan Liaison"))))), 5));
						}
						actionMenuContent.addChild(UiFactory.newSpannedRow("--",
							new Component[] {
									new GroupButton(this.getContext().getDecryptor(), add, Messages.translate("AddAsFriendETC[i18n]: Add as friend.")),
									new GroupButton(this.getContext().getDecryptor(), block, Messages.translate("BlockUserETC[i18n]: Block user."))}
						));
					}
				}
			}
		}
	
		// separator after message/friend options:
		if (hasMessageOptions || hasFriendsOptions) {
			// Spacer, line and spacer are added only when a message or friend section was built.
			actionMenuContent.addChild(UiFactory.newCanvasHeight(4));
			actionMenuContent.addChild(new Slider3(Orientation.HORIZONTAL));
			actionMenuContent.addChild(UiFactory.newCanvasHeight(4));
		}
	
		// optional group add part: (but not for crews!)
		if (currentUser != null && (user != null)) {
			// This section does not reuse the self-check above, so viewing one's own profile still
			// shows the Games entry.
			if (user.getType().isUser()) {
				// games
				Handle gamesButton = new Handle(this.getContext().getHandleView(), Messages.translate("Games[i18n]: Games"));
				gamesButton.setListener(new ClanMembersLoader(this));
				actionMenuContent.addChild(gamesButton);
			
				// Invite appears only for a peer, when the account has a clan team and the viewed
				// user is not the logged-on user.
				if ((user.getType() == UserType.PEER) && (userManager.getClanTeam() != null) && !userManager.getLogon().getUser().equals(user)) {
					final Handle invite = new Handle(this.getContext().getHandleView(), Messages.translate("Invite[i18n]: Invite"));
					// Starts disabled; the ClanMandateChecker passed to loadMembers below receives
					// this handle.
					invite.propagateState(Enablement.DISABLED);
					invite.setListener(new InviteClanPrompt(this, invite));
					actionMenuContent.addChild(UiFactory.newCanvasHeight(40));
					actionMenuContent.addChild(new Slider3(Orientation.HORIZONTAL));
					actionMenuContent.addChild(UiFactory.newSplitRight(UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(new EditableTextValue(Messages.translate("ClanOption[i18n]: Clan Option")))), 5));
					actionMenuContent.addChild(invite);
					actionMenuContent.addChild(new Slider3(Orientation.HORIZONTAL));
				
					// my clan/crew to invite:
					this.session.getManager().getHost().loadMembers(new ClanMandateChecker(this, invite), 0L, Long.MAX_VALUE, this.user);
				}
			} else if (user.getType() == UserType.CLAN) {
				// Join is shown for any clan other than the account's own clan team.
				if (!(user.equals(this.session.getManager().getHost().getClanTeam()))) {
					final Handle joinButton = new Handle(this.getContext().getHandleView(), Messages.translate("Join[i18n]: Join"));
					// Starts disabled; when the account already has a clan, no request load runs
					// and nothing in this method enables it.
					joinButton.propagateState(Enablement.DISABLED);
					joinButton.setListener(new JoinClanPrompt(this, joinButton));
					actionMenuContent.addChild(UiFactory.newCanvasHeight(40));
					actionMenuContent.addChild(new Slider3(Orientation.HORIZONTAL));
					actionMenuContent.addChild(UiFactory.newSplitFour(
							UiFactory.newCellMiddleCenter(UiFactory.newFrameMedium(UiFactory.newLabel(new EditableTextValue(this.getContext().getVibrator(), Messages.translate("ClanOption[i18n]: Clan Option"))))),
							0, 0, 5, 2));
					actionMenuContent.addChild(joinButton);
					actionMenuContent.addChild(new Slider3(Orientation.HORIZONTAL));
					
					if (this.session.getManager().getHost().getClan() == null) {
						// Loads the account's requests of type CLAN with the arguments 0L and
						// 100L; JoinRequestLoader enables the button only when that list is empty.
						this.session.getManager().getHost().loadStatus2(new JoinRequestLoader(this, joinButton), 0L, 100L, this.session.getManager().getHost().getAccount(), UserType.CLAN);
					}

				}
			}
		}

		// ensure layout right:
		actionMenuContent.addWeighted(UiFactory.newCanvas());
		
		// add admin stuff:
		if (com.elvovex.lib.gear.permission.Permissions.isAllowed(this.session.getManager().getHost())) {
			// Shown whenever the permission check on the host manager passes, even on one's own
			// profile or with no current user; the translated text sits between {LINE} markers for
			// StringUtil.format, followed by an arrow.
			Handle showAdmin = new Handle(this.getContext().getHandleView(), StringUtil.format("{LINE}" + Messages.translate("Admin[i18n]: Admin") + "{/LINE} " + '\u21af'));
			showAdmin.setListener(new AdminAction(this, pair, loanInfo));
			actionMenuContent.addChild(showAdmin);
		}
		
		if (currentUser != null && !currentUser.equals(this.user)) {
			// user can't report himself
			if ((this.user.getType() == UserType.PEER) || (this.user.getType() == UserType.CLAN)) {
				Handle showReport = new Handle(this.getContext().getHandleView(), Messages.translate("Report[i18n]: Report") + " " + '\u21af');
				// ReportAction gets the pair so it can hand the Account in its first element to
				// the report launcher.
				showReport.setListener(new ReportAction(this, pair));
				actionMenuContent.addChild(showReport);
			}
		}
		
		// content: profile
		ProfileDisplay profileDisplay = new ProfileDisplay((ProfileViewBase2)this.resolve(ProfileViewBase2.FACTORY));
		// The casts below require pair's first element to be an Account and its second a
		// Permissions, or a ClassCastException is thrown.
		profileDisplay.setSession(this.session != null ? this.session.getManager().getHost() : null);
		profileDisplay.setProfile((Account)pair.getFirst(), loanInfo, (Permissions)pair.getSecond());
		// The profile panel is always the first child of the flex layout.
		flex.addChild(new FramedPanel(this.getContext().getColorScheme(), profileDisplay));

		// content: ranking
		if (session.getManager().getRanking() != null && user.getType() != UserType.CREW) {
			// no ranking for crews...
			FramedPanel rankingComponent = new FramedPanel(this.getContext().getColorScheme(), 
					new RatingLoader((RankListContent)this.resolve(RankListContent.FACTORY), this.session, this.user)
			);
			// Group types add the ranking with addChild and other types with addTrailingChild;
			// crews never reach here.
			if (user.getType().isGroup()) {
				flex.addChild(rankingComponent);
			} else {
				flex.addTrailingChild(rankingComponent);
			}
		}
		
		// content: awards
		if (this.session.getManager().getCart() != null && user.getType().isUser()) {
			// only have awards for users...
			FramedPanel awardsComponent = new FramedPanel(this.getContext().getColorScheme(), new AwardsController((AwardsScreenBase)this.resolve(AwardsScreenBase.FACTORY), this.session, this.user));
			if (user.getType().isGroup()) {
				flex.addChild(awardsComponent);
			} else {
				flex.addTrailingChild(awardsComponent);
			}
		}
	
		// optional group roster part:
		if (!user.getType().isGroup()) {	
			// Non-group users get a TeamMandatesPanel whose InviteCallback opens a member's
			// profile when one is removed.
			flex.addChild(new FramedPanel(this.getContext().getColorScheme(), TeamMandatesPanel.create(new InviteCallback(this), this.session, this.user)), true);
		} else {
			// go to a member's profile when selected in the roster
			RosterWrapper rosterWrapper = new RosterWrapper((UserRoster)resolve(UserRoster.FACTORY));
			// Groups get a roster bound to the session with the viewed group as its current user
			// and setEnabled(false); FriendProfileCallback opens a member's profile when the
			// roster reports a changed user.
			rosterWrapper.setListener(new FriendProfileCallback(this));
			rosterWrapper.setClan(this.session);
			rosterWrapper.setCurrentUser(user);
			rosterWrapper.setEnabled(false);
			flex.addTrailingChild(new FramedPanel(this.getContext().getColorScheme(), rosterWrapper), true);
		}
	}

	@Override
	public void setSession(Session newSession) {
		// Only stores the session; nothing reloads until the next paint.
		this.session = newSession;
	}
	
	@Override
	public void setUser(UserId user) {
		// The user is stored even when null; the title changes only for a non-null user: clan,
		// crew, and any other type as user profile.
		this.user = user;
		if (user != null) {
			if (user.getType() == UserType.CLAN) {
				this.loader.setTitle(Messages.translate("ClanProfile[i18n]: Clan Profile"));
			} else if (user.getType() == UserType.CREW) {
				this.loader.setTitle(Messages.translate("TeamProfile[i18n]: Team Profile"));
			} else {
				this.loader.setTitle(Messages.translate("UserProfile[i18n]: User Profile"));
			}
		}
	}

}
