/*
 * Popup content for one game or competition, built into a FlexLayout that scrolls inside a boxed
 * button, which paint draws. populate chooses the layout by whether the status describes as
 * inactive. A competition gets stats, the game screen and the Details and All Games handles. A
 * plain game gets a details panel. It then adds share options, an analysis handle and an editor
 * when there is a session and the rules allow them, and last a toggle row that switches between a
 * stats label and a comment wall. Every row is appended to the same layout, so a second populate
 * call would add a second set of rows.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.app.clipboard.TextPanelBase;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.FlexLayout;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.scroll.MinSizeWrap;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.OffsetLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.game.GameManager;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.game.match.record.RecordedSession;
import com.elvovex.lib.gear.post.panel.PostPanel;
import com.elvovex.lib.gear.post.panel.WallController;

public class GameInfoView extends GameView {
	
	/**
	 * Package-visible so that AllGamesListener can close the popup through it.
	 */
	Button button;
	
	private FlexLayout flex = new FlexLayout(getContext().getIconSet(), 16, new MinSizeWrap(600));
	
	public GameInfoView() {
		this(Environment.DEFAULT);
	}
	
	public GameInfoView(ViewCache environment) {
		super (environment);
		
		this.button = new Button(getContext().getLayoutMetrics());
		// The layout is wrapped in a scroll view, so long content scrolls inside the button's
		// label.
		this.button.setLabel(UiFactory.newBoxed(new ScrollView(this.flex), 50, 600));
	}
	
	@Override
	public void paint(Widget widget, int width, int height) {
		// Width and height are ignored; the button carries its own sizing.
		widget.draw(this.button);
	}

	@Override
	public void populate(RecordedSession record, GameManager game, GameSessionHandle match) {
		RecordedSession active = record;
		GameSessionHandle session = match;
		
		// info / title
		String title = Messages.translate(game.getStats().getDisplayName(game.getAccount()));
		
		// create game info
		if (game.getStats().getStatus().describe().isInactive()) {
			// Competition branch. It is taken when the status describes as inactive, the same test
			// that the analysis, editor and wall steps below use.
			button.setTitle(Messages.translateFormat("CompetitionX[i18n]: Competition: {0}", title));
			
			// competition stats:
			FramedPanel statsPanel = new FramedPanel(getContext().getColorScheme(), UiFactory.newSplitFour(UiFactory.newSpannedRow("-..", 
					UiFactory.newSpannedColumn("...", 
							new TextValue(getContext().getTicker(), StringUtil.format("{BOLD}" + title + "{/BOLD}")), 
							UiFactory.newCanvasHeight(3), 
							UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate(game.getStats().getRealName())))),
					UiFactory.newCanvasWidth(8), 
					UiFactory.newCellTopLeft(UiFactory.newLabel(UiFactory.newIconLabel(game.getStats().getPict())))), 12, 5, 6, 8));
			flex.addChild(statsPanel);
			
			// add game screen
			GameScreen gameScreen = new GameScreen((GameViewBase)resolve(GameViewBase.FACTORY), GameClient.getGame(), game);
			// The game screen is added as a trailing child, unlike the other rows.
			flex.addTrailingChild(new FramedPanel(getContext().getColorScheme(), UiFactory.newSplitLeft(gameScreen, 12)));
			
			// game details (open) + open game list
			Handle details = new Handle(getContext().getHandleView(), Messages.translate("Details[i18n]: Details") + "...");
			details.setListener(new DetailsAction(this, game));
			Handle otherGames = new Handle(getContext().getHandleView(), Messages.translate("AllGames[i18n]: All Games"));
			otherGames.setListener(new AllGamesAction(this, game));
			// All Games is disabled while the status is hidden, so no list can be opened from here
			// in that state.
			otherGames.propagateState(game.getStats().getStatus().isHidden() ? Enablement.DISABLED : Enablement.ENABLED);
			
			flex.addChild(new FramedPanel(getContext().getColorScheme(), UiFactory.newSpannedColumn("..", 
					UiFactory.newSpannedRow("-.", new Component[] {
							UiFactory.newSplitLeft(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("Competition[i18n]: Competition") + ":"))), 12),
							UiFactory.newScaledBorder(details, 140)
					}),
					UiFactory.newSpannedRow("-.", new Component[] {
							UiFactory.newSplitLeft(UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("GameListing[i18n]: Game Listing") + ":"))), 12),
							UiFactory.newScaledBorder(otherGames, 140)
					}))));
		} else {
			// Plain game branch: only a details panel is added under the title.
			button.setTitle(Messages.translateFormat("GameX[i18n]: Game: {0}", title));
			
			// game
			GameDetailsPanel detailsPanel = new GameDetailsPanel((GameDetailsBase)resolve(GameDetailsBase.FACTORY), game);
			flex.addChild(new FramedPanel(getContext().getColorScheme(), detailsPanel));
		}
		
		// add game share options
		if (session != null) {
			// With a session the share holder is built from the session. Otherwise it is built
			// from the manager alone, as happens when GamePopup.showCompetition is called with a
			// bare manager.
			flex.addChild(new GameShareHolder((GameInviteBase)resolve(GameInviteBase.type), session));
		} else {
			flex.addChild(new GameShareHolder((GameInviteBase)resolve(GameInviteBase.type), game));
		}
		
		// add analysis button
		if (session != null) {
			// Analysis shows for unrestricted modes, finished games, or when settings permit
			// access; never without a session. No mode class here holds a restricted flag: a
			// competition (group kind, describe().isInactive()) counts as restricted.
			if (!game.getStats().getStatus().describe().isInactive() || game.getStats().getPlate().isOver() || Permissions.isAllowed(game.getSettings())) {
				// The row needs a session because AnalysisAction wraps the session handle.
				Handle analysisButton = new Handle(getContext().getHandleView(), Messages.translate("Analysis[i18n]: Analysis") + "...");
				analysisButton.setListener(new AnalysisAction(this, session));
				flex.addChild(new FramedPanel(getContext().getColorScheme(), 	
						UiFactory.newSpannedRow(".-.", 
								UiFactory.newCanvasWidth(12), 
								UiFactory.newFrameMedium(UiFactory.newCellMiddleLeft(UiFactory.newLabel(new TextValue(Messages.translate("PlayerStats[i18n]: Player Stats") + ":")))), 
								UiFactory.newScaledBorder(analysisButton, 140))));
			}
		}
		
		// add game editor (restricted as for the analysis above)
		if (session != null && (!game.getStats().getStatus().describe().isInactive() || game.getStats().getPlate().isOver())) {
			// Settings permissions do not unlock the editor. For example, an unfinished
			// competition with permitted settings shows the analysis row but no editor.
			flex.addChild(new FramedPanel(getContext().getColorScheme(), new GameEditorScreen((GameSetupBase)resolve(GameSetupBase.FACTORY), session)));
		}
		
		// add comments: competition wall, or the wall of the match
		WallController wallController = null;
		if (game.getStats().getStatus().describe().isInactive()) {
			// A competition always gets a wall from the manager's timeline, even without a
			// session.
			wallController = new WallController((PostPanel)resolve(PostPanel.FACTORY), game.getTimeline());
		} else {
			// A plain game without a session gets no wall, so the toggle row below is skipped.
			if (session != null) {   
				// Resolver.DEFAULT is used when no record was given.
				Resolver lookup = (active != null ? active.getSettings() : Resolver.DEFAULT);
				wallController = new WallController((PostPanel)resolve(PostPanel.FACTORY), session.getTimeline(), lookup);
			}
		}
		
		if (wallController != null) {
			// The stats label has a fixed height of 180. ToggleRow shows either this label or the
			// wall on each update.
			OffsetLayout statsView = UiFactory.newRelativeHeight(new FramedPanel(getContext().getColorScheme(), new TextLabel((TextPanelBase)resolve(TextPanelBase.FACTORY))), 180);
			// statsView goes in both as a child and as the component to toggle, so the row can
			// switch it while it also lays it out.
			flex.addChild(new ToggleRow(this, "--", new Component[] {statsView, wallController}, game, statsView, wallController), true, false);
		}
	}
}
