/*
 * Builds GLSL vertex and fragment source pairs for each ShaderType and wraps them into
 * ShaderProgram objects. createProgram calls createSource, which returns inline source text for
 * the plain, premultiplying, monochrome, saturation and multi-channel cases. For the
 * single-channel and quadrant-channel distance field cases it delegates to
 * createDistanceFieldSource, which splices a distance-to-alpha expression chosen by mode and
 * weight into shared shader helpers. Every vertex shader here is the same pass-through, and the
 * disableDerivatives flag is read only when building the distance field fragment shaders. The
 * class holds no state, so its methods can be called in any order.
 */
package com.elvovex.lib.boot.plaf.impl.gl20.texture;

import com.elvovex.lib.boot.core.bitmap.shader.ShaderType;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Shader program factory.
 */
public final class ShaderFactory {

	// ========== SDF ==========

	private static ShaderSource createDistanceFieldSource(boolean disableDerivatives, boolean sdf, int mode, boolean bold) {
		// mode: 0=default, 1=outline, 2=blur
		// bold: increases glyph weight by lowering the distance field edge value
		float bias = bold ? 0.43f : 0.5f;
		// Kept as text so it is pasted verbatim into the GLSL; it scales the summed screen-space
		// derivatives of the texture coordinate to place the four extra corner samples, for
		// example derivatives summing to (0.01, 0.01) give corner offsets of about (0.00354,
		// 0.00354).
		String scale = "0.354";            // (1.0 / sqrt(2.0)) * 0.5

		// distance to alpha expression ("d" and "width" are shader variables)
		String distField;
		// Any mode other than 1 or 2 takes the normal branch; createSource only passes 0, 1 or 2,
		// and passes bold as true only together with mode 0.
		if (mode == 1) {
			// outline
			float outlineBias = bias - 0.16f;
			// The float is turned into GLSL text by string concatenation, so the shader gets a
			// literal such as about 0.34 for regular weight (0.5 - 0.16) or about 0.27 for bold
			// (0.43 - 0.16); with xcap 0.5, any distance above 0.5 yields alpha 0, so only a band
			// around the shifted edge is drawn.
			distField = "sstepcap(" + outlineBias + " - width, " + outlineBias + " + width, d, 0.5)";
		} else if (mode == 2) {
			// blur
			distField = "sstep(" + (bias - 0.08f) + ", 1.0, sqrt(d))";
		} else {
			// normal (includes bold, which affects edge)
			distField = "sstep(" + bias + " - width, " + bias + " + width, d)";
		}

		// True builds the single-channel variant, which reads distance from the texel's alpha.
		// False builds the variant that picks one RGBA channel from the sign of the texture
		// coordinates and raises texture coordinate precision to highp.
		if (sdf) {
			// Copies the texture coordinate and colour into varyings and writes a_pos straight to
			// gl_Position with no matrix, so callers must already supply clip-space positions;
			// TEXP and COLP become mediump and lowp precision qualifiers on GL ES and expand to
			// nothing on desktop GL.
			String defaultVertexShader =
					"#ifdef GL_ES                                         \n"
					+ "  precision mediump float;                           \n"
					+ "  #define TEXP mediump                               \n"
					+ "  #define COLP lowp                                  \n"
					+ "#else                                                \n"
					+ "  #define TEXP                                       \n"
					+ "  #define COLP                                       \n"
					+ "#endif                                               \n"
					+ "attribute vec4 a_pos;                                \n"
					+ "attribute TEXP vec2 a_tex_uv;                        \n"
					+ "attribute COLP vec4 a_col;                           \n"
					+ "varying TEXP vec2 v_tex_uv;                          \n"
					+ "varying COLP vec4 v_col;                             \n"
					+ "void main()                                          \n"
					+ "{                                                    \n"
					+ "   v_tex_uv = a_tex_uv;                              \n"
					+ "   v_col = a_col;                                    \n"
					+ "   gl_Position = a_pos;                              \n"
					+ "}                                                    \n"
			;
		
			// The derivative defines come first because a GLSL ES #extension directive must
			// precede any non-preprocessor tokens. When disableDerivatives is true the desktop
			// define is left out, so AA_AVAILABLE is then set only if the
			// GL_OES_standard_derivatives macro exists. Without AA_AVAILABLE, width returns the
			// constant 0.2 and the four-sample block is compiled out. The quintic in sstep gives
			// 0.5 at t = 0.5, since 0.125 * (0.5 * (3 - 15) + 10) = 0.5. The four corners are
			// weighted 1/6 each and the centre 1/3, so four samples of 1 give (1 + 0.5 * 4) / 3 =
			// 1.
			String defaultFragmentShader = 
					// derivatives always assumed on desktop GL
					(disableDerivatives ? "" : "#ifndef GL_ES                                        \n"
						+"#define AA_AVAILABLE                                 \n"
						+"#endif                                               \n")

					// derivatives via extension
					+"#ifdef GL_OES_standard_derivatives                   \n"
					+"#extension GL_OES_standard_derivatives : enable      \n"
					+"#define AA_AVAILABLE                                 \n"
					+"#endif                                               \n"

					// mobile support
					+"#ifdef GL_ES                                         \n"
					+"  precision mediump float;                           \n"
					+"  #define TEXP mediump                               \n"
					+"  #define COLP lowp                                  \n"
					+"#else                                                \n"
					+"  #define TEXP                                       \n"
					+"  #define COLP                                       \n"
					+"#endif                                               \n"	
					+"uniform sampler2D s_tex;                             \n"
					+"uniform float u_val;                                 \n"
					+"varying TEXP vec2 v_tex_uv;                          \n"
					+"varying COLP vec4 v_col;                             \n"
							
	        	// aa width
				+"float width(float d) {                                                     \n"
	         	+"  #ifdef AA_AVAILABLE                                                      \n"
			 	+"    return length(vec2(dFdx(d), dFdy(d))) * 0.7071;                        \n"
			 	+"  #else                                                                    \n"
				+"    return (1.0 / 5.0);                                                    \n"
				+"  #endif                                                                   \n"
	         	+"}                                                                          \n"		
	         								
				// smoothstep on GL_ES, quintic smootherstep elsewhere
	         	+"float sstep(float edge0, float edge1, float x) {                           \n"
			 	+"  #ifdef GL_ES                                                             \n"
	         	+"    return smoothstep(edge0, edge1, x);                                    \n"
	         	+"  #else                                                                    \n"
	         	+"    float t = clamp((x - edge0) / (edge1 - edge0), 0.0, 1.0);              \n"
	         	+"    return t * t * t * (t * (t * 6.0 - 15.0) + 10.0);                      \n"
	         	+"  #endif                                                                   \n"
	         	+"}                                                                          \n"
	         	
	         	// smoothstep with major discontinuity cap
	         	+"float sstepcap(float edge0, float edge1, float x, float xcap) {            \n"
			   	+"  if (x > xcap) return 0.0;                                                \n"
			   	+"  return sstep(edge0, edge1, x);                                           \n"
			   	+"}                                                                          \n"

					// sampling
					+"float samp(in vec2 uv, float width) {                 \n"
					+"  float d = texture2D(s_tex, uv).a;                   \n"
					+"  return " + distField + ";                                  \n"
					+"}                                                     \n"
					
					// main
					+"void main()                                           \n"
					+"{                                                     \n"
					+"  float d = texture2D(s_tex, v_tex_uv).a;             \n"
					+"  float width = width(d);                             \n"
					+"  float alpha = " + distField + ";                           \n"

					// stronger aa with multi-sampling
					+"#ifdef AA_AVAILABLE                                   \n"
					+"  vec2 duv = " + scale + " * (vec2(dFdx(v_tex_uv.x), dFdx(v_tex_uv.y))+ \n"
					+"                       vec2(dFdy(v_tex_uv.x), dFdy(v_tex_uv.y)));\n"
					+"  vec4 box = vec4(v_tex_uv-duv, v_tex_uv+duv);        \n"
					+"  float asum = samp(box.xy, width)                    \n"
					+"             + samp(box.zw, width)                    \n"
					+"             + samp(box.xw, width)                    \n"
					+"             + samp(box.zy, width);                   \n"
					+"  alpha = (alpha + 0.5 * asum) / 3.0;                 \n"
					+"#endif                                                \n"

					// output
					+(mode != 2 ? "  if (alpha < 0.1) discard;       \n" : "")
					+"  gl_FragColor = vec4(alpha) * v_col;                 \n"
					+"}                                                     \n"
			;
			// distField is pasted twice, once in samp and once in main, and each copy resolves d
			// and width against the variables in its own function.
			return new ShaderSource (defaultVertexShader, defaultFragmentShader);
	
		} else {
			// Same pass-through text as the single-channel branch; its precision lines are
			// rewritten below before it is returned.
			String defaultVertexShader =
					"#ifdef GL_ES                                         \n"
					+ "  precision mediump float;                           \n"
					+ "  #define TEXP mediump                               \n"
					+ "  #define COLP lowp                                  \n"
					+ "#else                                                \n"
					+ "  #define TEXP                                       \n"
					+ "  #define COLP                                       \n"
					+ "#endif                                               \n"
					+ "attribute vec4 a_pos;                                \n"
					+ "attribute TEXP vec2 a_tex_uv;                        \n"
					+ "attribute COLP vec4 a_col;                           \n"
					+ "varying TEXP vec2 v_tex_uv;                          \n"
					+ "varying COLP vec4 v_col;                             \n"
					+ "void main()                                          \n"
					+ "{                                                    \n"
					+ "   v_tex_uv = a_tex_uv;                              \n"
					+ "   v_col = a_col;                                    \n"
					+ "   gl_Position = a_pos;                              \n"
					+ "}                                                    \n";

			// Holds only the derivative defines, precision, declarations and the helper functions,
			// without samp or main, so that its precision lines can be rewritten before the
			// channel-selecting code is appended.
			String fragmentHeader =
					// derivatives always assumed on desktop GL
					(disableDerivatives ? "" : "#ifndef GL_ES                                        \n"
						+"#define AA_AVAILABLE                                 \n"
						+"#endif                                               \n")

					// derivatives via extension
					+"#ifdef GL_OES_standard_derivatives                   \n"
					+"#extension GL_OES_standard_derivatives : enable      \n"
					+"#define AA_AVAILABLE                                 \n"
					+"#endif                                               \n"

					// mobile support
					+"#ifdef GL_ES                                         \n"
					+"  precision mediump float;                           \n"
					+"  #define TEXP mediump                               \n"
					+"  #define COLP lowp                                  \n"
					+"#else                                                \n"
					+"  #define TEXP                                       \n"
					+"  #define COLP                                       \n"
					+"#endif                                               \n"
					+"uniform sampler2D s_tex;                             \n"
					+"uniform float u_val;                                 \n"
					+"varying TEXP vec2 v_tex_uv;                          \n"
					+"varying COLP vec4 v_col;                             \n"

					// aa width
					+"float width(float d) {                                                     \n"
					+"  #ifdef AA_AVAILABLE                                                      \n"
					+"    return length(vec2(dFdx(d), dFdy(d))) * 0.7071;                        \n"
					+"  #else                                                                    \n"
					+"    return (1.0 / 5.0);                                                    \n"
					+"  #endif                                                                   \n"
					+"}                                                                          \n"

					// smoothstep on GL_ES, quintic smootherstep elsewhere
					+"float sstep(float edge0, float edge1, float x) {                           \n"
					+"  #ifdef GL_ES                                                             \n"
					+"    return smoothstep(edge0, edge1, x);                                    \n"
					+"  #else                                                                    \n"
					+"    float t = clamp((x - edge0) / (edge1 - edge0), 0.0, 1.0);              \n"
					+"    return t * t * t * (t * (t * 6.0 - 15.0) + 10.0);                      \n"
					+"  #endif                                                                   \n"
					+"}                                                                          \n"

					// smoothstep with major discontinuity cap
					+"float sstepcap(float edge0, float edge1, float x, float xcap) {            \n"
					+"  if (x > xcap) return 0.0;                                                \n"
					+"  return sstep(edge0, edge1, x);                                           \n"
					+"}                                                                          \n";

			// texture coordinates need high precision: switch the first occurrences to highp
			String precisionMediump = "precision mediump float;";
			// The search texts must appear verbatim in the strings above; if an edit removes them,
			// indexOf returns -1 and substring throws StringIndexOutOfBoundsException while the
			// source is being built.
			int vertexPrecisionIndex = defaultVertexShader.indexOf(precisionMediump);
			// Rebuilds the string around the match, so only the first occurrence changes, and each
			// shader here contains exactly one.
			String vertexHighp = defaultVertexShader.substring(0, vertexPrecisionIndex) + "precision highp float;"
					+ defaultVertexShader.substring(vertexPrecisionIndex + precisionMediump.length());
			// Same replacement for the fragment header; both stages must agree on float precision
			// for shared varyings, so the two edits are kept in step.
			int fragmentPrecisionIndex = fragmentHeader.indexOf(precisionMediump);
			String fragmentHighp = fragmentHeader.substring(0, fragmentPrecisionIndex) + "precision highp float;"
					+ fragmentHeader.substring(fragmentPrecisionIndex + precisionMediump.length());
			// This matches only the GL ES define; the desktop "#define TEXP" line in the #else
			// branch lacks "mediump" and stays empty.
			String texMediump = "#define TEXP mediump";
			// Works on the already highp-patched vertex text, so both rewrites accumulate in
			// scdfMultVert.
			int vertexTexIndex = vertexHighp.indexOf(texMediump);
			String scdfMultVert = vertexHighp.substring(0, vertexTexIndex) + "#define TEXP highp"
					+ vertexHighp.substring(vertexTexIndex + texMediump.length());
			// Works on fragmentHighp so that the fragment header carries both the highp precision
			// line and the highp TEXP qualifier.
			int fragmentTexIndex = fragmentHighp.indexOf(texMediump);
			String fragmentHeaderHighp = fragmentHighp.substring(0, fragmentTexIndex) + "#define TEXP highp"
					+ fragmentHighp.substring(fragmentTexIndex + texMediump.length());

			// The sign of each texture coordinate selects the channel and its fractional part is
			// the actual lookup position. For example (-0.25, 0.4) gives uv (0.75, 0.4), xp true
			// and yp false, so sel is (1, 0, 0, 0) and d is the red channel. Both negative selects
			// blue, and both non-negative selects alpha. samp takes the selection computed at the
			// pixel centre, so a corner sample whose offset crosses zero still reads the centre's
			// channel.
			String scdfFragment = fragmentHeaderHighp
					// sampling of the channel selected by the quadrant
					+"float samp(vec4 sel, in vec2 uv_full, float width) {  \n"
					+"  vec2 uv = vec2(uv_full.x - floor(uv_full.x),        \n"
					+"                 uv_full.y - floor(uv_full.y));       \n"
					+"  float d = dot(sel, texture2D(s_tex, uv));           \n"
					+"  return " + distField + ";                                  \n"
					+"}                                                     \n"

					// main
					+"void main()                                           \n"
					+"{                                                     \n"
					+"  vec2 uv = vec2(v_tex_uv.x - floor(v_tex_uv.x),      \n"
					+"                 v_tex_uv.y - floor(v_tex_uv.y));     \n"
					+"  bool xp = v_tex_uv.x < 0.0;                         \n"
					+"  bool yp = v_tex_uv.y < 0.0;                         \n"
					+"  vec4 sel = vec4(xp && !yp ? 1.0 : 0.0,              \n"
					+"                 !xp &&  yp ? 1.0 : 0.0,              \n"
					+"                  xp &&  yp ? 1.0 : 0.0,              \n"
					+"                 !xp && !yp ? 1.0 : 0.0);             \n"
					+"  float d = dot(sel, texture2D(s_tex, uv));           \n"
					+"  float width = width(d);                             \n"
					+"  float alpha = " + distField + ";                           \n"

					// stronger aa with multi-sampling
					+"#ifdef AA_AVAILABLE                                   \n"
					+"  vec2 duv = " + scale + " * (vec2(dFdx(v_tex_uv.x), dFdx(v_tex_uv.y))+ \n"
					+"                       vec2(dFdy(v_tex_uv.x), dFdy(v_tex_uv.y)));\n"
					+"  vec4 box = vec4(v_tex_uv-duv, v_tex_uv+duv);        \n"
					+"  float asum = samp(sel, box.xy, width)               \n"
					+"             + samp(sel, box.zw, width)               \n"
					+"             + samp(sel, box.xw, width)               \n"
					+"             + samp(sel, box.zy, width);              \n"
					+"  alpha = (alpha + 0.5 * asum) / 3.0;                 \n"
					+"#endif                                                \n"

					// output
					+(mode != 2 ? "  if (alpha < 0.1) discard;       \n" : "")
					+"  gl_FragColor = vec4(alpha) * v_col;                 \n"
					+"}                                                     \n";
			// Returns the highp-patched vertex shader with the channel-selecting fragment shader;
			// the unpatched originals are only intermediate strings.
			return new ShaderSource (scdfMultVert, scdfFragment);
		}
	}

	/**
	 * Any Exception from the first ShaderProgram construction causes one retry with derivatives
	 * disabled. An exception thrown by the retry propagates to the caller.
	 */
	public static ShaderProgram createProgram(ShaderType shaderType) {
		try {
			// First attempt keeps the desktop AA_AVAILABLE define, which enables derivative-based
			// anti-aliasing and four-sample smoothing in the distance field shaders.
			return new ShaderProgram(createSource(shaderType, false));

		} catch (Exception e) {
			// Only the distance field and multi-channel cases read the flag, so for the other
			// shader types this retry builds the same source text as the first attempt.
			return new ShaderProgram(createSource(shaderType, true));
		}
	}

	/**
	 * Returns fresh source text on every call. The flag only changes the fragment shaders of the
	 * distance field and multi-channel cases, and only SAT and SAT_FULL mark their result with
	 * useValue(true).
	 */
	public static ShaderSource createSource(ShaderType shaderType, boolean disableDerivatives) {
		// Switching on a null shaderType throws NullPointerException before any case runs, and
		// every case returns or throws, so no case falls through into the next.
		switch (shaderType) {
			case DEF:
				// Multiplies each texel by the vertex colour, so a v_col of (1, 1, 1, 1) draws the
				// texture unchanged.
				return new ShaderSource(
					// vertex shader
					"#ifdef GL_ES                                         \n"
						+ "  precision mediump float;                           \n"
						+ "  #define TEXP mediump                               \n"
						+ "  #define COLP lowp                                  \n"
						+ "#else                                                \n"
						+ "  #define TEXP                                       \n"
						+ "  #define COLP                                       \n"
						+ "#endif                                               \n"
						+ "attribute vec4 a_pos;                                \n"
						+ "attribute TEXP vec2 a_tex_uv;                        \n"
						+ "attribute COLP vec4 a_col;                           \n"
						+ "varying TEXP vec2 v_tex_uv;                          \n"
						+ "varying COLP vec4 v_col;                             \n"
						+ "void main()                                          \n"
						+ "{                                                    \n"
						+ "   v_tex_uv = a_tex_uv;                              \n"
						+ "   v_col = a_col;                                    \n"
						+ "   gl_Position = a_pos;                              \n"
						+ "}                                                    \n",
					// fragment shader
					"#ifdef GL_ES                                         \n"
						+ "  precision mediump float;                           \n"
						+ "  #define TEXP mediump                               \n"
						+ "  #define COLP lowp                                  \n"
						+ "#else                                                \n"
						+ "  #define TEXP                                       \n"
						+ "  #define COLP                                       \n"
						+ "#endif                                               \n"
						+ "uniform sampler2D s_tex;                             \n"
						+ "uniform float u_val;                                 \n"
						+ "varying TEXP vec2 v_tex_uv;                          \n"
						+ "varying COLP vec4 v_col;                             \n"
						+ "void main()                                           \n"
						+ "{                                                     \n"
						+ "  gl_FragColor = texture2D(s_tex, v_tex_uv) * v_col;  \n"
						+ "}                                                     \n");
	
			// Multiplies the texel's colour by its own alpha before tinting, so a texel of (1, 1,
			// 1, 0.5) becomes (0.5, 0.5, 0.5, 0.5) and then is multiplied by v_col.
			case DEF_PMUL_ALPHA_DISABLED:
				// vertexShader and fragmentShader are declared in this case, and the later cases
				// assign them without redeclaring, because the whole switch body is one scope;
				// deleting or moving this case would need the declarations moved as well.
				String vertexShader =
					"#ifdef GL_ES                                         \n"
						+ "  precision mediump float;                           \n"
						+ "  #define TEXP mediump                               \n"
						+ "  #define COLP lowp                                  \n"
						+ "#else                                                \n"
						+ "  #define TEXP                                       \n"
						+ "  #define COLP                                       \n"
						+ "#endif                                               \n"
						+ "attribute vec4 a_pos;                                \n"
						+ "attribute TEXP vec2 a_tex_uv;                        \n"
						+ "attribute COLP vec4 a_col;                           \n"
						+ "varying TEXP vec2 v_tex_uv;                          \n"
						+ "varying COLP vec4 v_col;                             \n"
						+ "void main()                                          \n"
						+ "{                                                    \n"
						+ "   v_tex_uv = a_tex_uv;                              \n"
						+ "   v_col = a_col;                                    \n"
						+ "   gl_Position = a_pos;                              \n"
						+ "}                                                    \n";
				// Output rgb is scaled by the texel's alpha, giving colour already multiplied by
				// alpha, unlike DEF, which passes the texel through as stored.
				String fragmentShader =
					// mobile support
					"#ifdef GL_ES                                         \n"
						+ "  precision mediump float;                           \n"
						+ "  #define TEXP mediump                               \n"
						+ "  #define COLP lowp                                  \n"
						+ "#else                                                \n"
						+ "  #define TEXP                                       \n"
						+ "  #define COLP                                       \n"
						+ "#endif                                               \n"
						+ "uniform sampler2D s_tex;                             \n"
						+ "uniform float u_val;                                 \n"
						+ "varying TEXP vec2 v_tex_uv;                          \n"
						+ "varying COLP vec4 v_col;                             \n"
						// main
						+ "void main()                                           \n"
						+ "{                                                     \n"
						+ "  COLP vec4 col = texture2D(s_tex, v_tex_uv);         \n"
						+ "  gl_FragColor = vec4(col.rgb * col.a, col.a) * v_col;\n"
						+ "}                                                     \n";
				// No useValue call here, and the fragment shader declares u_val but never reads
				// it.
				return new ShaderSource(vertexShader, fragmentShader);

            // Converts the texel to a weighted gray before tinting, so the vertex colour still
            // colours the result. For example a white texel with v_col (1, 0, 0, 1) has lum 1 and
            // is drawn as (1, 0, 0, 1).
            case MON:
                // Same pass-through vertex shader as every other case.
                vertexShader =
                    "#ifdef GL_ES                                         \n"
                        + "  precision mediump float;                           \n"
                        + "  #define TEXP mediump                               \n"
                        + "  #define COLP lowp                                  \n"
                        + "#else                                                \n"
                        + "  #define TEXP                                       \n"
                        + "  #define COLP                                       \n"
                        + "#endif                                               \n"
                        + "attribute vec4 a_pos;                                \n"
                        + "attribute TEXP vec2 a_tex_uv;                        \n"
                        + "attribute COLP vec4 a_col;                           \n"
                        + "varying TEXP vec2 v_tex_uv;                          \n"
                        + "varying COLP vec4 v_col;                             \n"
                        + "void main()                                          \n"
                        + "{                                                    \n"
                        + "   v_tex_uv = a_tex_uv;                              \n"
                        + "   v_col = a_col;                                    \n"
                        + "   gl_Position = a_pos;                              \n"
                        + "}                                                    \n";
                // lum is a dot product with weights 0.3, 0.59 and 0.11, so pure red (1, 0, 0)
                // gives 0.3 and white gives 1.0; alpha is kept from the texel.
                fragmentShader =
                    // mobile support
                    "#ifdef GL_ES                                         \n"
                        + "  precision mediump float;                           \n"
                        + "  #define TEXP mediump                               \n"
                        + "  #define COLP lowp                                  \n"
                        + "#else                                                \n"
                        + "  #define TEXP                                       \n"
                        + "  #define COLP                                       \n"
                        + "#endif                                               \n"
                        + "uniform sampler2D s_tex;                             \n"
                        + "uniform float u_val;                                 \n"
                        + "varying TEXP vec2 v_tex_uv;                          \n"
                        + "varying COLP vec4 v_col;                             \n"
                        // main
                        + "void main()                                           \n"
                        + "{                                                     \n"
                        + "  COLP vec4 tex = texture2D(s_tex, v_tex_uv);         \n"
                        + "  float lum = dot(vec3(0.3, 0.59, 0.11), tex.rgb);    \n"
                        + "  gl_FragColor = vec4(vec3(lum), tex.a) * v_col;      \n"
                        + "}                                                     \n";
                // Returned without useValue, since this shader ignores u_val.
                return new ShaderSource(vertexShader, fragmentShader);

            // Applies the vertex colour before computing gray, so the output stays gray even with
            // a coloured v_col. For example a white texel with v_col (1, 0, 0, 1) becomes (1, 0,
            // 0, 1), then lum is 0.3 and the output is (0.3, 0.3, 0.3, 1).
            case MON_FULL:
                // Same pass-through vertex shader as every other case.
                vertexShader =
                    "#ifdef GL_ES                                         \n"
                        + "  precision mediump float;                           \n"
                        + "  #define TEXP mediump                               \n"
                        + "  #define COLP lowp                                  \n"
                        + "#else                                                \n"
                        + "  #define TEXP                                       \n"
                        + "  #define COLP                                       \n"
                        + "#endif                                               \n"
                        + "attribute vec4 a_pos;                                \n"
                        + "attribute TEXP vec2 a_tex_uv;                        \n"
                        + "attribute COLP vec4 a_col;                           \n"
                        + "varying TEXP vec2 v_tex_uv;                          \n"
                        + "varying COLP vec4 v_col;                             \n"
                        + "void main()                                          \n"
                        + "{                                                    \n"
                        + "   v_tex_uv = a_tex_uv;                              \n"
                        + "   v_col = a_col;                                    \n"
                        + "   gl_Position = a_pos;                              \n"
                        + "}                                                    \n";
                // tex *= v_col also scales alpha, so the output alpha is the texel alpha times the
                // vertex alpha, while rgb is replaced by the gray value.
                fragmentShader =
                    // mobile support
                    "#ifdef GL_ES                                         \n"
                        + "  precision mediump float;                           \n"
                        + "  #define TEXP mediump                               \n"
                        + "  #define COLP lowp                                  \n"
                        + "#else                                                \n"
                        + "  #define TEXP                                       \n"
                        + "  #define COLP                                       \n"
                        + "#endif                                               \n"
                        + "uniform sampler2D s_tex;                             \n"
                        + "uniform float u_val;                                 \n"
                        + "varying TEXP vec2 v_tex_uv;                          \n"
                        + "varying COLP vec4 v_col;                             \n"
                        // main
                        + "void main()                                           \n"
                        + "{                                                     \n"
                        + "  COLP vec4 tex = texture2D(s_tex, v_tex_uv);         \n"
                        + "  tex *= v_col;                                       \n"
                        + "  float lum = dot(vec3(0.3, 0.59, 0.11), tex.rgb);    \n"
                        + "  gl_FragColor = vec4(vec3(lum), tex.a);              \n"
                        + "}                                                     \n";
                // Returned without useValue, since this shader ignores u_val.
                return new ShaderSource(vertexShader, fragmentShader);

            // Blends between the gray value and the original texel colour by u_val, then applies
            // the vertex colour.
            case SAT:
                // Same pass-through vertex shader as every other case.
                vertexShader =
                    "#ifdef GL_ES                                         \n"
                        + "  precision mediump float;                           \n"
                        + "  #define TEXP mediump                               \n"
                        + "  #define COLP lowp                                  \n"
                        + "#else                                                \n"
                        + "  #define TEXP                                       \n"
                        + "  #define COLP                                       \n"
                        + "#endif                                               \n"
                        + "attribute vec4 a_pos;                                \n"
                        + "attribute TEXP vec2 a_tex_uv;                        \n"
                        + "attribute COLP vec4 a_col;                           \n"
                        + "varying TEXP vec2 v_tex_uv;                          \n"
                        + "varying COLP vec4 v_col;                             \n"
                        + "void main()                                          \n"
                        + "{                                                    \n"
                        + "   v_tex_uv = a_tex_uv;                              \n"
                        + "   v_col = a_col;                                    \n"
                        + "   gl_Position = a_pos;                              \n"
                        + "}                                                    \n";
                // mix(a, b, t) is a * (1 - t) + b * t with no clamp, so u_val 0 gives gray, 1
                // gives the original colour, and values above 1 push away from gray. For example
                // red (1, 0, 0) with u_val 2 gives (1.7, -0.3, -0.3) before tinting.
                fragmentShader =
                    // mobile support
                    "#ifdef GL_ES                                         \n"
                        + "  precision mediump float;                           \n"
                        + "  #define TEXP mediump                               \n"
                        + "  #define COLP lowp                                  \n"
                        + "#else                                                \n"
                        + "  #define TEXP                                       \n"
                        + "  #define COLP                                       \n"
                        + "#endif                                               \n"
                        + "uniform sampler2D s_tex;                             \n"
                        + "uniform float u_val;                                 \n"
                        + "varying TEXP vec2 v_tex_uv;                          \n"
                        + "varying COLP vec4 v_col;                             \n"
                        // main
                        + "void main()                                           \n"
                        + "{                                                     \n"
                        + "  COLP vec4 tex = texture2D(s_tex, v_tex_uv);         \n"
                        + "  float lum = dot(vec3(0.3, 0.59, 0.11), tex.rgb);    \n"
                        + "  gl_FragColor = vec4(mix(vec3(lum), tex.rgb, u_val), tex.a) * v_col;\n"
                        + "}                                                     \n";
                // One of only two cases that call useValue(true), the two whose fragment shaders
                // actually read u_val.
                return new ShaderSource(vertexShader, fragmentShader).useValue(true);

            // Same blend as SAT, but the vertex colour is applied first, so the saturation change
            // also acts on the tint.
            case SAT_FULL:
                // Same pass-through vertex shader as every other case.
                vertexShader =
                    "#ifdef GL_ES                                         \n"
                        + "  precision mediump float;                           \n"
                        + "  #define TEXP mediump                               \n"
                        + "  #define COLP lowp                                  \n"
                        + "#else                                                \n"
                        + "  #define TEXP                                       \n"
                        + "  #define COLP                                       \n"
                        + "#endif                                               \n"
                        + "attribute vec4 a_pos;                                \n"
                        + "attribute TEXP vec2 a_tex_uv;                        \n"
                        + "attribute COLP vec4 a_col;                           \n"
                        + "varying TEXP vec2 v_tex_uv;                          \n"
                        + "varying COLP vec4 v_col;                             \n"
                        + "void main()                                          \n"
                        + "{                                                    \n"
                        + "   v_tex_uv = a_tex_uv;                              \n"
                        + "   v_col = a_col;                                    \n"
                        + "   gl_Position = a_pos;                              \n"
                        + "}                                                    \n";
                // With u_val 0 a white texel under v_col (1, 0, 0, 1) gives (0.3, 0.3, 0.3, 1),
                // while SAT would give (1, 0, 0, 1) at the same setting.
                fragmentShader =
                    // mobile support
                    "#ifdef GL_ES                                         \n"
                        + "  precision mediump float;                           \n"
                        + "  #define TEXP mediump                               \n"
                        + "  #define COLP lowp                                  \n"
                        + "#else                                                \n"
                        + "  #define TEXP                                       \n"
                        + "  #define COLP                                       \n"
                        + "#endif                                               \n"
                        + "uniform sampler2D s_tex;                             \n"
                        + "uniform float u_val;                                 \n"
                        + "varying TEXP vec2 v_tex_uv;                          \n"
                        + "varying COLP vec4 v_col;                             \n"
                        // main
                        + "void main()                                           \n"
                        + "{                                                     \n"
                        + "  COLP vec4 tex = texture2D(s_tex, v_tex_uv);         \n"
                        + "  tex *= v_col;                                       \n"
                        + "  float lum = dot(vec3(0.3, 0.59, 0.11), tex.rgb);    \n"
                        + "  gl_FragColor = vec4(mix(vec3(lum), tex.rgb, u_val), tex.a);\n"
                        + "}                                                     \n";
                // Like SAT, it is marked with useValue(true) because the shader reads u_val.
                return new ShaderSource(vertexShader, fragmentShader).useValue(true);

            // signed distance field
            case SDF:
                // Single-channel field, mode 0, edge at 0.5.
                return createDistanceFieldSource(disableDerivatives, true, 0, false);
            // Same as SDF, but with the edge value lowered to 0.43, so more of the field counts as
            // inside.
            case SDF_BOLD:
                return createDistanceFieldSource(disableDerivatives, true, 0, true);
            // Mode 1 with the regular edge value, drawing only a band around the shifted edge.
            case SDF_LINE:
                return createDistanceFieldSource(disableDerivatives, true, 1, false);
            // Mode 2, the only mode that keeps fragments with alpha below 0.1 instead of
            // discarding them.
            case SDF_BLUR:
                return createDistanceFieldSource(disableDerivatives, true, 2, false);

            // distance field with channel selected by quadrant
            case CDF:
                // Same four variants as the SDF group, but built with the quadrant-selected
                // channel and highp texture coordinates.
                return createDistanceFieldSource(disableDerivatives, false, 0, false);
            // Bold edge value 0.43 combined with channel selection.
            case CDF_BOLD:
                return createDistanceFieldSource(disableDerivatives, false, 0, true);
            // Mode 1 band with channel selection.
            case CDF_LINE:
                return createDistanceFieldSource(disableDerivatives, false, 1, false);
            // Mode 2 with channel selection, again without the discard.
            case CDF_BLUR:
                return createDistanceFieldSource(disableDerivatives, false, 2, false);

            // Takes the median of the three colour channels as the distance, then maps it linearly
            // to alpha over one anti-aliasing width.
            case MDF:
				// With AA_AVAILABLE the width is fwidth of the signed distance; otherwise it falls
				// back to width(), which then returns 0.2. For example rgb (0.6, 0.7, 0.2) has
				// median max(0.6, 0.2) = 0.6, so sigDist is 0.1 and with w 0.2 alpha is clamp(0.5
				// + 0.5) = 1. Unlike the other distance field shaders, this one has no discard
				// step.
				return new ShaderSource(
						// vertex shader
						"#ifdef GL_ES                                         \n"
								+ "  precision mediump float;                           \n"
								+ "  #define TEXP mediump                               \n"
								+ "  #define COLP lowp                                  \n"
								+ "#else                                                \n"
								+ "  #define TEXP                                       \n"
								+ "  #define COLP                                       \n"
								+ "#endif                                               \n"
								+ "attribute vec4 a_pos;                                \n"
								+ "attribute TEXP vec2 a_tex_uv;                        \n"
								+ "attribute COLP vec4 a_col;                           \n"
								+ "varying TEXP vec2 v_tex_uv;                          \n"
								+ "varying COLP vec4 v_col;                             \n"
								+ "void main()                                          \n"
								+ "{                                                    \n"
								+ "   v_tex_uv = a_tex_uv;                              \n"
								+ "   v_col = a_col;                                    \n"
								+ "   gl_Position = a_pos;                              \n"
								+ "}                                                    \n",
						// fragment shader
						// derivatives always assumed on desktop GL
						(disableDerivatives ? ""
								: ("#ifndef GL_ES                                        \n"
								+ "#define AA_AVAILABLE                                 \n"
								+ "#endif                                               \n"))
								// derivatives via extension
								+ "#ifdef GL_OES_standard_derivatives                   \n"
								+ "#extension GL_OES_standard_derivatives : enable      \n"
								+ "#define AA_AVAILABLE                                 \n"
								+ "#endif                                               \n"
								// mobile support
								+ "#ifdef GL_ES                                         \n"
								+ "  precision mediump float;                           \n"
								+ "  #define TEXP mediump                               \n"
								+ "  #define COLP lowp                                  \n"
								+ "#else                                                \n"
								+ "  #define TEXP                                       \n"
								+ "  #define COLP                                       \n"
								+ "#endif                                               \n"
								+ "uniform sampler2D s_tex;                             \n"
								+ "uniform float u_val;                                 \n"
								+ "varying TEXP vec2 v_tex_uv;                          \n"
								+ "varying COLP vec4 v_col;                             \n"

								// aa width
								+ "float width(float d) {                                                     \n"
								+ "  #ifdef AA_AVAILABLE                                                      \n"
								+ "    return length(vec2(dFdx(d), dFdy(d))) * 0.7071;                        \n"
								+ "  #else                                                                    \n"
								+ "    return (1.0 / 5.0);                                                    \n"
								+ "  #endif                                                                   \n"
								+ "}                                                                          \n"

								// smoothstep on GL_ES, quintic smootherstep elsewhere
								+ "float sstep(float edge0, float edge1, float x) {                           \n"
								+ "  #ifdef GL_ES                                                             \n"
								+ "    return smoothstep(edge0, edge1, x);                                    \n"
								+ "  #else                                                                    \n"
								+ "    float t = clamp((x - edge0) / (edge1 - edge0), 0.0, 1.0);              \n"
								+ "    return t * t * t * (t * (t * 6.0 - 15.0) + 10.0);                      \n"
								+ "  #endif                                                                   \n"
								+ "}                                                                          \n"

								// smoothstep with major discontinuity cap
								+ "float sstepcap(float edge0, float edge1, float x, float xcap) {            \n"
								+ "  if (x > xcap) return 0.0;                                                \n"
								+ "  return sstep(edge0, edge1, x);                                           \n"
								+ "}                                                                          \n"

								// multi-channel signed distance field
								+ "float median(float r, float g, float b) {             \n"
								+ "  return max(min(r, g), min(max(r, g), b));           \n"
								+ "}                                                     \n"

								// main
								+ "void main()                                           \n"
								+ "{                                                     \n"
								+ "  vec3 col = texture2D(s_tex, v_tex_uv).rgb;          \n"
								+ "  float sigDist = median(col.r, col.g, col.b) - 0.5;  \n"

								+ "#ifdef AA_AVAILABLE                                   \n"
								+ "  float w = fwidth(sigDist);                          \n"
								+ "#else                                                 \n"
								+ "  float w = width(sigDist);                           \n"
								+ "#endif                                                \n"

								+ "  float alpha = clamp(sigDist/w + 0.5, 0.0, 1.0);     \n"
								+ "  gl_FragColor = vec4(alpha) * v_col;                \n"
								+ "}                                                     \n");

            // Any ShaderType constant without a case above ends up here, so each new constant
            // needs its own case before createProgram can build it.
            default:
                throw new RuntimeBootException("Shader not implemented: " + shaderType);
		}
	}
}
