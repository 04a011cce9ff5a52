/*
 * Turns a font description into a BitmapFont: a paged table of glyphs plus line metrics and a
 * render mode. parse picks the line-based "info" parser or the JSON parser by the text's first
 * characters. It then adds placeholder glyphs for the GlyphSet characters and derives any
 * baseline, cap height or x height still set to Integer.MIN_VALUE. Finally it scans every
 * character to find topBound and maxAdvance. load hands a FontLoadCallback to TaskRunner; that
 * callback parses the delivered text and stores the font on the Bitmap that load returned. The
 * setters and equalize methods adjust metrics and glyph offsets after parsing.
 */
package com.elvovex.lib.font;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.boot.error.RenderThreadException;
import com.elvovex.lib.boot.error.TypedException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.system.task.Executor;
import com.elvovex.lib.core.data.Bitmap;
import com.elvovex.lib.core.data.TaskRunner;
import com.elvovex.lib.core.base.json.Json;
import com.elvovex.lib.core.base.json.JsonArray;
import com.elvovex.lib.core.base.json.JsonObject;
import com.elvovex.lib.core.graphics.ui.layout.Padding;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.util.StringUtil;
import com.elvovex.lib.core.util.io.LineReader;
import com.elvovex.lib.core.util.platform.GlyphSet;
import com.elvovex.lib.core.util.platform.Threading;

/**
 * A font that is rendered by the help of a image file described by various offsets.
 */
public final class BitmapFont {

    private String face;
    private int size;
    RenderMode2 renderMode;
    /**
     * 0x10000 / 0x200 gives 128 pages of 512 glyphs each, created only when a glyph lands in them;
     * character ch lives in page ch / 0x200 at slot ch % 0x200, so U+4E00 (19968) is page 39, slot
     * 0.
     */
    private final Glyph[][] glyphs = new Glyph[0x10000 / 0x200][];
    private int topBound; // top-most value for letters, if negative is above baseline
    /**
     * The source lists padding as up, right, down, left; both parsers pass the fourth, second,
     * first and third values to Padding.create in that order.
     */
    Padding padding;
    int maxAdvance; // maximum advance width
    int lineHeight; // Distance between 2 consecutive lines of text in px
    /**
     * Integer.MIN_VALUE marks a baseline the source did not define; parse then tries to derive it
     * from a glyph.
     */
    int base; // baseline
    /**
     * Like xHeight, this holds Integer.MIN_VALUE until parse derives it, unless the info line
     * gives it directly.
     */
    int capHeight;
    int xHeight;

    private BitmapFont() {
        super();
    }

    /**
     * The Bitmap is returned at once with no font; its font field is set only when
     * FontLoadCallback parses the text, so readers must wait for the callback's result.
     */
    public static Bitmap load(Callback callback, Executor executor) {
        Bitmap result = new Bitmap();

        TaskRunner.run(new FontLoadCallback(result, callback), executor, Threading.DEFAULT);

        return result;
    }

    /**
     * Text starting with "info" is the line format and text starting with '{' is JSON; any other
     * first character is rejected.
     */
    public static BitmapFont parse(String def) throws TypedException, IoException, RenderThreadException {
        BitmapFont result;
        if (def.startsWith("info")) {
            result = parseInfo(def);
        } else if (def.charAt(0) == '{') {
            result = parseJson(def);
        } else {
            throw new RenderThreadException("Unknown font format (cannot parse).");
        }

        // register the glyphs of the special glyph set, sized like the space glyph
        Glyph space = result.getGlyph(' ');

        int len = GlyphSet.size();
        for (int i = 0; i < len; i++) {
            Glyph glyph = new Glyph();
            char ch = GlyphSet.charAt(i);
            Glyph[] page = result.glyphs[ch / 0x200];
            if (page == null) {
                page = new Glyph[0x200];
                result.glyphs[ch / 0x200] = page;
            }
            // This replaces any glyph the source defined for a GlyphSet character.
            page[ch % 0x200] = glyph;
            glyph.x = (space != null ? space.x : 0);
            glyph.y = (space != null ? space.y : 0);
            glyph.width = (space != null ? space.width : 0);
            glyph.height = (space != null ? space.height : 0);
            glyph.xOffset = 0;
            glyph.yOffset = 0;
            // The advance is the character's index in the set, not the space's advance, so the
            // third set character gets xAdvance 2.
            glyph.xAdvance = (short) i;
        }

        // calculate the baseline, capHeight, xHeight and topBound where not set
        int paddingBottom = result.padding.bottom();
        // Baseline
        if (result.base == Integer.MIN_VALUE) {
            // The first glyph found among these characters sets the baseline to the bottom of its
            // box less the bottom padding: yOffset 4, height 20 and bottom padding 2 give 22. If
            // none exists, base stays Integer.MIN_VALUE.
            for (int i = 0; i < "MN7510".length(); ++i) {
                Glyph glyph = result.getGlyph("MN7510".charAt(i));
                if (glyph != null) {
                    result.base = glyph.yOffset + glyph.height - paddingBottom;
                    break;
                }
            }
        }
        // Cap Height
        int paddingTop = result.padding.top();
        int paddingVert = paddingTop + result.padding.bottom();
        if (result.capHeight == Integer.MIN_VALUE) {
            // Starting from 0 means a font with none of these glyphs gets cap height 0 rather than
            // the unset marker.
            result.capHeight = 0;
            for (int i = 0; i < "MNBDCEFKAGHIJLOPQRSTUVWXYZ710".length(); ++i) {
                Glyph glyph = result.getGlyph("MNBDCEFKAGHIJLOPQRSTUVWXYZ710".charAt(i));
                if (glyph != null) {
                    // Height minus both vertical paddings: a 24 px glyph with padding 2 above and
                    // 2 below gives 20.
                    result.capHeight = glyph.height - paddingVert;
                    break;
                }
            }
        }
        // X-Height
        if (result.xHeight == Integer.MIN_VALUE) {
            for (int i = 0; i < "xeaonsrcumvwz".length(); ++i) {
                Glyph glyph = result.getGlyph("xeaonsrcumvwz".charAt(i));
                if (glyph != null) {
                    result.xHeight = glyph.height - paddingVert;
                    break;
                }
            }
            // if this is still broken, default to the capHeight
            if (result.xHeight == Integer.MIN_VALUE) {
                // This only triggers when no lowercase candidate exists, and capHeight has been
                // set by then.
                result.xHeight = result.capHeight;
            }
        }

        // to be determined through looping next
        result.topBound = 0;
        // topBound starts at 0, so it can only stay 0 or go negative.
        result.maxAdvance = 0;

        // Loop through all characters
        for (int i = 0; i <= 0xFFFF; ++i) {
            char ch = (char) i;
            // Ensure the character is supported
            if (GlyphSet.isExcluded(ch)) {
                continue;
            }
            Glyph glyph = result.getGlyph(ch);
            if (glyph != null) {
                if (glyph.width > 0 && glyph.height > 0) {
                    // Zero-sized glyphs are skipped here. With base 22, yOffset 8, height 22 and
                    // bottom padding 2, the term is 22 - 28 = -6, so topBound becomes at most -6.
                    result.topBound = MathUtil.min(result.topBound, (result.base - (glyph.yOffset + glyph.height - paddingBottom)));
                }
                // Get the maximum advance
                if (glyph.xAdvance > result.maxAdvance) {
                    result.maxAdvance = glyph.xAdvance;
                }
            }
        }

        return result;
    }

    /**
     * Reads the "info" line, then the "common" line, then "char " lines until a "kernings " header
     * or the end, then consecutive "kerning " lines.
     */
    private static BitmapFont parseInfo(String def) {
        BitmapFont result = new BitmapFont();

        LineReader lines = LineReader.create(def);
        // Info
        String info = lines.readLine();
        if (info == null || !info.startsWith("info")) {
            throw new BootException2("Invalid font - no \"info\" part.");
        }
        int face = info.indexOf("face=");
        if (face < 0) {
            throw new BootException2("Invalid font - no \"face=\".");
        }
        // face + 6 skips `face="`, and the name runs to the next quote, so `face="Arial" size=32`
        // yields Arial.
        result.face = info.substring(face + 6, info.indexOf('"', face + 6));

        int size = info.indexOf("size=");
        if (size < 0) {
            throw new BootException2("Invalid font - no \"size=\".");
        }
        // The size value must be followed by a space, since it is cut at the next space.
        result.size = Integer.parseInt(info.substring(size + 5, info.indexOf(' ', size + 5)));

        // Padding px up, right, down, left
        int padding = info.indexOf("padding=");
        padding += 8;
        // The value runs to the next space and must split into exactly four comma-separated
        // numbers: "padding=1,2,3,4" is up 1, right 2, down 3, left 4.
        String[] tkns = info.substring(padding, info.indexOf(' ', padding)).split(",", 4);
        if (tkns.length != 4) {
            throw new BootException2("Invalid padding.");
        }
        result.padding = Padding.create(Integer.parseInt(tkns[3]),
                Integer.parseInt(tkns[1]),
                Integer.parseInt(tkns[0]),
                Integer.parseInt(tkns[2]));

        // Common
        tkns = StringUtil.tokenize(lines.readLine());
        if (tkns == null || tkns.length < 4 || !"common".equals(tkns[0])) {
            throw new BootException2("Invalid font - no \"common\" part or too short.");
        }
        if (!tkns[1].startsWith("lineHeight=")) {
            throw new BootException2("Invalid font - no \"lineHeight=\".");
        }
        // 11 is the length of "lineHeight=". The common line must have at least four tokens, in
        // the order common, lineHeight, base.
        result.lineHeight = Integer.parseInt(tkns[1].substring(11));
        if (tkns[2].startsWith("base=")) {
            result.base = Integer.parseInt(tkns[2].substring(5));
        } else {
            Log.warn("No font baseline defined.");
            result.base = Integer.MIN_VALUE;
        }
        // charHeightCap and charHeightX are looked up on the info line, not the common line; each
        // value runs from after its key to the next space.
        int init = info.indexOf("charHeightCap=");
        if (init >= 0) {
            result.capHeight = Integer.parseInt(info.substring(init + 14, StringUtil.indexOf((CharSequence) info, ' ', init)));
        } else {
            result.capHeight = Integer.MIN_VALUE;
        }
        init = info.indexOf("charHeightX=");
        if (init >= 0) {
            result.xHeight = Integer.parseInt(info.substring(init + 12, StringUtil.indexOf((CharSequence) info, ' ', init)));
        } else {
            result.xHeight = Integer.MIN_VALUE;
        }

        // Chars
        int[] values = new int[32];
        while (true) {
            String line = lines.readLine();
            // Lines such as "page" or "chars count=" are skipped. The loop ends on the "kernings "
            // header, which this reader consumes.
            if (line == null || line.startsWith("kernings ")) {
                break;
            }
            if (line.startsWith("char ")) {
                Glyph glyph = new Glyph();
                parseValues(line, values);

                // char id x y width height xoffset yoffset xadvance ... (values at even indices)
                int id = values[2];
                // Ids outside 0..0xFFFF do not fit the paged table and are dropped.
                if (id >= 0 && id <= 0xFFFF) {
                    Glyph[] page = result.glyphs[id / 0x200];
                    if (page == null) {
                        page = new Glyph[0x200];
                        result.glyphs[id / 0x200] = page;
                    }
                    page[id % 0x200] = glyph;
                    glyph.x = (short) values[4];
                    glyph.y = (short) values[6];
                    glyph.width = (short) values[8];
                    glyph.height = (short) values[10];
                    // The offsets are narrowed to byte, so only values in -128..127 survive
                    // unchanged.
                    glyph.xOffset = (byte) values[12];
                    glyph.yOffset = (byte) values[14];
                    glyph.xAdvance = (short) values[16];
                }
            }
        }

        // Kernings
        while (true) {
            // The first line that does not start with "kerning " ends the kerning section, and
            // later lines are not read.
            String line = lines.readLine();
            if (line == null || !line.startsWith("kerning ")) {
                break;
            }
            parseValues(line, values);

            // kerning first second amount (values at even indices)
            int first = values[2];
            int second = values[4];
            if (first >= 0 && first <= 0xFFFF && second >= 0 && second <= 0xFFFF) {
                Glyph glyph = result.getGlyph((char) first);
                if (glyph != null) {
                    // Kerning is stored on the first character's glyph, keyed by the second
                    // character; a pair whose first glyph is missing is dropped.
                    glyph.setKerning(second, values[6]);
                }
            }
        }

        // Additional Details
        int genre = info.indexOf("genre=");
        if (genre >= 0) {
            // The single character after "genre=" goes to fromCode, which returns null for a code
            // no mode uses.
            result.renderMode = RenderMode2.fromCode(info.charAt(genre + 6));
        } else {
            if (info.contains("type=")) {
                // The + 6 skips `type="`, and the name runs to the next quote, so type="msdf"
                // gives msdf.
                int idx = info.indexOf("type=") + 6;
                String genreStr = info.substring(idx, info.indexOf("\"", idx + 1));
                if ("msdf".equalsIgnoreCase(genreStr)) {
                    result.renderMode = RenderMode2.SMOOTH_SDF_MULTI;
                } else if ("sdf".equalsIgnoreCase(genreStr)) {
                    result.renderMode = RenderMode2.SMOOTH_SDF;
                } else {
                    result.renderMode = RenderMode2.SMOOTH;
                }
            } else { // SDF File (Distance Field)
                int spread = result.padding.spread();
                // With no genre or type key, a padding spread of at least 2 is taken to mean a
                // distance-field font.
                if (spread >= 2) {
                    result.renderMode = RenderMode2.SMOOTH_SDF;
                } else {
                    // auto-detect
                    if (info.contains("smooth=")) {
                        int idx = info.indexOf("smooth=") + 7;
                        // Only the single digit after "smooth=" is read: 0 means PIXELY and any
                        // other digit means SMOOTH.
                        result.renderMode = (Integer.parseInt(info.substring(idx, idx + 1)) == 0 ? RenderMode2.PIXELY : RenderMode2.SMOOTH);
                    } else if (info.contains("aa=")) {
                        int idx = info.indexOf("aa=") + 3;
                        result.renderMode = (Integer.parseInt(info.substring(idx, idx + 1)) == 0 ? RenderMode2.PIXELY : RenderMode2.SMOOTH);
                    } else {         // Default Rendering Mode
                        result.renderMode = RenderMode2.SMOOTH;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Splits on space, tab and '=' and counts tokens, treating runs of separators as one because
     * an empty token is never counted. Token 0 is the keyword, odd tokens are keys, and even
     * tokens from 2 on are numbers stored at that index. For "char id=65 x=3", values[2] = 65 and
     * values[4] = 3. A 32-slot array fits at most 15 key/value pairs.
     */
    private static void parseValues(String buffer, int[] values) {
        int value = 0;
        int start = 0;
        int count = 0;

        int len = buffer.length();
        for (int i = 0; i < len; i++) {
            char ch = buffer.charAt(i);
            if (ch == ' ' || ch == '\t' || ch == '=') {
                if (i > start) {
                    // every second token after the first one is a value
                    if (count > 0 && ((count & 1) == 0)) {
                        value = parseNumber(buffer, start, i);
                        values[count++] = value;
                    } else {
                        count++;
                    }
                }
                start = (i + 1);
            }
        }

        // This handles a last token that has no separator after it.
        if (len > start) {
            if (count > 0 && ((count & 1) == 0)) {
                value = parseNumber(buffer, start, buffer.length());
                values[count++] = value;
            } else {
                count++;
            }
        }
    }

    /**
     * Accepts only digits and '-'. A '-' anywhere makes the result negative, so "-12" gives -12;
     * any other character throws BootException2.
     */
    private static int parseNumber(String buffer, int start, int end) {
        boolean neg = false;
        int value = 0;
        for (int i = start; i < end; ++i) {
            char ch = buffer.charAt(i);
            if (ch == '-') {
                neg = true;
            } else {
                if (ch < '0' || ch > '9') {
                    throw new BootException2("Illegal character during parsing: " + ch + " (" + buffer + ")");
                }
                value = value * 10 + (int) (ch - '0');
            }
        }
        return (neg ? -value : value);
    }

    /**
     * Reads the info, common, chars and kernings members. capHeight and xHeight are always left
     * unset here, so parse derives both from glyphs.
     */
    private static BitmapFont parseJson(String def) throws TypedException, IoException {
        BitmapFont result = new BitmapFont();

        JsonObject json = Json.parse(def).asObject();

        // info
        JsonObject info = json.get("info").asObject();
        result.face = info.get("face").asString();
        result.size = info.get("size").asInt();

        // padding px up, right, down, left
        JsonArray padding = info.get("padding").asArray();
        result.padding = Padding.create(padding.get(3).asInt(),
                padding.get(1).asInt(),
                padding.get(0).asInt(),
                padding.get(2).asInt());

        // common
        JsonObject common = json.get("common").asObject();
        result.lineHeight = common.get("lineHeight").asInt();
        if (common.has("base")) {
            result.base = common.get("base").asInt();
        } else {
            Log.warn("No font baseline defined.");
            result.base = Integer.MIN_VALUE;
        }

        result.capHeight = Integer.MIN_VALUE;
        result.xHeight = Integer.MIN_VALUE;

        // chars
        JsonArray chars = json.get("chars").asArray();
        for (int i = 0; i < chars.size(); ++i) {
            JsonObject chr = chars.get(i).asObject();
            int id = chr.get("id").asInt();
            if (id >= 0 && id <= 0xFFFF) {
                Glyph glyph = new Glyph();
                Glyph[] page = result.glyphs[id / 0x200];
                if (page == null) {
                    page = new Glyph[0x200];
                    result.glyphs[id / 0x200] = page;
                }
                page[id % 0x200] = glyph;
                glyph.x = chr.get("x").asShort();
                glyph.y = chr.get("y").asShort();
                glyph.width = chr.get("width").asShort();
                glyph.height = chr.get("height").asShort();
                glyph.xOffset = chr.get("xoffset").asByte();
                glyph.yOffset = chr.get("yoffset").asByte();
                glyph.xAdvance = chr.get("xadvance").asShort();
            }
        }

        // kernings
        JsonArray kernings = json.get("kernings").asArray();
        for (int i = 0; i < kernings.size(); ++i) {
            JsonObject kerning = kernings.get(i).asObject();
            int first = kerning.get("first").asInt();
            int second = kerning.get("second").asInt();
            if (first >= 0 && first <= 0xFFFF && second >= 0 && second <= 0xFFFF) {
                Glyph glyph = result.getGlyph((char) first);
                if (glyph != null) {
                    glyph.setKerning(second, kerning.get("amount").asByte());
                }
            }
        }

        // Additional Details
        if (info.has("genre")) {
            // asChar supplies the mode code, mapped just as in the line format.
            result.renderMode = RenderMode2.fromCode(info.get("genre").asChar());
        } else {
            // A distanceField object's fieldType picks MSDF or SDF; any other type falls back to
            // SMOOTH.
            if (json.has("distanceField")) {
                JsonObject distanceField = json.get("distanceField").asObject();
                String str = distanceField.get("fieldType").asString();
                if ("msdf".equalsIgnoreCase(str)) {
                    result.renderMode = RenderMode2.SMOOTH_SDF_MULTI;
                } else if ("sdf".equalsIgnoreCase(str)) {
                    result.renderMode = RenderMode2.SMOOTH_SDF;
                } else {
                    result.renderMode = RenderMode2.SMOOTH;
                }
            } else {
                // SDF File (Distance Field)
                int spread = result.padding.spread();
                if (spread >= 2) {
                    result.renderMode = RenderMode2.SMOOTH_SDF;
                } else {
                    // auto-detect
                    if (info.has("smooth")) {
                        // As in the line format, 0 means PIXELY and any other value means SMOOTH.
                        result.renderMode = (info.get("smooth").asInt() == 0 ? RenderMode2.PIXELY : RenderMode2.SMOOTH);
                    } else if (info.has("aa")) {
                        result.renderMode = (info.get("aa").asInt() == 0 ? RenderMode2.PIXELY : RenderMode2.SMOOTH);
                    } else {         // Default Rendering Mode
                        result.renderMode = RenderMode2.SMOOTH;
                    }
                }
            }
        }

        return result;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public int getBase() {
        return base;
    }

    /**
     * Moves the baseline by the difference and shifts every glyph's yOffset, the line height and
     * the base by the same amount. Changing base from 20 to 24 adds 4 to each. The byte compound
     * assignment wraps offsets that leave -128..127.
     */
    public void setBase(int base) {
        int diff = base - getBase();
        // Shift all glyphs up or down using diff as necessary
        for (int i = 0; i <= 0xFFFF; ++i) {
            Glyph glyph = getGlyph((char) i);
            if (glyph != null) {
                glyph.yOffset += diff;
            }
        }
        this.lineHeight += diff;
        this.base += diff;
    }

    public void equalizeDigits() {
        // Gives all ten digits the widest digit's advance, so numbers line up in columns.
        equalizeAdvance((CharSequence) "0123456789");
    }

    /**
     * If none of the characters has a glyph, maxAdvance stays 0, but setAdvance then changes
     * nothing because it skips missing glyphs.
     */
    public void equalizeAdvance(CharSequence chars) {
        // find the largest advance of the given characters
        short maxAdvance = 0;
        for (int i = 0; i < chars.length(); ++i) {
            Glyph d = getGlyph(chars.charAt(i));
            if (d != null && d.xAdvance > maxAdvance) {
                maxAdvance = d.xAdvance;
            }
        }
        // re-space all characters as necessary
        setAdvance(chars, maxAdvance);
    }

    public void setAdvance(CharSequence chars, int fixedAdvance) {
        // re-space all characters, centered within the fixed advance
        for (int i = 0; i < chars.length(); ++i) {
            Glyph d = getGlyph(chars.charAt(i));
            if (d != null) {
                // Half the extra width goes before the glyph to center it, using integer division:
                // a fixed advance of 12 and an own advance of 9 add 1 to xOffset.
                d.xOffset += (fixedAdvance - d.xAdvance) / 2;
                d.xAdvance = (short) fixedAdvance;
                // Dropping the kerning table makes getKerning return 0 for every following
                // character.
                d.kerning = null; // kerning is dropped for fixed advances
            }
        }
    }

    public Glyph getGlyph(char ch) {
        // Returns null when the character's page was never created or its slot is empty.
        Glyph[] page = glyphs[ch / 0x200];
        if (page != null) {
            return page[ch % 0x200];
        }
        return null;
    }
}
