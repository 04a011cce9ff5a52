/*
 * Holds the settings of one speech balloon on a Canvas and draws it over time. Most setters store
 * a value and call invalidate, which clears the cached text layout and walks up the parent chain
 * so that every ancestor rebuilds too. The next draw or retain runs prepareLayout. It formats the
 * text, builds the renderer, builds the merged outline shape (for balloons without a parent only)
 * and builds the three tweens. draw then picks the start, repeating middle or end tween from the
 * time and hands it the shared BubbleDrawer surface. retain and release count locks, and the last
 * release drops every cached object.
 */
package com.elvovex.lib.gear.ware.balloon2;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.loader.ExtendedObjectSerializer;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.color.Gradient;
import com.elvovex.lib.a.e.text.CircleFont;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.i18n.Sizing;
import com.elvovex.lib.i18n.SizingCheck;
import com.elvovex.lib.math.Hash;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Rect;
import com.elvovex.lib.a.d.b.a.regions.Frame;
import com.elvovex.lib.a.d.b.a.regions.RegionList;
import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.random.SeededRandom;
import com.elvovex.lib.animation.tween.Tween;
import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.shape.Circle;
import com.elvovex.lib.shape.Polygon2;
import com.elvovex.lib.shape.PolygonBuilder;
import com.elvovex.lib.shape.Rectangle2;
import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.gear.app.GameResources;
import com.elvovex.lib.gear.ware.balloon.style.BubbleColorPair;
import com.elvovex.lib.gear.ware.balloon.style.BubbleShape;
import com.elvovex.lib.gear.ware.balloon.style.BubbleTail;


public final class Balloon implements RefCounted {
   public static final ExtendedObjectSerializer EMPTY = new BubbleCodec();

   /**
    * Canvas whose layers are scanned for child balloons, and whose width and height are the screen
    * bounds used by the needle tail check and passed to the tweens.
    */
   final Canvas context;
   boolean visible;
   boolean interactive;
   BubbleShape style;
   RegionList background;
   boolean shadow;
   String text;
   Frame frame;
   boolean textCenter;
   boolean textWrap;
   BubbleTail tail;
   /**
    * Tail endpoints, one BubbleColorPair per tail: getFirst is the tail start and getSecond its
    * end; buildOutline adds one tail shape per entry.
    */
   ObjectList tailTip;
   /**
    * Percentage for tail size: at 100 a needle's base half width is 12 and the first bubble's
    * radius is 7; at 50 they are 6 and 3.5.
    */
   int tailScale;
   /**
    * Parent balloon; when set, this balloon's outline is merged into the parent's outline and this
    * balloon's own blob stays null.
    */
   Balloon tailBody;
   /**
    * Passed as the first argument to createTextRenderer and as the last Sizing argument; the
    * rounded outline corner uses a fixed 5 instead.
    */
   int borderRadius;
   boolean fillTransparent;
   /**
    * Text margins: drawText first tries the full margins and falls back to half of each, the same
    * halved box setText sizes the text for.
    */
   Rect padding;

   int border;
   Gradient outlineColor;
   Gradient fillColor;
   Gradient textColor;
   Gradient shadowColor;

   TweenSettings outlineTween;
   TweenSettings fillTween;
   TweenSettings shadowTween;

   int startTime;
   /**
    * Same time units as draw's time; Integer.MAX_VALUE marks an endless balloon that never reaches
    * its end tween.
    */
   int duration;

   /**
    * Cached objects built by prepareLayout; layout being null is the flag that a rebuild is due.
    */
   private CharSequence textMarkup = null;
   Shape blob = null;
   private TextRenderer layout = null;
   private TextEffects paint = null;

   /**
    * Start, repeating middle and end tweens, built from outlineTween, fillTween and shadowTween
    * respectively.
    */
   private Tween tween1 = null;
   private Tween tween2 = null;
   private Tween tween3 = null;

   /**
    * Number of outstanding retain calls; caches are dropped when release brings it back to zero.
    */
   private int locks = 0;

   /**
    * One drawing surface bound to this balloon, passed to every tween transform in draw.
    */
   private final Surface listener = new BubbleDrawer(this);

   /**
    * Leaves all settings at Java defaults; create is the factory that fills them in.
    */
   Balloon(Canvas context) {
      this.context = context;
   }

   /**
    * Fills in defaults: visible, enabled, no shape, no tail, a default frame, 100 percent tail
    * scale, margins of 10 and an endless duration.
    */
   public static Balloon create(Canvas context) {
      Balloon v = new Balloon(context);
      v.visible = true;
      v.interactive = true;
      v.style = BubbleShape.NONE;
      v.background = null;
      v.shadow = false;
      v.text = null;
      v.frame = Frame.createDefault();
      v.textCenter = true;
      v.textWrap = true;
      v.tail = null;
      v.tailTip = new ObjectList(1);
      v.tailScale = 100;
      v.tailBody = null;
      v.borderRadius = 13;
      v.fillTransparent = false;
      v.padding = Rect.square(10);
      v.border = 2;
      v.outlineColor = Gradient.solid(0xff000000);
      v.fillColor = Gradient.solid(0xffffffff);
      v.textColor = Gradient.solid(0xff000000);
      v.shadowColor = Gradient.solid(0);
      v.outlineTween = TweenSettings.create(false);
      v.fillTween = TweenSettings.create(true);
      v.shadowTween = TweenSettings.create(false);
      v.startTime = 0;
      v.duration = Integer.MAX_VALUE;
      return v;
   }

   public TextRenderer buildLayout() {
      return createLayout(style, borderRadius, text, textWrap);
   }

   /**
    * Builds the renderer from the shared GameResources instance; shapes that report hasTail get
    * the renderer wrapped in CircleFont, so their text is laid out for a round area.
    */
   public static TextRenderer createLayout(BubbleShape style, int borderRadius, String text, boolean wrap) {
      final TextRenderer layout = GameResources.getInstance().createTextRenderer(borderRadius, text, wrap);
      if (style.hasTail()) {
         // switch to round layout
         return new CircleFont(layout);
      } else {
         return layout;
      }
   }

   public boolean getVisible() {
      return visible;
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public boolean getEnabled() {
      return interactive;
   }

   public void setEnabled(boolean enabled) {
      this.interactive = enabled;
   }

   public BubbleShape getShape() {
      return style;
   }

   /**
    * Re-runs setText because the Sizing it builds depends on style.hasTail; setText also
    * invalidates, so no separate call is needed.
    */
   public void setShape(BubbleShape style) {
      if (style != this.style) {
         // change style
         this.style = style;

         // update text wrap
         setText(this.text);
      }
   }

   public void setStyle(RegionList background) {
      this.background = background;
      invalidate();
   }

   public boolean getShadowed() {
      return shadow;
   }

   public void setShadowed(boolean shadow) {
      if (shadow != this.shadow) {
         this.shadow = shadow;
         invalidate();
      }
   }

   public String getText() {
      return text;
   }

   /**
    * Sizes the text for the frame minus half of each margin, then invalidates. Example: frame 200
    * by 100 with margins 10 gives halfSize(10) = 5 per side, so 200 - 5 - 5 = 190 by 100 - 5 - 5 =
    * 90. The stored text is the sized result, so frame, margins, style and borderRadius must be
    * set before calling this. Later re-sizing calls start from this already sized text.
    */
   public void setText(String text) {
      // wrap text to fit frame
      this.text = SizingCheck.applySizing(text, Sizing.create(
         frame.getWidth() - Balloon.halfSize(padding.getLeft()) - Balloon.halfSize(padding.getRight()),
         frame.getHeight() - Balloon.halfSize(padding.getTop()) - Balloon.halfSize(padding.getBottom()),
         this.style.hasTail(),
         this.borderRadius
      ));

      // invalidate (text layout, scale, etc.)
      invalidate();
   }

   public Frame getBounds() {
      return frame;
   }

   /**
    * Only acts when a coordinate or size differs. It re-runs setText on the stored text because
    * the wrap box depends on the frame size.
    */
   public void setBounds(int x, int y, int width, int height) {
      if (x != frame.getX() || y != frame.getY() || width != frame.getWidth() || height != frame.getHeight()) {
         this.frame.setFrame(x, y, width, height);

         // text size changed, update wrap etc.
         setText(text);
      }
   }

   public boolean getCentred() {
      return textCenter;
   }

   /**
    * No invalidate here, because drawText reads textCenter on every draw.
    */
   public void setCentred(boolean textCenter) {
      this.textCenter = textCenter;
   }

   public boolean getWrapping() {
      return textWrap;
   }

   public void setWrapping(boolean textWrap) {
      if (textWrap != this.textWrap) {
         this.textWrap = textWrap;
         invalidate();
      }
   }

   public boolean hasTailStyle() {
      return tail != null;
   }

   public BubbleTail getTailStyle() {
      return tail;
   }


   public void setTailStyle(BubbleTail style) {
      if (style != this.tail) {
         this.tail = style;
         invalidate();
      }
   }

   public BubbleColorPair getTailItem(int i) {
      // The list holds plain objects, so the cast relies on only BubbleColorPair values being
      // added through the methods below.
      return (BubbleColorPair)tailTip.get(i);
   }

   public int getTailItemCount() {
      return tailTip.size();
   }

   public void addTailItem(BubbleColorPair ch) {
      this.tailTip.add(ch);
      invalidate();
   }

   /**
    * Inserts before index i, shifting later tails one place up.
    */
   public void insertTailItem(int i, BubbleColorPair ch) {
      this.tailTip.add(i, ch);
      invalidate();
   }

   public void removeTailItem(int i) {
      this.tailTip.remove(i);
      invalidate();
   }

   public void clearTailItems() {
      this.tailTip.clear();
      invalidate();
   }

   public int getScale() {
      return tailScale;
   }


   public void setScale(int scale) {
      if (scale != this.tailScale) {
         this.tailScale = scale;
         invalidate();
      }
   }

   public boolean hasParent() {
      return tailBody != null;
   }

   public Balloon getParent() {
      return tailBody;
   }

   /**
    * Assigns before invalidating, so the invalidation cascade reaches the new parent and its
    * ancestors.
    */
   public void setParent(Balloon parent) {
      if (parent != this.tailBody) {
         this.tailBody = parent;
         invalidate();
      }
   }

   public int getCornerSize() {
      return borderRadius;
   }

   public void setCornerSize(int radius) {
      if (radius != this.borderRadius) {
         this.borderRadius = radius;

         // update text wrap
         setText(this.text);
      }
   }

   public boolean isTransparent() {
      return fillTransparent;
   }

   public void setTransparent(boolean transparent) {
      this.fillTransparent = transparent;
   }

   /**
    * Integer division truncates, then negatives are clamped to zero. For example, halfSize(7) is
    * 3, and halfSize(-5) is max(0, -2), which is 0.
    */
   public static int halfSize(int size) {
      // also make sure margins are capped to 0 (minimum)
      return(MathUtil.max(0, size / 2));
   }

   public Rect getMargins() {
      return padding;
   }

   public void setMargins(Rect margins) {
      // Compares with equals, so passing an equal Rect keeps the current instance and skips the
      // rebuild.
      if (!margins.equals(this.padding)) {
         this.padding = margins;
         invalidate();
      }
   }

   public int getLineWidth() {
      return border;
   }

   public void setLineWidth(int width) {
      this.border = width;
   }

   public Gradient getBorderColor() {
      return outlineColor;
   }

   public Gradient getFillColor() {
      return fillColor;
   }

   public Gradient getTextColor() {
      return textColor;
   }

   public Gradient getShadowColor() {
      return shadowColor;
   }

   public TweenSettings getOutlinePattern() {
      return outlineTween;
   }

   public void setOutlinePattern(TweenSettings tween) {
      this.outlineTween = tween;
      invalidate();
   }

   public TweenSettings getFillPattern() {
      return fillTween;
   }

   public void setFillPattern(TweenSettings tween) {
      this.fillTween = tween;
      invalidate();
   }

   public TweenSettings getShadowPattern() {
      return shadowTween;
   }

   public void setShadowPattern(TweenSettings tween) {
      this.shadowTween = tween;
      invalidate();
   }

   /**
    * Active from startTime up to but not including startTime + duration, e.g. start 100 and
    * duration 50 is active for 100 to 149. The isInfinite check is needed because startTime +
    * Integer.MAX_VALUE overflows to a negative number whenever startTime is positive.
    */
   public boolean isActiveAt(int time) {
      return (time >= startTime) && ((time < startTime + duration) || this.isInfinite());
   }

   public int getStartTime() {
      return this.startTime;
   }

   /**
    * No invalidate needed: startTime is only read when draw picks a tween.
    */
   public void setStartTime(int time) {
      this.startTime = time;
   }

   public boolean isInfinite() {
      return this.duration == Integer.MAX_VALUE;
   }

   public int getDuration() {
      return this.duration;
   }

   public void resetDuration() {
      this.duration = Integer.MAX_VALUE;
   }

   /**
    * Invalidates because prepareLayout sizes the middle tween from the duration left after the
    * start and end tweens.
    */
   public void setDuration(int duration) {
      if (duration != this.duration) {
         this.duration = duration;

         // duration changed, may have to update tweens
         invalidate();
      }
   }

   public void draw(Painter g, long time) {
      // prepare the layout if it was invalidated
      if (layout == null) {
         // Rebuilds this balloon's layout, outline and tweens before any tween field is read
         // below.
         this.prepareLayout();

         // also prepare the balloons that have this balloon as their parent
         for(int i = 0; i < context.getLayerCount(); i++) {
            Balloon v = context.getLayer(i);
            if ((v != this) && (v.getParent() == this)) {
               v.prepareLayout();
            }
         }
      }

      // Chooses the tween from time. Example: startTime 1000, start tween 200, end tween 300,
      // duration 2000. Times below 1200 use the start tween with partTime = time - 1000. Times
      // 1200 to 2699 use the middle tween with partTime = (time - 1200) modulo its length. From
      // 2700 on the end tween is used with partTime = time - 2700. An endless duration never
      // reaches the end branch.
      Tween draw;
      long partTime;

      // select draw part (start, middle or end)
      if (time < startTime + tween1.getDuration()) {
         // start part
         draw = tween1;
         partTime = time - startTime;
      } else if (!(duration != Integer.MAX_VALUE) || !(time >= startTime + (duration - tween3.getDuration()))) {
         // repeated middle part
         draw = tween2;
         partTime = time - startTime - tween1.getDuration();
         // Skips the modulo for a zero length middle tween, which would otherwise throw
         // ArithmeticException.
         if (draw.getDuration() > 0) {
            partTime = partTime % draw.getDuration();
         }
      } else {
         // end part
         draw = tween3;
         partTime = time - startTime - (duration - tween3.getDuration());
      }

      // draw
      final int stageWidth = context.getWidth();
      final int stageHeight = context.getHeight();
      final int x = frame.getX();
      final int y = frame.getY();
      final int width = frame.getWidth();
      final int height = frame.getHeight();

      // transform returns the object that draws this frame, and it is drawn at the same part time.
      draw.transform(listener, partTime, stageWidth, stageHeight, x, y, width, height, 0, 0).draw(g, partTime);
   }

   /**
    * Reads layout and paint directly, so it needs prepareLayout to have run since the last
    * invalidate or final release.
    */
   void drawText(Painter g) {
      // calculate text frame
      final int leftMargin = padding.getLeft();
      final int rightMargin = padding.getRight();
      final int topMargin = padding.getTop();
      final int bottomMargin = padding.getBottom();
      int tx = frame.getX() + leftMargin;
      int ty = frame.getY() + topMargin;
      int tw = frame.getWidth() - leftMargin - rightMargin;
      int th = frame.getHeight() - topMargin - bottomMargin;

      // Fit test: line count at the full-margin width times the renderer's line height. Example:
      // frame 200 by 60 with margins 10 gives 180 by 40; three lines of 16 need 48 > 40, so the
      // box widens to 190 by 50 using halved margins.
      if (layout.lineCount(textMarkup, tw) * layout.get() > th) {
         // text does not fit, halve the margins
         tx = frame.getX() + halfSize(leftMargin);
         ty = frame.getY() + halfSize(topMargin);
         tw = frame.getWidth() - halfSize(leftMargin) - halfSize(rightMargin);
         th = frame.getHeight() - halfSize(topMargin) - halfSize(bottomMargin);
      }

      // draw text effects and layout
      paint.setShadow(fillTransparent);
      paint.setTint(textColor.getPaint());
      paint.setBackground(shadowColor.isTransparent() ? null : shadowColor.getPaint());
      // Horizontal alignment follows textCenter; vertical alignment is always centred.
      layout.draw(g, textMarkup, paint, tx, ty, tw, th, (textCenter ? KerningMode.CENTRED : KerningMode.NATURAL), KerningMode.CENTRED);
   }

   /**
    * Recurses up through tailBody until a balloon without a parent, so the parent chain must end;
    * a loop would recurse without limit.
    */
   private void invalidate() {
      // need to rebuild layout
      this.layout = null;

      // the parent's outline includes this balloon, so invalidate it too
      if (this.tailBody != null) {
         this.tailBody.invalidate();
      }
   }

   /**
    * Order matters: the markup and renderer come first, then the outline and tweens, all from the
    * current settings.
    */
   private void prepareLayout() {
      // translate and format the text
      this.textMarkup = StringUtil.format(Messages.translate(text));

      this.layout = this.buildLayout();
      this.paint = TextEffects.create();

      // Only balloons without a parent build an outline, because buildOutline merges every child's
      // outline into its parent's shape.
      if (this.tailBody == null) {
         // build border line (includes the outlines of child balloons)
         this.blob = buildOutline();
      } else {
         this.blob = null;
      }

      // prepare tween frames
      tween1 = outlineTween.build();
      // The end tween is built reversed from the shadow settings. The middle tween either runs on
      // its own for endless balloons, or is fitted to the remaining time, e.g. duration 2000 minus
      // 200 and 300 leaves 1500.
      tween3 = shadowTween.buildReversed();
      if (duration == Integer.MAX_VALUE) {
         tween2 = fillTween.buildFull();
      } else {
         long duration2 = (duration - outlineTween.getDuration() - shadowTween.getDuration());
         tween2 = fillTween.buildWithin(duration2);
      }
   }

   private Shape buildOutline() {
      // Seeding from the text hash makes spike and cloud jitter repeat identically on every
      // rebuild for the same text.
      final SeededRandom random = new SeededRandom(Hash.hashString(text));

      Shape result;
      Frame frame = this.frame;
      // Frame center, used for spike directions, as the bend point and base of tails, and as the
      // fallback location when a path walk runs off the end.
      Point2D frameCenter = frame.getCenter().toSize();

      // crn is the corner radius of the rounded rectangle; w2 and h2 are half sizes.
      float
         x = frame.getX(),
         y = frame.getY(),
         w = frame.getWidth(),
         w2 = w / 2,
         h = frame.getHeight(),
         h2 = h / 2,
         crn = 5.000000f;

      // A null style takes its outline from the background region list.
      if (this.style == null) {
         // border line is taken from the background
         result = background.getShape();
      } else {

         switch(this.style) {
            case NONE:
               result = null;
               break;

            case RECT:
               // rectangle frame
               result = Rectangle2.create(x, y, w, h);
               break;

            case RECT_ROUND:
               // create rectangle outline
               result = Rectangle2.createRounded(x, y, w, h, crn);
               break;

            case OVAL:
               final int joints = 1;
               final int anchor = 1;

               // circle outline
               final float balX = 0.7f * w2;
               final float balY = 0.7f * h2;
               result = PolygonBuilder.create(100)
                  .addPoint(x + w2, y)
                  .addCubic(x + w, y + h2, 24, x + w2 + balX, y, x + w, y + h2 - balY)
                  .addCubic(x + w2, y + h, 24, x + w, y + h2 + balY, x + w2 + balX, y + h)
                  .addCubic(x, y + h2, 24, x + w2 - balX, y + h, x, y + h2 + balY)
                  .addCubic(x + w2, y, 24, x, y + h2 - balY, x + w2 - balX, y)
                  .build();
               break;

            case OVAL_SPIKE:
               // A 90 vertex ellipse filling the frame is the base path the needles are placed on.
               final Circle orig = Circle.create(90, x, y, w, h); // circle outline

               final PolygonBuilder hedgehog = PolygonBuilder.create(100);

               final float space = 2f * 10f; // max space between hedgehog needles
               float length = orig.getLength();
               // One needle per 20 units of perimeter, at least 8. For example, a perimeter of 628
               // gives ceil(31.4) = 32 needles, while 100 gives ceil(5) = 5, raised to 8.
               int needles = MathUtil.max(8, MathUtil.ceil(length / space));

               // iterate 360 degrees of the base polygon
               for (int i = 0; i <= needles; i++) {
                  // Runs needles + 1 times; the extra pass reuses the first point so the last gap
                  // gets its outward point and the outline closes.
                  float spokeX = Float.MIN_VALUE, spokeY = Float.MIN_VALUE;
                  if (i >= needles) {
                     // end
                     spokeX = hedgehog.getPoint(0).x;
                     spokeY = hedgehog.getPoint(0).y;
                  } else {
                     // find spoke location at linear distance
                     float distance = i * (length / needles) + space * 0.18f * random.nextFloat();
                     // Walks the ellipse edges, subtracting each edge length until the remaining
                     // distance falls inside one edge, then interpolates along it. The modulo
                     // wraps the index past the last vertex.
                     for(int n = 0; n >= 0; n++) {
                        int n1 = n % orig.getVertexCount();
                        int n2 = (n + 1) % orig.getVertexCount();
                        float linearDist = orig.getVertex(n1).distance(orig.getVertex(n2));
                        if (linearDist > distance) {
                           // we found it between n and n+1!!!
                           Point2D p1 = orig.getVertex(n1);
                           Point2D p2 = orig.getVertex(n2);
                           spokeX = p1.x + (distance / linearDist) * (p2.x - p1.x);
                           spokeY = p1.y + (distance / linearDist) * (p2.y - p1.y);
                           break;
                        } else {
                           distance -= linearDist;
                        }
                     }
                  }
                  if (i > 0) {
                     // add point between spoke locations, pushed away from the middle
                     Point2D f = hedgehog.getPoint(hedgehog.size() - 1);
                     float middleX = f.x + (spokeX - f.x) * 0.5f;
                     float middleY = f.y + (spokeY - f.y) * 0.5f;
                     float dirIn = frameCenter.directionRadiansTo(middleX, middleY);
                     float dirOut = f.directionRadiansTo(spokeX, spokeY) - 1.5707964f;
                     float middleDir = MathUtil.lerpAngle(dirIn, dirOut);

                     final float intrusion = (0.75f) * space + (0.50f) * space * random.nextFloat();
                     float middleX2 = middleX + intrusion * MathUtil.cos(middleDir);
                     float middleY2 = middleY + intrusion * MathUtil.sin(middleDir);

                     hedgehog.addPoint(middleX2, middleY2);
                  }
                  if (i < needles) {
                     // add spoke location
                     hedgehog.addPoint(spokeX, spokeY);
                  }
               }

               result = hedgehog.build();
               break;

            case OVAL_CLOUD:
               // The base ellipse is inset 16 on every side, and 48 by 48 circles are spread along
               // it.
               final float wh4 = 16f;        // inset of the base circle
               final float wh6 = 48f;        // cloud circle size

               Circle random2 = Circle.create(90, x + wh4, y + wh4, w - 2 * wh4, h - 2 * wh4); // circle outline
               Shape cloud = random2;
               float sx = wh6;
               float sy = wh6;

               length = random2.getLength();
               // Step is 0.71 × 48 = 34.08 times a factor between 0.7 and 1, so consecutive
               // circles sit about 24 to 34 units apart.
               for (float length2 = 0; length2 < length; length2 += 0.71f * sx * (1 - 0.3f * random.nextFloat())) {
                  float spokeX = frameCenter.x, spokeY = frameCenter.y;
                  float distance = length2;
                  // Unlike the spike walk, this one does not wrap; a distance beyond the last edge
                  // leaves the frame center as the location.
                  for(int v = 1; v < random2.getVertexCount(); v++) {
                     float linearDist = random2.getVertex(v - 1).distance(random2.getVertex(v));
                     if (linearDist > distance) {
                        // we found it between n and n+1!!!
                        Point2D p1 = random2.getVertex(v - 1);
                        Point2D p2 = random2.getVertex(v);
                        spokeX = p1.x + (distance / linearDist) * (p2.x - p1.x);
                        spokeY = p1.y + (distance / linearDist) * (p2.y - p1.y);
                        break;
                     } else {
                        distance -= linearDist;
                     }
                  }
                  // Each circle is shifted left by half its size, so it is centred horizontally on
                  // the spoke, with two jitters of up to 4 units each. It is placed above the
                  // spoke by half its height.
                  cloud = cloud.union(
                     Circle.create(25,
                        spokeX + (random.nextFloat() - 0.5f) * sx / 6 + (random.nextFloat() - 0.5f) * sx / 6 - sx / 2,
                        spokeY - sy / 2,
                        sx, sy)
                  );
               }

               result = cloud;
               break;

            default:
               throw new RuntimeBootException("Balloon blob not implemented: " + this.style);
         }
      }

      // DRAW DIALOG TAIL
      for (int i=0; i<this.tailTip.size(); i++) {
         // The tail switch dereferences tail, so a tail style must be set whenever the list has
         // entries.
         BubbleColorPair f = (BubbleColorPair)tailTip.get(i);
         Point2D start = f.getFirst().toSize();
         Point2D end = f.getSecond().toSize();
         switch(this.tail) {
            case NEEDLE:
               /* The needle runs from the balloon center (wide base) over the tail start
                * (middle) to the tail end, at half the base width there.
                */
               final PolygonBuilder b2 = PolygonBuilder.create(50);

               // determine direction perpendicular to the line from the balloon center to the tail start
               float dirLine = (
                  frameCenter.directionRadiansTo(start) - 1.5707964f
               );
               // vector perpendicular
               float perpX = MathUtil.cos(dirLine);
               float perpY = MathUtil.sin(dirLine);

               // if the tail start is on another balloon or outside the screen,
               // the needle keeps its width there, otherwise it narrows to a point
               boolean nobase = false;

               // first do a quick check if it is outside the screen
               if (
                  (start.x < 0) ||
                  (start.x >= this.context.getWidth()) ||
                  (start.y < 0) ||
                  (start.y >= this.context.getHeight())
               ) {
                  // A start point off the canvas keeps the needle wide there.
                  nobase = true;

               } else {

                  // check against parent balloon
                  if (this.hasParent() && tailBody.getBounds().contains(
                     f.getFirst().getX(),
                     f.getFirst().getY()
                  )) {
                     // A start point inside the parent or any child balloon also keeps the needle
                     // wide, so the tail appears to join that balloon.
                     nobase = true;
                  }
                  // check against child balloons
                  for (int bi2 = 0; bi2 < context.getLayerCount(); bi2++) {
                     Balloon bal2 = context.getLayer(bi2);
                     if (bal2.hasParent() && (bal2.getParent() == this)) {
                        if (bal2.getBounds().contains(f.getFirst().getX(), f.getFirst().getY())) {
                           nobase = true;
                           break;
                        }
                     }
                  }
               }

               // construct the polygon
               final float bhw = 12.0f * this.tailScale / 100f; // base_half_width
               // At tailScale 100 the base half width is 12 and the half width at the tail start
               // is 6.
               final float mhw = bhw / 2;  // mid_half_width


               // The outline starts on the right side of the base at the frame center. It curves
               // to the right tip at the end, returns through the start point (split in two when
               // the needle stays wide), and curves back to the left side of the base.
               b2.addPoint(frameCenter.x + bhw * perpX, frameCenter.y + bhw * perpY);

               if (nobase) {
                  // line to right tip
                  b2.addQuadratic(
                     start.x + mhw * perpX, start.y + mhw * perpY, // steer
                     20,
                     end.x + mhw * perpX, end.y + mhw * perpY // target 1
                  );

                  // line to left tip
                  b2.addPoint(start.x - mhw * perpX, start.y - mhw * perpY);

               } else {
                  // single center point at the tail start
                  b2.addQuadratic(
                     start.x, start.y, // steer
                     20,
                     end.x + mhw * perpX, end.y + mhw * perpY // target 1
                  );
               }

               // line to left base
               b2.addQuadratic(
                  frameCenter.x - bhw * perpX, frameCenter.y - bhw * perpY, // steer
                  20,
                  end.x - mhw * perpX, end.y - mhw * perpY // target 1
               );

               final Shape needle = b2.build();

               // add spike to the balloon shape
               if (result != null) {
                  // Each needle is unioned into the outline; a NONE shape starts from the first
                  // needle alone.
                  result = result.union(needle);
               } else {
                  result = needle;
               }

               break;

            case BUBBLE:
               // Guide path from the tail start, bending toward the frame center, to the tail end;
               // bubbles are placed along it.
               final Polygon2 cloud = PolygonBuilder.create(25)
                  .addPoint(start.x, start.y)
                  .addQuadratic(frameCenter.x, frameCenter.y, 20, end.x, end.y)
                  .build();

               float length = cloud.getLength();

               float size;
               // size is assigned at the top of each pass before the step uses it, so each step is
               // 2.5 times that pass's radius. Example at tailScale 100: radius 7 at 0, then a
               // step of 17.5; next radius 7 + 17.5 / 16 ≈ 8.09, then a step of about 20.2.
               for (float ll = 0; ll < length; ll += size + size + size / 2) {
                  // find bubble location...
                  float spokeX = frameCenter.x, spokeY = frameCenter.y;
                  size = 7.0f * tailScale / 100f + ll / 16;
                  float distance = ll;
                  for(int v = 1; v < cloud.getVertexCount(); v++) {
                     float linearDist = cloud.getVertex(v - 1).distance(cloud.getVertex(v));
                     if (linearDist > distance) {
                        // we found it between n and n+1!!!
                        Point2D p1 = cloud.getVertex(v - 1);
                        Point2D p2 = cloud.getVertex(v);
                        spokeX = p1.x + (distance / linearDist) * (p2.x - p1.x);
                        spokeY = p1.y + (distance / linearDist) * (p2.y - p1.y);
                        break;
                     } else {
                        distance -= linearDist;
                     }
                  }

                  // add bubble at location...
                  final Shape bubble = Circle.create(30, spokeX - size, spokeY - size, size + size, size + size);
                  if (result != null) {
                     result = result.union(bubble);
                  } else {
                     result = bubble;
                  }
               }

               break;

            default:
               throw new RuntimeBootException("Balloon tail not implemented: " + this.tail);
         }
      }

      // add sub-balloon outlines
      for (int i = 0; i < context.getLayerCount(); i++) {
         Balloon b2 = context.getLayer(i);
         if ((b2 != this) && (b2.getParent() == this)) {
            Shape ball2 = b2.buildOutline();
            if (ball2 != null) {
               if (result != null) {
                  result = result.union(ball2);
               } else {
                  result = ball2;
               }
            }
         }
      }

      return result;
   }

   /**
    * Each retain rebuilds the layout, outline and tweens.
    */
   @Override
   public void retain() {
      this.locks++;
      if (locks > 0) {
         this.prepareLayout();
      }
   }

   @Override
   public void release() {
      // Only the release matching the last retain clears the caches; draw rebuilds them on its
      // next call because layout is null again.
      this.locks--;
      if (locks == 0) {
         this.textMarkup = null;
         this.blob = null;
         this.layout = null;
         this.paint = null;
         this.tween1 = null;
         this.tween2 = null;
         this.tween3 = null;
      }
   }
}
