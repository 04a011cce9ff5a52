/*
 * Builds the emoticon set. Each face becomes one image: either a fixed OffsetPanel cut from a
 * horizontal strip, or a timed SpriteLayer assembled from Placement cells. The image is handed to
 * StringUtil.registerAtBaseScale under a main code. The Surface that call returns is then passed
 * to StringUtil.register once per alias, so every alias of a face shares a single Surface. All
 * panels and layers are built from the one ScaleSettings passed in, and each layer receives all
 * its cells before it is registered.
 */
package com.elvovex.lib.emoticon;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.movie.Placement;
import com.elvovex.lib.movie.SpriteLayer;
import com.elvovex.lib.text.StringUtil;

/**
 * Has no fields; its single static method does all the work.
 */
public final class EmoticonTable {
  
  // each emoticon image is defined once under its main code, then registered again under its aliases
  public static void addEmoticons(ScaleSettings scaleSettings) {
    // Every coordinate and size below is multiplied by unit. At 1 the literals apply as written;
    // raising it scales offsets, widths and layer sizes together, but not size, which is read from
    // scaleSettings.
    int unit = 1;
    
    // Panel height follows the settings, whereas every SpriteLayer is created 18 high with cells
    // 18 high, so the two kinds can differ in height.
    int size = scaleSettings.getHeight();

    // The second argument is the panel's place along the strip: 0 here with width 24, then 23, 43,
    // 63 and onward, most later faces 20 wide and 20 further along.
    Surface play = StringUtil.registerAtBaseScale(":game:", new OffsetPanel(scaleSettings, 0*unit, 0*unit, 24*unit, size));
    StringUtil.register(":play:", play);
    StringUtil.register(":plan:", play);
    
    // Two layers below use this same x of 23 as their base-cell source region, so they build on
    // this face.
    Surface smile = StringUtil.registerAtBaseScale(":-)", new OffsetPanel(scaleSettings, 23*unit, 0*unit, 20*unit, size));
    StringUtil.register(":)", smile);
    StringUtil.register(":-]", smile);
    StringUtil.register(":3", smile);
    StringUtil.register(":>", smile);

    // Both cells start at 0 with length 100. The base cell's last six values (0, 0, 23, 0, 20, 18)
    // match the smile panel's x and the layer's 20 by 18 size; the second adds a 14 by 5 piece
    // from (84, 5) with offsets 3 and -2.
    SpriteLayer demonHorn = SpriteLayer.create(scaleSettings, 20*unit, 18*unit, true, 2);
    demonHorn.addCell(new Placement(0,            100, 0*unit,  0*unit, 23*unit, 0*unit,  20*unit, 18*unit));
    demonHorn.addCell(new Placement(0,            100, 3*unit, -2*unit, 84*unit, 5*unit,  14*unit,  5*unit));
    // The inner call registers the main code and returns the Surface, which the outer call then
    // files under the shorter alias.
    StringUtil.register("]:)", StringUtil.registerAtBaseScale("]:-)", demonHorn));
    
    // Unlike the 100/100 pair above, the two cells here differ in length: the base lasts 1000 and
    // the overlay from source x 341 lasts 800, both starting at 0.
    SpriteLayer halo = SpriteLayer.create(scaleSettings, 20*unit, 18*unit, true, 2);
    halo.addCell(new Placement(0,          1000, 0*unit,  0*unit, 23*unit, 0*unit,  20*unit, 18*unit));
    halo.addCell(new Placement(0,           800, 16*unit, 2*unit, 341*unit, 0*unit,  8*unit, 14*unit));
    Surface sunglass = StringUtil.registerAtBaseScale(":-)!", halo);
    StringUtil.register(":)!", sunglass);
    StringUtil.register(":!", sunglass);
    
    StringUtil.register(":D", StringUtil.registerAtBaseScale(":-D", new OffsetPanel(scaleSettings, 43*unit, 0*unit, 20*unit, size)));
    
    // Same overlay as the first horned layer, but over source x 43, the region the :-D panel uses.
    SpriteLayer demonHornSmile = SpriteLayer.create(scaleSettings, 20*unit, 18*unit, true, 2);
    demonHornSmile.addCell(new Placement(0,       100, 0*unit,  0*unit, 43*unit, 0*unit,  20*unit, 18*unit));
    demonHornSmile.addCell(new Placement(0,       100, 3*unit, -2*unit, 84*unit, 5*unit,  14*unit,  5*unit));
    StringUtil.register("]:D", StringUtil.registerAtBaseScale("]:-D", demonHornSmile));
    
    StringUtil.register(":(", StringUtil.registerAtBaseScale(":-(", new OffsetPanel(scaleSettings, 63*unit, 0*unit, 20*unit, size)));
    
    // Base from x 63, the :-( panel region. The overlay is a 5 by 9 piece from (98, 9) at offsets
    // 0 and -1 instead of the shared 84 region.
    SpriteLayer demonHornSad = SpriteLayer.create(scaleSettings, 20*unit, 18*unit, true, 2);
    demonHornSad.addCell(new Placement(0,       100, 0*unit,  0*unit, 63*unit, 0*unit,  20*unit, 18*unit));
    demonHornSad.addCell(new Placement(0,       100, 0*unit, -1*unit, 98*unit, 9*unit,  5*unit,  9*unit));
    StringUtil.register("':(", StringUtil.registerAtBaseScale("':-(", demonHornSad));
        
    // This panel sits at 273, past the animated regions at 243 and 263, not next to 63.
    StringUtil.register(":=", StringUtil.registerAtBaseScale(":-=", new OffsetPanel(scaleSettings, 273*unit, 0*unit, 20*unit, size)));
    
    // Base again from x 43. The overlay is an 18 by 4 strip from (84, 0), the same source column
    // as the piece at (84, 5) but a different row.
    SpriteLayer wink = SpriteLayer.create(scaleSettings, 20*unit, 18*unit, true, 2);
    wink.addCell(new Placement(0,       100, 0*unit,  0*unit, 43*unit, 0*unit,  20*unit, 18*unit));
    wink.addCell(new Placement(0,       100, 1*unit,  3*unit, 84*unit, 0*unit,  18*unit,  4*unit));
    // Eight codes in all, winking and 8-style, share this one surface.
    Surface glasses = StringUtil.registerAtBaseScale(";-)", wink);
    StringUtil.register(";)", glasses);
    StringUtil.register(";-D", glasses);
    StringUtil.register(";D", glasses);
    StringUtil.register("8-)", glasses);
    StringUtil.register("8-D", glasses);
    StringUtil.register("8)", glasses);
    StringUtil.register("8D", glasses);
    
    Surface tongue = StringUtil.registerAtBaseScale(":-p", new OffsetPanel(scaleSettings, 103*unit, 0*unit, 20*unit, size));
    StringUtil.register(":p", tongue);
    StringUtil.register(":P", tongue);
    StringUtil.register(":-P", tongue);
    
    Surface amazed = StringUtil.registerAtBaseScale(":-o", new OffsetPanel(scaleSettings, 123*unit, 0*unit, 20*unit, size));
    StringUtil.register(":0", amazed);
    StringUtil.register(":o", amazed);
    StringUtil.register(":O", amazed);
    StringUtil.register(":()", amazed);
    StringUtil.register(":0", amazed);
    StringUtil.register(":-O", amazed);
    StringUtil.register(":-()", amazed);
    
    StringUtil.register(":/", StringUtil.registerAtBaseScale(":-/", new OffsetPanel(scaleSettings, 143*unit, 0*unit, 20*unit, size)));
    
    // Besides symbol codes, plain words map to this face in lowercase and uppercase, plain and
    // with up to three '!'. Each spelling needs its own register call.
    Surface love = StringUtil.registerAtBaseScale(":-*", new OffsetPanel(scaleSettings, 163*unit, 0*unit, 20*unit, size));
    StringUtil.register(":*", love);
    StringUtil.register(":@", love);
    StringUtil.register(":-@", love);
    StringUtil.register("love", love);
    StringUtil.register("LOVE", love);
    StringUtil.register("love!", love);
    StringUtil.register("love!!", love);
    StringUtil.register("love!!!", love);
    StringUtil.register("LOVE!", love);
    StringUtil.register("LOVE!!", love);
    StringUtil.register("LOVE!!!", love);
    StringUtil.register("loving", love);
    StringUtil.register("LOVING", love);
    StringUtil.register("<3", love);
    
    // offensive words are shown as the muted face
    Surface x = StringUtil.registerAtBaseScale(":-x", new OffsetPanel(scaleSettings, 183*unit, 0*unit, 20*unit, size));
    // The words below are listed one spelling per call, lowercase and capitalized, many also with
    // one to three '!', and all resolve to the same surface as :-x.
    StringUtil.register(":x", x);
    StringUtil.register(":X", x);
    StringUtil.register(":-X", x);
    StringUtil.register("nazi", x);
    StringUtil.register("nazi!", x);
    StringUtil.register("nazi!!", x);
    StringUtil.register("nazi!!!", x);
    StringUtil.register("Nazi", x);
    StringUtil.register("Nazi!", x);
    StringUtil.register("Nazi!!", x);
    StringUtil.register("Nazi!!!", x);
    StringUtil.register("nigger", x);
    StringUtil.register("nigger!", x);
    StringUtil.register("nigger!!", x);
    StringUtil.register("nigger!!!", x);
    StringUtil.register("nigga", x);
    StringUtil.register("nigga!", x);
    StringUtil.register("nigga!!", x);
    StringUtil.register("nigga!!!", x);
    StringUtil.register("Nigger", x);
    StringUtil.register("Nigger!", x);
    StringUtil.register("Nigger!!", x);
    StringUtil.register("Nigger!!!", x);
    StringUtil.register("Nigga", x);
    StringUtil.register("Nigga!", x);
    StringUtil.register("Nigga!!", x);
    StringUtil.register("Nigga!!!", x);
    StringUtil.register("idiot", x);
    StringUtil.register("idiot!", x);
    StringUtil.register("idiot!!", x);
    StringUtil.register("idiot!!!", x);
    StringUtil.register("Idiot", x);
    StringUtil.register("Idiot!", x);
    StringUtil.register("Idiot!!", x);
    StringUtil.register("Idiot!!!", x);
    StringUtil.register("retard", x);
    StringUtil.register("retard!", x);
    StringUtil.register("retard!!", x);
    StringUtil.register("retard!!!", x);
    StringUtil.register("Retard", x);
    StringUtil.register("Retard!", x);
    StringUtil.register("Retard!!", x);
    StringUtil.register("Retard!!!", x);
    StringUtil.register("retarded", x);
    StringUtil.register("Retarded", x);
    StringUtil.register("fuck", x);
    StringUtil.register("Fuck", x);
    StringUtil.register("suck", x);
    StringUtil.register("sucks", x);
    StringUtil.register("Suck", x);
    StringUtil.register("Sucks", x);
    StringUtil.register("dumb", x);
    StringUtil.register("Dumb", x);
    StringUtil.register("mom", x);
    StringUtil.register("Mom", x);
    
        
    // The base cell runs 0 to 2030. The ten overlay cells follow one after another, each starting
    // where the previous ends (510 + 250 = 760), and the last ends at 1860 + 170 = 2030, matching
    // the base length. Their source rows rise 0, 2, 5, 2, 0, 8, 11, 14, then fall back 11, 8.
    SpriteLayer roll = SpriteLayer.create(scaleSettings, 20*unit, 18*unit, true, 16);
    roll.addCell(new Placement(0,    2030, 0*unit, 0*unit, 243*unit, 0*unit, 20*unit, 18*unit));
    roll.addCell(new Placement(170,   170, 6*unit, 4*unit, 263*unit, 0*unit, 7*unit, 2*unit));
    roll.addCell(new Placement(340,   170, 6*unit, 4*unit, 263*unit, 2*unit, 7*unit, 3*unit));
    roll.addCell(new Placement(510,   250, 6*unit, 4*unit, 263*unit, 5*unit, 7*unit, 3*unit));
    roll.addCell(new Placement(760,   170, 6*unit, 4*unit, 263*unit, 2*unit, 7*unit, 3*unit));
    roll.addCell(new Placement(930,   170, 6*unit, 4*unit, 263*unit, 0*unit, 7*unit, 2*unit));
    roll.addCell(new Placement(1100,  170, 6*unit, 4*unit, 263*unit, 8*unit, 7*unit, 3*unit));
    roll.addCell(new Placement(1270,  170, 6*unit, 4*unit, 263*unit,11*unit, 7*unit, 3*unit));
    // The one frame that differs: 9 by 4 at offsets 5 and 3, one unit wider and taller and shifted
    // one unit up and left from the 7 by 3 cells around it.
    roll.addCell(new Placement(1440,  250, 5*unit, 3*unit, 263*unit,14*unit, 9*unit, 4*unit));
    roll.addCell(new Placement(1690,  170, 6*unit, 4*unit, 263*unit,11*unit, 7*unit, 3*unit));
    roll.addCell(new Placement(1860,  170, 6*unit, 4*unit, 263*unit, 8*unit, 7*unit, 3*unit));
    // Aliases include bare words and short forms such as s), each as its own key.
    Surface rollEyes = StringUtil.registerAtBaseScale("&-)", roll);
    StringUtil.register("&)", rollEyes);
    StringUtil.register(":roll:", rollEyes);
    StringUtil.register(":rol:", rollEyes);
    StringUtil.register("rol", rollEyes);
    StringUtil.register("ROL", rollEyes);
    StringUtil.register("ROL", rollEyes);
    StringUtil.register("roll", rollEyes);
    StringUtil.register("Roll", rollEyes);
    StringUtil.register("ROLL", rollEyes);
    StringUtil.register(":s)", rollEyes);
    StringUtil.register(":S)", rollEyes);
    StringUtil.register("s)", rollEyes);
    StringUtil.register("S)", rollEyes);
    
    Surface lol = StringUtil.registerAtBaseScale("|-D", new OffsetPanel(scaleSettings, 203*unit, 0*unit, 20*unit, size));
    StringUtil.register(":lol:", lol);
    StringUtil.register("|D", lol);
    StringUtil.register("lol", lol);
    StringUtil.register("LOL", lol);
    StringUtil.register("LoL", lol);
    StringUtil.register("Lol", lol);
    StringUtil.register("lol!", lol);
    StringUtil.register("lol!!", lol);
    StringUtil.register("lol!!!", lol);
    StringUtil.register("LOL!", lol);
    StringUtil.register("LOL!!", lol);
    StringUtil.register("LOL!!!", lol);
    StringUtil.register("XD", lol);
    StringUtil.register("xd", lol);
    StringUtil.register("xD", lol);
    
    // Even a lone '?' and its doubled and tripled forms are keys for this face, along with word
    // forms ending in '!' or '?'.
    Surface confused = StringUtil.registerAtBaseScale("?-/", new OffsetPanel(scaleSettings, 223*unit, 0*unit, 20*unit, size));
    StringUtil.register(":wtf:", confused);
    StringUtil.register("?/", confused);
    StringUtil.register("?", confused);
    StringUtil.register("??", confused);
    StringUtil.register("???", confused);
    StringUtil.register("wtf", confused);
    StringUtil.register("WTF", confused);
    StringUtil.register("WtF", confused);
    StringUtil.register("Wtf", confused);
    StringUtil.register("wtf!", confused);
    StringUtil.register("wtf!!", confused);
    StringUtil.register("wtf!!!", confused);
    StringUtil.register("WTF!", confused);
    StringUtil.register("WTF!!", confused);
    StringUtil.register("WTF!!!", confused);
    StringUtil.register("wtf?", confused);
    StringUtil.register("wtf!?", confused);
    StringUtil.register("WTF?", confused);
    StringUtil.register("WTF!?", confused);
    
    SpriteLayer cl = SpriteLayer.create(scaleSettings, 20*unit, 18*unit, true, 16);
    // The base cell spans 3200, the full cycle for the two overlay groups that follow.
    cl.addCell(new Placement(0,     3200, 0*unit, 0*unit, 293*unit, 0*unit, 20*unit, 18*unit));
    
    // First group: twelve 150-long cells from 0 to 1800, alternating source x 313 and 326 at the
    // same offsets.
    cl.addCell(new Placement(0,      150, 8*unit,-3*unit, 313*unit, 0*unit, 13*unit, 11*unit));
    cl.addCell(new Placement(150,    150, 8*unit,-3*unit, 326*unit, 0*unit, 13*unit, 11*unit));
    cl.addCell(new Placement(300,    150, 8*unit,-3*unit, 313*unit, 0*unit, 13*unit, 11*unit));
    cl.addCell(new Placement(450,    150, 8*unit,-3*unit, 326*unit, 0*unit, 13*unit, 11*unit));
    cl.addCell(new Placement(600,    150, 8*unit,-3*unit, 313*unit, 0*unit, 13*unit, 11*unit));
    cl.addCell(new Placement(750,    150, 8*unit,-3*unit, 326*unit, 0*unit, 13*unit, 11*unit));
    cl.addCell(new Placement(900,    150, 8*unit,-3*unit, 313*unit, 0*unit, 13*unit, 11*unit));
    cl.addCell(new Placement(1050,   150, 8*unit,-3*unit, 326*unit, 0*unit, 13*unit, 11*unit));
    cl.addCell(new Placement(1200,   150, 8*unit,-3*unit, 313*unit, 0*unit, 13*unit, 11*unit));
    cl.addCell(new Placement(1350,   150, 8*unit,-3*unit, 326*unit, 0*unit, 13*unit, 11*unit));
    cl.addCell(new Placement(1500,   150, 8*unit,-3*unit, 313*unit, 0*unit, 13*unit, 11*unit));
    cl.addCell(new Placement(1650,   150, 8*unit,-3*unit, 326*unit, 0*unit, 13*unit, 11*unit));
    
    // Second group, also starting at 0: 0–600, 600–1200, 1200–1950 (1200 + 750), then nothing
    // listed until 2200. The last cell ends at 2200 + 1000 = 3200, the base length.
    cl.addCell(new Placement(0,      600, 5*unit, 2*unit, 313*unit, 13*unit, 9*unit, 5*unit));
    cl.addCell(new Placement(600,    600, 5*unit, 2*unit, 322*unit, 13*unit, 9*unit, 5*unit));
    cl.addCell(new Placement(1200,   750, 5*unit, 2*unit, 331*unit, 13*unit, 9*unit, 5*unit));
    cl.addCell(new Placement(2200,  1000, 5*unit, 2*unit, 331*unit, 13*unit, 9*unit, 5*unit));
    
    StringUtil.register("?|", StringUtil.registerAtBaseScale("?-|", cl));
    
    // No full-length base cell here. Six frames run 0–500, 500–650, 650–800, 800–1800, 1800–1950,
    // 1950–2100, with source x going 350, 376, 402, 427 and back through 402, 376. Frames at
    // offset -3 and width 26 reach x 23, past the layer's width of 20.
    SpriteLayer bigE = SpriteLayer.create(scaleSettings, 20*unit, 18*unit, true, 8);
    bigE.addCell(new Placement(0,          500,-3*unit, 0*unit, 350*unit, 0*unit, 26*unit, 18*unit));
    bigE.addCell(new Placement(500,        150,-3*unit, 0*unit, 376*unit, 0*unit, 26*unit, 18*unit));
    bigE.addCell(new Placement(650,        150, 1*unit, 0*unit, 402*unit, 0*unit, 25*unit, 18*unit));
    bigE.addCell(new Placement(800,       1000, 1*unit, 0*unit, 427*unit, 0*unit, 26*unit, 18*unit));
    bigE.addCell(new Placement(1800,       150, 1*unit, 0*unit, 402*unit, 0*unit, 25*unit, 18*unit));
    bigE.addCell(new Placement(1950,       150,-3*unit, 0*unit, 376*unit, 0*unit, 26*unit, 18*unit));
    // The main code uses the digit 0; the aliases use letters o and O.
    Surface oo = StringUtil.registerAtBaseScale("0-0", bigE);
    StringUtil.register("o-o", oo);
    StringUtil.register("O-O", oo);
  }
  
}
