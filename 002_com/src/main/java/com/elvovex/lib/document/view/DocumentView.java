/*
 * Lays out a Document's nodes as one vertical stack of blocks inside a HyperlinkButton, and uses
 * that layout to paint the blocks, size the component and find the link under a point. Spacing,
 * text renderers and colours are copied once from a DocumentStyle. Painting, measuring and hit
 * testing each walk the nodes in the same order. Each advances a y offset by a block's top margin,
 * content height and bottom margin, and a Paragraph at index 0 gets no top margin, so all three
 * must change together when spacing rules change. Painting also shows or clears a link status
 * style through the viewport's StatusHandler when the button's state or active text changes.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.font.bitmap.TextRenderer;
import com.elvovex.lib.app.text.doc.Document;
import com.elvovex.lib.app.text.doc.node.Cell;
import com.elvovex.lib.app.text.doc.node.Code;
import com.elvovex.lib.app.text.doc.node.ListBlock;
import com.elvovex.lib.app.text.doc.node.Node;
import com.elvovex.lib.app.text.doc.node.Paragraph;
import com.elvovex.lib.app.text.doc.node.Picture;
import com.elvovex.lib.app.text.doc.node.Quote;
import com.elvovex.lib.app.text.doc.node.Table;
import com.elvovex.lib.app.ui.control.Component;
import com.elvovex.lib.app.ui.control.widget.pane.Viewport;
import com.elvovex.lib.ui.control.ButtonState2;
import com.elvovex.lib.ui.control.HyperlinkButton;
import com.elvovex.lib.app.ui.look.element.render.view.View;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.app.ui.style.StyleKey;
import com.elvovex.lib.app.ui.style.layout.Margins;
import com.elvovex.lib.app.ui.style.layout.Size;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.boot.core.ui.status.LinkStyle;
import com.elvovex.lib.boot.core.ui.status.StatusHandler;

/**
 * Takes its colours, margins and renderers from a DocumentStyle and reads the content to show from
 * the HyperlinkButton set through setComponent or setDocument, which must happen before painting,
 * measuring or hit testing.
 */
public class DocumentView implements View {

  /**
   * Lookup key used by the StyleFactory constructor; the factory must map it to a DocumentStyle or
   * the cast there fails.
   */
  public static final StyleKey KEY = new StyleKey();
  
  // --
  
  // current document..
  private HyperlinkButton document;
  
  // document content area margins and size..
  private Margins margins;
  /**
   * Its height and width are the starting values of the preferred-width and preferred-height
   * loops.
   */
  private Size contentSize;
  
  // link status styles..
  private LinkStyle httpLinkStyle;
  /**
   * Status style shown when the active link text does not start with "http"; httpLinkStyle covers
   * the other case.
   */
  private LinkStyle linkStyle;

  // document heading (first paragraph) text settings..
  private Margins textMargins;
  /**
   * Renderer for every Paragraph node, not just the first; only the top-margin rule differs for
   * index 0.
   */
  private TextRenderer textLayout;
  /**
   * Colour passed to textLayout.draw for Paragraph nodes.
   */
  private int textColor;

  // document paragraph (other paragraphs) text settings..
  private Margins listMargins;
  /**
   * Renderer used for ListBlock nodes.
   */
  private TextRenderer listLayout;
  /**
   * Colour passed to listLayout.draw for ListBlock nodes.
   */
  private int listColor;
  
  // document quote text settings..
  private Margins quoteMargins;
  /**
   * Renderer used for Quote nodes.
   */
  private TextRenderer quoteLayout;
  /**
   * Colour passed to quoteLayout.draw for Quote nodes.
   */
  private int quoteColor;
  
  // document code text settings..
  private Margins codeMargins;
  /**
   * Renderer used for Code nodes.
   */
  private TextRenderer codeLayout;
  /**
   * Colour passed to codeLayout.draw for Code nodes.
   */
  private int codeColor;
  
  // document picture settings..
  private Margins pictureMargins;
  /**
   * Picture nodes are drawn by their own picture object, so this renderer and pictureColor are
   * stored but never read here.
   */
  private TextRenderer pictureLayout;
  /**
   * Kept alongside pictureLayout; the paint code uses neither.
   */
  private int pictureColor;
  
  // document table settings...
  private Margins tableMargins;
  /**
   * Applied around each individual cell, inside tableMargins, so a cell's text width loses both
   * left and both right insets.
   */
  private Margins cellMargins;
  /**
   * Renderer for both cell text and cell captions.
   */
  private TextRenderer cellLayout;
  /**
   * Colour for both cell text and cell captions.
   */
  private int cellColor;

  // document link text colors..
  private int topInset;
  /**
   * Holds the style's rollover link tint, returned by getLinkTintRollover.
   */
  private int bottomInset;
  /**
   * Holds the style's selected link tint, returned by getLinkTintSelected.
   */
  private int sideInset;
  
  // the previous state for link handling..  
  private ButtonState2 previousMode;
  /**
   * Compared by reference with the button's active text in paint, so a different String object
   * counts as a change even with equal content.
   */
  private String previousUrl;
  
  // link location caching..
  private String cachedLink = null;
  /**
   * The MIN_VALUE start means the first getLinkAt call always runs findLinkAt, unless that exact
   * point is queried.
   */
  private int cachedX = Integer.MIN_VALUE;
  /**
   * Paired with cachedX; both are updated together after each lookup.
   */
  private int cachedY = Integer.MIN_VALUE;
  
  // handler status..
  private StatusHandler statusHandler = null;
  
  // --
  
  public DocumentView(StyleFactory factory) {
    // Casts the looked-up style, so a factory returning another type for KEY throws
    // ClassCastException here.
    this((DocumentStyle) factory.lookup(KEY));
  }

  /**
   * Copies references out of the style once; later changes to the style's fields are not seen, and
   * a null style throws immediately.
   */
  public DocumentView(DocumentStyle style) {
    // document content area..
    margins = style.padding;
    // Seeds the preferred-size calculations.
    contentSize = style.minimum;

    // link status styles..
    httpLinkStyle = style.startMargin;
    // httpLinkStyle and linkStyle come from the style's startMargin and endMargin fields and are
    // passed to StatusHandler.show in paint.
    linkStyle = style.endMargin;

    // document heading (first paragraph)..
    textMargins = style.headPadding;
    // Used to lay out, paint and hit-test Paragraph nodes.
    textLayout = style.headFont;
    textColor = style.headTint;
    
    // document paragraph (other paragraphs)..
    listMargins = style.paraPadding;
    // ListBlock settings.
    listLayout = style.paraFont;
    listColor = style.paraTint;
    
    // document quotes..
    quoteMargins = style.blockPadding;
    // Quote settings.
    quoteLayout = style.blockFont;
    quoteColor = style.blockTint;
    
    // document code..
    codeMargins = style.notePadding;
    // Code settings.
    codeLayout = style.noteFont;
    codeColor = style.noteTint;

    // document picture..
    pictureMargins = style.pictPadding;
    // Picture settings; only the margins take part in layout.
    pictureLayout = style.pictFont;
    pictureColor = style.pictTint;
    
    // document tables...
    tableMargins = style.listPadding;
    // Table settings: outer table margins plus per-cell padding, renderer and tint.
    cellMargins = style.itemPadding;
    cellLayout = style.itemFont;
    cellColor = style.itemTint;
    
    // plain link settings..
    topInset = style.linkTint;
    // The three insets store the style's link tints and are only read back by the getLinkTint
    // methods.
    bottomInset = style.linkTintRollover;
    sideInset = style.linkTintSelected;
  }
  
  // link settings..
  
  @Override
  public int getLinkTint() {
    // Plain link tint, stored in topInset by the constructor.
    return topInset;
  }

  @Override
  public int getLinkTintRollover() {
    // Rollover tint, stored in bottomInset.
    return bottomInset;
  }

  @Override
  public int getLinkTintSelected() {
    // Selected tint, stored in sideInset.
    return sideInset;
  }

  public void setDocument(HyperlinkButton document) {
    // Replaces the content source; the link cache is not reset, so a repeat query at the last
    // point still returns the old result.
    this.document = document;
  }
  
  // --
  
  @Override
  public String getLinkAt(int x, int y) {
    // cache location..
    if (x != cachedX || y != cachedY) {
      // The cache is keyed only on the point, so repeated hover tests at one position skip the
      // node walk.
      cachedLink = findLinkAt(x, y);  
      cachedX = x;
      cachedY = y;
    }
    
    // lookup..
    return cachedLink;
  }
  
  /**
   * Hit-tests by replaying the paint layout in reverse: the point is moved into content space,
   * then each block's offsets are subtracted until the point falls inside a text box. Returns null
   * when there is no document, when the point hits no text box, or when it hits a Picture.
   */
  private String findLinkAt(int x, int y) {
    // Stays null unless a text block containing the point yields a link.
    String result = null;

    // get document..
    Document document = this.document.getDocument();
    // A null document yields null without touching the margins.
    if (document != null) {
      // Makes the point relative to the content area's top-left corner, matching where paint
      // starts drawing.
      x -= margins.getLeft(); // adjust for document
      y -= margins.getTop();
      // Same available width paint uses: the component width minus the left and right outer
      // margins.
      int contentWidth = this.document.getWidth() - margins.getLeft() - margins.getRight();
      
      // find location..
      int count = document.getNodeCount();
      // Nodes are visited top to bottom; y is rebased after each one so it stays relative to the
      // next block's start.
      for (int i = 0; i < count; i++) {
        // get node..
        Node node = document.getNode(i);
        
        // The instanceof chain is ordered, so a node type that extends another checked type is
        // handled by the first branch that matches.
        if (node instanceof Paragraph) {
          // paragraph text..
          Paragraph paragraph = (Paragraph) node;
          
          // first paragraph..
          int contentWidth2 = contentWidth - textMargins.getLeft() - textMargins.getRight();
          // Wrapped height at the same width paint uses, so hit boxes line up with the drawn text.
          int contentHeight = textLayout.getHeight(paragraph.getText(), contentWidth2);

          // Mirrors paint: the first node, when it is a Paragraph, has no top margin.
          int y2 = y - (i != 0 ? textMargins.getTop() : 0);
          int x2 = x - textMargins.getLeft();
          // The box is half-open, so a point exactly at the right or bottom edge misses this block
          // and is tested against the following ones.
          if (x2 >= 0 && x2 < contentWidth2 && y2 >= 0 && y2 < contentHeight) {
            // get hyperlink..
            int index = textLayout.getIndexAt(x2, y2, paragraph.getText(), KerningMode.NATURAL, KerningMode.POPULAR, contentWidth2, contentHeight);
            // Maps the renderer's index to the paragraph's link index with (index + 1) / 2; for
            // example index 4 gives 2 and index 5 gives 3.
            result = paragraph.getLinkAt((index + 1) / 2);
            // The first hit wins; later blocks are not examined.
            break; // done..
          }

          // Moves past this block. For example y = 100, top margin 8, height 40 and bottom 6 gives
          // y2 = 92, no hit, and y becomes 92 − 40 − 6 = 46 for the next node.
          y = y2 - contentHeight - textMargins.getBottom();
        } else if (node instanceof ListBlock) {
          // paragraph text..
          ListBlock paragraph = (ListBlock) node;
          
          // other paragraphs..
          int contentWidth2 = contentWidth - listMargins.getLeft() - listMargins.getRight();
          // ListBlock follows the same pattern with listMargins and listLayout, and always applies
          // its top margin.
          int contentHeight = listLayout.getHeight(paragraph.getText(), contentWidth2);
          
          int y2 = y - listMargins.getTop();
          int x2 = x - listMargins.getLeft();
          // Same half-open test as for paragraphs.
          if (x2 >= 0 && x2 < contentWidth2 && y2 >= 0 && y2 < contentHeight) {
            // get hyperlink..
            int index = listLayout.getIndexAt(x2, y2, paragraph.getText(), KerningMode.NATURAL, KerningMode.POPULAR, contentWidth2, contentHeight);
            // Same (index + 1) / 2 mapping.
            result = paragraph.getLinkAt((index + 1) / 2);
            break; // done..
          }
          
          // Rebases y for the next block.
          y = y2 - contentHeight - listMargins.getBottom();
        } else if (node instanceof Quote) {
          // quote text..
          Quote quote = (Quote) node;
          
          // Quote follows the same pattern with quote settings.
          int contentWidth2 = contentWidth - quoteMargins.getLeft() - quoteMargins.getRight();
          int contentHeight = quoteLayout.getHeight(quote.getText(), contentWidth2);
          
          int y2 = y - quoteMargins.getTop();
          int x2 = x - quoteMargins.getLeft();
          // Half-open hit box.
          if (x2 >= 0 && x2 < contentWidth2 && y2 >= 0 && y2 < contentHeight) {
            // get hyperlink..
            int index = quoteLayout.getIndexAt(x2, y2, quote.getText(), KerningMode.NATURAL, KerningMode.POPULAR, contentWidth2, contentHeight);
            // Same index mapping.
            result = quote.getLinkAt((index + 1) / 2);
            break; // done..
          }
          
          // Rebases y for the next block.
          y = y2 - contentHeight - quoteMargins.getBottom();
        } else if (node instanceof Code) {
          // code text..
          Code code = (Code) node;
          
          // Code follows the same pattern with code settings.
          int contentWidth2 = contentWidth - codeMargins.getLeft() - codeMargins.getRight();
          int contentHeight = codeLayout.getHeight(code.getText(), contentWidth2);
          
          int y2 = y - codeMargins.getTop();
          int x2 = x - codeMargins.getLeft();
          // Half-open hit box.
          if (x2 >= 0 && x2 < contentWidth2 && y2 >= 0 && y2 < contentHeight) {
            // get hyperlink..
            int index = codeLayout.getIndexAt(x2, y2, code.getText(), KerningMode.NATURAL, KerningMode.POPULAR, contentWidth2, contentHeight);
            // Same index mapping.
            result = code.getLinkAt((index + 1) / 2);
            break; // done..
          }
          
          // Rebases y for the next block.
          y = y2 - contentHeight - codeMargins.getBottom();
        } else if (node instanceof Picture) {
          // picture and caption..
          Picture picture = (Picture) node;
          
          // skip picture
          // (doesn't contain hyperlinks but need y offset...)
          int pictHeight = picture.getPict().getHeight();
          // Pictures only shift y, by their margins and the picture's own height, as in paint.
          y = y - pictureMargins.getTop() - pictHeight - pictureMargins.getBottom();
        } else if (node instanceof Table) {
          // Cells are stacked vertically inside the table's top and bottom margins; each cell's
          // text width loses both table and cell side insets.
          Table table = (Table) node;
          
          // table..
          int y2 = y - tableMargins.getTop();
          
          // 1. table cells..
          int count2 = table.getCellCount();
          // The inner loop rebases y2 per cell the same way the outer loop rebases y per node.
          for (int i2 = 0; i2 < count2; i2++) {
            // get cell..
            Cell cell = table.getCell(i2);

            // cell content..
            int contentWidth2 = contentWidth - tableMargins.getLeft() - cellMargins.getLeft() - cellMargins.getRight() - tableMargins.getRight();
            // Wrapped cell height at the inset width.
            int contentHeight = cellLayout.getHeight(cell.getText(), contentWidth2);

            int y3 = y2 - cellMargins.getTop();
            int x2 = x - tableMargins.getLeft() - cellMargins.getLeft();
            // The x test uses both table and cell left insets, so a point in the caption gutter to
            // the left of the cells never hits.
            if (x2 >= 0 && x2 < contentWidth2 && y3 >= 0 && y3 < contentHeight) {
              // get hyperlink..
              int index = cellLayout.getIndexAt(x2, y3, cell.getText(), KerningMode.NATURAL, KerningMode.POPULAR, contentWidth2, contentHeight);
              // Same (index + 1) / 2 mapping as text blocks.
              result = cell.getLinkAt((index + 1) / 2);
              // Leaves only the cell loop; the check below then stops the node loop.
              break; // done..
            }

            // Moves to the next cell.
            y2 = y3 - contentHeight - cellMargins.getBottom();
          }

          // Adds the table's bottom margin before the next node.
          y = y2 - tableMargins.getBottom();
          
          // 2. table captions (not implemented)..
          
          // check we found one..
          if (result != null) break; // done..
        } else {
          // not implemented yet..
          throw new RuntimeException("Node type not implemented: "+node);
        }
      }
    }
    
    // Either null or the link found at the first hit.
    return result;
  }
  
  /**
   * Clears only a status that paint has shown, using the handler stored then, and forgets it so a
   * second call does nothing.
   */
  @Override
  public void clearStatus() {
    // clear status message..
    if (this.statusHandler != null) {
      // Uses the remembered handler rather than asking the viewport again.
      this.statusHandler.clear();
      this.statusHandler = null;
    }
  }

  /**
   * Unwrapped width: the widest node, each measured with its side margins and its text laid out
   * without a width limit, plus the outer left and right margins.
   */
  @Override
  public final int getPreferredWidth() {
    // minimum size..
    int height = contentSize.getHeight();

    // get document..
    Document document = this.document.getDocument();
    // With no document, only the seed value and the outer margins count.
    if (document != null) {
      int count = document.getNodeCount();
      // Keeps a running maximum, so node order does not matter here.
      for (int i = 0; i < count; i++) {
        // get node..
        Node node = document.getNode(i);

        // measure..
        if (node instanceof Paragraph) {
          // paragraph text..
          Paragraph paragraph = (Paragraph) node;
          
          // Paragraph width: left margin, unwrapped text width and right margin.
          int h = textMargins.getLeft() + textLayout.getWidth(paragraph.getText()) + textMargins.getRight();

          // overall size..
          if (h > height) height = h;
        } else if (node instanceof ListBlock) {
          // paragraph text..
          ListBlock paragraph = (ListBlock) node;
          
          // other paragraphs..
          int h = listMargins.getLeft() + listLayout.getWidth(paragraph.getText()) + listMargins.getRight();
          
          // overall size..
          if (h > height) height = h;
        } else if (node instanceof Quote) {
          // quote text..
          Quote quote = (Quote) node;
          
          // Quote width with its side margins.
          int h = quoteMargins.getLeft() + quoteLayout.getWidth(quote.getText()) + quoteMargins.getRight();
          
          // overall size..
          if (h > height) height = h;
        } else if (node instanceof Code) {
          // code text..
          Code code = (Code) node;
          
          // Code width with its side margins.
          int h = codeMargins.getLeft() + codeLayout.getWidth(code.getText()) + codeMargins.getRight();
          
          // overall size..
          if (h > height) height = h;
        } else if (node instanceof Picture) {
          // picture and caption..
          Picture picture = (Picture) node;
          
          // picture..
          int h = pictureMargins.getLeft() + picture.getPict().getWidth() + pictureMargins.getRight();
          
          // overall size..
          if (h > height) height = h;
        } else if (node instanceof Table) {
          // A table is as wide as its widest cell, including both table and cell side insets.
          Table table = (Table) node;
          
          // table..
          int h = 0;
          
          // 1. table cells..
          int count2 = table.getCellCount();
          for (int i2 = 0; i2 < count2; i2++) {
            // get cell..
            Cell cell = table.getCell(i2);

            // cell..
            int h2 = tableMargins.getLeft() + cellMargins.getLeft() + cellLayout.getWidth(cell.getText()) + cellMargins.getRight() + tableMargins.getRight();
            // Running maximum over cells; an empty table gives 0.
            if (h2 > h) {
              h = h2;
            }
          }
          
          // 2. table captions (not implemented)..
          
          // overall size..
          if (h > height) height = h;
        } else {
          // not implemented yet..
          throw new RuntimeException("Node type not implemented: "+node);
        }
      }
    }
    
    // Adds the outer side margins around the widest content.
    return margins.getLeft() + height + margins.getRight();
  }
  
  /**
   * Same maximum-of-nodes scheme as the no-argument form, but text widths come from the renderer
   * with the given width as a limit.
   */
  @Override
  public final int getPreferredWidth(int width) {
    width -= margins.getTop() + margins.getBottom();

    // minimum size..
    int height = contentSize.getHeight();

    // get document..
    Document document = this.document.getDocument();
    if (document != null) {
      int count = document.getNodeCount();
      for (int i = 0; i < count; i++) {
        // get node..
        Node node = document.getNode(i);

        // measure..
        if (node instanceof Paragraph) {
          // paragraph text..
          Paragraph paragraph = (Paragraph) node;
          
          // Width the renderer reports for the paragraph text limited to width, plus the side
          // margins.
          int h = textMargins.getLeft() + textLayout.getWidth(paragraph.getText(), width) + textMargins.getRight();

          // overall size..
          if (h > height) height = h;
        } else if (node instanceof ListBlock) {
          // paragraph text..
          ListBlock paragraph = (ListBlock) node;
          
          // ListBlock measured the same way with list settings.
          int h = listMargins.getLeft() + listLayout.getWidth(paragraph.getText(), width) + listMargins.getRight();
          
          // overall size..
          if (h > height) height = h;
        } else if (node instanceof Quote) {
          // quote text..
          Quote quote = (Quote) node;

          // Quote measured the same way.
          int h = quoteMargins.getLeft() + quoteLayout.getWidth(quote.getText(), width) + quoteMargins.getRight();
          
          // overall size..
          if (h > height) height = h;
          
        } else if (node instanceof Code) {
          // code text..
          Code code = (Code) node;

          // Code measured the same way.
          int h = codeMargins.getLeft() + codeLayout.getWidth(code.getText(), width) + codeMargins.getRight();
          
          // overall size..
          if (h > height) height = h;
          
        } else if (node instanceof Picture) {
          // picture and caption..
          Picture picture = (Picture) node;
          
          // picture..
          int h = pictureMargins.getLeft() + picture.getPict().getWidth() + pictureMargins.getRight();
          
          // overall size..
          if (h > height) height = h;
        } else if (node instanceof Table) {
          // Table width is the widest cell under the same width limit.
          Table table = (Table) node;
          
          // table..
          int h = 0;
          
          // 1. table cells..
          int count2 = table.getCellCount();
          for (int i2 = 0; i2 < count2; i2++) {
            // get cell..
            Cell cell = table.getCell(i2);

            // cell..
            int h2 = tableMargins.getLeft() + cellMargins.getLeft() + cellLayout.getWidth(cell.getText(), width) + cellMargins.getRight() + tableMargins.getRight();
            // Running maximum over cells.
            if (h2 > h) {
              h = h2;
            }
          }
          
          // 2. table captions (not implemented)..
          
          // overall size..
          if (h > height) height = h;
        } else {
          // not implemented yet..
          throw new RuntimeException("Node type not implemented: "+node);
        }
      }
    }

    // Outer side margins added around the content.
    return margins.getLeft() + height + margins.getRight();
  }
  
  /**
   * Unwrapped height: sums every node's top margin, text height without wrapping and bottom
   * margin, then adds the outer top and bottom margins.
   */
  @Override
  public final int getPreferredHeight() {
    // minimum size..
    int width = contentSize.getWidth();

    // get document..
    Document document = this.document.getDocument();
    // With no document, only the seed value and the outer margins count.
    if (document != null) {
      int count = document.getNodeCount();
      // Heights add up in node order, matching the vertical stacking in paint.
      for (int i = 0; i < count; i++) {
        // get node..
        Node node = document.getNode(i);

        // measure..
        if (node instanceof Paragraph) {
          // paragraph text..
          Paragraph paragraph = (Paragraph) node;

          // Same first-paragraph rule as paint: index 0 adds no top margin.
          int w = (i != 0 ? textMargins.getTop() : 0) + textLayout.getHeight(paragraph.getText()) + textMargins.getBottom();
          
          // overall size..
          width += w;
        } else if (node instanceof ListBlock) {
          // paragraph text..
          ListBlock paragraph = (ListBlock) node;

          // ListBlock height with both vertical margins.
          int w = listMargins.getTop() + listLayout.getHeight(paragraph.getText()) + listMargins.getBottom();
          
          // overall size..
          width += w;
        } else if (node instanceof Quote) {
          // quote text..
          Quote quote = (Quote) node;

          // Quote height with both vertical margins.
          int w = quoteMargins.getTop() + quoteLayout.getHeight(quote.getText()) + quoteMargins.getBottom();
          
          // overall size..
          width += w;
        } else if (node instanceof Code) {
          // code text..
          Code code = (Code) node;

          // Code height with both vertical margins.
          int w = codeMargins.getTop() + codeLayout.getHeight(code.getText()) + codeMargins.getBottom();
          
          // overall size..
          width += w;
        } else if (node instanceof Picture) {
          // picture..
          Picture picture = (Picture) node;
          
          // Picture height is the picture's own height plus its margins.
          int w = pictureMargins.getTop() + picture.getPict().getHeight() + pictureMargins.getBottom();
          
          // overall size..
          width += w;
        } else if (node instanceof Table) {
          // Table height starts with its own top and bottom margins, and each cell then adds its
          // padding and text height.
          Table table = (Table) node;
          
          // table..
          int w = tableMargins.getTop() + tableMargins.getBottom();
          
          // 1. table cells..
          int count2 = table.getCellCount();
          // An empty table still contributes its two margins.
          for (int i2 = 0; i2 < count2; i2++) {
            // get cell..
            Cell cell = table.getCell(i2);

            // cell..
            w += cellMargins.getTop() + cellLayout.getHeight(cell.getText()) + cellMargins.getBottom();
          }
          
          // 2. captions..
          
          // overall size..
          width += w;
        } else {
          // not implemented yet..
          throw new RuntimeException("Node type not implemented: "+node);
        }
      }
    }
    
    // Outer top and bottom margins wrap the stacked content.
    return margins.getTop() + width + margins.getBottom();
  }
  
  /**
   * Wrapped height for a given component width: the same sums as paint produces, so a parent can
   * size the component to show every block.
   */
  @Override
  public final int getPreferredHeight(int width) {
    // Turns the component width into the content width paint uses.
    width -= margins.getLeft() + margins.getRight();

    // minimum size..
    int height = contentSize.getWidth();

    // get document..
    Document document = this.document.getDocument();
    // With no document, only the seed value and the outer margins count.
    if (document != null) {
      int count = document.getNodeCount();
      // Nodes are summed in order, each with its vertical margins.
      for (int i = 0; i < count; i++) {
        // get node..
        Node node = document.getNode(i);

        // measure..
        if (node instanceof Paragraph) {
          // paragraph text..
          Paragraph paragraph = (Paragraph) node;
          
          // Text wraps at the content width minus the paragraph's side margins, and index 0 skips
          // the top margin, both as in paint.
          int h = (i != 0 ? textMargins.getTop() : 0) + textLayout.getHeight(paragraph.getText(), width - textMargins.getLeft() - textMargins.getRight()) + textMargins.getBottom();
          
          // overall size..
          height += h;
        } else if (node instanceof ListBlock) {
          // paragraph text..
          ListBlock paragraph = (ListBlock) node;
          
          // ListBlock wraps at its own inset width.
          int h = listMargins.getTop() + listLayout.getHeight(paragraph.getText(), width - listMargins.getLeft() - listMargins.getRight()) + listMargins.getBottom();
          
          // overall size..
          height += h;
        } else if (node instanceof Quote) {
          // quote text..
          Quote quote = (Quote) node;

          // Quote wraps at its own inset width.
          int h = quoteMargins.getTop() + quoteLayout.getHeight(quote.getText(), width - quoteMargins.getLeft() - quoteMargins.getRight()) + quoteMargins.getBottom();
          
          // overall size..
          height += h;
        } else if (node instanceof Code) {
          // code text..
          Code code = (Code) node;

          // Code wraps at its own inset width.
          int h = codeMargins.getTop() + codeLayout.getHeight(code.getText(), width - codeMargins.getLeft() - codeMargins.getRight()) + codeMargins.getBottom();
          
          // overall size..
          height += h;
        } else if (node instanceof Picture) {
          // picture..
          Picture picture = (Picture) node;
          
          // Pictures do not depend on width.
          int h = pictureMargins.getTop() + picture.getPict().getHeight() + pictureMargins.getBottom();
          
          // overall size..
          height += h;
        } else if (node instanceof Table) {
          // Cells wrap at the width left after both table and cell side insets, the same width
          // paint passes to cellLayout.
          Table table = (Table) node;
          
          // Computed once because every cell shares it.
          int width2 = width - tableMargins.getLeft() - cellMargins.getLeft() - cellMargins.getRight() - tableMargins.getRight();
          
          // table..
          int h = tableMargins.getTop() + tableMargins.getBottom();
          
          // 1. table cells..
          int count2 = table.getCellCount();
          // Each cell adds its padding and wrapped height.
          for (int i2 = 0; i2 < count2; i2++) {
            // get cell..
            Cell cell = table.getCell(i2);

            // cell..
            h += cellMargins.getTop() + cellLayout.getHeight(cell.getText(), width2) + cellMargins.getBottom();
          }
          
          // 2. captions..

          // overall size..
          height += h;
        } else {
          // not implemented yet..
          throw new RuntimeException("Node type not implemented: "+node);
        }
      }
    }
    
    // Outer top and bottom margins wrap the content.
    return margins.getTop() + height + margins.getBottom();
  }

  @Override
  public boolean isLinkAt(int x, int y) {
    // Goes through the point cache, so asking isLinkAt and then getLinkAt at the same point walks
    // the nodes once.
    return getLinkAt(x, y) != null;
  }
  
  /**
   * First updates the link status line if the button's state or active text changed, then draws
   * every node, skipping the drawing (not the layout) of blocks outside the visible band.
   */
  @Override
  public void paint(TimedSource context) {
    // check if state or link changed..
    if (document.getState() != previousMode || document.getActiveText() != previousUrl) {
      // previously initialized?
      if (previousMode != null) {
        // get handler..
        StatusHandler handler = document.getViewport().getHandler();
        // With no handler in the viewport nothing is shown or cleared, but the previous state is
        // still recorded below.
        if (handler != null) {
          // Returning to NORMAL removes any status shown earlier.
          if (document.getState() == ButtonState2.NORMAL) {
            // clear if still showing..
            if (statusHandler != null) {
              // clear status message..
              handler.clear();
              // Forgetting the handler lets the next non-NORMAL state show a status again.
              statusHandler = null;
            }
          } else if (previousMode == ButtonState2.NORMAL) {
            // if not showing, show new status message..
            if (statusHandler == null) {
              // message..
              String url = document.getActiveText();
              // A null active text leaves the status empty, but the handler is still remembered as
              // showing.
              if (url != null) {
                // --> http?
                if (url.startsWith("http")) {
                  // Text starting with "http" selects the web-link style; any other text gets the
                  // plain link style.
                  handler.show(httpLinkStyle);
                } else {
                  // Any other link text uses the plain link style.
                  handler.show(linkStyle);
                }
              }
              
              // remember handler...
              statusHandler = handler;
            }
          } else {
            // if still showing, clear that now..
            if (statusHandler != null) {
              // silently clear status..
              handler.clear();
            }
            
            // show new status message..
            String url = document.getActiveText();
            // Moving between two non-NORMAL states, or to new text, clears the old status first
            // and then shows the style for the new text.
            if (url != null) {
              // --> http?
              if (url.startsWith("http")) {
                // Same "http" prefix rule as above.
                handler.show(httpLinkStyle);
              } else {
                // Non-http text uses the plain link style.
                handler.show(linkStyle);
              }
            }
            
            // remember handler...
            statusHandler = handler;
          }
        }
      }
      
      // save previous link..
      previousMode = document.getState();
      // Recording both values makes the block above run only when one of them changes again.
      previousUrl = document.getActiveText();
    }
    
    // get document..
    Document document = this.document.getDocument();
    // Nothing is drawn without a document, though the status handling above has already run.
    if (document != null) {
      // animation..
      double seconds = context.getSeconds();
      
      // paint..
      int x = margins.getLeft();
      // Drawing starts at the top-left of the content area; findLinkAt undoes the same offsets.
      int y = margins.getTop();
      // Same content width findLinkAt and getPreferredHeight(int) derive, so wrapping matches in
      // all three.
      int contentWidth = this.document.getWidth() - margins.getLeft() - margins.getRight();
      // Full component height, compared below with the viewport value to decide whether to cull.
      int contentHeight = this.document.getHeight();

      // viewport area..
      Viewport viewport = this.document.getViewport();
      // Without a viewport the value is MAX_VALUE, which can never be less than the content
      // height, so nothing is culled.
      int viewHeight = viewport != null ? viewport.getTop() : Integer.MAX_VALUE;
      
      // redraw area..
      int top, bottom;
      // Culls only when the component is taller than the viewport value.
      if (viewHeight < contentHeight) {
        // The band is derived from the scroll offset; for example scrollY = 200 and viewHeight =
        // 300 give top = −200 and bottom = 100.
        top = - this.document.getScrollY();
        bottom = top + viewHeight;
      } else {
        // Unbounded band: every block passes the visibility test.
        top = Integer.MIN_VALUE;
        bottom = Integer.MAX_VALUE;
      }
      
      // loop nodes..
      int count = document.getNodeCount();
      // Blocks are laid out in node order; y always advances, even for skipped blocks, so later
      // blocks stay in place.
      for (int i = 0; i < count; i++) {
        // get node..
        Node node = document.getNode(i);

        // draw..
        if (node instanceof Paragraph) {
          // paragraph text..
          Paragraph paragraph = (Paragraph) node;
          
          // first paragraph..
          int contentWidth2 = contentWidth - textMargins.getLeft() - textMargins.getRight();
          // Wrapped height at the inset width; it sets both the drawing box and the advance.
          int contentHeight2 = textLayout.getHeight(paragraph.getText(), contentWidth2);
          // The first node, when it is a Paragraph, skips the top margin.
          int y2 = y + (i != 0 ? textMargins.getTop() : 0);
          // Draws when the block overlaps the band, edges included.
          if (y2 <= bottom && y2 + contentHeight2 >= top) {
            // Draws into the inset box with the paragraph colour.
            textLayout.draw(context, paragraph.getText(), textColor, KerningMode.NATURAL, KerningMode.POPULAR, x + textMargins.getLeft(), y2, contentWidth2, contentHeight2);
          }
          // Advances past the text and the bottom margin.
          y = y2 + contentHeight2 + textMargins.getBottom();
        } else if (node instanceof ListBlock) {
          // paragraph text..
          ListBlock paragraph = (ListBlock) node;
          
          // other paragraphs..
          int contentWidth2 = contentWidth - listMargins.getLeft() - listMargins.getRight();
          // ListBlock uses list settings and always applies its top margin.
          int contentHeight2 = listLayout.getHeight(paragraph.getText(), contentWidth2);
          int y2 = y + listMargins.getTop();
          // Same overlap test.
          if (y2 <= bottom && y2 + contentHeight2 >= top) {
            listLayout.draw(context, paragraph.getText(), listColor, KerningMode.NATURAL, KerningMode.POPULAR, x + listMargins.getLeft(), y2, contentWidth2, contentHeight2);
          }
          // Advances past the block.
          y = y2 + contentHeight2 + listMargins.getBottom();
        } else if (node instanceof Quote) {
          // quote text..
          Quote quote = (Quote) node;
          
          // Quote uses quote settings.
          int contentWidth2 = contentWidth - quoteMargins.getLeft() - quoteMargins.getRight();
          int contentHeight2 = quoteLayout.getHeight(quote.getText(), contentWidth2);
          int y2 = y + quoteMargins.getTop();
          // Same overlap test.
          if (y2 <= bottom && y2 + contentHeight2 >= top) {
            quoteLayout.draw(context, quote.getText(), quoteColor, KerningMode.NATURAL, KerningMode.POPULAR, x + quoteMargins.getLeft(), y2, contentWidth2, contentHeight2);
          }
          // Advances past the block.
          y = y2 + contentHeight2 + quoteMargins.getBottom();
        } else if (node instanceof Code) {
          // code text..
          Code code = (Code) node;
          
          // Code uses code settings.
          int contentWidth2 = contentWidth - codeMargins.getLeft() - codeMargins.getRight();
          int contentHeight2 = codeLayout.getHeight(code.getText(), contentWidth2);
          int y2 = y + codeMargins.getTop();
          // Same overlap test.
          if (y2 <= bottom && y2 + contentHeight2 >= top) {
            codeLayout.draw(context, code.getText(), codeColor, KerningMode.NATURAL, KerningMode.POPULAR, x + codeMargins.getLeft(), y2, contentWidth2, contentHeight2);
          }
          // Advances past the block.
          y = y2 + contentHeight2 + codeMargins.getBottom();
        } else if (node instanceof Picture) {
          // picture and caption..
          Picture picture = (Picture) node;
          
          // picture..
          int pictWidth = picture.getPict().getWidth();
          // Pictures are drawn at their own size, not scaled to the content width.
          int pictHeight = picture.getPict().getHeight();
          int y2 = y + pictureMargins.getTop();
          // Same overlap test using the picture height.
          if (y2 <= bottom && y2 + pictHeight >= top) {
            // Passes the clock seconds to the picture's draw call.
            picture.getPict().draw(context, x + pictureMargins.getLeft(), y2, pictWidth, pictHeight, seconds);
          }
          // Advances past the picture and its bottom margin.
          y = y2 + pictHeight + pictureMargins.getBottom();
          
          // caption (not implemented)..
          if (picture.getCaption() != null) {
            // Logged on every paint of a captioned picture; the caption takes no space in the
            // layout.
            Log.warn("LAFBasicDocument: Rendering DOCPict caption needs implementation.");
          }
        } else if (node instanceof Table) {
          // Cells are stacked like small blocks inside the table margins.
          Table table = (Table) node;
          
          // table..
          int y2 = y + tableMargins.getTop();
          
          // 1. table cells..
          for (int i2 = 0; i2 < table.getCellCount(); i2++) {
            // get cell..
            Cell cell = table.getCell(i2);

            // cell content..
            int contentWidth2 = contentWidth - tableMargins.getLeft() - cellMargins.getLeft() - cellMargins.getRight() - tableMargins.getRight();
            // Wrapped at the width left after both table and cell side insets.
            int contentHeight2 = cellLayout.getHeight(cell.getText(), contentWidth2);
            // Cell text starts below the cell's top padding.
            int y3 = y2 + cellMargins.getTop();
            if (y3 <= bottom && y3 + contentHeight2 >= top) {
              // Cell text is inset by both the table's and the cell's left margins.
              cellLayout.draw(context, cell.getText(), cellColor, KerningMode.NATURAL, KerningMode.POPULAR, x + tableMargins.getLeft() + cellMargins.getLeft(), y3, contentWidth2, contentHeight2);
            }
            
            // cell caption..
            String caption = cell.getCaption();
            // An optional caption is drawn in the left gutter beside the cell, on the same rows as
            // the cell text.
            if (caption != null) {
              // Gap between caption and cell text, a third of the renderer size; for example size
              // 12 gives 4.
              int numberInset = cellLayout.getSize() / 3;
              if (y3 <= bottom && y3 + contentHeight2 >= top) {
                // The caption box runs from x 0 to the cell's left edge minus the gap; with x 10,
                // table left 20 and cell left 30 that is 56 wide. It is drawn with
                // NATURAL_OPPOSITE kerning instead of NATURAL.
                cellLayout.draw(context, caption, cellColor, KerningMode.NATURAL_OPPOSITE, KerningMode.POPULAR, 0, y3, x + tableMargins.getLeft() + cellMargins.getLeft() - numberInset, contentHeight2);
              }
            }

            // next cell..
            y2 = y3 + contentHeight2 + cellMargins.getBottom();
          }
          
          // Advances past the last cell and the table's bottom margin.
          y = y2 + tableMargins.getBottom();
          
          // 2. captions (not implemented)..
        } else {
          // not implemented yet..
          throw new RuntimeException("Node type not implemented: "+node);
        }
      }
    }
  }
  
  /**
   * Draws nothing; all output comes from paint.
   */
  @Override
  public void paintBackground(TimedSource context) {
    // none
  }

  @Override
  public void setComponent(Component element) {
    // Any component other than a HyperlinkButton throws ClassCastException here.
    setDocument((HyperlinkButton) element);
  }
  
}
