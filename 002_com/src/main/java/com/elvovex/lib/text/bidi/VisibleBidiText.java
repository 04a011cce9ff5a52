package com.elvovex.lib.text.bidi;

import com.elvovex.lib.bidi.StyledText;
/**
 * The visible bidi text contains a bidirectional text with its control characters
 * visualized. Control characters such as bidi marks are of no avail when rendered.
 * They are shown as such:
 *
 *   LRM 0x200E                     -> 0x2348
 *   RLM 0x200F, 0x061C             -> 0x2347
 *   LRE 0x202A, LRO 0x202D, LRI    -> 0x2344
 *   RLE 0x202B, RLO 0x202E, RLI    -> 0x2343
 *   PDF 0x202C, PDI 0x2069         -> 0x2341
 *
 *   Whitespace and separators      -> 0x2300
 *
 */
public interface VisibleBidiText extends StyledText {


}
