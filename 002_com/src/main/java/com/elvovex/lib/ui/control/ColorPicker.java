/*
 * Composite color chooser: a swatch grid above a row holding a hex text field, a caption and a
 * preview of the current color. ColorChangeListener and ColorInputListener wire the grid, field
 * and preview together by reaching into the package-private fields here, and they forward picks to
 * listener. Sizing, input, state and listener calls are all passed on to one inner layout,
 * content, which is also the single row this widget reports.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.base.graphics.paint.TextPainter;
import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.base.graphics.render.Painter;
import com.elvovex.lib.base.graphics.util.HexColors;
import com.elvovex.lib.base.graphics.util.Palettes;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.ui.Layouts;
import com.elvovex.lib.base.ui.design.Designs;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.demo.element.Focusable;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.base.ui.design.style.standard.control.ColorPickerDesign;
import com.elvovex.lib.base.ui.element.state.ElementState;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.ui.element.widget.ValueListener;
import com.elvovex.lib.base.ui.element.widget.Widget;
import com.elvovex.lib.base.ui.element.widget.composite.layout.LayoutContainer;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.boot.system.input.device.Key;
import com.elvovex.lib.boot.system.input.device.Keyboard;
import com.elvovex.lib.boot.system.input.device.Touch;
import com.elvovex.lib.boot.system.time.FrameListener;
import com.elvovex.lib.boot.system.time.TimerListener;

public class ColorPicker extends Widget {
 
  /**
   * Receives picks from the grid and Enter from the hex field; may be null.
   */
  ValueListener listener;
  
  private LayoutContainer content;
  PickerGrid swatches;
  HexField hexField;
  
  /**
   * Fill recolored by setColor and by typed hex input; the preview is built from it.
   */
  SolidFill currentColor;
  
  public ColorPicker() {
    this(Designs.current().getColorPickerDesign());
  }
  
  public ColorPicker(ColorPickerDesign model) {
    this(model, 0, Palettes.DEFAULT_COLORS);
  }
  
  public ColorPicker(ColorPickerDesign model, int lastColor, int[][] colors) {
    super(model);
    this.swatches = new PickerGrid(this);
    
    swatches.setListener(new ColorChangeListener(this));
    
    hexField = new HexField(this);
    hexField.setText(Messages.translate("6-digit RGB-HEX"));
    hexField.setListener(new ColorInputListener(this));
    
    // currentColor must exist before the preview painter below is built from it.
    currentColor = TextPainter.solid(lastColor);

    DrawablePanel colorGrid = Layouts.fromPainter(TextPainter.layered(new Painter[] {
        TextPainter.solid(Integer.MIN_VALUE),
        TextPainter.inset(currentColor, 1)
    }));

    // Spacing panel with margin 4 that takes its skin from this picker.
    content = new PickerLayout(this, 4);
    content.add(swatches);
    // The second row holds the hex field, glue, the caption and the preview, with the preview
    // sized to the field's preferred width minus 8 on both sides.
    content.add(Layouts.spaced(Layouts.arrange(".-..", hexField, Layouts.glue(),
        Layouts.padded(Layouts.centered(Layouts.ofText(new TextFieldBase(Messages.translate("Selected[i18n]: Selected") + ": ")))
            , 0, 0, 0, 1),
        Layouts.padded(Layouts.centered(Layouts.sized(colorGrid, hexField.getPreferredWidth() - 8, hexField.getPreferredWidth() - 8)), 0, 2, 0, 1)),
        -3));
    
    // set rgb field color
    setColor(lastColor);
    
    // set default colors
    setColors(colors);
  }
  
  public ColorPickerDesign getModel() {
    return (ColorPickerDesign)super.getComponent();
  }
  
  @Override
  public void attach(Toolkit v) {
    // Takes the toolkit's picker design first, then passes the toolkit on to content; PickerPanel
    // overrides this method to throw.
    setDesign(v.getColorPickerDesign());
    content.attach(v);
  }
  
  public void setListener(ValueListener listener) {
    this.listener = listener;
  }
  
  /**
   * Sets one color in all three places. The field shows only the low 24 bits, so 0x80FF0000
   * appears as the hex of 0xFF0000 while the grid and preview keep the alpha.
   */
  public void setColor(int lastColor) {
    swatches.setLastColor(lastColor);
    currentColor.setColor(lastColor);
    hexField.replaceText(HexColors.toHex(0xFFFFFF & lastColor, false, false));
  }

  public void setColors(int[][] colors) {
    swatches.setColors(colors);
  }

  @Override
  public int getMinimumWidth() {
    // Returns the larger of the design's minimum and the content's, so 120 against 150 gives 150;
    // the other three size methods follow the same rule.
    int modelWidth = getModel().getMinWidth();
    int contentMinimum = content.getMinimumWidth();
    
    return (modelWidth > contentMinimum) ? modelWidth : contentMinimum;
  }

  @Override
  public int getMinimumHeight(int width) {
    int modelHeight = getModel().getMinHeight(width);
    int contentMinimum = content.getMinimumHeight(width);
    
    return (modelHeight > contentMinimum) ? modelHeight : contentMinimum;
  }

  @Override
  public int getPreferredWidth() {
    int modelWidth = getModel().getPrefWidth();
    int contentMinimum = content.getPreferredWidth();
    
    return (modelWidth > contentMinimum) ? modelWidth : contentMinimum;
  }

  @Override
  public int getPreferredHeight(int width) {
    int modelHeight = getModel().getPrefHeight(width);
    int contentMinimum = content.getPreferredHeight(width);
    
    return (modelHeight > contentMinimum) ? modelHeight : contentMinimum;
  }

  @Override
  public Component getRow(int row) {
    // content is the only row, whatever index is asked for.
    return content;
  }

  @Override
  public int getRows() {
    return 1;
  }

  @Override
  public Component getChildAt(int row, int col) {
    // Outside this picker's bounds nothing is returned; inside, the lookup goes to content.
    if (contains(row, col)) {
      return content.getChildAt(row, col);
    } else {
      return null;
    }
  }

  @Override
  public void setState(ElementState state) {
    super.setState(state);
    // State and enabled changes are pushed to content so the children follow the picker.
    content.cascadeState(state);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    content.setEnabled(enabled);
  }

  @Override
  public boolean handleMouse(boolean pressed, boolean released, int x, int y) {
    // All input goes straight to content, and content's return value is passed back.
    return content.handleMouse(pressed, released, x, y);
  }

  @Override
  public boolean handleTouch(int finger, boolean pressed, float speed, int x, int y, Touch touch) {
    return content.handleTouch(finger, pressed, speed, x, y, touch);
  }

  @Override
  public void reset() {
    content.reset();
  }

  @Override
  public boolean handleScroll(float amount) {
    return content.handleScroll(amount);
  }

  @Override
  public void handleKey(Keyboard input, char key) {
    content.handleKey(input, key);
  }

  @Override
  public void handleKeyAction(Keyboard input, Key action, boolean released) {
    content.handleKeyAction(input, action, released);
  }

  @Override
  public void setBounds(int x, int y, int width, int height) {
    super.setBounds(x, y, width, height);
    // content gets exactly the picker's bounds, so both share one coordinate space.
    content.setBounds(x, y, width, height);
  }

  @Override
  public void setFrameListener(FrameListener l) {
    super.setFrameListener(l);
    // Frame and change listeners are registered on both the picker and content.
    content.setFrameListener(l);
  }

  @Override
  public void removeChangeListener(TimerListener l) {
    super.removeChangeListener(l);
    content.removeChangeListener(l);
  }

  @Override
  public void addChangeListener(TimerListener l) {
    super.addChangeListener(l);
    content.addChangeListener(l);
  }

  @Override
  public Focusable getComponent() {
    return getModel();
  }

  @Override
  public IndexedModel getContainer() {
    return getModel();
  }

}
