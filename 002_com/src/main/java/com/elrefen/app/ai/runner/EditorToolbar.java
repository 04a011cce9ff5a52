/*
 * Builds the toolbar that lists the session's template, its optional generator and its scenarios,
 * and holds the edit, play-test, AI-runner and upload buttons. build must run before setScenario
 * or refreshScenes, because it creates sceneList and uploadButton and stores the skin image that
 * the row icons are cut from. List pushes go to SelectionListener, which reads the package-private
 * fields here to switch button modes and call the ToolbarListener. Each button's action class also
 * receives this toolbar. List rows map to scenario indexes through selectedIndex, and back to rows
 * through the select call in refreshScenes.
 */
package com.elrefen.app.ai.runner;

import com.elrefen.app.savegame.Scenario;
import com.elrefen.app.game.project.editor.GameSession;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.gfx.geom.axis.Orientation;
import com.elvovex.lib.render.decorator.ImageRegionDrawable;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.UiKit;
import com.elvovex.lib.base.ui.scene.state.ButtonMode;
import com.elvovex.lib.base.ui.scene.state.MessageType;
import com.elvovex.lib.ui.control.DirectionalPanel;
import com.elvovex.lib.base.ui.scene.widget.control.basic.HintLabel;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.Panel;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.ui.pan.TextPaddedView;
import com.elvovex.lib.base.ui.scene.widget.layout.box.BoxLayout;
import com.elvovex.lib.boot.draw.ScalableImage;
import com.elvovex.lib.gear.ui.desk.frame.parts.ToolPanel;

/**
 * The editor's toolbar.
 */
public final class EditorToolbar extends ToolPanel 
{
	/**
	 * The editor listener.
	 */
	ToolbarListener listener;
	
	/** The current scenario. */
	GameSession scenario;
	
	/** The list control. */
	Panel sceneList;
	
	/** The new button. */
	IconButton newButton;
	
	/** The copy button. */
	IconButton copyButton;

	/** The up button. */
	IconButton upButton;

	/** The down button. */
	IconButton downButton;

	/** The delete button. */
	IconButton deleteButton;
	
	/** The play test button. */
	IconButton playTestButton;
	
	/** The AI runner button. */
	IconButton aiRunnerButton;
	
	/**
	 * Set by build; refreshScenes cuts 32x32 icons from it at x 0, 32 and 64 for template,
	 * generator and scenario rows.
	 */
	private ScalableImage skin;
	
	/**
	 * When true, the upload button starts disabled; EditorWindow passes its read-only flag here.
	 */
	private boolean uploadDisabled;
	
	/** The upload button. */
	private IconButton uploadButton;

	/**
	 * Stores the listener and upload flag only; no widget exists until build runs.
	 */
	EditorToolbar(ToolbarListener listener, boolean isUploadDisabled)
	{
		this.listener = listener;
		this.uploadDisabled = isUploadDisabled;
	}
	
	@Override
	protected final void build(ScalableImage data)
	{
		this.skin = data;
		final BoxLayout layout = UiKit.verticalLayout(16);
		setContent(layout);
		
		// list of parts to edit
		this.sceneList = new Panel(16);
		this.sceneList.setListener(new SelectionListener(this));
		layout.add(UiKit.gap(5));
		layout.add(UiKit.sized(new TextPaddedView(
				Messages.getMessage("ParttoEdit[i18n]: Part to Edit"),
				new ScrollBar(Orientation.VERTICAL, Boolean.FALSE, this.sceneList)), 0, 350));
		
		// new/copy/up/down/delete buttons
		this.newButton = new IconButton("NW+"); 
		this.newButton.addListener(new GenerateIconAction(this));
		// Each edit, play-test and AI-runner button starts disabled, and only SelectionListener
		// enables them once a row is pushed.
		this.newButton.setMode(ButtonMode.DISABLED);
		this.copyButton = new IconButton("CP+"); 
		this.copyButton.addListener(new CopyAction(this));
		this.copyButton.setMode(ButtonMode.DISABLED);
		this.upButton = new IconButton(":UP"); 
		this.upButton.addListener(new MoveUpAction(this));
		this.upButton.setMode(ButtonMode.DISABLED);
		this.downButton = new IconButton(":DN"); 
		this.downButton.addListener(new MoveDownAction(this));
		this.downButton.setMode(ButtonMode.DISABLED);
		this.deleteButton = new IconButton("DEL"); 
		this.deleteButton.addListener(new DeleteAction(this));
		this.deleteButton.setMode(ButtonMode.DISABLED);
		layout.add(UiKit.row("-----", this.newButton, this.copyButton, this.upButton, this.downButton, this.deleteButton)); 
		
		// divider
		layout.add(new DirectionalPanel(Orientation.HORIZONTAL));

		// play-test button
		this.playTestButton = new IconButton(Messages.getMessage("PlayTest[i18n]: Play-Test")); 
		this.playTestButton.setMode(ButtonMode.DISABLED);
		this.playTestButton.addListener(new PlayTestAction(this));
		// AI runner
		this.aiRunnerButton = new IconButton(Messages.getMessage("AIRunner[i18n]: AI Runner")); 
		this.aiRunnerButton.setMode(ButtonMode.DISABLED);
		this.aiRunnerButton.addListener(new AiRunnerAction(this));
		layout.add(UiKit.row("--", this.playTestButton, this.aiRunnerButton)); 		
		
		// upload panel
		{
			// upload button
			this.uploadButton = new IconButton(
					Messages.getMessage("Upload[i18n]: Upload") + "...");
			this.uploadButton.addListener(new UploadAction(this));
			// This sets the initial mode only; refreshScenes later sets the mode from whether
			// scenario.getUpload() is null, without looking at this flag.
			this.uploadButton.setMode(
					this.uploadDisabled ? ButtonMode.DISABLED : ButtonMode.ENABLED);
			TextFieldBase uploadDescription = new TextFieldBase(
					Messages.getMessage("Publish[i18n]: Publish") + ": ");
			layout.add(UiKit.row("--", 
					UiKit.center(UiKit.alignRight(uploadDescription)), uploadButton));
		}		
		
		// key binding info
		layout.add(UiKit.gap(5));
		layout.add(UiKit.dim(UiKit.center(new HintLabel(
				"Key F1: Copy Texts to Clipboard."))));	
	}
	
	/**
	 * Verifies that model is valid. Shows an error message if not valid.
	 * 
	 * @return True if valid, false otherwise.
	 */
	final boolean verify()
	{
		// The template is checked before the scenarios, and the first LocalizedException ends the
		// check, so scenario errors appear only after the template passes. This expects a scenario
		// to be set.
		try
		{
			// verify template
			scenario.getTemplate().verify();
			
			// verify scenarios
			scenario.getScenarios().verify();
			
			return true;
		}
		catch (LocalizedException exception)
		{
			// The dialog appends the exception's message; the caller gets false and should not
			// continue its action.
			UiKit.showMessage(MessageType.FAILURE, 
				Messages.getMessage("VerificationError[i18n]: Verification Error"), 
				Messages.getMessage("PleaseFixTheFollowingErrorToContinue[i18n]: Please fix the following error to continue.") + 
				" Error: " + exception.getMessage());
			return false;
		}
	}


	/**
	 * Stores the session and rebuilds the list at once; passing null only clears the list and
	 * leaves button modes as they were.
	 */
	void setScenario(GameSession scenario)
	{
		this.scenario = scenario;
		refreshScenes();
	}
	
	void refreshScenes()
	{
		// Rows are rebuilt from scratch: row 0 is the template, row 1 is the generator when the
		// session has one, then one row per scenario in list order.
		if (this.scenario != null)
		{
			// list of scenarios
			this.sceneList.clear();
			// add template
			this.sceneList.addItem(Messages.getMessage("CommonTemplate[i18n]: Common Template"), new ImageRegionDrawable(skin, 0, 0, 32, 32));
			// add generator (if available)
			if (scenario.getScenarios().hasGenerator())
			{
				this.sceneList.addItem("SCN: " + Messages.getMessage("RandomGenerator[i18n]: Random Generator"), new ImageRegionDrawable(skin, 32, 0, 32, 32));
			}
			// scenarios
			for (int i=0; i<scenario.getScenarios().size(); i++)
			{
				Scenario section = scenario.getScenarios().get(i);
				this.sceneList.addItem("SCN" + (section.getState().isChanged() ? "/*" : "") + ": " + section, new ImageRegionDrawable(skin, 64, 0, 32, 32));
			}
			
			// select template or current scenario
			this.sceneList.select(scenario.isTemplateSelected() ? 0 : scenario.getSelectedScenario() + 1 + (scenario.getScenarios().hasGenerator() ? 1 : 0));
		
			// update button for upload
			this.uploadButton.setMode(
					this.scenario.getUpload() != null ? 
							ButtonMode.ENABLED : ButtonMode.DISABLED);
		}
		else
		{
			// no scenario
			this.sceneList.clear();
		}
	}
	

	// setup control support
	
	public boolean isNothingSelected()
	{
		// True when row 0, the template row, is selected.
		return this.sceneList.getSelectedIndex() == 0;
	}
	
	public boolean isSceneSelected()
	{
		// Row 1 is the generator only when the session has one; without a generator, row 1 is the
		// first scenario and this returns false.
		return this.sceneList.getSelectedIndex() == 1 && this.scenario.getScenarios().hasGenerator();
	}
	
	public boolean isPartSelected()
	{
		// True for every scenario row, each of which follows the template row and any generator
		// row.
		return !isNothingSelected() && !isSceneSelected();
	}
	
	public int selectedIndex()
	{
		// Turns a list row into a scenario index by skipping the template row and any generator
		// row: with a generator, row 3 gives 3 - 1 - 1 = 1, and without one, row 1 gives 0. The
		// generator row itself gives -1. refreshScenes applies the reverse mapping when it selects
		// a row.
		return this.sceneList.getSelectedIndex() - 1 - (scenario.getScenarios().hasGenerator() ? 1 : 0);
	}
	
}
