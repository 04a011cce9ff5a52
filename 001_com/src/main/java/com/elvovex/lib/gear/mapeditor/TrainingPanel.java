/*
 * Abstract base for a windowed runner that plays rounds of a subclass-defined game step by step,
 * recording frames and results. A subclass passes the snapshot interval and GIF frame delay to the
 * constructor, calls setRounds and addPanel, and implements startRound, runStep and the two text
 * methods. buildPanels creates the window, and its run button starts trainRounds through
 * StartStopAction and RoundTask. trainRounds calls the subclass per step and hands each step's UI
 * work to StepTask with runOnUiThread, blocking until it finishes. The stop, save and exit flags,
 * guarded by lock, are how the buttons and dialog close reach that loop.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.AbsoluteGroup;
import com.elvovex.lib.ui.layout.BufferedView;
import com.elvovex.lib.ui.layout.OffsetLayout;
import com.elvovex.lib.ui.layout.PaddedLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.collection.IntList;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;

@Deprecated
public abstract class TrainingPanel {

	/**
	 * Injected by subclass.
	 */
	final int snapshotInterval;
	/**
	 * This is passed unchanged to GifEncoder.encode for every saved animation.
	 */
	final int frameDelay;

	/**
	 * Injected by subclass.
	 */
	private boolean fineTuning;
	/**
	 * This is the number of rounds per training entry. It multiplies training dropdown entries in
	 * buildPanels and RoundTask.
	 */
	int roundSize;

	private final MultiLineEdit logText;
	private final Component rootComponent;
	private final AbsoluteGroup container;
	/**
	 * The recorder wraps the panel container. StepTask takes frames from it with snapshot(), and
	 * buildPanels places it at the top of the window.
	 */
	final BufferedView recorder;

	/**
	 * These four lists are parallel: index i in panels, columns, rows and spans describes one
	 * panel. addPanel appends to all four, so they stay the same length.
	 */
	private final ObjectList<Component> panels;
	private final IntList columns;
	private final IntList rows;
	private final IntList spans;

	TextValue statusLabel;
	TextValue sequenceLabel;
	Dropdown roundsList;
	Handle runButton;
	Handle saveButton;

	protected TrainingPanel(int interval, int delay) {
		this.snapshotInterval = interval;
		this.frameDelay = delay;

		panels = new ObjectList<Component>(32);
		columns = new IntList(32);
		rows = new IntList(32);
		spans = new IntList(32);

		// RoundContainer calls layoutPanels whenever its width changes.
		container = new RoundContainer(this, 32);

		logText = new MultiLineEdit();
		rootComponent = UiFactory.newFrameMedium(UiFactory.newCellMiddleCenter(logText));
		// The log component is the container's first child, and layoutPanels gives it the top
		// strip of height 12.
		container.addChild(rootComponent);

		recorder = new BufferedView(ToolkitHolder.getInstance().getAction(), container, false);
	}

	/**
	 * Sets the rounds configuration.
	 * @param roundSize Number of rounds per training.
	 * @param fineTune Enables the training entries.
	 */
	protected final void setRounds(int roundSize, boolean fineTune) {
		// Call this before buildPanels, which reads both values to build the dropdown labels.
		this.roundSize = roundSize;
		fineTuning = fineTune;
	}

	protected final void addPanel(Component panel, String title, int column, int row) {
		addPanel(panel, title, column, row, 1);
	}

	/**
	 * The panel is nested inside a weighted entry of a two-child vertical strip with a title bar
	 * capped at height 12. layoutPanels casts child 0 to PaddedLayout and its inner widget to
	 * OffsetLayout, so it relies on this nesting.
	 */
	protected final void addPanel(Component panel, String title, int column, int row, int span) {
		WeightedLinearLayout pane = UiFactory.newVerticalStripSized(2);
		Component recorderPane = UiFactory.newRelative(panel);
		recorderPane = UiFactory.newCapped(recorderPane, Integer.MAX_VALUE, Integer.MAX_VALUE);
		pane.addWeighted(recorderPane);
		Component title2 = UiFactory.newFrameMedium(UiFactory.newCellMiddleCenter(UiFactory.newCapped(new MultiLineEdit(ToolkitHolder.getInstance().getDecoder(), title), Integer.MAX_VALUE, 12)));
		pane.addChild(title2);

		panels.add(pane);
		columns.add(column);
		rows.add(row);
		spans.add(span);
		this.container.addChild(pane);
	}

	protected final void logHeader(String message) {
		logText.moveToEnd();
		logText.insertText("--- " + message + " ---");
	}

	/*
	 * Must be implemented by sub-class for the actual test.
	 */

	protected abstract void startRound(int roundTrainingNumber, boolean training);

	/**
	 * Returns false once the game is completed.
	 */
	protected abstract boolean runStep(int testRun, boolean training, boolean saveGame);

	/**
	 * Callers pass a round index here, not a count: StepTask gives the current round index and
	 * CompletionTask gives lastRound. The boolean they pass is the training flag.
	 */
	protected abstract String getResultText(int totalRounds, boolean saveGame);

	protected abstract String getSequenceText(int totalRounds, boolean saveGame);

	/**
	 * Synchronization flags.
	 */
	boolean stopRequested = false;
	/**
	 * All three flags are set true from UI actions: stop by StartStopAction, save by CancelAction,
	 * exit by StopListener. trainRounds reads them under lock, and CompletionTask resets them.
	 */
	boolean saveRequested = false;
	boolean exitRequested = false;
	final Object lock = new Object();

	/**
	 * Builds the window and shows it as a dialog. Run, save and close wire to StartStopAction,
	 * CancelAction and StopListener.
	 */
	final void buildPanels() {
		WeightedLinearLayout grid = UiFactory.newVerticalStripSized(4);
		WeightedLinearLayout top = UiFactory.newVerticalStripSized(4);
		grid.addWeighted(UiFactory.newSplit(new ScrollView(ToolkitHolder.getInstance().getGestureDetector(), Orientation.VERTICAL, Boolean.FALSE, top)));
		top.addChild(this.recorder);

		top.addChild(UiFactory.newCanvasHeight(8));
		sequenceLabel = new TextValue();
		top.addChild(UiFactory.newCellTopLeft(sequenceLabel));

		WeightedLinearLayout container = UiFactory.newHorizontalStrip();
		grid.addChild(container);

		roundsList = new Dropdown();
		// Exactly 100 plain entries come first, so training entries begin at index 100 as
		// RoundTask expects.
		for (int i=1; i<=100; i++) {
			roundsList.add(Messages.translateFormat("RoundsX[i18n]: Rounds: {0}", i));
		}
		if (fineTuning) {
			for (int i=1; i<=25; i++) {
				// With roundSize 10, entry i = 3 reads "3 (30 Rounds)" and sits at index 102.
				roundsList.add(Messages.translateFormat("TrainingsXYRounds[i18n]: Tranings: {0} ({1} Rounds)", i, i * roundSize));
			}
		}
		roundsList.setSelectedIndex(0);
		container.addChild(UiFactory.newRelativeWidth(roundsList, 180));

		runButton = new Handle(Messages.translate("Run[i18n]: Run") + "...");
		runButton.receiveEvent(Enablement.ENABLED_HIGHLIGHTED);
		runButton.setListener(new StartStopAction(this));
		container.addChild(UiFactory.newRelativeWidth(runButton, 120));

		container.addChild(UiFactory.newCanvasWidth(5));
		statusLabel = new TextValue();
		container.addChild(UiFactory.newCellMiddleLeft(statusLabel));

		container.addWeighted(UiFactory.newCanvas());
		TextValue text = new TextValue(Messages.translate("ActiveGame[i18n]: Active Game") + ": ");
		container.addChild(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(text)));

		saveButton = new Handle(Messages.translate("Save[i18n]: Save"));
		// The save button stays disabled until StartStopAction starts a run.
		saveButton.receiveEvent(Enablement.DISABLED);
		saveButton.setListener(new CancelAction(this));
		container.addChild(UiFactory.newRelativeWidth(saveButton, 120));

		Button dialog = new Button();
		dialog.setTitle(Messages.translate("AIRunnerBalancingAndFineTuning[i18n]: AI Runner: Balancing & Fine-Tuning"));
		// Wraps the whole grid at width 800. SpeedSlider resets its height each update to the
		// parent height minus 100.
		dialog.setLabel(new SpeedSlider(this, grid, 800, 0));
		dialog.setCloseAction(new StopListener(this));
		UiFactory.getCurrent().draw(dialog);
	}

	/**
	 * For each round it calls startRound, records step 0, then alternates runStep and a blocking
	 * runStepAsync until runStep returns false or a stop or exit is requested. Every round of one
	 * run shares a timestamped file base under rec/.
	 */
	final void trainRounds(final int totalRounds, final boolean training) {
		/*
		 * Determine the path and file name.
		 */
		final String pathName = "rec/";
		final String nowName = CalendarTime.currentTime().format("{yyyy}{MM}{dd}_n{hh}{mm}{ss}");
		final String fileName = pathName + "rec_d" + nowName;

		/*
		 * Run the training test.
		 */
		int round = 0;
		int lastRound = 0;
		while (round < totalRounds) {
			startRound(round, training);

			int testRun = 0;

			// all images for this round
			ObjectList<Bitmap> images = new ObjectList<Bitmap>(256);
			// Runs before any runStep, so the round's initial state becomes step 0 and, since 0 is
			// divisible by any interval, its first frame.
			runStepAsync(images, fileName, roundSize, round, totalRounds, training, testRun, false);

			boolean done = false;
			while (! done) {
				// check for extrenal stop
				boolean saveGame;
				boolean quit = false;
				synchronized (this.lock) {
					saveGame = saveRequested;
					// saveGame and the quit flags are read in one locked block, so a step sees a
					// consistent pair.
					quit = quit || stopRequested || exitRequested;
				}
				if (quit) {
					done = true;
				} else {
					// The runStepAsync call after this gets done as its save flag. The step that
					// ends the round, by completion or quit, therefore writes the round's text and
					// GIF.
					done = !runStep(round, training, saveGame);
					testRun++;
					// saveRequested stays true until ResumeTask clears it on the UI thread, so
					// later steps may still see saveGame true in between.
					if (saveGame) {
						// we completed the game so we can allow another save
						BootController.systemInfo.runOnUiThread(new ResumeTask(this));
					}
				}

				// perform step
				runStepAsync(images, fileName, roundSize, round, totalRounds, training, testRun, done);
			}

			// check for extrenal stop
			boolean quit;
			// On stop or exit the loop breaks before lastRound is updated, so lastRound keeps the
			// previous finished round's index.
			synchronized (this.lock) {
				quit = stopRequested || exitRequested;
			}
			if (quit) {
				break;
			}

			// For example, totalRounds 3 finishing normally leaves lastRound 2, which
			// CompletionTask receives as completedRounds.
			lastRound = round;
			round++;
		}

		// in case of a normal exit we will post a completion to the UI
		boolean exitPostCompletion = false;
		synchronized (this.lock) {
			// A stop still posts the completion dialog. Only closing the window (exitRequested)
			// skips it, and then the flags are not reset.
			if (!exitRequested) {
				exitPostCompletion = true;
			}
		}
		if (exitPostCompletion) {
			BootController.systemInfo.runOnUiThread(new CompletionTask(this, totalRounds, lastRound, training));
		}
	}

	/**
	 * Each call makes its own lock and one-element done flag, shared only with its StepTask and
	 * any GifSaveTask that task posts. The call then polls every 10 ms until one of them sets
	 * done[0]. This makes step UI work, including GIF encoding, finish before the next runStep.
	 */
	private void runStepAsync(final ObjectList<Bitmap> images, 
			final String fileName, final int roundSize, final int roundCount, 
			final int totalRounds, final boolean training, int testRun, final boolean stopAction) {

		// perform step
		final boolean[] done = new boolean[1];
		final Object lock = new Object();
		synchronized (lock) {
			done[0] = false;
		}
		BootController.systemInfo.runOnUiThread(new StepTask(this, roundCount, totalRounds, testRun, training, stopAction, images, fileName, lock, done));
		boolean waiting = false;
		while (! waiting) {
			synchronized (lock) {
				waiting = done[0];
			}
			if (!waiting) {
				BootController.systemInfo.sleep(10);
			}
		}
	}

	/**
	 * Places every registered panel in a grid sized from the container width. There must be at
	 * least one panel with column + span above 0, since totalColumns divides the width.
	 */
	final void layoutPanels() {
		int totalWidth = this.container.getWidth();

		// calculate number of columns
		int totalColumns = 0;
		for (int i=0; i<panels.size(); i++) {
			// totalColumns is the largest column + span. For example, panels at column 0 span 1
			// and column 1 span 2 give 3 columns. A width of 400 then yields unitWidth (400 - 8) /
			// 3 = 130.
			int column = columns.get(i) + spans.get(i);
			if (column > totalColumns) {
				totalColumns = column;
			}
		}

		int paddingX = 4;
		int paddingY = 2;
		int unitWidth = (totalWidth - (paddingX * (totalColumns - 1))) / totalColumns;
		// The first panel's height at unitWidth sets the unit height for every row.
		int height = (panels.size() > 0) ? ((WeightedLinearLayout)panels.get(0)).getHeightAt(unitWidth) : 0;
		int unitHeight = height;
		int offsetY = 12;

		this.container.setChildBounds(this.rootComponent, 0, 0, totalWidth, offsetY);
		for (int i=0; i<panels.size(); i++) {
			// unwrap
			Component pane = panels.get(i);
			PaddedLayout recorderPane = (PaddedLayout)((WeightedLinearLayout)pane).getChild(0);
			OffsetLayout recorder = (OffsetLayout)recorderPane.getChildWidget();

			// set the correct position
			int column = columns.get(i);
			int row = this.rows.get(i);
			int span = spans.get(i);
			// With unitWidth 130, unitHeight 100, column 1, row 1 and span 2: x = 134, y = 102 +
			// 12 = 114, width = 260 + 4 = 264, height = 200 + 2 = 202. Span scales height as well
			// as width.
			int x = column * (unitWidth + paddingX);
			int y = row * (unitHeight + paddingY) + offsetY;
			int width = span * unitWidth;
			int height2 = span * unitHeight;
			if (span > 0) {
				width += (span - 1) * paddingX;
				height2 += (span - 1) * paddingY;
			}
			recorderPane.setMargin(width);
			recorder.setStartOffset(width);

			this.container.setChildBounds(pane, x, y, width, height2);
		}
	}

}
