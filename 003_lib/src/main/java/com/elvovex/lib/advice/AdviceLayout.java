/*
 * Holds the fixed settings for drawing an advice callout: two flags, a font and colour, a width, a
 * main view, eight edge-piece views with padding and anchor offsets, a background, a
 * caller-supplied surface, a grid and four rotated key images. The static create method builds all
 * of them. It splits the scale area into eight equal cells in one row, cuts each piece from its
 * cell using a properties entry, and passes everything to the constructor, which only stores the
 * values. All fields are final, so a built layout does not change.
 */
package com.elvovex.lib.advice;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.movie.AbstractMovie;
import com.elvovex.lib.base.media.movie.pixmap.PixmapMovieFactory;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;

public class AdviceLayout implements DirectionProvider {

  /**
   * Both flags come straight from the boolean properties "pulsating" and "flashing"; nothing in
   * this class reads them afterwards.
   */
  final boolean pulsating;
  final boolean flashing;
  
  final TextRenderer font;
  final int fontColor;

  /**
   * Read from "advice_width" as a plain number; unlike cellWidth it is not derived from the scale.
   */
  final int width;
  
  /**
   * The main piece, cut from cell column 0, has padding but no anchor offset.
   */
  final Surface view;
  final Insets viewPad;
  /**
   * Each edge piece is a surface, padding and anchor offset. The pieces share cell columns in
   * pairs: nl and nr use column 1, sl and sr column 2, et and eb column 3, wt and wb column 4. The
   * two pieces in a pair differ only through their own property strings.
   */
  final Surface viewNl;
  final Insets viewNlPad;
  final Offset viewNlOff;
  final Surface viewNr;
  final Insets viewNrPad;
  final Offset viewNrOff;
  final Surface viewSl;
  final Insets viewSlPad;
  final Offset viewSlOff;
  final Surface viewSr;
  final Insets viewSrPad;
  final Offset viewSrOff;
  final Surface viewEt;
  final Insets viewEtPad;
  final Offset viewEtOff;
  final Surface viewEb;
  final Insets viewEbPad;
  final Offset viewEbOff;
  final Surface viewWt;
  final Insets viewWtPad;
  final Offset viewWtOff;
  final Surface viewWb;
  final Insets viewWbPad;
  final Offset viewWbOff;
  /**
   * The background is cut from column 5 and, like the main piece, has padding only.
   */
  final Surface viewBg;
  final Insets viewBgPad;
  
  /**
   * Passed in by the caller of create unchanged, not cut from the cells.
   */
  final Surface surface; 
  final Surface grid;
  
  /**
   * Four keyed variants of the same keysMap movie from column 7, one for each Rotation constant.
   */
  final Surface rotated000;
  final Surface rotated090;
  final Surface rotated180;
  final Surface rotated270;
  
  public AdviceLayout(boolean pulsating, boolean flashing, TextRenderer font, int fontColor, int width, 
      Surface view, Insets viewPad, Surface viewNl, Insets viewNlPad, Offset viewNlOff, Surface viewNr, Insets viewNrPad, Offset viewNrOff, 
      Surface viewSl, Insets viewSlPad, Offset viewSlOff, Surface viewSr, Insets viewSrPad, Offset viewSrOff, 
      Surface viewEt, Insets viewEtPad, Offset viewEtOff, Surface viewEb, Insets viewEbPad, Offset viewEbOff, 
      Surface viewWt, Insets viewWtPad, Offset viewWtOff, Surface viewWb, Insets viewWbPad, Offset viewWbOff, 
      Surface viewBg, Insets viewBgPad,
      Surface surface, Surface grid, 
      Surface rotated000, Surface rotated090, Surface rotated180, Surface rotated270) {
    // Stores each argument as given with no checks, so a null argument becomes a null field.
    this.pulsating = pulsating;
    this.flashing = flashing;
    
    this.font = font;
    this.fontColor = fontColor;
    
    this.width = width;
    
    this.view = view;
    this.viewPad = viewPad;
    
    this.viewNl = viewNl;
    this.viewNlPad = viewNlPad;
    this.viewNlOff = viewNlOff;
    
    this.viewNr = viewNr;
    this.viewNrPad = viewNrPad;
    this.viewNrOff = viewNrOff;
    
    this.viewSl = viewSl;
    this.viewSlPad = viewSlPad;
    this.viewSlOff = viewSlOff;
    
    this.viewSr = viewSr;
    this.viewSrPad = viewSrPad;
    this.viewSrOff = viewSrOff;
    
    this.viewEt = viewEt;
    this.viewEtPad = viewEtPad;
    this.viewEtOff = viewEtOff;
    
    this.viewEb = viewEb;
    this.viewEbPad = viewEbPad;
    this.viewEbOff = viewEbOff;
    
    this.viewWt = viewWt;
    this.viewWtPad = viewWtPad;
    this.viewWtOff = viewWtOff;
    
    this.viewWb = viewWb;
    this.viewWbPad = viewWbPad;
    this.viewWbOff = viewWbOff;
    
    this.viewBg = viewBg;
    this.viewBgPad = viewBgPad;
    
    this.surface = surface;
    this.grid = grid;
    
    this.rotated000 = rotated000;
    this.rotated090 = rotated090;
    this.rotated180 = rotated180;
    this.rotated270 = rotated270;
  }

  public static AdviceLayout create(ViewFactory factory, TypedProperties properties, ScaleSettings scale, Surface surface) {
    // get grid
    final int cellWidth = scale.getWidth() / 8;
    // The scale area is split into eight cells across and one cell high. Integer division drops
    // any remainder: a width of 805 gives cellWidth 100, so cells start at x 0, 100, …, 700 and
    // the last 5 pixels are never covered.
    final int cellHeight = scale.getHeight();
    // Both movies reuse the same cell math: grid starts at x = 6*cellWidth and keysMap at
    // 7*cellWidth, each one cell in size at y 0.
    final AbstractMovie grid = PixmapMovieFactory.create(scale, 800, 6*cellWidth, 0, cellWidth, cellHeight);
    final AbstractMovie keysMap = PixmapMovieFactory.create(scale, 8, 600, 0, 4, false, 7*cellWidth, 0, cellWidth, cellHeight);
    
    // The arguments must follow the constructor's parameter order exactly. Many neighbours share a
    // type, such as runs of Surface, Insets and Offset, so a swapped pair would still compile.
    // Every piece uses y = 0*cellHeight, which keeps all cells in the single row.
    return new AdviceLayout(
        // general properties
        properties.getBoolean("pulsating"), 
        properties.getBoolean("flashing"), 
        // font properties
        factory.parseTextFont(properties.getString("advice_font"), properties.getString("advice_font_style")), 
        factory.parseColor(properties.getString("advice_font_color")), 
        properties.getInt("advice_width"), 
        factory.createView(scale, properties.getString("advice_view"), 0*cellWidth, 0*cellHeight, cellWidth, cellHeight), 
        factory.parseBorder(properties.getString("advice_view_pad")), 
        factory.createView(scale, properties.getString("advice_view_nl"), 1*cellWidth, 0*cellHeight, cellWidth, cellHeight), 
        factory.parseBorder(properties.getString("advice_view_nl_pad")), 
        factory.parseAnchor(properties.getString("advice_view_nl_off")), 
        factory.createView(scale, properties.getString("advice_view_nr"), 1*cellWidth, 0*cellHeight, cellWidth, cellHeight), 
        factory.parseBorder(properties.getString("advice_view_nr_pad")), 
        factory.parseAnchor(properties.getString("advice_view_nr_off")), 
        factory.createView(scale, properties.getString("advice_view_sl"), 2*cellWidth, 0*cellHeight, cellWidth, cellHeight), 
        factory.parseBorder(properties.getString("advice_view_sl_pad")), 
        factory.parseAnchor(properties.getString("advice_view_sl_off")), 
        factory.createView(scale, properties.getString("advice_view_sr"), 2*cellWidth, 0*cellHeight, cellWidth, cellHeight), 
        factory.parseBorder(properties.getString("advice_view_sr_pad")), 
        factory.parseAnchor(properties.getString("advice_view_sr_off")), 
        factory.createView(scale, properties.getString("advice_view_et"), 3*cellWidth, 0*cellHeight, cellWidth, cellHeight), 
        factory.parseBorder(properties.getString("advice_view_et_pad")), 
        factory.parseAnchor(properties.getString("advice_view_et_off")), 
        factory.createView(scale, properties.getString("advice_view_eb"), 3*cellWidth, 0*cellHeight, cellWidth, cellHeight), 
        factory.parseBorder(properties.getString("advice_view_eb_pad")), 
        factory.parseAnchor(properties.getString("advice_view_eb_off")), 
        factory.createView(scale, properties.getString("advice_view_wt"), 4*cellWidth, 0*cellHeight, cellWidth, cellHeight), 
        factory.parseBorder(properties.getString("advice_view_wt_pad")), 
        factory.parseAnchor(properties.getString("advice_view_wt_off")), 
        factory.createView(scale, properties.getString("advice_view_wb"), 4*cellWidth, 0*cellHeight, cellWidth, cellHeight), 
        factory.parseBorder(properties.getString("advice_view_wb_pad")), 
        factory.parseAnchor(properties.getString("advice_view_wb_off")), 
        // background properties
        factory.createView(scale, properties.getString("advice_view_bg"), 5*cellWidth, 0*cellHeight, cellWidth, cellHeight), 
        factory.parseBorder(properties.getString("advice_view_bg_pad")),
        // other views
        surface, grid,
        // rotation
        GuiFactory.createKeyed(keysMap, Rotation.DEG_000), 
        GuiFactory.createKeyed(keysMap, Rotation.DEG_090), 
        GuiFactory.createKeyed(keysMap, Rotation.DEG_180), 
        GuiFactory.createKeyed(keysMap, Rotation.DEG_270) 
    );
  }
  
  /**
   * Returns the style key declared on CalloutView; this class declares no key of its own.
   */
  @Override
  public final ComponentKey getDirection() {
    return CalloutView.styleKey;
  }
  
}
