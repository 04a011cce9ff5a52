/*
 * Renders one game list row and keeps it updated. bind builds the whole row from scratch inside a
 * RefreshTick panel: an image button with enrollment text, the title, a state header with a
 * countdown, type, games and players rows, and an edit or play button. On each tick the panel
 * calls refreshPlayCount, which asks the Game for play and chat counts at most once a minute, and
 * then refreshTimer, which redraws the countdown and the state header. The count callbacks and the
 * actions write back into the package-private labels and listener.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.core.graphics.color.Colors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.core.graphics.image.TextPainter;
import com.elvovex.lib.core.graphics.shape.geom.Orientation;
import com.elvovex.lib.core.gui.Layouts;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.core.gui.component.Platform;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.advice.AdviceViewStyle;
import com.elvovex.lib.advice.TextRenderer2;
import com.elvovex.lib.core.gui.style.spacing.Paddings;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.core.gui.widget.element.control.basic.TextField;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.core.gui.widget.element.group.layout.Container;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.core.kit.ActionButton;
import com.elvovex.lib.core.kit.ActionKind;
import com.elvovex.lib.core.kit.Icon;
import com.elvovex.lib.core.kit.IconType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.glyph.TextMarkup;
import com.elvovex.lib.core.time.clock.Clock;
import com.elvovex.lib.core.time.clock.TimeFormat;
import com.elvovex.lib.core.util.tuple.Placement;
import com.elvovex.lib.gear.game.lobby.Enrollment;
import com.elvovex.lib.gear.game.lobby.GameDetails;
import com.elvovex.lib.gear.game.lobby.GameSettings;
import com.elvovex.lib.gear.game.lobby.session.Session;
import com.elvovex.lib.gear.game.lobby.state.GameAccess;
import com.elvovex.lib.gear.game.lobby.state.GameState;
import com.elvovex.lib.gear.game.play.match.Game;
import com.elvovex.lib.gear.game.play.timing.Range;
import com.elvovex.lib.gear.game.play.timing.Timings;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.user.role.check.Roles;

/** A list item in the game list. */
public class GameEntryItem extends GameEntryBase {
	
	/**
	 * Outer margin container returned by getView; each bind replaces the container inside its
	 * frame.
	 */
	private BoxMarginLayout content;
	/**
	 * Set through setCallback and read directly by PlayAction and EditCallback when a button
	 * fires.
	 */
	GameEntryCallback listener;
	
	// the current game or null if none
	private Game game;
	
	// the current game status
	private GameState gameState;
	private TextFieldBase header;
	/**
	 * State last written to the header; bind resets it to null so the next refreshTimer always
	 * redraws the header.
	 */
	private GameState lastState;
	/**
	 * Clock whose end time drives the countdown; while it is null, the time label is cleared on
	 * every tick.
	 */
	private Clock timer;
	private TextFieldBase timeLabel;
	/**
	 * Whole seconds last shown in timeLabel; bind sets Long.MIN_VALUE so the first refreshTimer
	 * always writes the label.
	 */
	private long lastSeconds;
	private TextFieldBase typeLabel;
	/**
	 * These two labels start at "-" and are filled asynchronously by PlayCountCallback and
	 * ChatCountCallback.
	 */
	TextFieldBase gamesLabel;
	TextFieldBase playersLabel;

	
	public GameEntryItem() {
		this(Platform.DEFAULT);
	}
	
	public GameEntryItem(ViewCache context) {
		super(context);
		// The margin's child is later cast to FramedPanel in bind, so the box must produce one.
		content = Layouts.margin(Layouts.box(0x10000000), 0, 0, 2, 2);
	}
	
	@Override
	public Component getView() {
		return content;
	}
	
	@Override
	public void setCallback(GameEntryCallback listener) {
		this.listener = listener;
	}
	
	@Override
	public void bind(Session session, Game newGame, GameDetails game, Enrollment enrollment, boolean autoEnter, GameAccess payment) {
		// The field holds the playable Game, which may be null; the GameDetails parameter named
		// game supplies the title, image, owner and access below.
		this.game = newGame;
		
		// create refresh ticker on game
		Container gamePanel = new RefreshTick(this, 8);
		((FramedPanel)content.getChild()).setContainer(gamePanel);
		
		// start with default state
		Placement placement = GameState.place(newGame != null, payment, Timings.START, Timings.END);
		
		// entries that are not entered automatically use the small text
		boolean fade = !autoEnter;

		ViewFactory styles = (ViewFactory)getContext();
		this.gameState = (GameState)placement.getState();
		this.header = new TextFieldBase(getContext().createTextView());
		this.lastState = null;
		this.timer = (Clock)placement.getClock();
		// The countdown copies the header's font color and uses the context's default font; it
		// shows "*" until the first tick.
		this.timeLabel = new TextFieldBase(new TextRenderer2(new AdviceViewStyle(Paddings.defaultPadding(), styles.defaultFont(), ((TextRenderer2)header.getView()).getFontColor(), KerningMode.POPULAR_OPPOSITE, KerningMode.POPULAR)), "*");
		this.lastSeconds = Long.MIN_VALUE;
		
		// Rows that are not auto-entered use small TextField views for each info label;
		// auto-entered rows use regular text views.
		this.typeLabel = (fade) ? new TextField(getContext().createSmallTextView()) : new TextFieldBase(getContext().createTextView());
		if (newGame != null) {
			GameSettings settings = newGame.getInfo().getSettings();
			// Missing slow bounds default to 0 and missing fast bounds to Long.MAX_VALUE before
			// the ranges are looked up.
			Range slowRange = Timings.RANGES.range((settings.getSlowMin() != null)? settings.getSlowMin() : 0, (settings.getSlowMax() != null)? settings.getSlowMax() : 0);
			Range fastRange = Timings.RANGES.range((settings.getFastMin() != null)? settings.getFastMin() : Long.MAX_VALUE, (settings.getFastMax() != null)? settings.getFastMax() : Long.MAX_VALUE);
			String speedLabel = "*";
			// The speed reads Slow or Fast only when both ranges agree; for example, a slow range
			// that is slow paired with a fast range that is fast leaves "*".
			if (slowRange.isSlow() && fastRange.isSlow()) {
				speedLabel = Messages.translate("Slow[i18n]: Slow");
			} else if (slowRange.isFast() && fastRange.isFast()) {
				speedLabel = Messages.translate("Fast[i18n]: Fast");
			}
			String accessLabel;
			// Open requires the details to be both open and available; in every other case the row
			// says Locked.
			if (game.isOpen() && game.isAvailable()) {
				accessLabel = Messages.translate("Open[i18n]: Open");
			} else {
				accessLabel = Messages.translate("Locked[i18n]: Locked");
			}
			// A typical result is "Slow/Open"; without a Game the type is just "-".
			typeLabel.setText(speedLabel + "/" + accessLabel);
		} else {
			typeLabel.setText("-");
		}
		
		this.gamesLabel = (fade) ? new TextField(getContext().createSmallTextView(), "-") : new TextFieldBase(getContext().createTextView(), "-");
		this.playersLabel = (fade) ? new TextField(getContext().createSmallTextView(), "-") : new TextFieldBase(getContext().createTextView(), "-");
		
		// The details image is scaled to 40x40. The button text shows the enrollment date as
		// year-month-day hour:minute, or a not-enrolled message when enrollment is null.
		gamePanel.add(Layouts.pad(new GroupButton(Layouts.image(TextPainter.scale(game.getImage(), 40, 40)), (enrollment != null) ?
			Messages.translateFormat("EnrolledSinceX[i18n]: Enrolled since {0}.", enrollment.getDate().format("{yyyy}-{MM}-{dd} {hh}:{mm}")) :
			Messages.translate("NotEnrolled[i18n]: Not enrolled.")
		)));
		gamePanel.add(Layouts.spacer(3));
		
		// A fresh text view, brightened by a factor of 1.2, styles the title; active and inactive
		// titles get different tint values.
		TextRenderer2 textView = (TextRenderer2)getContext().createTextView();
		textView.setFontColor(Colors.brighten(textView.getFontColor(), 1.2f));
		// The rows are, in order: the title, a separator, the state header with a 120-wide
		// countdown, a second separator, then the type, games and players rows. Auto-entered rows
		// replace the state row and the second separator with empty space.
		gamePanel.setContent(Layouts.grid(".......", 
	        Layouts.colored(new TextFieldBase(textView, Messages.translate(game.getTitleKey())), (game.isActive()) ? -1 : 0x80FFFFFF),
	        new Slider3(getContext().createPanelModel(), Orientation.HORIZONTAL),
	        // the game state and countdown display
	        (autoEnter) ? Layouts.empty() :
	        	Layouts.table(".-.", new Component[]{header, Layouts.empty(), Layouts.center(Layouts.fixed(timeLabel, 120, timeLabel.getPreferredHeight()))}),
			// the type, games and players info
			(autoEnter) ? Layouts.empty() : new Slider3(getContext().createPanelModel(), Orientation.HORIZONTAL),
			Layouts.table(".-.",
				new Component[]{
					Layouts.wrap((fade) ? new TextField(getContext().createSmallTextView(), Messages.translate("Type[i18n]: Type") + ": ") : new TextFieldBase(getContext().createTextView(), Messages.translate("Type[i18n]: Type") + ": ")),
					Layouts.empty(),
					typeLabel
				}
			),
			Layouts.table(".-.",
				new Component[]{
					Layouts.wrap((fade) ? new TextField(getContext().createSmallTextView(), Messages.translate("Games[i18n]: Games") + ": ") : new TextFieldBase(getContext().createTextView(), Messages.translate("Games[i18n]: Games") + ": ")),
					Layouts.empty(),
					gamesLabel
				}
			),
			Layouts.table(".-.",
				new Component[]{
					Layouts.wrap((fade) ? new TextField(getContext().createSmallTextView(), Messages.translate("Players[i18n]: Players") + ": ") : new TextFieldBase(getContext().createTextView(), Messages.translate("Players[i18n]: Players") + ": ")),
					Layouts.empty(),
					playersLabel
				}
			)
		));

		// create button
		Component button = null;
		// An auto-entered row gets an edit button only when a user manager exists and the user is
		// an admin, or the session user name equals the game owner; otherwise it gets no button.
		if (autoEnter) {
			UserManager userManager = session.getUserManager();
			if ((userManager != null) && (Roles.isAdmin(userManager) || ((session.getUserName() != null) && session.getUserName().equals(game.getOwner())))) {
				ActionButton edit = new ActionButton(ActionKind.EDIT);
				EditAction action = new EditAction(this, session, game);
				edit.setAction(action);
				button = edit;
			}
		} else {
			// PLAY button
			if (newGame != null) {
				// Other rows get a play button when a Game exists; without one, a 46x46 empty icon
				// fills the button's place.
				ActionButton play = new ActionButton(ActionKind.PLAY);
				PlayAction action = new PlayAction(this, newGame);
				play.setAction(action);
				button = play;
			} else {
				button = Layouts.wrap(Layouts.fixed(Layouts.icon(new Icon(IconType.NONE)), 46, 46));
			}
		}
		
		gamePanel.add(Layouts.spacer(3));
		// The button is inset twice by -4; nothing is appended when no button was made.
		if (button != null) gamePanel.add(Layouts.inset(Layouts.inset(button, -4)));
	}
	
	// earliest time of the next count refresh
	private long lastRefresh = Long.MIN_VALUE;
	
	/**
	 * Loads both counts only once the current time reaches lastRefresh, then moves lastRefresh 60
	 * seconds ahead. For example, a load at 100000 ms blocks further loads until 160000 ms. The
	 * first call always loads, because lastRefresh starts at Long.MIN_VALUE, and bind does not
	 * reset it.
	 */
	final void refreshPlayCount() {
		// Reading the field once keeps the null check and both loads on the same Game, even if
		// bind replaces it meanwhile.
		Game g = game; // as a "copy"
		if (g != null) {
			long now = Clock.now();
			if (now >= lastRefresh) {
				lastRefresh = now + 60000L;
				g.loadPlayCount(new PlayCountCallback(this, g));
				g.loadChatCount(new ChatCountCallback(this));
			}
		}
	}
	
	// called periodically
	final void refreshTimer() {
		if (timer != null) {
			long millis = timer.getEndTime() - Clock.now();
			// Remaining time is clamped at zero, so an expired clock keeps showing the zero time.
			if (millis < 0) millis = 0;
			long seconds = millis / 1000;
			// The label changes only when the whole second changes: 65400 ms and 65100 ms both
			// give 65 and cause a single update, while 64900 ms gives 64 and updates again.
			if (lastSeconds != seconds) {
				lastSeconds = seconds;
				this.timeLabel.setText(TimeFormat.format(millis));
			}
		} else {
			this.timeLabel.setText((CharSequence)null);
		}

		// refresh state
		if (gameState != lastState) {
			lastState = gameState;
			// The state's color integer becomes a hex tint in the markup, followed by the
			// translated state label.
			String color = Integer.toHexString(gameState.getColor());
			String text = Messages.translate(gameState.getLabelKey());
			header.setText( TextMarkup.parse("{TINT:" + color + "}" + text + "{/BOLD}") );
		}
	}
		
}
