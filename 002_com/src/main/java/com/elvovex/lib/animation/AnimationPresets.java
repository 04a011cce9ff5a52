/*
 * Builds ready-made Effect and EffectPair objects from fixed parameter sets, scaled in part by a
 * caller-supplied size. The pulse and bounce presets take their picture from ImageGenerator bytes.
 * The pair preset instead decodes the two embedded images, outerImage and innerImage, through
 * Codec before wrapping them in Pict objects. TextCodec fills those two arrays during class
 * initialisation, so they are ready before any factory method runs. Each call creates new objects,
 * and the two static arrays are the only state that calls share.
 */
package com.elvovex.lib.animation;

import com.elvovex.lib.core.data.codec.Codec;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.core.graphics.generator.ImageGenerator;
import com.elvovex.lib.core.util.text.TextCodec;

/**
 * Animation presets for common effects.
 *
 */
public final class AnimationPresets {
    
    // animation effects //
    
    public static Effect createPulse(int size) {
        // The generated image and the spatial arguments scale with size. For size 10 the image
        // comes from (10, 10, true), the BoxSpread becomes (-30, -50, 0, 60, 20, 0) and the
        // MoveModifier (0, -10, 0, 300), while the coloring and timing arguments stay fixed.
        Effect animation = Effect.create(Pict.fromBytes(ImageGenerator.create(size, size, true)), Coloring.create(1090486304, 0, 500), Rendering.create(),
                null, 0, 0, Integer.MAX_VALUE, 0, 200, 400, 500, 1000, PointArea.create(), BoxSpread.create(-3*size, -5*size, 0, 6*size, 2*size, 0),
                new Modifier[] {MoveModifier.create(0, -1*size, 0, 30*size)});
        return animation;
    }
    
    /**
     * As in createPulse, size feeds the generated image and the geometry: for size 8 the RectArea
     * gets (-8, -8, 16, 16) and the RadialSpread 56. No modifiers are attached, and they are
     * passed as an empty array rather than null.
     */
    public static Effect createBounce(int size) {
        Effect animation = Effect.create(Pict.fromBytes(ImageGenerator.create(size)), Coloring.create(-1610567953, 44783, 500), Rendering.create(),
                null, 0, 0, 500, 0, 32, Integer.MAX_VALUE, 1000, 1000, RectArea.create(-size, -size, 2*size, 2*size),
                RadialSpread.create(7*size), new Modifier[0]);
        return animation;
    }
    
    /**
     * Builds two effects from the embedded images and combines them with EffectPair.create, outer
     * first. Here size only passes through as the fifth Effect argument; the areas and spreads use
     * fixed numbers and do not scale with it.
     */
    public static EffectPair createPair(int size) {
        Pict outerImage;
        try {
            // The stored bytes go through a second Codec.decode step before Pict sees them. A
            // LocalizedException from that step is rethrown unchecked, so createPair needs no
            // throws clause, but callers get a RuntimeException if the data can't be decoded.
            outerImage = Pict.fromBytes(Codec.decode(AnimationPresets.outerImage));
        } catch (LocalizedException e) {
            throw new RuntimeException(e);
        }
        Effect outerAnimation = Effect.create(outerImage, Coloring.create(1894933794, 281067712, 500), Rendering.create(), null,
                size, 0, 1, 4, 4, Integer.MAX_VALUE, 700, 700, RectArea.create(-10,-5,20,10, true), BoxSpread.create(-40, -40, -20, 80, 80, -4),
                new Modifier[]{TurnModifier.create(0, 0, 500)});
        
        Pict innerImage;
        try {
            // Same decode-and-wrap path as the outer image, applied to innerImage.
            innerImage = Pict.fromBytes(Codec.decode(AnimationPresets.innerImage));
        } catch (LocalizedException e) {
            throw new RuntimeException(e);
        }
        // Differs from the outer effect in its coloring, in the two arguments that are 4 there and
        // 8 here, in a PointArea instead of a RectArea, in a wider BoxSpread and in a TurnModifier
        // third argument of 1500 instead of 500.
        Effect innerAnimation = Effect.create(innerImage, Coloring.create(-1057856222, 1073741824, 500), Rendering.create(), null,
                size, 0, 1, 8, 8, Integer.MAX_VALUE, 700, 700, PointArea.create(), BoxSpread.create(-70, -70, -30, 140, 140, -10),
                new Modifier[]{TurnModifier.create(0, 0, 1500)});

        EffectPair animation = EffectPair.create(outerAnimation, innerAnimation);
        return animation;
    }
    
    /**
     * Decoded once, during class initialisation; createPair decodes these bytes again with Codec
     * before use.
     */
    public static final byte[] outerImage = TextCodec.decode("T18JAABkEAAAAAAlgIlQTkcNChoKAAAADUlIRFIgIAYBCAYYc3p69AAAECtJAEBAmERBVAgdASAQ3+8Af39/fwIAfX19AIODg08OAICAgAEGCAYCfn6+ggD2fgYBAxEqABYBA5ESAMdAAAEQAxAEenp6AtUBBXV1dQGKiooAMAYGAoMQLAAGAQOREgCxAgCARiCCgoIGA0YWBBAKEA18fHwNjIyMFqurqyShoaEdm5ubI1AfrICOjo4LFQIJgAUSDG8uAP8+AAYBBQIChoaGBbkDhjwRUBkQIJSUlDLNzQAA1NfNW9PT03m7u7tE4uLifaysrC4FAhqAEBBGKoZEhkwDmUAAAZkDBZkDACAIoBCwsLApmJiYL4+Pjz6FAUl7e3tQuQNsvLy8k7i4uJn9BVsAVT2IqKiobo2NjU3gLxAiEBgQDBAGBhNLMgDrPgDGTwiBgYEQdQEb0tIAQAGA0mPv7++/t7e3lnZ2dqUpBKkQoYWFhbeysrLGtbW1uISAqriAhIS7d3d3mckEVvBHECgQGsZqgICAz0IA2z4Axk0HJQEQubm5OpycBBAAgJxRbQVuxMTEp5mZmbIQ26Ojo+6kpKTkp6en96mpqfrRAIAK/tHR/6qqqvCQkJDekZGRvwEBfgEBPiAqiYmJHckEBoYGkGohW30AhiuCKgCADgUBHc7Ozm+FAXLdBYQtBq9JBNPZ2dn/3Nzc/9bW1v+2trb/EABU7cLCwv/9Bf/V1dX/ra2t+6+vr/99BqjlClvgN50GRRkEBoUIEEY3BwFAgd9AAIYnlrkWgICALY0FVYeHh4aioqLMs7Oz74kD/+UJ/+bm5v/aWFgF/dra/0YbmQT/KQz/np6eSiJRCPmw1AEBdwUCPoiIiCswFFEBRiAGGJrHy0AAqoICwAcQEeQg1EHBB3sQvKampugtBv8lCv/Hx8f/6Ojo/9vb20ohRxX06gYC1QFKH66urkYi9GUC1MkEqPUKaIuLizFBARMSF6rFdiCGJw20GP0FMUUJhrQqgAGDprEH5w0F8LEP/7+/v/+0tLT/zQ0KAfDw8P/u7u6KQcZi5eXl/5YIAPrVlpb62QTWlZWVrbGxsY95eXk3AQErYQGGQC8OAmYfRgZGihnZEzo9DYNlEaACAICJoKCgvcUJ6lEH/kYX3d3d/729vf/e3t7/4ODg/9jY2P/MGBVU38zM/6EHCgbs7OxGo/2lCvTgv5OTk5PtDnHtBisVAg4VAotQAnogxkVGHxTpAwKoMJwuzQSCurq61MbGxs59DdsJBPVVAf/19fXKW00O/+vr6woDBRLKYeTkBhVU3+RKodUK/6Wlpf8RAfQJBMulCsn09PTcAQFXBQIckQEKkQFaopY+xkaGqSB0qsYBsTj5A5GZE7ABELzhD/whB8pdz8/PymAGgQYDxcXF/9TU1Mpi7e3tSiHGYcOoVl+Fw8P/0P4FAt9tBtbZDEYxs1UCPUkFG3kMRrnKYhZ+RgQXECvBDj11AbWAgIDq8ICvpiEH4QEQ/wb5PQVGFf+zs7OKQGkDisPGZd/f3//X19dKJQYGBgNGozEI+x0Hz1V/Qcf9Bcn9DrRlA0dRCC8FAovnAg8WA0YgBv2LlwIL8AIwxQhIkZGRjAUC1Ia2oRfK3MTExMpYx+NB0G0GCn+GwePj44o9xmIGBIZC8fHxCoaFEorGVQL6srKy2/0Fpp+fn4JBCE6SxK3qA/7GfANmIIsgAy7lAVAVApTE1RkD+4Y7Rh5BCEoYRpzn5+f/8vLyShuGQEYoRiEGCAYMHVTVhgYBockMhk2RCP6zs7PsCQTCIMttDnkFAhuxAQ4QBFagxmAVEAveAkiDg4OqcYzicu0FwgEH+NkC/kYUBoHQ0NBKmcZcRh7p6elKIoY/yMjIymDVtQLLy8vKYIbFQdU+iOD9hoaG7HEJpWEBi4EBShAeEAadBkYgiwoCj70CRgaFGTWXl5dx9Qmzqam0DjjGqdRtFfpGGSD/QQf/EQeKvsZf6urq//f390ohRh7GXsrKykoexmDh4eFKK1C/qpyAgIDv2QOHWQVUIAuVA4bDBhxKICsCAhWFCCUNBkYFCnvdBKMlGeuz5Qk1Ao+3AsDAPIzb3cD/dQJKoEYhiRz/8/PzDwwCxmHBwcEKjCEQRiv80ItiAttxAcYAC5EDKRBGvMZ9BZ8IAqvq/8NGA9UBEWUBTSA73QWsvQXEIRfNi8EChj/GX4s4AsZjRiFGo8ZbxmZGp8bghj9GKZ2dnf85BWD1K6jddXV1twUCxl5bEDgQHxCGwY9MA1YfD/IE3QwNRQFM6QJD1dXVijCq8RfI+4eq+hb3RqLcGRxGIQsIApEIymSGRkYeBn6lpaX+0Q/5wQ/gFQPfcKcVAkZSHyMQi0oDisAGH4Mqj7dqIM0FFZqamjglAVklEk7pAlcNBqWmJRpGGsZXRiC+vr6KOMbZhkPFAf+1Ecbs/FX9Va3ZA+XBD9PgkXCJZQp/TQcGfpY+Rh/GfI9IA+ZgAeQcKQOC5RG9OQRUBRELCgJ1cJ5VV1WFXQbdDQ3saQP+YQ/+RiOGQMD8tQL8RQLepQLfuQPONROKyQtb9QGWZQqEk5OTfqiCoGQRAcZciz4Cs0gEyQIaAYCAgAnlAWHdBY0JAyqVAVzJycl3pGGKioqMhQqqFVQBlD0NyxUC5MkD8La2tuxhEP2FCt1VAsZArISEhIV4eHhFKQ04VQJFs+gPCqqzs39RAYk5BcbdZjxOIH0EGgHkAHZ2dgitDAkZAweioqJAEQ8tpDeVAV5VBUHVHQaJpQGyqQSinQauJQKfiQPUkZGRwFUKq7CwsGsdBz6wOQUCJz0fBkkEql9V0B7VAhYFAggQABYBz0AABgHUSgYVAgIVAgS0D2AYGQw6rQ2B5OTkkaEIW2kDqgr625h1AomtBWuAZeUCSvUBLPAeqKioJCALEI+9AwUCWh4Dk0AAUiEGbAUFAYZED5EHKqiq1yzZAzbRBy1NBk+AgICA7QY0bQYkaQxgzQ4SwA4hAQRGMBIRg5tAACIBAhUBAzUB6sH/+gapAwYwDAZ1EIsyBAudBSLn5+dLSQQPfQVSLlYxA6FAAKZEi98Di90Cj7EFaQQGmQsKXQZKKkcaAIOjQADzEQCAMgGLJAIDgFk8FQJGGU+NB/9AAP///wM9AgDvTa82LLRSdgAAAABJRU5ErkIAAACAYII=");

    public static final byte[] innerImage = TextCodec.decode("T3AAAACtAAAAAAAlhIlQTkcNChoKAAAADUlIRFIgBQYBCAYYjW8m5Rx0SURBAGj1jVQIHQFpAJb/AP//GgEaFgNWBC0QdhAuVgWGCEYExgAGAhpfFQA6FUKZTgAAAICrdBqLtAAAAABJRU5ErkJggg==");

}
