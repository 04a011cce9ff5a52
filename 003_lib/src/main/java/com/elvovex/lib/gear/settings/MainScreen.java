/*
 * Builds the top-level board: a header with a status bar and an avatar button carrying a badge
 * count, and a menu bar of five star buttons for games, events, profile, settings and coins. The
 * constructor wires each button to a listener, and both the listeners and the value fields keep a
 * reference back to this screen. Shared state lives in three flags. signedIn is written by the
 * OnlineStatusUpdater root, while panelShown and gamesLocked are set through the overrides; the
 * menu bar, the badge, the games and events buttons and ProfileAction read them. getView exposes
 * only the root panel.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.clipboard.DirectoryView;
import com.elvovex.lib.app.clipboard.ViewWrapper;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.display.decor.FixedSizeIcon;
import com.elvovex.lib.display.decor.HorizontalThreePart;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.ScaleWrapper;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.tile.ScaleSettings;

// this is the main board: it shows the top-level features like profile, games, events, settings and coins
public class MainScreen extends LoginComponent {

	/**
	 * The root is the OnlineStatusUpdater, so its update keeps signedIn and the avatar picture in
	 * step with the login state.
	 */
	private final AlignedPanel root;
	/**
	 * A 50x50 icon whose image delegate is replaced by OnlineStatusUpdater when the registry
	 * picture changes; it is package-visible and written from there.
	 */
	final FixedSizeIcon avatarIcon;
	/**
	 * Starts hidden with INVISIBLE_GONE and is placed in a right-aligned column under the header
	 * panel.
	 */
	private final GameScreenFrame profileMenu;

	/**
	 * Written only by OnlineStatusUpdater; read by the menu bar, the games button and the events
	 * button.
	 */
	boolean signedIn = false;
	boolean panelShown = false;
	/**
	 * When true, the badge leaves out the personal and team counts, and ProfileAction passes it on
	 * to ChatManager.openDefault.
	 */
	boolean gamesLocked = false;

	/**
	 * The avatar's ScaleSettings is the one image source passed, with coordinates, to the menu
	 * background, the star panels, the button tiles and the header decoration.
	 */
	public MainScreen(ViewCache cache, AvatarIcon avatar) {
		super(cache);
		ScaleSettings icon = avatar.getIcon();

		// status listener
		root = new OnlineStatusUpdater(this, getContext().getClipboard());

		// status bar, only shown when logged in
		ViewWrapper status = new ViewWrapper((DirectoryView) resolve(DirectoryView.FACTORY));

		// avatar icon
		this.avatarIcon = new FixedSizeIcon(50, 50);

		// handle design
		TextIconView textIconView = new TextIconView(new TextIconViewStyle(Insets.none(), Point2.of(56, 56), Spacing.defaultValue(),
				ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_L_VIEW_L,
				0xFFFF0000, Offset.of(0, 0), GuiFactory.createEmpty(), 0xFFFF0000, Offset.of(0, 0), GuiFactory.createEmpty(),
				0xFFFF0000, Offset.of(0, 0), GuiFactory.createEmpty(), 0xFFFF0000, Offset.of(0, 0), GuiFactory.createEmpty(),
				0xFFFF0000, Offset.of(0, 1), GuiFactory.createEmpty(), 0xFFFF0000, Offset.of(0, 1), GuiFactory.createEmpty(),
				0xFFFF0000, Offset.of(0, 0), GuiFactory.createEmpty()));

		// put on the button
		Handle button1 = new Handle(textIconView);
		// Margins of -1, -5, -2 and -4 around the avatar give the normal image; the rollover and
		// pushed states share a centered version of it.
		PaddedIcon normIcon = GuiFactory.createMargin(avatarIcon, -1, -5, -2, -4);
		ScaleWrapper rollIcon = GuiFactory.createCentered(normIcon);
		button1.setImage(HandleState.NORM, normIcon);
		button1.setImage(HandleState.ROLL, rollIcon);
		button1.setImage(HandleState.PUSH, rollIcon);
		button1.setListener(new ProfileAction(this));

		// "badge count" icon
		ValueField buttonGroup = new BadgeCountButton(this, getContext().getFocusRing(), button1);
		// The same RIGHT, -12 and TOP, 12 settings are repeated below for the games and events
		// value fields.
		buttonGroup.setFont(HorizontalAlignment.RIGHT, -12);
		buttonGroup.setColor(VerticalAlignment.TOP, 12);

		// background of the menu bar
		HorizontalThreePart kite = new HorizontalThreePart(icon, 60, 68, 69, 76, 0, 50);

		// menu bar
		WeightedLinearLayout boxLayout = new OverlayPanel(this, 8, kite);

		// single star, used as badge text
		String TEXT_STAR_SINGLE = String.valueOf('\u2605');
		// A single shadowed large-font text is shared by all five star buttons and used for both
		// of their text slots.
		CachedText textStar = CachedText.create(ViewFactory.getInstance().getLargeFont(), TextEffects.create().enableShadow());

		// star panel
		PaddedIcon starPanel1 = GuiFactory.createInset(new NinePatchAxisTiled(icon, 76, 86, 87, 96, 0, 10, 11, 20), 5);
		// The three panels share their first four coordinates and differ in the last four (0-20,
		// 20-40, 40-60). Each panel fills two consecutive state slots of the style, and the final
		// slot is empty.
		PaddedIcon starPanel2 = GuiFactory.createInset(new NinePatchAxisTiled(icon, 76, 86, 87, 96, 20, 30, 31, 40), 5);
		PaddedIcon starPanel3 = GuiFactory.createInset(new NinePatchAxisTiled(icon, 76, 86, 87, 96, 40, 50, 51, 60), 5);

		// menu bar at the top-level
		for (int i=0; i<5; i++) {
			// A new Handle and style are made for each index; the first pair of colours is gold
			// and the rest are black.
			Handle starButton = new Handle(new TextIconView(new TextIconViewStyle(Insets.of(5, 5, 0, 5), Point2.of(46, 40), Spacing.defaultValue(),
					ViewFactory.getInstance().getMusic(), textStar, textStar, TextAlignment.TEXT_R_VIEW_L,
					0xFFFFB400, Offset.of(0, 0), starPanel1, 0xFFFFB400, Offset.of(0, 0), starPanel1,
					0xFF000000, Offset.of(0, 0), starPanel2, 0xFF000000, Offset.of(0, 0), starPanel2,
					0xFF000000, Offset.of(0, 1), starPanel3, 0xFF000000, Offset.of(0, 1), starPanel3,
					0xFF000000, Offset.of(0, 0), GuiFactory.createEmpty())));

			Surface starFrame;
			String title;
			Component text;

			// Each index picks a title key, a 30x30 tile from the image and a listener. Indexes 0
			// and 1 wrap the handle in a value field that shows the star text, and the others add
			// the handle itself.
			switch (i) {
				case 0: {
					title = "MyGames[i18n]: My Games";
					starFrame = new OffsetPanel(icon, 96, 0, 30, 30);
					starButton.setListener(new JoinGameAction(this));
					ValueField gamesButton = new GamesButton(this, getContext().getFocusRing(), starButton, TEXT_STAR_SINGLE);
					gamesButton.setFont(HorizontalAlignment.RIGHT, -12);
					gamesButton.setColor(VerticalAlignment.TOP, 12);
					text = gamesButton;
					break;
				}
				case 1: {
					title = "Official Events[i18n]: Official Events";
					starFrame = new OffsetPanel(icon, 96, 30, 30, 30);
					starButton.setListener(new OfficialEventsAction(this));
					ValueField eventsButton = new OfficialEventsButton(this, getContext().getFocusRing(), starButton, TEXT_STAR_SINGLE);
					eventsButton.setFont(HorizontalAlignment.RIGHT, -12);
					eventsButton.setColor(VerticalAlignment.TOP, 12);
					text = eventsButton;
					break;
				}
				case 2: {
					title = "ViewProfile[i18n]: View Profile";
					starFrame = new OffsetPanel(icon, 126, 0, 30, 30);
					starButton.setListener(new ViewProfileAction(this));
					text = starButton;
					break;
				}
				case 3: {
					title = "Settings[i18n]: Settings";
					starFrame = new OffsetPanel(icon, 126, 30, 30, 30);
					starButton.setListener(new SettingsAction(this));
					text = starButton;
					break;
				}
				case 4: {
					title = "CoinStandings[i18n]: Coin Standings";
					// The coin tile is a CoinBalanceButton given starButton, so each time the tile
					// is drawn it also sets the button's text to the coin count; it is inset by 4.
					starFrame = GuiFactory.createInset(new CoinBalanceButton(this, icon, 156, 0, 30, 30, starButton), 4);
					starButton.setListener(new CoinStandingsAction(this));
					text = starButton;
					break;
				}
				default:
					// Unreachable while the loop bound stays at 5; adding a button means adding a
					// case here as well.
					throw new RuntimeBootException("Index not implemented: " + i);
			}

			// icons for the button
			starButton.setAllImages(starFrame);
			// The rollover and pushed states reuse the same tile wrapped by createColored with
			// 0xFF000000, rather than separate artwork.
			starButton.setImage(HandleState.ROLL, GuiFactory.createColored(starFrame, 0xFF000000));
			// The boolean passed to addChild below is true only for the coin button, i = 4.
			starButton.setImage(HandleState.PUSH, GuiFactory.createColored(starFrame, 0xFF000000));

			// add to the menu bar
			boxLayout.addChild((Component) new GroupButton(getContext().getDecryptor(), text, Messages.translate(title)), i>=4);
		}

		// options menu
		profileMenu = new GameScreenFrame((GameScreen2)resolve(GameScreen2.factory));
		profileMenu.setVisibility(Visibility.INVISIBLE_GONE);

		// height of the header
		int headHeight = 86;

		// root panel
		OffsetPanel headPanel = new OffsetPanel(icon, 0, 0, 60, 60);
		// The header holds the status bar at top-left and the badge-carrying avatar at top-right.
		// LoginGatedPanel hides the status bar when logged out and draws headPanel behind both.
		Component menuPanel = new LoginGatedPanel(this, new Component[] {UiFactory.newCellTopLeft(status), UiFactory.newCellTopRight(buttonGroup)},
				status, headPanel);
		Component boxPanel = UiFactory.newSplitRight(profileMenu, 8);
		// menuPanel is reassigned: the gated panel is stacked above the right-aligned profile menu
		// column.
		menuPanel = UiFactory.newSpannedColumn("..", menuPanel, UiFactory.newCellTopRight(boxPanel));
		Component headerPanel = UiFactory.newSplitFour(menuPanel, -headHeight, 0, 0, 0);
		Component gridPanel = UiFactory.newGrid(boxLayout, 308, 46);
		// boxPanel is reused for the menu-bar grid cell and no longer refers to the profile-menu
		// split.
		boxPanel = UiFactory.newCellTopFillX(gridPanel);
		// The root holds the header and the menu bar as one row, and getView returns this root.
		root.setChild(UiFactory.newSpannedRow("..", new Component[] {headerPanel, boxPanel}));
	}

	@Override
	public Component getView() {
		return root;
	}

	/**
	 * <p>Shows the menu bar also when not signed in.</p>
	 * 
	 * @param show true to show the menu bar
	 */
	@Override
	public void setPanelShown(boolean show) {
		// Only stored; OverlayPanel reads it on its next render to draw the bar without a
		// signed-in user.
		this.panelShown = show;
	}

	/**
	 * <p>Lock/unlock games.</p>
	 * 
	 * @param lock true to lock the games
	 */
	@Override
	public void setGamesLocked(boolean lock) {
		// Only stored; it takes effect on the next BadgeCountButton update and the next
		// ProfileAction start.
		this.gamesLocked = lock;
	}
}
