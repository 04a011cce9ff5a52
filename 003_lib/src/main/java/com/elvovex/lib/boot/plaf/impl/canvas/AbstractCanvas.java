/*
 * Turns a stack-based painting API into textured quads and triangles with a colour per vertex,
 * which subclasses draw. Each push method saves the previous value of its state on its own stack,
 * and the matching pop restores it, so pushes and pops must be strictly paired. The transform and
 * clip-quad stacks reuse their entries instead of allocating on each push. Draw calls multiply
 * their colour into the current tint and may sample a Blender at untransformed corner points. They
 * then map those corners through the current Matrix3D and hand them to drawQuadColored or
 * drawTriangleColored, which sample small solid regions laid out like the texture createDefault
 * paints.
 */
package com.elvovex.lib.boot.plaf.impl.canvas;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Keyframe;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Path;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Phase;
import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.graphics.bitmap.render.Shader;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.b.geometry.Matrix3D;
import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.geom.triangle.Triangle;
import com.elvovex.lib.core.util.collection.FloatList;
import com.elvovex.lib.collection.IntList;
import com.elvovex.lib.collection.ObjectList;

/**
 * An abstract canvas that turns the paint commands into textured quads and triangles.
 * Subclasses implement the actual drawing of those primitives.
 */
public abstract class AbstractCanvas implements Painter {

    // creates the default texture: white bars of increasing height
    public static ScaleSettings createDefault() {
        final int size = 64;
        final int center = size / 2;
        // Builds a 64×32 bitmap with five white bars in its left half (columns 0–31). The bars
        // start at rows 1, 4, 8, 13 and 19, with heights 1 to 5, so each one has at least one
        // empty row above and below it. The stroke bands that strokeSegment picks (v 0/3/7/12/18
        // with heights 3–7) each cover one bar plus those border rows.
        Bitmap pixels = Bitmap.blank(size, 32);
        final int color = 0xFFFFFFFF;
        // bars of height 1 to 5
        pixels.fillRect(0, 1, center, 1, color); // 1
        pixels.fillRect(0, 1 + 3, center, 2, color); // 2
        pixels.fillRect(0, 1 + 3 + 4, center, 3, color); // 3
        pixels.fillRect(0, 1 + 3 + 4 + 5, center, 4, color); // 4
        pixels.fillRect(0, 1 + 3 + 4 + 5 + 6, center, 5, color); // 5
        return BootController.contentLoader.createMarker(pixels, ScaleSettings.DEFAULT, true);
    }

    // configuration
    private final ScaleSettings target;
    /**
     * Half the target texture's width, or 0.5 when there is no target; strokeSegment scales dash
     * spans by it, so a 64-wide texture gives 32.
     */
    private final float halfWidth;

    // stack
    private final IntList colorStack;
    private final ObjectList spareStack;
    private final FloatList lineWidthStack;
    private final FloatList dashPhaseStack; // dash offset in pixel
    private final FloatList scaleStack;
    private final ObjectList outlineStack;
    private final ObjectList filledStack;
    private final ObjectList redMaskStack;
    private final ObjectList greenMaskStack;
    private final ObjectList blueMaskStack;
    private final ObjectList alphaMaskStack;
    private final ObjectList transformStack; // size = depth + 1
    private final ObjectList brushStack; // brush stack
    private final ObjectList fontStack; // font stack
    private final FloatList fontSizeStack;
    private final ObjectList quadStack; // quad stack

    // scratch
    private final Point2D scratchPoint = new Point2D();
    /**
     * Clip quad on top of quadStack; setBounds and release3 reassign it, and it is null once the
     * stack is back at its base entry.
     */
    private Quad quad = null;

    // variables
    private int maskDepth; // index of the current mask entry
    /**
     * Index into transformStack; entries above it stay allocated so the next push can reuse them.
     */
    private int transformDepth; // index of the current transform
    /**
     * Index into quadStack, where index 0 holds null as the no-clip base entry.
     */
    private int quadDepth; // index of the current quad
    private int color;
    private Blender paint;
    private float lineWidth;
    private float dashPhase;
    private float scale;
    /**
     * Half the diagonal of a scale×scale square, s·√2/2. strokeSegment moves each corner by this
     * amount along a diagonal, so the corner lands s/2 along the segment and s/2 across it.
     */
    private float cornerRadius;
    private boolean outline;
    private boolean filled;
    private boolean redMask;
    private boolean greenMask;
    private boolean blueMask;
    private boolean alphaMask;
    private Matrix3D transform;
    private Blend brush;
    private Shader font;
    /**
     * Second value handed to applyFont as its spacing parameter; it is pushed together with font.
     */
    private float fontSize;

    /**
     * Keeps the target and derives halfWidth, allocates the state stacks, and seeds transformStack
     * with a fresh base matrix at depth 0. It then resets all state through getMillis, which calls
     * none of the subclass hooks.
     */
    protected AbstractCanvas(ScaleSettings target) {
        this.target = target;
        if (target != null) {
            this.halfWidth = ((float)target.getWidth5()) / 2f;
        } else {
            // Without a target, halfWidth falls back to 0.5, the value a texture one unit wide
            // would give.
            this.halfWidth = 0.5f;
        }

        this.colorStack = new IntList(32);
        this.spareStack = new ObjectList(4);
        this.lineWidthStack = new FloatList(4);
        this.dashPhaseStack = new FloatList(4);
        this.scaleStack = new FloatList(4);
        this.outlineStack = new ObjectList(4);
        this.filledStack = new ObjectList(4);
        this.redMaskStack = new ObjectList(4);
        this.greenMaskStack = new ObjectList(4);
        this.blueMaskStack = new ObjectList(4);
        this.alphaMaskStack = new ObjectList(4);

        this.transform = new Matrix3D();
        this.transformStack = new ObjectList(128); // initial capacity, grows as needed
        // Depth 0 is the base entry the pop methods return to; pushes and pops must stay balanced
        // so the depth never drops below it.
        this.transformStack.add(transform); // base transform at depth 0
        this.transformDepth = 0;

        // brush stack
        this.brushStack = new ObjectList(16);

        // font stack
        this.fontStack = new ObjectList(16);
        this.fontSizeStack = new FloatList(16);

        // quad stack
        this.quadStack = new ObjectList(16);

        // set to clean slate
        getMillis();
    }

    /**
     * Restores each drawing state to its default and empties the save stacks without calling any
     * apply hook. The defaults are an opaque white tint, solid lines (lineWidth 0), scale 1,
     * outline and fill off, all colour channels writable, no brush, no font and no clip quad.
     */
    private void getMillis() {
        // color and paint
        color = 0xFFFFFFFF; // pure white
        colorStack.clear();
        paint = null;
        spareStack.clear();
        // line width and dash length
        lineWidth = 0f;
        lineWidthStack.clear();
        dashPhase = 0f;
        dashPhaseStack.clear();
        // scale
        scale = 1f;
        // With scale 1 this is √2/2 ≈ 0.707.
        cornerRadius = MathUtil.sqrt(scale * scale + scale * scale) / 2f;
        scaleStack.clear();
        // outline
        outline = false;
        outlineStack.clear();
        // filled
        filled = false;
        filledStack.clear();
        // mask
        redMask = true;
        greenMask = true;
        blueMask = true;
        alphaMask = true;
        redMaskStack.clear();
        greenMaskStack.clear();
        blueMaskStack.clear();
        alphaMaskStack.clear();
        // -1 means no saved mask, so the first setMask raises it to 0, the index where its saved
        // values are stored.
        maskDepth = -1;
        // matrix
        while (transformDepth > 2) {
            // Lowers transformDepth only while it is above 2 and moves transform to the entry at
            // the new depth; the matrices stay in the list for reuse.
            transformDepth--;
            this.transform = (Matrix3D) transformStack.get(transformDepth);
        }
        // brush
        brush = null;
        brushStack.clear();
        // font
        font = null;
        fontStack.clear();
        // fontSize
        fontSize = 0f;
        fontSizeStack.clear();
        // quad
        quadStack.clear();
        // The null at index 0 is what release3 finds when the last clip quad is popped, which
        // makes it call flush3 instead of applyMatrix.
        quadStack.add(null);
        quadDepth = 0;
    }

    /**
     * Resets the state and then reports the defaults to the subclass: all channels writable, no
     * brush, Shader.DEF with 0, and no clip. The constructor does not call these hooks, so this is
     * where the subclass first receives them.
     */
    public final void initialize() {
        // set default
        getMillis();
        applyMask(redMask, greenMask, blueMask, alphaMask);
        applyBrush(null);
        applyFont(Shader.DEF, 0f);
        flush3();
    }

    /**
     * Returns true while the colour, spare, scale and four mask stacks each hold fewer than four
     * saved entries and the transform and quad depths are both below 4.
     */
    public final boolean hasCapacity() {
        // TODO: fix this up
        return this.colorStack.size() < 4
            && this.spareStack.size() < 4 && scaleStack.size() < 4 && redMaskStack.size() < 4 && greenMaskStack.size() < 4 && blueMaskStack.size() < 4 && alphaMaskStack.size() < 4
            && transformDepth < 4 && brushStack.size() < 4 && fontStack.size() < 4 && quadDepth < 4;
    }

    /**
     * Lets the subclass prepare through paintContent; no state is reset here.
     */
    @Override
    public void begin() {
        paintContent();
    }

    //=== matrix stack change ===

    // sets a new translation into the matrix
    @Override
    public final void translate(float dx, float dy) {
        // Push pattern shared by every transform setter. It advances the depth and allocates a
        // matrix only the first time that depth is reached. It copies the parent matrix into that
        // entry and then changes the copy, so the parent is unchanged when the matching pop
        // returns to it.
        transformDepth++;
        if (transformDepth >= transformStack.size()) {
            transformStack.add(new Matrix3D());
        }
        Matrix3D newTransform = (Matrix3D) transformStack.get(transformDepth);
        newTransform.set(transform);
        transform = newTransform;
        transform.translate(dx, dy);
    }

    /**
     * Pops one transform level. finish, flush, reset and popTransform all do exactly this, so any
     * of them closes any transform push, and each push needs exactly one of them.
     */
    @Override
    public final void finish() {
        transformDepth--;
        transform = (Matrix3D) transformStack.get(transformDepth); // reset to last transform
    }

    // sets a new rotation into the matrix
    @Override
    public final void setRotation(float degrees) {
        // Same copy-then-modify push as translate, followed by a rotation of the copy.
        transformDepth++;
        if (transformDepth >= transformStack.size()) {
            transformStack.add(new Matrix3D());
        }
        Matrix3D newTransform = (Matrix3D) transformStack.get(transformDepth);
        newTransform.set(transform);
        transform = newTransform;
        transform.rotate(degrees);
    }

    @Override
    public final void rotateAround(float angle, float centerX, float centerY) {
        transformDepth++;
        if (transformDepth >= transformStack.size()) {
            transformStack.add(new Matrix3D());
        }
        Matrix3D newTransform = (Matrix3D) transformStack.get(transformDepth);
        newTransform.set(transform);
        transform = newTransform;
        // Pushes a copy of the current matrix, then applies rotateAround with the given angle and
        // center.
        transform.rotateAround(angle, centerX, centerY);
    }

    /**
     * Identical to finish.
     */
    @Override
    public final void flush() {
        transformDepth--;
        transform = (Matrix3D) transformStack.get(transformDepth);
    }

    // sets a new zoom factor
    @Override
    public final void pushScale(float sizeX, float sizeY) {
        // Pushes a copy of the current matrix and scales it; pushScale(float) forwards here with
        // equal factors.
        transformDepth++;
        if (transformDepth >= transformStack.size()) {
            transformStack.add(new Matrix3D());
        }
        Matrix3D newTransform = (Matrix3D) transformStack.get(transformDepth);
        newTransform.set(transform);
        transform = newTransform;
        transform.scale(sizeX, sizeY);
    }

    // sets a new zoom factor around a center
    @Override
    public final void pushScaleAround(float sizeX, float sizeY, float centerX, float centerY) {
        transformDepth++;
        if (transformDepth >= transformStack.size()) {
            transformStack.add(new Matrix3D());
        }
        Matrix3D newTransform = (Matrix3D) transformStack.get(transformDepth);
        newTransform.set(transform);
        transform = newTransform;
        // scale around center
        transform.translate(centerX, centerY);
        // Wrapping the scale between a translate to the center and a translate back leaves the
        // center point where it was, while other points move away from it by the factors.
        transform.scale(sizeX, sizeY);
        transform.translate(-centerX, -centerY);
    }

    @Override
    public final void reset() {
        transformDepth--;
        transform = (Matrix3D) transformStack.get(transformDepth); // reset to last transform
    }

    @Override
    public final void setTransform(float m00, float m01, float m02, float m03, float m10, float m11, float m12, float m13, float m20, float m21, float m22, float m23, float m30, float m31, float m32, float m33) {
        transformDepth++;
        // Pushes a copy of the current matrix and combines the sixteen given values into it
        // through appendTransform.
        if (transformDepth >= (transformStack.size() - 1)) {
            transformStack.add(new Matrix3D());
        }
        Matrix3D newTransform = (Matrix3D) transformStack.get(transformDepth);
        newTransform.set(transform);
        transform = newTransform;
        transform.appendTransform(m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31, m32, m33);
    }

    // pops the last transform off the stack
    @Override
    public final void popTransform() {
        transformDepth--;
        transform = (Matrix3D) transformStack.get(transformDepth); // pop last transform
    }

    //=== color stack change ===

    // sets an alpha, or transparency, into the color for drawing
    @Override
    public final void pushAlpha(float opacity) {
        // Pushes a white tint with the given alpha, so only the alpha of the current colour is
        // scaled; undo it with popState.
        setColor(opacity, 1f, 1f, 1f);
    }

    // multiplies the given alpha and color components into the color for drawing
    public final void setColor(float opacity, float red, float green, float blue) {
        // Packs each 0..1 component into its own byte. Red 0.5 gives (int)(255·65536·0.5) =
        // 8355840 = 0x7F8000, which masks to 0x7F0000; opacity 1 gives 255 << 24 = 0xFF000000.
        // Inputs are not clamped, so a value outside 0..1 keeps only the bits inside its channel's
        // mask. The packed colour goes through pushTint.
        pushTint((((int)(255f * opacity) << 24) & 0xFF000000) | (((int)(255f * 65536f * red)) & 0xFF0000) | (((int)(255f * 256f * green)) & 0xFF00) | ((int)(255f * blue) & 0xFF));
    }

    @Override
    public final void pushTint(int argb) {
        // Saves the old colour before combining, so tints nest: two pushes fold both colours in
        // with ArgbColors.multiply, and two popState calls undo them in reverse order.
        colorStack.add(this.color);
        this.color = ArgbColors.multiply(argb, this.color);
    }

    /**
     * Pairs with pushTint, and so with pushAlpha and setColor; calling it more often than those
     * leaves nothing to remove.
     */
    @Override
    public final void popState() {
        // Takes the saved color off the top of the stack.
        this.color = colorStack.remove(colorStack.size() - 1);
    }

    //=== line stack change ===

    @Override
    public void pushLineWidth(float width) {
        // A width of 0 or less makes strokes solid. A positive width turns on dashing, and a
        // larger width makes each segment span fewer texture units along u (see strokeSegment).
        lineWidthStack.add(lineWidth);
        this.lineWidth = width;
    }

    @Override
    public void popLineWidth() {
        this.lineWidth = lineWidthStack.remove(lineWidthStack.size() - 1);
    }

    //=== size stack change ===

    @Override
    public void pushStrokeThickness(float scale) {
        // Sets the stroke thickness and recomputes cornerRadius from it; scale 2 gives √8/2 ≈
        // 1.414. strokeSegment also uses scale to choose the outline texture band.
        scaleStack.add(this.scale);
        this.scale = scale;
        this.cornerRadius = MathUtil.sqrt(scale * scale + scale * scale) / 2f;
    }

    @Override
    public void popStrokeThickness() {
        // cornerRadius is not saved on a stack, so it is recomputed from the restored scale.
        this.scale = scaleStack.remove(scaleStack.size() - 1);
        this.cornerRadius = MathUtil.sqrt(scale * scale + scale * scale) / 2f;
    }

    //=== smooth stack change ===

    @Override
    public void pushOutline(boolean smooth) {
        // Outline mode widens stroke quads by one unit on each side and selects the taller texture
        // bands; the flag is boxed into the ObjectList.
        outlineStack.add(this.outline);
        this.outline = smooth;
    }

    @Override
    public void popOutline() {
        this.outline = (Boolean) outlineStack.remove(outlineStack.size() - 1);
    }

    //=== filled stack change ===

    @Override
    public void pushFill(boolean visible) {
        // The public fill and fillQuad calls pass this flag to the private helpers as their
        // outline argument, so it decides whether edge lines are drawn around fills.
        filledStack.add(this.filled);
        this.filled = visible;
    }

    @Override
    public void popFill() {
        this.filled = (Boolean) filledStack.remove(filledStack.size() - 1);
    }

    //=== mask stack change ===

    // sets a mask into the matrix
    @Override
    public final void setMask(boolean red, boolean green, boolean blue, boolean alpha) {
        // Masks can only narrow: each channel is ANDed with the current one, so an inner setMask
        // can switch a channel off but never back on. An outer (true, false, true, true) followed
        // by an inner (false, true, true, true) gives (false, false, true, true).
        maskDepth++;

        // All four current values are saved at the index maskDepth now holds, before any of them
        // changes.
        redMaskStack.add(this.redMask);
        greenMaskStack.add(this.greenMask);
        blueMaskStack.add(this.blueMask);
        alphaMaskStack.add(this.alphaMask);

        this.redMask &= red;
        this.greenMask &= green;
        this.blueMask &= blue;
        this.alphaMask &= alpha;
        applyMask(redMask, greenMask, blueMask, alphaMask);
    }

    @Override
    public final void commit() {
        // Removes the entries at maskDepth, which is the last index as long as setMask and commit
        // calls are nested in order. It then lowers the depth and reports the restored mask to the
        // subclass.
        redMask = (boolean) redMaskStack.remove(maskDepth);
        greenMask = (boolean) greenMaskStack.remove(maskDepth);
        blueMask = (boolean) blueMaskStack.remove(maskDepth);
        alphaMask = (boolean) alphaMaskStack.remove(maskDepth);
        maskDepth--;
        applyMask(redMask, greenMask, blueMask, alphaMask);
    }

    //=== brush stack change ===

    @Override
    public final void setBlendType(Blend blend) {
        // Saves the previous blend, which may be null, and reports the new one through applyBrush;
        // present pops it.
        brushStack.add(this.brush);
        brush = blend;
        applyBrush(blend);
    }

    @Override
    public final void present() {
        // Restores the blend saved by setBlendType and reports it again, including when it is
        // null.
        brush = (Blend) brushStack.remove(brushStack.size() - 1);
        applyBrush(brush);
    }

    //=== font stack change ===

    @Override
    public final void setShader(Shader font) {
        // Pushes the shader with 0 as its second value.
        setShaderAlpha(font, 0f);
    }

    @Override
    public final void setShaderAlpha(Shader font, float alpha) {
        // The shader and its value go onto parallel stacks together; unbind pops both, which keeps
        // the two stacks aligned.
        fontStack.add(this.font);
        this.font = font;
        fontSizeStack.add(this.fontSize);
        this.fontSize = alpha;
        applyFont(font, alpha);
    }

    @Override
    public final void unbind() {
        font = (Shader) fontStack.remove(fontStack.size() - 1);
        fontSize = fontSizeStack.remove(fontSizeStack.size() - 1);
        applyFont(font, fontSize);
    }

    //=== quad stack change ===

    @Override
    public final void setBounds(float startU, float endU, float startV, float endV) {
        // Pushes a clip quad. The corners (startU,startV), (endU,startV), (endU,endV) and
        // (startU,endV) are transformed by the current matrix into slots 0–3 and then merged with
        // the parent quad. Quad objects are reused the same way as transform matrices, and the
        // merged corners are what gets stored, so release3 can re-apply the parent as it is.
        quadDepth++;
        if (quadDepth >= quadStack.size()) {
            quadStack.add(new Quad());
        }
        this.quad = (Quad) quadStack.get(quadDepth);
        Quad newQuad = this.quad;

        // transform the quad corners
        scratchPoint.x = startU;
        scratchPoint.y = startV;
        transform.transformPoint(scratchPoint);
        newQuad.x0 = scratchPoint.x;
        newQuad.y0 = scratchPoint.y;
        scratchPoint.x = endU;
        scratchPoint.y = startV;
        transform.transformPoint(scratchPoint);
        newQuad.x1 = scratchPoint.x;
        newQuad.y1 = scratchPoint.y;
        scratchPoint.x = endU;
        scratchPoint.y = endV;
        transform.transformPoint(scratchPoint);
        newQuad.x2 = scratchPoint.x;
        newQuad.y2 = scratchPoint.y;
        scratchPoint.x = startU;
        scratchPoint.y = endV;
        transform.transformPoint(scratchPoint);
        newQuad.x3 = scratchPoint.x;
        newQuad.y3 = scratchPoint.y;

        // merge with the previous quad, if any
        if (quadDepth >= 2) {
            // merge quads
            Quad lastQuad = (Quad) quadStack.get(quadDepth - 1);
            // Index 1 holds the first real quad, so merging starts at depth 2. Slots 0 and 3 take
            // the larger x and slots 1 and 2 the smaller. With yDown, a parent of 0..100 on both
            // axes and a new quad of 50..150 × 20..80 give x 50..100 and y 20..80.
            newQuad.x0 = MathUtil.max(newQuad.x0, lastQuad.x0);
            // A y-flipped surface (resize's yflip) puts the top edge above the bottom one, so the
            // inner edge is the min there and the max otherwise.
            boolean yDown = newQuad.y0 <= newQuad.y3;
            newQuad.y0 = yDown ? MathUtil.max(newQuad.y0, lastQuad.y0) : MathUtil.min(newQuad.y0, lastQuad.y0);
            newQuad.x1 = MathUtil.min(newQuad.x1, lastQuad.x1);
            newQuad.y1 = yDown ? MathUtil.max(newQuad.y1, lastQuad.y1) : MathUtil.min(newQuad.y1, lastQuad.y1);
            newQuad.x2 = MathUtil.min(newQuad.x2, lastQuad.x2);
            newQuad.y2 = yDown ? MathUtil.min(newQuad.y2, lastQuad.y2) : MathUtil.max(newQuad.y2, lastQuad.y2);
            newQuad.x3 = MathUtil.max(newQuad.x3, lastQuad.x3);
            newQuad.y3 = yDown ? MathUtil.min(newQuad.y3, lastQuad.y3) : MathUtil.max(newQuad.y3, lastQuad.y3);
        }
        // The subclass receives the merged corners, already in transformed coordinates.
        applyMatrix(newQuad.x0, newQuad.y0, newQuad.x1, newQuad.y1, newQuad.x2, newQuad.y2, newQuad.x3, newQuad.y3);
    }

    @Override
    public final void release3() {
        // Popping back to index 0 reaches the null base entry and calls flush3; any other level
        // re-applies that quad's stored, already merged corners.
        quadDepth--;
        quad = (Quad) quadStack.get(quadDepth); // pop last quad
        if (quad != null) {
            applyMatrix(quad.x0, quad.y0, quad.x1, quad.y1, quad.x2, quad.y2, quad.x3, quad.y3); // TODO: use recent state instead (faster)
        } else {
            flush3();
        }
    }

    //=== state stuff ===

    @Override
    public final float getX() {
        // map point (1, 0) to see what is it the x factor of the matrix
        float originX = 0f;
        // Maps (0,0) and (1,0) and takes their difference, which cancels any translation. The
        // length of that vector is scaled by half the drawing width: a transform that doubles x,
        // with width 800, gives 2 × 400 = 800.
        float originY = 0f;
        scratchPoint.x = originX;
        scratchPoint.y = originY;
        transform.transformPoint(scratchPoint);
        float x0 = scratchPoint.x;
        float y0 = scratchPoint.y;
        scratchPoint.x = originX + 1f;
        scratchPoint.y = originY;
        transform.transformPoint(scratchPoint);
        scratchPoint.translate(-x0, -y0);
        return scratchPoint.length() * (getWidth() / 2f);
    }

    @Override
    public final float getY() {
        // map point (0, 1) to see what is it the y factor of the matrix
        float originX = 0f;
        float originY = 0f;
        scratchPoint.x = originX;
        scratchPoint.y = originY;
        transform.transformPoint(scratchPoint);
        float x0 = scratchPoint.x;
        float y0 = scratchPoint.y;
        scratchPoint.x = originX;
        scratchPoint.y = originY + 1f;
        transform.transformPoint(scratchPoint);
        scratchPoint.translate(-x0, -y0);
        // Same as getX but for (0,1), scaled by half the height.
        return scratchPoint.length() * (getHeight() / 2f);
    }

    // aligns a point to the closest pixel
    public final void alignToPixel(Point2D point) { // TODO: move this to hi level spline/scene mgmt to avoid if affine is invalid...
        // Only affine transforms are handled; for any other transform the point is returned
        // unchanged.
        if (transform.isAffine()) {
            // Transformed coordinates are treated as units of half the drawing area, as in getX,
            // so multiplying by clipX converts them to pixels.
            float clipX = (float) (getWidth()) / 2f;
            float clipY = (float) (getHeight()) / 2f;
            // round point to pixels
            point.x += ((getWidth() & 1) == 0) ? 0.001f : -0.001f; // make sure we do not hit .5
            point.y += ((getHeight() & 1) == 0) ? 0.001f : -0.001f;
            transform.transformPoint(point);
            // Converts to pixels, rounds, adds 0.5 − fraction(clipX) and converts back. With width
            // 800 (clipX 400), an x of 0.1234 becomes 49.36, which rounds to 49.
            point.x = (MathUtil.round(point.x * clipX) + 0.5f - MathUtil.fraction(clipX)) / clipX;
            point.y = (MathUtil.round(point.y * clipY) + 0.5f - MathUtil.fraction(clipY)) / clipY;
            // Maps the snapped point back into the caller's coordinate space, overwriting the
            // argument in place.
            transform.inverseTransformPoint(point);
        }
    }

    // aligns the point to the closest pixel and returns its y value
    @Override
    public final float sample(float originX, float originY) {
        // Aligns through the shared scratchPoint and returns only its y; the aligned x is
        // discarded.
        scratchPoint.x = originX;
        scratchPoint.y = originY;
        alignToPixel(scratchPoint);
        return scratchPoint.y;
    }

    //=== scaling shortcuts ===

    @Override
    public final void pushScale(float dx) {
        // Uniform scale; close it with any of the transform pop methods.
        pushScale(dx, dx);
    }

    @Override
    public final void pushScaleAround(float scale, float centerX, float centerY) {
        pushScaleAround(scale, scale, centerX, centerY);
    }

    //=== draw operations ===

    @Override
    public final void fillRect(float originX, float originY, float sizeX, float sizeY, int color) {
        // Public draw calls take the current state: the argument colour is multiplied into the
        // tint, filled or outline decides whether edges are drawn, and the paint field is passed
        // as the blender.
        fillRect(originX, originY, sizeX, sizeY, filled, ArgbColors.multiply(color, this.color), paint);
    }

    @Override
    public final void strokePath(Path path, int argb) {
        strokePath(path, outline, ArgbColors.multiply(argb, this.color), paint);
    }

    @Override
    public final void strokePathWith(Path path, Blender blender) {
        // The given blender replaces the paint field for this call only, and the tint is used
        // unchanged as the colour.
        strokePath(path, outline, this.color, blender);
    }

    @Override
    public final void strokeRect(float originX, float originY, float sizeX, float sizeY) {
        strokeRect(originX, originY, sizeX, sizeY, outline, color, paint);
    }

    @Override
    public final void strokeRect(float originX, float originY, float sizeX, float sizeY, int color) {
        strokeRect(originX, originY, sizeX, sizeY, outline, ArgbColors.multiply(color, this.color), paint);
    }

    @Override
    public final void fillPath(Path path, int color) {
        fillPath(path, filled, ArgbColors.multiply(color, this.color), paint);
    }

    @Override
    public final void fillPathWith(Path path, Blender pattern) {
        fillPath(path, filled, this.color, pattern);
    }

    @Override
    public final void fillRect(float originX, float originY, float sizeX, float sizeY) {
        fillRect(originX, originY, sizeX, sizeY, filled, color, paint);
    }

    @Override
    public final void drawLineColor(float originX, float originY, float sizeX, float sizeY, int color) {
        // The four parameters are two end points, not an origin and a size: the stroke runs from
        // (originX, originY) to (sizeX, sizeY) and starts at the current dash phase.
        strokeSegment(originX, originY, sizeX, sizeY, outline, dashPhase, ArgbColors.multiply(color, this.color), paint);
    }

    @Override
    public final void fillRectWith(float originX, float originY, float sizeX, float sizeY, Blender blender) {
        fillRect(originX, originY, sizeX, sizeY, filled, color, blender);
    }

    @Override
    public final void fillQuad(float originX, float originY, float sizeX, float sizeY, float centerX, float centerY, int color) {
        // Draws a single triangle through (originX, originY), (sizeX, sizeY) and (centerX,
        // centerY).
        drawTriangle(originX, originY, sizeX, sizeY, centerX, centerY, filled, ArgbColors.multiply(color, this.color), paint);
    }

    @Override
    public final void drawImage(ScaleSettings pixels, float dx, float dy) {
        // Draws the whole image at its own size, with u,v 0,0 and the image's width and height as
        // the texture extent.
        drawRect(pixels, dx, dy, pixels.getWidth5(), pixels.getHeight5(), 0f, 0f, pixels.getWidth5(), pixels.getHeight5(), color, paint);
    }

    @Override
    public final void drawImageScaled(ScaleSettings pixels, float dx, float dy, float width, float height) {
        drawRect(pixels, dx, dy, width, height, 0f, 0f, pixels.getWidth5(), pixels.getHeight5(), color, paint);
    }

    @Override
    public final void drawImageRegion(ScaleSettings pixels, float dx, float dy, float width, float height, float sx, float sy, float u, float v) {
        // sx, sy, u and v arrive at drawQuadColored as u, v, uWidth and vHeight.
        drawRect(pixels, dx, dy, width, height, sx, sy, u, v, color, paint);
    }

    @Override
    public final void drawImageRegionTinted(ScaleSettings pixels, float x, float y, float dx, float dy, float sx, float sy, float u, float v, int color) {
        drawRect(pixels, x, y, dx, dy, sx, sy, u, v, ArgbColors.multiply(color, this.color), paint);
    }

    @Override
    public final void drawImageRegionWith(ScaleSettings pixels, float x, float y, float dx, float dy, float sx, float sy, float u, float v, Blender blender) {
        drawRect(pixels, x, y, dx, dy, sx, sy, u, v, color, blender);
    }

    //=== stroke stuff ===

    // strokes a segment, using the segment's own bounds for the blender
    private float strokeSegment(float x0, float y0, float x1, float y1, boolean smooth, float p, int color, Blender paint) {
        // The blender box is the segment's own axis-aligned bounds: a segment from (2, 8) to (6,
        // 3) gives left 2, top 3, width 4 and height 5.
        return strokeSegment(x0, y0, x1, y1, smooth, p, color, paint, MathUtil.min(x0, x1), MathUtil.min(y0, y1), MathUtil.abs(x1 - x0), MathUtil.abs(y1 - y0));
    }

    // strokes a segment; the given box is passed to the blender
    private float strokeSegment(float originX, float originY, float sizeX, float sizeY, boolean outline, float p, int color, Blender paint, float quadX, float quadY, float quadW, float quadH) {
        // calculate the angle
        float dx = sizeX - originX;
        // Builds one quad per segment. (originX, originY) and (sizeX, sizeY) are the end points,
        // each shifted by 0.5. The method returns the dash phase advanced past this segment so
        // callers can chain segments.
        float dy = sizeY - originY;
        float len = MathUtil.sqrt(dx * dx + dy * dy); // TODO: avoid sqrt?
        float angle = MathUtil.atan2Lookup(dy, dx);

        // make a segment from hairline by stretching it into a [segment]
        // then, divide as following:
        //  ______
        // |\\  /|
        // | \\/ |
        // | /\\ |
        // |/__\\|
        // 0    1

        // 0
        float ax0 = originX + 0.5f;
        float ay0 = originY + 0.5f;
        // Corners sit cornerRadius away from the end points along the diagonals. For a horizontal
        // segment (angle 0) at scale 1, corners 0–3 are offset by (−0.5, −0.5), (0.5, −0.5), (0.5,
        // 0.5) and (−0.5, 0.5). The quad is therefore one unit thick and overhangs each end by
        // half a unit.
        scratchPoint.x = ax0 + cornerRadius * MathUtil.cos(angle + 3.9269907f); // at 225 degree (left-bottom)
        scratchPoint.y = ay0 + cornerRadius * MathUtil.sin(angle + 3.9269907f);
        // The blender is sampled at the untransformed corner, before the outline shift, so colours
        // follow the path's own coordinates.
        int icolor0 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(scratchPoint.x, scratchPoint.y, quadX, quadY, quadW, quadH)));
        // In outline mode, corners 0 and 1 move one unit along angle + 270° and corners 2 and 3
        // one unit along angle + 90°, pushing them apart across the segment. At scale 1 the quad
        // becomes 3 units thick, matching the 3-row band chosen below.
        if (outline) {
            scratchPoint.x += MathUtil.cos(angle + 4.712389f);
            scratchPoint.y += MathUtil.sin(angle + 4.712389f);
        }
        transform.transformPoint(scratchPoint);
        float bx0 = scratchPoint.x;
        float by0 = scratchPoint.y;

        // 1
        float ax1 = sizeX + 0.5f;
        float ay1 = sizeY + 0.5f;
        scratchPoint.x = ax1 + cornerRadius * MathUtil.cos(angle + 5.497787f); // at 315 degrees (right-bottom)
        scratchPoint.y = ay1 + cornerRadius * MathUtil.sin(angle + 5.497787f);
        int icolor1 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(scratchPoint.x, scratchPoint.y, quadX, quadY, quadW, quadH)));
        if (outline) {
            scratchPoint.x += MathUtil.cos(angle + 4.712389f);
            scratchPoint.y += MathUtil.sin(angle + 4.712389f);
        }
        transform.transformPoint(scratchPoint);
        float bx1 = scratchPoint.x;
        float by1 = scratchPoint.y;

        // 2
        scratchPoint.x = ax1 + cornerRadius * MathUtil.cos(angle + 0.7853982f); // at 45 degrees (right-top)
        scratchPoint.y = ay1 + cornerRadius * MathUtil.sin(angle + 0.7853982f);
        int icolor2 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(scratchPoint.x, scratchPoint.y, quadX, quadY, quadW, quadH)));
        if (outline) {
            scratchPoint.x += MathUtil.cos(angle + 1.5707964f);
            scratchPoint.y += MathUtil.sin(angle + 1.5707964f);
        }
        transform.transformPoint(scratchPoint);
        float bx2 = scratchPoint.x;
        float by2 = scratchPoint.y;

        // 3
        scratchPoint.x = ax0 + cornerRadius * MathUtil.cos(angle + 2.3561945f); // at 135 (left-top)
        scratchPoint.y = ay0 + cornerRadius * MathUtil.sin(angle + 2.3561945f);
        int icolor3 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(scratchPoint.x, scratchPoint.y, quadX, quadY, quadW, quadH)));
        if (outline) {
            scratchPoint.x += MathUtil.cos(angle + 1.5707964f);
            scratchPoint.y += MathUtil.sin(angle + 1.5707964f);
        }
        transform.transformPoint(scratchPoint);
        float bx3 = scratchPoint.x;
        float by3 = scratchPoint.y;

        // [segment]
        float u2;
        float w2;
        // Solid lines sample a fixed span 2 units wide starting at u 1, so the texture position
        // does not depend on length and the phase comes back unchanged.
        if (lineWidth <= 0f) {
            // solid
            u2 = 1f;
            w2 = 2f;
        } else {
            u2 = p;
            // Dashed lines start at the current phase and span halfWidth·(len + 1)/lineWidth
            // units. With halfWidth 32, a length of 9 and lineWidth 4 that is 32 × 10 / 4 = 80,
            // and the phase moves on by 80 for the next segment.
            w2 = halfWidth * (len + 1f) / lineWidth;
            p += w2; // stipple
        }
        float v2;
        float h2;
        if (outline) {
            // Scale picks the band with a 0.1 tolerance: up to 1.1 uses rows 0–2, up to 2.1 rows
            // 3–6, up to 3.1 rows 7–11, up to 4.1 rows 12–17, and anything larger rows 18–24. Each
            // band holds the createDefault bar of height 1–5 with an empty row on both sides, and
            // the band height equals the outline quad's thickness.
            if (scale <= 1.1f) {
                v2 = 0f; h2 = 3f;
            } else if (scale <= 2.1f) {
                v2 = 3f; h2 = 4f;
            } else if (scale <= 3.1f) {
                v2 = 7f; h2 = 5f;
            } else if (scale <= 4.1f) {
                v2 = 12f; h2 = 6f;
            } else {
                v2 = 18f; h2 = 7f;
            }
        } else {
            // Without outline the band is rows 14–15, which lie inside the 4-row bar at rows
            // 13–16.
            v2 = 14f;
            h2 = 2f;
        }
        // Corner colours 0–3 go to the quad in the same order as its corners.
        drawQuadColored(target, bx0, by0, bx1, by1, bx2, by2, bx3, by3, u2, v2, w2, h2, icolor0, icolor1, icolor2, icolor3);
        return p;
    }

    private void strokePath(Path source, boolean outline, int color, Blender paint) {
        // pre-load
        float left = source.getLeft();
        float top = source.getTop();
        float width = source.getWidth();
        float height = source.getHeight();
        float lastX = 0f;
        float lastY = 0f;
        float originX = 0f;
        float originY = 0f;
        // The dash phase starts from dashPhase and is passed through every segment, so dashes
        // continue from one segment into the next.
        float p = this.dashPhase;

        // draw lines
        int count = source.size();
        for (int i = 0; i < count; i++) {
            // hook type
            Phase type = source.phaseAt(i);
            Point2D d = source.pointAt(i);
            // Phase index 1 moves the start point, index 2 strokes from the start point to this
            // point and makes it the new start, 0 and 3 draw nothing, and any other index throws.
            switch (type.index) {
                case 0:
                    break;
                case 1:
                    originX = d.x;
                    originY = d.y;
                    break;
                case 2:
                    Point2D d2 = (i + 1 < count) ? source.pointAt(i + 1) : null;
                    p = strokeSegment(originX, originY, d.x, d.y, outline, p, color, paint, left, top, width, height);
                    lastX = originX;
                    lastY = originY;
                    originX = d.x;
                    originY = d.y;
                    break;
                case 3:
                    break;
                default:
                    throw new RuntimeBootException("Path type not recognized: " + type);
            }
        }
    }

    private void strokeRect(float originX, float originY, float sizeX, float sizeY, boolean outline, int color, Blender paint) {
        // pre-load
        float left = MathUtil.min(originX, originX + sizeX);
        float top = MathUtil.min(originY, originY + sizeY);
        float width = MathUtil.abs(sizeX);
        float height = MathUtil.abs(sizeY);
        // Each side starts at the phase reached by the sides before it, counting the full width
        // and height. For a 10 × 5 rectangle from phase 0 the sides start at 0, 10, 15 and 25; the
        // values strokeSegment returns are not used.
        float p = this.dashPhase;
        // top side: left to right
        strokeSegment(originX, originY, originX + sizeX - 1f, originY, outline, p, color, paint, left, top, width, height);
        p += width;
        // right side: top to bottom
        strokeSegment(originX + sizeX - 1f, originY, originX + sizeX - 1f, originY + sizeY - 1f, outline, p, color, paint, left, top, width, height);
        p += height;
        // bottom side: right to left
        strokeSegment(originX + sizeX - 1f, originY + sizeY - 1f, originX, originY + sizeY - 1f, outline, p, color, paint, left, top, width, height);
        // left side: bottom to top
        strokeSegment(originX, originY + sizeY - 1f, originX, originY, outline, p + width, color, paint, left, top, width, height);
    }

    //=== fill stuff ===

    // internal implementation
    private void fillPath(Path source, boolean outline, int color, Blender paint) {
        // Fills the path from the triangles in frames(), then, if asked, outlines it by walking
        // the path's phases.
        Keyframe frames = source.frames();
        // The bounds start inverted and are collected only when a blender will read them; with no
        // blender they stay at ±Float.MAX_VALUE and are never used.
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        // find bounding box
        if (paint != null) {
            for (int i = 0; i < frames.count(); i++) {
                Triangle triangle = frames.frameAt(i);
                Point2D p1 = triangle.first;
                left = MathUtil.min(left, p1.x);
                top = MathUtil.min(top, p1.y);
                right = MathUtil.max(right, p1.x);
                bottom = MathUtil.max(bottom, p1.y);
                Point2D p2 = triangle.second;
                left = MathUtil.min(left, p2.x);
                top = MathUtil.min(top, p2.y);
                right = MathUtil.max(right, p2.x);
                bottom = MathUtil.max(bottom, p2.y);
                Point2D p3 = triangle.third;
                left = MathUtil.min(left, p3.x);
                top = MathUtil.min(top, p3.y);
                right = MathUtil.max(right, p3.x);
                bottom = MathUtil.max(bottom, p3.y);
            }
        }
        // make triangles
        for (int i = 0; i < frames.count(); i++) {
            Triangle triangle = frames.frameAt(i);
            // create triangle into sampled image order
            Point2D d0 = triangle.first;
            scratchPoint.x = d0.x;
            scratchPoint.y = d0.y;
            // Each vertex colour samples the blender at the untransformed vertex, inside the path
            // bounds.
            int color0 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(d0.x, d0.y, left, top, right - left, bottom - top)));
            transform.transformPoint(scratchPoint);
            float x0 = scratchPoint.x;
            float y0 = scratchPoint.y;
            Point2D d1 = triangle.second;
            scratchPoint.x = d1.x;
            scratchPoint.y = d1.y;
            int color1 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(d1.x, d1.y, left, top, right - left, bottom - top)));
            transform.transformPoint(scratchPoint);
            float x1 = scratchPoint.x;
            float y1 = scratchPoint.y;
            Point2D d2 = triangle.third;
            scratchPoint.x = d2.x;
            scratchPoint.y = d2.y;
            transform.transformPoint(scratchPoint);
            float x2 = scratchPoint.x;
            float y2 = scratchPoint.y;
            // This colour is computed after the transform, unlike the first two, which is harmless
            // because it reads d2 rather than scratchPoint. The triangle then uses the fixed
            // texture points (2, 9), (3, 9) and (3, 10), which lie inside createDefault's 3-row
            // bar at rows 8–10.
            int color2 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(d2.x, d2.y, left, top, right - left, bottom - top)));
            // draw a smoothed triangle from the pixel
            drawTriangleColored(target, x0, y0, x1, y1, x2, y2, 2f, 9f, 3f, 9f, 3f, 10f, color0, color1, color2);
        }
        // The outline follows the path's points, not the fill triangles.
        if (outline) {
            // draw lines
            float lastX = 0f;
            float lastY = 0f;
            int count = source.size();
            for (int i = 0; i < count; i++) {
                // hook type
                boolean hasDelta = source.hasSegment(i);
                Phase type = source.phaseAt(i);
                Point2D d = source.pointAt(i);
                switch (type.index) {
                    case 0:
                    case 3:
                        break;
                    case 1:
                        lastX = d.x;
                        lastY = d.y;
                        break;
                    case 2:
                        if (hasDelta) {
                            drawLine(d.x, d.y, lastX, lastY, color, paint);
                        } else {
                            drawLine(lastX, lastY, d.x, d.y, color, paint);
                        }
                        lastX = d.x;
                        lastY = d.y;
                        break;
                    default:
                        throw new RuntimeBootException("Path type not recognized: " + type);
                }
            }
        }
    }

    /**
     * Transforms the corners origin, +x, +x+y and +y into slots 0–3 and draws them as one quad
     * that samples a 1×1 texel at (2, 9), inside createDefault's 3-row bar.
     */
    private void fillRect(float originX, float originY, float sizeX, float sizeY, boolean outline, int color, Blender paint) {
        // transform the pixel quad coordinates
        scratchPoint.x = originX;
        scratchPoint.y = originY;
        transform.transformPoint(scratchPoint);
        float x0 = scratchPoint.x;
        float y0 = scratchPoint.y;
        scratchPoint.x = originX + sizeX;
        scratchPoint.y = originY;
        transform.transformPoint(scratchPoint);
        float x1 = scratchPoint.x;
        float y1 = scratchPoint.y;
        scratchPoint.x = originX + sizeX;
        scratchPoint.y = originY + sizeY;
        transform.transformPoint(scratchPoint);
        float x2 = scratchPoint.x;
        float y2 = scratchPoint.y;
        scratchPoint.x = originX;
        scratchPoint.y = originY + sizeY;
        transform.transformPoint(scratchPoint);
        float x3 = scratchPoint.x;
        float y3 = scratchPoint.y;

        // get colors
        int argb0;
        int argb1;
        int argb2;
        int argb3;
        // With no blender, all four vertices get the colour. With a blender, each corner is
        // sampled in the rectangle's own coordinates, and the box is the rectangle itself. If the
        // transform mirrors x so that corner 1 lands left of corner 0, the left and right samples
        // swap: vertex 0 gets the sample at (originX + sizeX, originY), vertex 1 the one at the
        // origin, and likewise for 2 and 3.
        if (paint == null) {
            argb0 = color;
            argb1 = color;
            argb2 = color;
            argb3 = color;
        } else {
            // determine color based on orientation so we are paint ok
            if (x1 >= x0) {
                argb0 = ArgbColors.multiply(color, paint.blend(originX, originY,  originX, originY, sizeX, sizeY)); //0
                argb1 = ArgbColors.multiply(color, paint.blend(originX + sizeX, originY, originX, originY, sizeX, sizeY)); //1
                argb2 = ArgbColors.multiply(color, paint.blend(originX + sizeX, originY + sizeY, originX, originY, sizeX, sizeY)); //2
                argb3 = ArgbColors.multiply(color, paint.blend(originX, originY + sizeY, originX, originY, sizeX, sizeY)); //3
            } else {
                argb0 = ArgbColors.multiply(color, paint.blend(originX + sizeX, originY, originX, originY, sizeX, sizeY)); //1
                argb1 = ArgbColors.multiply(color, paint.blend(originX, originY, originX, originY, sizeX, sizeY)); //0
                argb2 = ArgbColors.multiply(color, paint.blend(originX, originY + sizeY, originX, originY, sizeX, sizeY)); //3
                argb3 = ArgbColors.multiply(color, paint.blend(originX + sizeX, originY + sizeY, originX, originY, sizeX, sizeY)); //2
            }
        }

        drawQuadColored(target, x0, y0, x1, y1, x2, y2, x3, y3,
                         2f, 9f, 1f, 1f, argb0, argb1, argb2, argb3);
        // The edge lines use the untransformed rectangle, because drawLine applies the transform
        // itself.
        if (outline) {
            drawLine(originX, originY, originX + sizeX, originY, color, paint);
            drawLine(originX + sizeX, originY, originX + sizeX, originY + sizeY, color, paint);
            drawLine(originX + sizeX, originY + sizeY, originX, originY + sizeY, color, paint);
            drawLine(originX, originY + sizeY, originX, originY, color, paint);
        }
    }

    // draws an image region into a transformed rectangle
    private void drawRect(ScaleSettings image, float originX, float originY, float sizeX, float sizeY, float u, float v, float u2, float v2, int color, Blender paint) {
        // transform the pixel quad coordinates
        scratchPoint.x = originX;
        // Same corner transform and blender sampling as fillRect, but the texture is the given
        // image and the caller chooses the texture region; no edges are drawn.
        scratchPoint.y = originY;
        transform.transformPoint(scratchPoint);
        float x0 = scratchPoint.x;
        float y0 = scratchPoint.y;
        scratchPoint.x = originX + sizeX;
        scratchPoint.y = originY;
        transform.transformPoint(scratchPoint);
        float x1 = scratchPoint.x;
        float y1 = scratchPoint.y;
        scratchPoint.x = originX + sizeX;
        scratchPoint.y = originY + sizeY;
        transform.transformPoint(scratchPoint);
        float x2 = scratchPoint.x;
        float y2 = scratchPoint.y;
        scratchPoint.x = originX;
        scratchPoint.y = originY + sizeY;
        transform.transformPoint(scratchPoint);
        float x3 = scratchPoint.x;
        float y3 = scratchPoint.y;

        // get colors
        int argb0;
        int argb1;
        int argb2;
        int argb3;
        if (paint == null) {
            argb0 = color;
            argb1 = color;
            argb2 = color;
            argb3 = color;
        } else {
            // determine color based on orientation so we are paint ok
            if (x1 >= x0) {
                argb0 = ArgbColors.multiply(color, paint.blend(originX, originY,  originX, originY, sizeX, sizeY)); //0
                argb1 = ArgbColors.multiply(color, paint.blend(originX + sizeX, originY, originX, originY, sizeX, sizeY)); //1
                argb2 = ArgbColors.multiply(color, paint.blend(originX + sizeX, originY + sizeY, originX, originY, sizeX, sizeY)); //2
                argb3 = ArgbColors.multiply(color, paint.blend(originX, originY + sizeY, originX, originY, sizeX, sizeY)); //3
            } else {
                argb0 = ArgbColors.multiply(color, paint.blend(originX + sizeX, originY, originX, originY, sizeX, sizeY)); //1
                argb1 = ArgbColors.multiply(color, paint.blend(originX, originY, originX, originY, sizeX, sizeY)); //0
                argb2 = ArgbColors.multiply(color, paint.blend(originX, originY + sizeY, originX, originY, sizeX, sizeY)); //3
                argb3 = ArgbColors.multiply(color, paint.blend(originX + sizeX, originY + sizeY, originX, originY, sizeX, sizeY)); //2
            }
        }

        drawQuadColored(image, x0, y0, x1, y1, x2, y2, x3, y3,
                         u, v, u2, v2, argb0, argb1, argb2, argb3);
    }

    private void drawTriangle(float x0, float y0, float x1, float y1, float x2, float y2, boolean outline, int color, Blender paint) {
        // TODO: precise bounds such as AABB?
        float left, right, top, bottom;
        // Finds the untransformed bounding box for the blender by direct comparisons. For x = 5,
        // 2, 9 the first test fails and x1 < x2 holds, so left is 2 and right is max(5, 9) = 9.
        if (x0 < x1) {
            if (x0 < x2) { left = x0; right = x1 > x2 ? x1 : x2; } else { left = x2; right = x1; }
        } else {
            if (x1 < x2) { left = x1; right = x0 > x2 ? x0 : x2; } else { left = x2; right = x0; }
        }
        if (y0 < y1) {
            if (y0 < y2) { top = y0; bottom = y1 > y2 ? y1 : y2; } else { top = y2; bottom = y1; }
        } else {
            if (y1 < y2) { top = y1; bottom = y0 > y2 ? y0 : y2; } else { top = y2; bottom = y0; }
        }

        // transform the pixel quad coordinates
        scratchPoint.x = x0;
        scratchPoint.y = y0;
        transform.transformPoint(scratchPoint);
        float ax0 = scratchPoint.x;
        float ay0 = scratchPoint.y;
        scratchPoint.x = x1;
        scratchPoint.y = y1;
        transform.transformPoint(scratchPoint);
        float ax1 = scratchPoint.x;
        float ay1 = scratchPoint.y;
        scratchPoint.x = x2;
        scratchPoint.y = y2;
        transform.transformPoint(scratchPoint);
        float ax2 = scratchPoint.x;
        float ay2 = scratchPoint.y;

        // draw the triangle (first, filling the triangle)
        int argb0 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(x0, y0, left, top, right - left, bottom - top)));
        int argb1 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(x1, y1, left, top, right - left, bottom - top)));
        int argb2 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(x2, y2, left, top, right - left, bottom - top)));
        // Uses the same fixed texture points as fillPath, with colours sampled at the
        // untransformed vertices inside the bounding box.
        drawTriangleColored(target, ax0, ay0, ax1, ay1, ax2, ay2, 2f, 9f, 3f, 9f, 3f, 10f, argb0, argb1, argb2); // smoothed

        // draw lines
        if (outline) {
            // order the outline by the triangle's winding
            float area = (x1 - x0) * (y2 - y0) - (x2 - x0) * (y1 - y0);
            // The sign of the cross product gives the winding, and both branches walk the edges in
            // the same rotational direction, so drawLine's one-sided band lands on the same side
            // of every edge. (0,0), (10,0), (0,10) gives 10·10 − 0·0 = 100, which takes the first
            // branch.
            if (area >= 0f) {
                drawLine(x0, y0, x1, y1, color, paint);
                drawLine(x1, y1, x2, y2, color, paint);
                drawLine(x2, y2, x0, y0, color, paint);
            } else {
                drawLine(x0, y0, x2, y2, color, paint);
                drawLine(x2, y2, x1, y1, color, paint);
                drawLine(x1, y1, x0, y0, color, paint);
            }
        }
    }

    private void drawLine(float x0, float y0, float x1, float y1, int color, Blender paint) {
        // Draws a band one unit wide beside the segment: corners 0 and 1 are the end points
        // shifted one unit along direction + 270°, and corners 2 and 3 are the end points
        // themselves. For (0,0)→(10,0) the corners are (0,−1), (10,−1), (10,0) and (0,0).
        final float lineWidth = 1f; // line width
        // offset the line by one pixel, perpendicular to its direction
        float angle = MathUtil.atan2Lookup(y1 - y0, x1 - x0) + 4.712389f;

        // The blender box is the segment's bounds, although the shifted corners can sample up to
        // one unit outside it.
        float left = MathUtil.min(x0, x1);
        float top = MathUtil.min(y0, y1);
        float width = MathUtil.abs(x1 - x0);
        float height = MathUtil.abs(y1 - y0);
        scratchPoint.x = x0 + MathUtil.cos(angle);
        scratchPoint.y = y0 + MathUtil.sin(angle);
        int color0 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(scratchPoint.x, scratchPoint.y, left, top, width, height)));
        transform.transformPoint(scratchPoint);
        float ax0 = scratchPoint.x;
        float ay0 = scratchPoint.y;

        scratchPoint.x = x1 + MathUtil.cos(angle);
        scratchPoint.y = y1 + MathUtil.sin(angle);
        int color1 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(scratchPoint.x, scratchPoint.y, left, top, width, height)));
        transform.transformPoint(scratchPoint);
        float ax1 = scratchPoint.x;
        float ay1 = scratchPoint.y;

        scratchPoint.x = x1;
        scratchPoint.y = y1;
        int color2 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(scratchPoint.x, scratchPoint.y, left, top, width, height)));
        transform.transformPoint(scratchPoint);
        float ax2 = scratchPoint.x;
        float ay2 = scratchPoint.y;

        scratchPoint.x = x0;
        scratchPoint.y = y0;
        int color3 = (paint == null ? color : ArgbColors.multiply(color, paint.blend(scratchPoint.x, scratchPoint.y, left, top, width, height)));
        transform.transformPoint(scratchPoint);
        float ax3 = scratchPoint.x;
        float ay3 = scratchPoint.y;

        // Every line samples a lineWidth × lineWidth texel region at u 2, v 0.
        drawQuadColored(target, ax0, ay0, ax1, ay1, ax2, ay2, ax3, ay3,
                2f, 0f, lineWidth, lineWidth, color0, color1, color2, color3);
    }


    //=== abstract methods ===


    protected abstract void paintContent();

    // widget impl-specific mask method
    protected abstract void applyMask(boolean r, boolean g, boolean b, boolean a);

    // widget impl-specific paint method
    protected abstract void applyBrush(Blend paint);

    // widget impl-specific font method
    protected abstract void applyFont(Shader font, float spacing);

    // widget impl-specific transform method
    protected abstract void applyMatrix(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3);

    // called when no quad is left on the stack
    protected abstract void flush3();


    //=== implementation-specific methods ===


    // abstract method to get the width of our drawing area
    protected abstract int getWidth();

    // abstract method to get the height of our drawing area
    protected abstract int getHeight();

    // draw a triangle with texture positioning
    protected abstract void drawTriangleColored(ScaleSettings image, float x0, float y0, float x1, float y1, float x2, float y2, float u0, float v0, float u1, float v1, float u2, float v2, int argb0, int argb1, int argb2);

    // draw a quad to the screen with texture positioning
    protected abstract void drawQuadColored(ScaleSettings image, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float u, float v, float uWidth, float vHeight, int color0, int color1, int color2, int color3);
}
