/*
 * Shows one game's status in two lines: the title, a tinted state label, a countdown and the turn
 * position, with either a play button or a blank spacer on the right. update stores the profile
 * and game and works out the state and start time, and refresh turns those into text. StatusBorder
 * calls refresh on each clock update, so refresh remembers the last shown seconds, position and
 * state and rewrites a text only when its value changes.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.ui.layout.PaddedPanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.locale.clock.TimeFormat;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.GameSession;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.room.join.PlayerState;

/**
 * This status control shows the status of a game in a shortened two line
 * display.
 */
public class PlayerStatusPanel extends GamePanel {

	/**
	 * Root view. It is built in a field initializer with this panel as its owner, so its clock
	 * updates drive refresh.
	 */
	private WeightedLinearLayout statusLabel = new StatusBorder(this, 8);
	int borderInset;
	
	GamePanelListener listener;
	GameInfo currentPlayer;
	
	private Profile session;
	
	private TextValue nameText;
	private TextValue indexText;

	private PlayerState status = null;
	private TextValue statusText = new TextValue(getContext().getTicker());
	private PlayerState lastStatus = null;
	private CalendarTime startTime = null;
	/**
	 * Takes its color from the model of statusText, so statusText must be initialized above this
	 * field.
	 */
	private TextValue timeText = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), ViewFactory.getInstance().getNormalFont(), ((ItemStyleDef) statusText.getModel()).getTextColor(), KerningMode.POPULAR_OPPOSITE, KerningMode.POPULAR)), "*");
	/**
	 * Long.MIN_VALUE matches no real value, so the first countdown pass always writes the text.
	 */
	private long lastSeconds = Long.MIN_VALUE;
	private TextValue positionText = new TextValue(getContext().getTicker());
	private long lastPosition = Long.MIN_VALUE;
	private AlignedPanel playButton;
	private PaddedPanel spacer;
	
	//
	// constructors
	//
	
	public PlayerStatusPanel() {
		this(Environment.DEFAULT);
	}
	
	public PlayerStatusPanel(ViewCache cache) {
		// Field initializers have run once super returns. The refresh that follows finds session
		// still null and does nothing.
		super(cache);
		
		// set initial values
		refresh();

		// player labels
		nameText = new TextValue(getContext().getTicker());
		indexText = new TextValue(getContext().getTicker());
		
		// layout
		Component grid = UiFactory.newSplitFour(UiFactory.newSpannedColumn("...",
				UiFactory.newSpannedRow(".-", UiFactory.newFrameMedium(nameText), UiFactory.newCanvas()),
				UiFactory.newCanvasSized(0, 2),
				UiFactory.newSpannedRow(".-..", statusText, UiFactory.newCanvasWidth(25), 
					UiFactory.newFrameMedium(UiFactory.newCellTopLeft(UiFactory.newGrid(timeText, 120, timeText.getPreferredHeight()))),
					UiFactory.newFrameMedium(UiFactory.newCellTopLeft(positionText)))),
			0, 7, 6, 5);
		statusLabel.addWeighted(grid);
		
		// The button runs PlayAction, which hands currentPlayer to the listener set through
		// setListener.
		MenuButton button = new MenuButton((MenuButtonBase) resolve(MenuButtonBase.FACTORY), MenuButtonStyle.PLAY);
		button.setAction(new PlayAction(this));
		playButton = UiFactory.newCellMiddleRight(button);
		spacer = UiFactory.newCanvasWidth(46);
	}
	
	//
	// methods
	//
	
	final void refresh() {
	    if (session != null) {
	      // A flagged profile yields a null state, which hides the countdown and selects the
	      // deletion notice below.
	      PlayerState stateOrNull = (session.isFlagged() ? null : status);
	      // The countdown only runs with a start time, an unflagged profile and a limited clock.
	      if ((startTime != null) && !session.isFlagged() && !session.getBadge().getPlayers().isUnlimited()) {
	    	  // time left
	    	  long diff = startTime.getTime() - CalendarTime.now();
	    	  // A start time that has already passed clamps to zero. With 90,500 ms left, seconds
	    	  // is 90; a later 90,100 ms still gives 90, so the text is not rewritten.
	    	  if (diff < 0) {
	    		  diff = 0;
	    	  }
		      long seconds = diff / 1000;
		      if (lastSeconds != seconds) {
		    	lastSeconds = seconds;
		        timeText.setText(TimeFormat.formatMinSec(diff));
		      }
		      
		      // show position unless ready
		      if (stateOrNull != PlayerState.READY) {
			      // A missing config gives -1. Any turn below 1 clears the text, while turn 3
			      // shows " [3]".
			      long position = (currentPlayer.getConfig() != null) ? currentPlayer.getConfig().getTurn() : -1;
			      if (lastPosition != position) {
			        lastPosition = position;
			        if (position < 1) {
			          positionText.setText((CharSequence)null);
			        } else {
			          positionText.setText(" [" + position + "]");
			        }
			      }
		      } else {
		          // Resetting lastPosition makes the position text be written again once the state
		          // leaves READY.
		          positionText.setText((CharSequence)null);
		          lastPosition = Long.MIN_VALUE;
		      }
	      } else {
	          // Without a running countdown, both texts are cleared on every pass.
	          timeText.setText((CharSequence)null);    
	          positionText.setText((CharSequence)null);   
	          lastPosition = Long.MIN_VALUE;
	      }
	      
	      // set status?
	      if ((stateOrNull != lastStatus) || (statusText.getText() == null)) {
	        lastStatus = stateOrNull;
	        
	        if (stateOrNull != null) {
	          String color = null;
	          String text = null;
	          // Both branches take the color from the state; only the text differs.
	          if ((stateOrNull == PlayerState.READY) && (currentPlayer.getConfig() != null)) {
	            color = ArgbColors.toHexString(stateOrNull.color());
	            // A ready player with a config shows the config description instead of the state label.
	            text = currentPlayer.getConfig().describe(session.getBadge().getPlayers());
	          } else {
	            color = ArgbColors.toHexString(stateOrNull.color());
	            text = Messages.translate(stateOrNull.label());
	          }
	          statusText.setText(StringUtil.format("{TINT:" + color + "}" + text + "{/TINT}"));
	        } else {
	          // The null state stands for a flagged profile and always gets this fixed tinted
	          // notice.
	          statusText.setText(StringUtil.format("{TINT:0xffff6000}" + Messages.translate("FlaggedForDeletion[i18n]: Flagged for Deletion") + "{/TINT}"));
	        }
	      }
	    }
	  }
	
	@Override
	public Component getView() {
		return statusLabel;
	}
	
	@Override
	public void setListener(GamePanelListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void update(int borderInset, Profile session, GameInfo currentPlayer, GameSession sessionInto, boolean readyState) {
		this.borderInset = borderInset;
		
		this.session = session;
		this.currentPlayer = currentPlayer;
		
		nameText.setText(Messages.translate(currentPlayer.getTitle()));
		indexText.setText(String.valueOf(currentPlayer.getExpires()));
		
		Pair pair = PlayerState.statusOfTurn(session, currentPlayer, sessionInto);
		status = (PlayerState)pair.getFirst();
		startTime = (CalendarTime)pair.getSecond();
		// readyState forces READY unless the game has already ended.
		if (readyState && (status != PlayerState.ENDED)) {
			status = PlayerState.READY;
		}
		
		// Both are removed before one is added back, so repeated updates do not stack a second
		// button or spacer.
		statusLabel.removeChild(playButton);
		statusLabel.removeChild(spacer);
		// The play button appears when a game session is given or the profile's plate is live;
		// otherwise the 46-wide spacer takes its place.
		if (sessionInto != null || session.getPlate().isLive()) {
			statusLabel.addChild(playButton);
		} else {
			statusLabel.addChild(spacer);
		}
	    // Refreshes at once so the new values show without waiting for the next clock update.
	    refresh();
	}
	
}
