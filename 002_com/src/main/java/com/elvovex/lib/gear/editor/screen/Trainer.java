/*
 * Abstract base for a trainer window: subclasses configure it, add titled cells placed on a grid,
 * and supply per-round preparation, stepping and text formatting. buildUi creates the controls and
 * shows them in a menu item, and the Run button schedules a StepTask that calls runTraining.
 * runTraining loops over rounds and steps, and after each step it waits in recordFrame until a
 * scheduled RoundTask has updated the UI and, on a round's last step, started saving its output.
 * The listeners set cancelled, paused and windowClosed, and the run reads them, all under lock.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.core.ui.Elements;
import com.elvovex.lib.core.ui.kit.element.Element;
import com.elvovex.lib.a.b.a.a.a.layout.BufferedPanel;
import com.elvovex.lib.core.ui.kit.element.frame.layout.ContainerLayout;
import com.elvovex.lib.core.ui.kit.element.frame.layout.LayoutBox;
import com.elvovex.lib.a.b.a.a.a.layout.MaxSizePanel;
import com.elvovex.lib.a.b.a.a.a.layout.MinSizePanel;
import com.elvovex.lib.core.ui.kit.style.ButtonMode;
import com.elvovex.lib.core.media.geom.axis.Orientation;
import com.elvovex.lib.core.time.format.TimeFormatter;
import com.elvovex.lib.boot.platform.AppHost;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.core.ui.kit.element.view.control.TextArea;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.ui.menu.ToggleItem;
import com.elvovex.lib.ui.pan.PaddedCheckBox;
import com.elvovex.lib.ui.pan.ScrollBar;

import java.util.ArrayList;
import java.util.List;

/**
 * UI for AI runners and trainers.
 * <p>
 * Common UI with a log line on top and a grid of cells below, each cell
 * showing an element together with a title.
 * See specialized subclasses for the actual internal state.
 * <p>
 * Two related modes: one for AI runners, one for trainers.
 * <p>
 * Parameters:
 * - Number of rounds to calculate, up to 100 rounds.
 * - Number of trainings (optional, training mode only).
 *   Each training runs a fixed number of rounds.
 */
public abstract class Trainer {

	/**
	 * Every frameInterval-th step is snapshotted for the GIF; frameDelay is passed to the GIF
	 * encoder as its delay argument.
	 */
	int frameInterval;
	int frameDelay;

	/** True if the training mode is offered. */
	private boolean training;
	/**
	 * Set by configure, which must run before buildUi because the selector labels use
	 * roundsPerStep and training.
	 */
	int roundsPerStep;

	/** Internal state. */
	private TextArea logText;
	private Element logPanel;
	private ContainerLayout container;
	BufferedPanel imagePanel;
	/**
	 * cells, columns, rows and spans are parallel lists: index i in each describes the same cell;
	 * addCellSpanning fills them and relayout reads them.
	 */
	private List cells; // of LayoutBox
	private List columns; // of Integer
	private List rows; // of Integer
	private List spans; // of Integer
	TextFieldBase statusLabel;  // status
	TextFieldBase detailLabel;  // details
	ComboBox roundSelector;
	IconButton runButton;
	IconButton saveButton;

	/**
	 * The log panel is added to the container before any cell. imagePanel wraps the container and
	 * is what buildUi puts into the body.
	 */
	protected Trainer(int frameInterval, int frameDelay) {
		this.frameInterval = frameInterval;
		this.frameDelay = frameDelay;
		this.cells = new ArrayList(32);
		this.columns = new ArrayList(32);
		this.rows = new ArrayList(32);
		this.spans = new ArrayList(32);
		this.container = new TrainerLayout(this, 32);
		this.logText = new TextArea();
		this.logPanel = Elements.padded(Elements.scrollable(logText));
		container.add(logPanel);
		this.imagePanel = new BufferedPanel(container);
	}

	protected final void configure(int roundsPerStep, boolean training) {
		this.roundsPerStep = roundsPerStep;
		this.training = training;
	}

	protected final void addCell(Element element, String title, int column, int row) {
		addCellSpanning(element, title, column, row, 1);
	}

	protected final void addCellSpanning(Element element, String title, int column, int row, int span) {
		// Each cell is a two-slot grid: first the element, wrapped in a min-size panel inside a
		// max-size panel, then a scrollable title of height 12. relayout casts child 0 to
		// MaxSizePanel and its child 0 to MinSizePanel, so this wrapping order must be kept.
		LayoutBox cell = Elements.createGrid(2);
		cell.setFirst(Elements.maxSize(Elements.minSize(element)));
		cell.add(Elements.padded(Elements.scrollable(Elements.sized(new TextArea(title), Integer.MAX_VALUE, 12))));
		cells.add(cell);
		columns.add(column);
		rows.add(row);
		spans.add(span);
		container.add(cell);
	}

	protected final void addSection(String title) {
		logText.append("--- " + title + " ---");
	}

	// --- Abstract methods delegated to subclass ---

	protected abstract void prepareRound(int round, boolean training);
	protected abstract boolean runStep(int round, boolean training, boolean paused);
	protected abstract String formatSummary(int round, boolean training);
	protected abstract String formatStep(int round, boolean training);

	// --- Internal state ---

	boolean cancelled = false;
	boolean paused = false;
	boolean windowClosed = false;
	final Object lock = new Object();

	// --- UI construction ---

	final void buildUi() {
		LayoutBox root = Elements.createGrid(4);

		LayoutBox body = Elements.createGrid(4);
		ScrollBar scroller = new ScrollBar(Orientation.VERTICAL, Boolean.FALSE, body);
		root.setFirst(new PaddedCheckBox(scroller));

		body.add(imagePanel);
		body.add(Elements.gap(8));
		detailLabel = new TextFieldBase();
		Element detailField = Elements.wrapField(detailLabel);
		body.add(detailField);

		LayoutBox controls = Elements.createRow();
		root.add(controls);

		roundSelector = new ComboBox();
		int maxRounds = 100;
		// Indexes 0 to 99 map to 1 to 100 rounds, and training entries, if enabled, follow from
		// index 100; StepTask relies on this split.
		for (int i = 1; i <= maxRounds; i++) {
			roundSelector.addItem(Messages.format("RoundsX[i18n]: Rounds: {0}", i));
		}
		if (this.training) {
			int maxTrainings = 25;
			for (int i = 1; i <= maxTrainings; i++) {
				roundSelector.addItem(Messages.format("TrainingsXYRounds[i18n]: Tranings: {0} ({1} Rounds)", i, i * roundsPerStep));
			}
		}

		roundSelector.setSelectedIndex(0);
		controls.add(Elements.fixedWidth(roundSelector, 180));

		runButton = new IconButton(Messages.getMessage("Run[i18n]: Run") + "...");
		runButton.setMode(ButtonMode.ENABLED_HIGHLIGHTED);
		runButton.setListener(new RunButtonListener(this));
		controls.add(Elements.fixedWidth(runButton, 120));
		controls.add(Elements.spacer(5));

		statusLabel = new TextFieldBase();
		Element statusField = Elements.labelled(statusLabel);
		controls.add(statusField);
		controls.setFirst(Elements.flexible());

		TextFieldBase label = new TextFieldBase(Messages.getMessage("ActiveGame[i18n]: Active Game") + ": ");
		Element labelField = Elements.labelled(Elements.padded(label));
		controls.add(labelField);

		saveButton = new IconButton(Messages.getMessage("Save[i18n]: Save"));
		saveButton.setMode(ButtonMode.DISABLED);
		saveButton.setListener(new SaveButtonListener(this));
		controls.add(Elements.fixedWidth(saveButton, 120));

		ToggleItem menuItem = new ToggleItem();
		menuItem.setTitle(Messages.getMessage("AIRunnerBalancingAndFineTuning[i18n]: AI Runner: Balancing & Fine-Tuning"));
		RoundCountField content = new RoundCountField(this, root, 800, 0);
		menuItem.setContent(content);
		menuItem.setSelectionListener(new WindowCloseListener(this));
		Elements.getWindow().showMenu(menuItem);
	}

	// --- Training execution ---

	final void runTraining(int selectedCount, boolean training) {
		String baseDir = "rec/";
		// fileBase is shared by every round of this run, and RoundTask appends the round number to
		// it.
		String timestamp = TimeFormatter.getInstance().format("{yyyy}{MM}{dd}_n{hh}{mm}{ss}");
		String fileBase = baseDir + "rec_d" + timestamp;
		int finishedRounds = 0;
		for (int round = 0; round < selectedCount; round++) {
			prepareRound(round, training);
			int step = 0;
			List frames = new ArrayList(256);
			// Step 0 is recorded before any runStep, so the first frame shows the round as
			// prepared.
			recordFrame(frames, fileBase, roundsPerStep, round, selectedCount, training, step, false);
			boolean done = false;
			while (!done) {
				boolean paused2;
				boolean stop;
				// The flags are copied under lock once per step, so a pause read here applies only
				// to this step.
				synchronized (lock) {
					paused2 = paused;
					stop = cancelled || windowClosed;
				}
				if (stop) {
					done = true;
				} else {
					// runStep returning false ends the round; step counts the calls made so far.
					done = !runStep(round, training, paused2);
					step++;
					if (paused2) {
						AppHost.getScheduler().schedule(new EnableSaveTask(this));
					}
				}
				// A record follows every step, with done true on the last one, which makes
				// RoundTask write the round's text and GIF. A stop also records once with done
				// true and an unchanged step.
				recordFrame(frames, fileBase, roundsPerStep, round, selectedCount, training, step, done);
			}
			boolean stop;
			synchronized (lock) {
				stop = cancelled || windowClosed;
			}
			// The stopped round's output has already been saved at this point; the remaining
			// rounds are skipped.
			if (stop) {
				break;
			}
			// finishedRounds holds the index of the last round that ended without a stop, or 0 if
			// none did; with 3 rounds all finished it is 2.
			finishedRounds = round;
		}
		synchronized (lock) {
			// A closed window gets no completion task, so its UI is not touched again.
			if (windowClosed) {
				return;
			}
		}
		AppHost.getScheduler().schedule(new CompletionTask(this, selectedCount, finishedRounds, training));
	}

	private void recordFrame(List frames, String fileBase, int roundsPerStep, int round, int selectedCount, boolean training, int step, boolean done) {
		// A fresh flag and lock for each call pair this wait with exactly one RoundTask. The loop
		// sleeps 10 scheduler units between checks until that RoundTask, or the GifTask it starts,
		// sets the flag.
		boolean[] savedFlag = new boolean[1];
		Object lock = new Object();
		synchronized (lock) {
			savedFlag[0] = false;
		}
		RoundTask task = new RoundTask(this, round, selectedCount, step, training, done, frames, fileBase, lock, savedFlag);
		AppHost.getScheduler().schedule(task);
		boolean complete = false;
		while (!complete) {
			synchronized (lock) {
				complete = savedFlag[0];
			}
			if (!complete) {
				AppHost.getScheduler().sleep(10L);
			}
		}
	}

	// --- Layout ---

	final void relayout() {
		// The grid is as many units wide as the largest column plus span over all cells. With
		// cells at column 0 span 2 and column 2 span 1, maxColumns is 3, and for width 400,
		// unitWidth is (400 - 4*2)/3 = 130.
		int width = container.getWidth();
		int maxColumns = 0;
		for (int i = 0; i < cells.size(); i++) {
			int span = ((Integer)columns.get(i)).intValue() + ((Integer)spans.get(i)).intValue();
			if (span > maxColumns) {
				maxColumns = span;
			}
		}
		int colSpacing = 4;
		int rowSpacing = 2;
		int unitWidth = (width - colSpacing * (maxColumns - 1)) / maxColumns;
		// Every row uses the height the first cell needs at unitWidth.
		int unitHeight = (cells.size() > 0) ? ((LayoutBox)cells.get(0)).getHeightForWidth(unitWidth) : 0;
		int logHeight = 12;
		container.place(logPanel, 0, 0, width, logHeight);
		for (int i = 0; i < cells.size(); i++) {
			Element element = (Element)cells.get(i);
			MaxSizePanel maxPanel = (MaxSizePanel)element.getChild(0);
			MinSizePanel minPanel = (MinSizePanel)maxPanel.getChild(0);
			int colIdx = ((Integer)columns.get(i)).intValue();
			int rowIdx = ((Integer)rows.get(i)).intValue();
			int spanCols = ((Integer)spans.get(i)).intValue();
			int x = colIdx * (unitWidth + colSpacing);
			// Rows start below the log strip, which is 12 high.
			int y = rowIdx * (unitHeight + rowSpacing) + logHeight;
			// A span widens the cell by spanCols units plus the gaps between them, so span 2 at
			// unitWidth 130 gives 264. cellH uses the same span count with row gaps, so a span of
			// 2 is also two rows tall.
			int cellW = unitWidth * spanCols;
			int cellH = unitHeight * spanCols;
			if (spanCols > 0) {
				cellW += colSpacing * (spanCols - 1);
				cellH += rowSpacing * (spanCols - 1);
			}
			// Setting max width and min width to the same value fixes the element's width at
			// cellW.
			maxPanel.setMaxWidth(cellW);
			minPanel.setMinWidth(cellW);
			container.place(element, x, y, cellW, cellH);
		}
	}
}
