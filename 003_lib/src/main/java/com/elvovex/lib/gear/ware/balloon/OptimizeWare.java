/*
 * Builds and shows the optimize dialog for a movie document. apply() must run first to store the
 * document and the read-only flag. paint() then creates every control, one shared OptimizeTask and
 * a one-slot result array, and lays them out beside a preview icon. Listeners such as
 * ColorsListener and PaletteListener rerun the task, which reads the controls through this
 * object's package fields, rebuilds the preview and byte-size label, and stores the candidate
 * movie in the result slot. The Apply button commits that movie to the document and reports it
 * through the listener given to setChangeListener.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.bitmap.PixelFormat;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.colorthief.ColorPalette;
import com.elvovex.lib.display.decor.TimedIcon;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.ware.draw.Work;

public class OptimizeWare extends EditorToolBase {

  /**
   * Constructor
   */
  public OptimizeWare() {
    this(Environment.DEFAULT);
  }

  /**
   * Constructor
   */
  public OptimizeWare(ViewCache viewCache) {
    super(viewCache);    
  }


  /**
   * Set only by apply() and dereferenced in paint() for the dialog size and by OptimizeTask, so
   * apply() must be called before paint().
   */
  Work document;
  /**
   * Decides the initial state of generalCheck and removeInvisibleCheck in paint(); when it is
   * false, both start checked.
   */
  private boolean readOnly;

  // general optimizations
  Toggle generalCheck;
  /**
   * Checked means invisible cells are removed, because OptimizeTask passes the negation of this
   * toggle as keepInvisible. It has an effect only while generalCheck is checked.
   */
  Toggle removeInvisibleCheck;
  /**
   * Checked makes the optimize pass clear faint pixels (fillMatte). Like removeInvisibleCheck, it
   * matters only while generalCheck is checked.
   */
  Toggle cleanAlphaCheck;

  /**
   * Checked makes the task trim the movie to its cells' bounding box; a null trim result leaves
   * the movie uncropped.
   */
  Toggle cropCheck;

  // specific optimizations
  Toggle colorsCheck;
  /**
   * The colour dropdown lists this many fixed palettes ahead of the colour counts, so a selected
   * index minus this offset indexes ColorPalette.sampleSizes.
   */
  private final int paletteOffset = 5;
  /**
   * Holds five fixed palettes at indexes 0..4, then one entry per ColorPalette.sampleSizes
   * element; OptimizeTask maps an index i >= 5 to sampleSizes[i - 5].
   */
  Dropdown colorsChoice;
  /**
   * Palette algorithm for colour counts, with indexes 0..3 in the order OptimizeTask switches on.
   * A choice whose size limit excludes the count falls back to ColorTablePalette below 256 colours
   * and to OctreePalette otherwise.
   */
  Dropdown paletteChoice;
  /**
   * Selects diffusion remapping instead of plain remapping in the colour-reduction step.
   */
  Toggle ditherCheck;

  Toggle alphaCheck;
  /**
   * The selected index equals the alpha bit count (0..8) and is handed straight to
   * AlphaReducer.reduceAlpha.
   */
  Dropdown alphaChoice;
  
  /**
   * Index 0 lets the image choose its own encoding; an index i > 0 selects PixelFormat.getAll()[i
   * - 1] and encodes the image with it.
   */
  Dropdown encodingChoice;
  /**
   * Rewritten by each task run with the film's data size in binary prefix units, followed by the
   * encoding name.
   */
  TextValue bytesLabel;
  
  // dialog callback as we change the image...
  DocumentChangeListener callback;

  
  /**
   * Must run after apply(). Each call builds the whole dialog, with a fresh task and result slot,
   * and draws it on app.
   */
  @Override
  public void paint(Widget app, int screenWidth, int screenHeight) {
    // container.
    Button panel = new Button(getContext().getLayoutMetrics());
    panel.setTitle(Messages.translate("Optimize[i18n]: Optimize"));
    
    // Preview icon whose delegate the task sets to the optimized Work, or back to the document
    // when no movie results.
    TimedIcon img = new TimedIcon();
    // One-slot holder shared by the task, the Apply button and the Apply action, so each sees the
    // latest candidate movie.
    MovieFrame[] result = new MovieFrame[1];
    // A single task instance is handed to every listener, so any control change reruns the full
    // pipeline from the document.
    ScheduledWork task = new OptimizeTask(this, img, result);
    
    // general optimizations
    generalCheck = new Toggle(getContext().getNotifier());
    // ColorsListener only reruns the task on release, so it serves the general toggle as well.
    generalCheck.setListener(new ColorsListener(this, task));
    // A read-only document gets a highlighted, unchecked general toggle; an editable one gets a
    // disabled, checked one.
    this.generalCheck.propagateState(readOnly ? Enablement.ENABLED_HIGHLIGHTED : Enablement.DISABLED);
    generalCheck.setChecked(!readOnly);

    removeInvisibleCheck = new EnableStateAction(this, getContext().getNotifier());
    removeInvisibleCheck.setChecked(!readOnly);
    removeInvisibleCheck.setListener(new ActionWrapper(this, task));
    
    cleanAlphaCheck = new EnableStateHandler(this, getContext().getNotifier());
    cleanAlphaCheck.setListener(new ActionWrapperA(this, task));
    
    // cropping
    cropCheck = new Toggle(getContext().getNotifier());
    cropCheck.setListener(new ActionWrapperB(this, task));

    // color reduction
    colorsCheck = new Toggle(getContext().getNotifier());
    colorsCheck.setListener(new ActionWrapperC(this, task));

    // Capacity is the five fixed palettes plus one slot per sample size, matching the entries
    // added below.
    colorsChoice = new IntervalFieldState(this, getContext().getCursorHandler(), paletteOffset + ColorPalette.sampleSizes.length);
    colorsChoice.setListener(new ReductionListener(this, task));
    // The add order must match the fixed-palette switch in OptimizeTask, indexes 0 to 4.
    colorsChoice.add("T: B&W");
    colorsChoice.add("T: Web");
    colorsChoice.add("T: V/B");
    colorsChoice.add("C: 15A");
    colorsChoice.add("C: 16");
    for (int i = 0; i < ColorPalette.sampleSizes.length; i++) {
      int colors = ColorPalette.sampleSizes[i];
      // Integer.MAX_VALUE in sampleSizes marks the unreduced choice and is shown as "full".
      if (colors == Integer.MAX_VALUE) {
        colorsChoice.add(Messages.translate("full[i18n]: full"));
      } else {
        colorsChoice.add(String.valueOf(colors));
      }
      // Calling selectLast right after adding the 256 entry makes it the default, at index 5 plus
      // its position in sampleSizes.
      if (colors == 256) colorsChoice.selectLast();
    }
    
    // Four entries, added in OptimizeTask's switch order, with the default entry at index 0
    // preselected.
    paletteChoice = new PaletteChoice(this, getContext().getCursorHandler(), 4);
    paletteChoice.setListener(new PaletteListener(this, task));
    paletteChoice.add(Messages.translate("default[i18n]: default"));
    paletteChoice.add("MedianCut");
    paletteChoice.add("JLOctTree");
    paletteChoice.add("ColorThief");
    paletteChoice.selectFirst();
    
    ditherCheck = new DitherCheck(this, getContext().getNotifier());
    ditherCheck.setListener(new DitherListener(this, task));
    
    // alpha reduction
    alphaCheck = new Toggle(getContext().getNotifier());
    alphaCheck.setListener(new AlphaListener(this, task));

    // Nine entries for 0..8 bits, so each index equals its bit count.
    alphaChoice = new AlphaChoice(this, getContext().getCursorHandler(), 9);
    alphaChoice.setListener(new AlphaChoiceListener(this, task));
    for (int i = 0; i <= 8; i++) {
      int alpha = i;
      if (alpha == 0) {
        alphaChoice.add(Messages.translate("none[i18n]: none"));
      } else if (alpha == 8) {
        alphaChoice.add(Messages.translate("full[i18n]: full"));
      } else {
        alphaChoice.add(alpha + " bit");
      }
      // Preselects the 4-bit entry, which is index 4 and therefore 4 alpha bits in the task.
      if (alpha == 4) alphaChoice.selectLast();
    }
    
    // encoding
    encodingChoice = new Dropdown(getContext().getCursorHandler(), PixelFormat.getAll().length);
    encodingChoice.setListener(new EncodingListener(this, task));
    encodingChoice.add(Messages.translate("automatic[i18n]: automatic"));
    // Selecting before the formats are added keeps the automatic entry at index 0 as the default.
    encodingChoice.selectFirst();
    for (int i = 0; i < PixelFormat.getAll().length; i++) {
      encodingChoice.add(PixelFormat.getAll()[i].toString());
    }
    
    // Must exist before the first task run, which writes the byte count into it.
    bytesLabel = new TextValue(getContext().getTicker());
    
    // apply...
    Handle applyButton = new ApplyButton2(this, getContext().getHandleView(), Messages.translate("Apply[i18n]: Apply"), result);
    // Initial state only; ApplyButton2.update replaces it on each update based on result[0].
    applyButton.propagateState(Enablement.ENABLED_HIGHLIGHTED);
    // Every control and bytesLabel must be assigned before the task run that follows, because the
    // task reads them through this object. That run fills img, result and bytesLabel before
    // layout.
    applyButton.setListener(new ApplyAction3(this, result, panel));

    // run once...
    task.run();

    // Panel size is capped by the screen: width is min(screen width - 40, 280 + document width)
    // and height is min(screen height - 110, max(520, document height)). For example, a 1280x800
    // screen and a 400x300 document give 680x520.
    panel.setLabel(
        UiFactory.newWithPadding(
            new OptimizeLayout(this, "-..", new Component[] {
                // preview image.
                UiFactory.newFillSpacer(
                    UiFactory.newSplitFour(
                        UiFactory.newIconLabel(
                            GuiFactory.createAlignedCenterTop(
                                    GuiFactory.createGroup(new Surface[] {
                                        GuiFactory.createDefault(), img}))),
                        5, 5, 2, 0)),
                // divider...
                new Slider3(getContext().getCamera(), Orientation.VERTICAL),

                // bullet list...
                UiFactory.newScaledBorder(
                    UiFactory.newSpannedColumn(".........-..", 
                        // general.
                        UiFactory.newSpannedRow("..-", generalCheck, UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("GeneralOptimizations[i18n]: General Optimizations")))),
                        UiFactory.newFillSpacer(UiFactory.newSpannedRow("..-", removeInvisibleCheck, UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("RemoveInvisible[i18n]: Remove Invisible"))))),
                        UiFactory.newFillSpacer(UiFactory.newSpannedRow("..-", cleanAlphaCheck, UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("CleanAlphaArtifacts[i18n]: Clean Alpha Artifacts"))))),
                            // cropping.
                            UiFactory.newCanvasHeight(5),
                            UiFactory.newFillSpacer(UiFactory.newSpannedRow("..-", cropCheck, UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("CropEmptySpace[i18n]: Crop Empty Space"))))),
                                // color reduction.
                                UiFactory.newCanvasHeight(5),
                                UiFactory.newFillSpacer(
                                    UiFactory.newSpannedColumn("...",
                                             UiFactory.newSpannedRow("..-.", colorsCheck, UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("Colors[i18n]: Colors") + ":")), UiFactory.newScaledBorder(colorsChoice, 140)),
                                             UiFactory.newSpannedRow("..-.", UiFactory.newCanvasWidth(colorsCheck.getPreferredWidth()), UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("Palette[i18n]: Palette") + ":")), UiFactory.newScaledBorder(paletteChoice, 140)),
                                             UiFactory.newSpannedRow("-.", new Component[] {
                                                 UiFactory.newCanvas(),
                                                 UiFactory.newScaledBorder(UiFactory.newSpannedRow("..-", ditherCheck, UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Dither[i18n]: Dither")))) ), 140)
                                             }
                                             ))),
                                // alpha reduction.
                                UiFactory.newCanvasHeight(5),
                                UiFactory.newFillSpacer(UiFactory.newSpannedRow("..-.", alphaCheck, UiFactory.newCanvasWidth(5), UiFactory.newCellMiddleLeft(new TextValue(getContext().getTicker(), Messages.translate("Alpha[i18n]: Alpha") + ":")), UiFactory.newScaledBorder(alphaChoice, 140))),

                            UiFactory.newCanvas(),
                            // encoding...
                            UiFactory.newFillSpacer(UiFactory.newSpannedColumn("..",
                                                        UiFactory.newSplitFour(UiFactory.newSpannedRow("-.", new Component[] {
                                                            UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Encoding[i18n]: Encoding") + ": "))), 
                                                            UiFactory.newScaledBorder(encodingChoice, 140) }), 8, 0, 0, 0),
                                                        UiFactory.newSplitFour(UiFactory.newSpannedRow("-.", new Component[] {
                                                                            UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Bytes[i18n]: Bytes") + ": "))), 
                                                                            bytesLabel }), 8, 8, 4, 4))),
                            applyButton
                          ),
                         280) },
                         img),
                    // dimension.
                    MathUtil.min(UiFactory.getCurrent().getWidth() - 40, 280 + document.getWidth()),
                    MathUtil.min(UiFactory.getCurrent().getHeight() - 110, MathUtil.max(520, document.getHeight()))
        )
    );

    app.draw(panel);  
  }
 
  @Override
  public void setChangeListener(DocumentChangeListener listener) {
    // Stored for ApplyAction3, which reports the edited document through it, so it must be set
    // before Apply is pressed.
    this.callback = listener;
  }
  
  @Override
  public void apply(Work document, boolean readOnly) {
    // Keeps the value returned by Work.serializer.copy. Apply sets the new picture on this object
    // and passes it to the callback.
    this.document = (Work) Work.serializer.copy(document);
    this.readOnly = readOnly;
  }

}
