/*
 * Builds GLSL vertex and fragment source strings for each Shader enum value and wraps them in
 * ShaderProgram objects. create is the entry point: it calls createProgram and retries with the
 * other header choice if building the program throws. createProgram maps plain texture effects to
 * fixed constants and sends the distance-field variants to createSdfProgram, which raises
 * precision and generates a main function. All fragment sources share one preamble, so every
 * program exposes the uniforms s_tex, u_tex_wh and u_val and the varyings v_tex_uv and v_col
 * written by VS_BASIC.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.elvovex.lib.boot.graphics.bitmap.render.Shader;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * The shader factory.
 */
public final class ShaderFactory {
	
	/**
	 * The first attempt passes false, so distance-field shaders get AA_HEADER_ALT; the retry
	 * passes true and gets AA_HEADER. Other shaders ignore the flag, so for them the retry repeats
	 * the same call. An exception from the second attempt is not caught and reaches the caller.
	 */
	public static FontShader create(Shader shader) {
		// Any Exception is caught here, including the RuntimeBootException for an unimplemented
		// shader, which is then thrown again by the retry.
		try {
			// try to get derivatives
			return new FontShader(createProgram(shader, false));
		} catch (Exception e) {
			// derivatives may not be available...
			// ... just try again without
			return new FontShader(createProgram(shader, true));
		}
	}
	
	/**
	 * The derivatives flag only affects the SDF, CDF and MDF cases, where it picks the fragment
	 * header. Every other case returns the same sources whatever its value.
	 */
	public static ShaderProgram createProgram(Shader shader, boolean derivatives) {
		switch (shader) {
		case DEF: return new ShaderProgram(
				VS_BASIC,
				FS_DEF); 
		case DEF_PMUL_ALPHA_DISABLED: return new ShaderProgram(
				VS_BASIC,
				FS_PMUL); 
		case MON: return new ShaderProgram(
				VS_BASIC,
				FS_MON); 
		case MON_FULL: return new ShaderProgram(
				VS_BASIC,
				FS_MON_FULL); 
		case SAT: return new ShaderProgram(
				VS_BASIC,
				FS_SAT).setVisible(true); 
		case SAT_FULL: return new ShaderProgram(
				VS_BASIC,
				FS_SAT_FULL).setVisible(true); 
		case RIM: 
			// rim is like default shader with premultiply alpha and use of uniform 
			return new ShaderProgram(
				VS_BASIC,
				FS_RIM).setEnabled(true).setVisible(true); 
		// SDF variants read the distance from the alpha channel (singleSample true); the int picks
		// plain (0), outline (1) or blur (2), and the last flag lowers the edge threshold for
		// bold.
		case SDF: return createSdfProgram(derivatives, true, 0, false);
		case SDF_BOLD: return createSdfProgram(derivatives, true, 0, true);
		case SDF_LINE: return createSdfProgram(derivatives, true, 1, false);
		case SDF_BLUR: return createSdfProgram(derivatives, true, 2, false);
		// CDF variants pass singleSample false, so the fragment shader picks one of the four RGBA
		// channels from the sign of the texture coordinates.
		case CDF: return createSdfProgram(derivatives, false, 0, false);
		case CDF_BOLD: return createSdfProgram(derivatives, false, 0, true);
		case CDF_LINE: return createSdfProgram(derivatives, false, 1, false);
		case CDF_BLUR: return createSdfProgram(derivatives, false, 2, false);
		// MDF skips createSdfProgram, so its sources keep mediump precision. It still needs
		// SDF_HELPERS because the non-AA branch of MSDF_BODY calls width().
		case MDF: return new ShaderProgram(
				VS_BASIC,
				(derivatives ? AA_HEADER   : AA_HEADER_ALT) +
				SDF_HELPERS +
				MSDF_HELPERS + 
				MSDF_BODY); 
		default: 
			throw new RuntimeBootException("Shader not implemented: "+shader);
		}
	};
	
	
	/**
	 * toOp is GLSL text spliced into both samp() and main(), so the centre sample and the
	 * anti-aliasing taps use one formula. The two precision patches must run before the helpers
	 * and main body are appended.
	 */
	private static ShaderProgram createSdfProgram(boolean derivatives, boolean singleSample, int typ, boolean isBold) {
		// alpha rises with d around pos, so a lower threshold counts more of the field as inside
		// and thickens the glyph: bold uses 0.43 instead of 0.5.
		float pos = isBold ? 0.43f : 0.5f;
		String toOp = null;
		// Outline: the edge moves to pos - 0.16, about 0.34 (about 0.27 for bold). sstepcap zeroes
		// anything above 0.5, so only distances between the shifted edge and 0.5 light up, which
		// forms a ring.
		if (typ == 1) {
			float val = pos - 0.16f;
			toOp = "sstepcap("+val+" - width, "+val+" + width, d, 0.5)";
		} else if (typ == 2) {
			// Blur: a wide ramp from pos - 0.08 (about 0.42, or 0.35 bold) up to 1.0, applied to
			// sqrt(d), which lifts small distances. For d = 0.25, sqrt gives 0.5, just past the
			// start of the ramp.
			float val = pos - 0.08f;
			toOp = "sstep("+val+", 1.0, sqrt(d))";
		} else {
			// Any typ other than 1 or 2 gets the plain edge, a smooth step of half-width width
			// centred on pos.
			toOp = "sstep("+pos+" - width, "+pos+" + width, d)";
		}
		// Each replacement requires the searched text to be present: indexOf gives -1 otherwise,
		// and substring would then throw. VS_BASIC and both AA headers each contain both strings,
		// and only the first occurrence is changed.
		String vs = VS_BASIC;
		String fs = derivatives ? AA_HEADER : AA_HEADER_ALT;
		// change 1st occurence of mediump to highp
		String mediump = "precision mediump float;";
		int mdix = vs.indexOf(mediump);
		vs = vs.substring(0, mdix) + "precision highp float;" + vs.substring(mdix + mediump.length());
		mdix = fs.indexOf(mediump);
		fs = fs.substring(0, mdix) + "precision highp float;" + fs.substring(mdix + mediump.length());
		// change defines to be highp instead of mediump
		String texpMp = "#define TEXP mediump";
		int tpix = vs.indexOf(texpMp);
		vs = vs.substring(0, tpix) + "#define TEXP highp" + vs.substring(tpix + texpMp.length());
		tpix = fs.indexOf(texpMp);
		fs = fs.substring(0, tpix) + "#define TEXP highp" + fs.substring(tpix + texpMp.length());
		
		// add helper functions
		fs += SDF_HELPERS;
		// The distance comes from the alpha channel. With AA_AVAILABLE, four extra taps sit at the
		// corners of a box whose half-size is 0.354 times the summed screen derivatives of the
		// coordinates. The centre has weight 1 and each corner 0.5, giving a total of 3; all taps
		// at 1.0 give (1 + 0.5*4)/3 = 1. Fragments below 0.1 are discarded, except for blur.
		if (singleSample) {
			fs += ""
				+"float samp(in vec2 uv, float width) {                 \n"
				+"  float d = texture2D(s_tex, uv).a;                   \n"
				+"  return "+toOp+";                                  \n"
				+"}                                                     \n"
				+"void main()                                           \n"
				+"{                                                     \n"
				+"  float d = texture2D(s_tex, v_tex_uv).a;             \n"
				+"  float width = width(d);                             \n"
				+"  float alpha = "+toOp+";                           \n"
				+"#ifdef AA_AVAILABLE                                   \n"
				+"  vec2 duv = "+AA_STRENGTH+" * (vec2(dFdx(v_tex_uv.x), dFdx(v_tex_uv.y))+ \n"
				+"                       vec2(dFdy(v_tex_uv.x), dFdy(v_tex_uv.y)));\n"
				+"  vec4 box = vec4(v_tex_uv-duv, v_tex_uv+duv);        \n"
				+"  float asum = samp(box.xy, width)                    \n"
				+"             + samp(box.zw, width)                    \n"
				+"             + samp(box.xw, width)                    \n"
				+"             + samp(box.zy, width);                   \n"
				+"  alpha = (alpha + 0.5 * asum) / 3.0;                 \n"
				+"#endif                                                \n"
				+ (typ != 2 ? "  if (alpha < 0.1) discard;       \n" : "")
				+"  gl_FragColor = vec4(alpha) * v_col;                 \n"
				+"}                                                     \n";
				
		} else {
			// The sign of v_tex_uv selects the channel, and the fractional part is the real
			// coordinate. For (-0.25, 0.6): uv = (0.75, 0.6), x is negative and y is not, so sel =
			// (1,0,0,0) and red is read. Both non-negative selects alpha. samp reuses the centre's
			// sel, so all AA taps read the same channel even when a tap crosses zero.
			fs += ""
				+"float samp(vec4 sel, in vec2 uv_full, float width) {  \n"
				+"  vec2 uv = vec2(uv_full.x - floor(uv_full.x),        \n"
				+"                 uv_full.y - floor(uv_full.y));       \n"
				+"  float d = dot(sel, texture2D(s_tex, uv));           \n"
				+"  return "+toOp+";                                  \n"
				+"}                                                     \n"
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
				+"  float alpha = "+toOp+";                           \n"
				+"#ifdef AA_AVAILABLE                                   \n"
				+"  vec2 duv = "+AA_STRENGTH+" * (vec2(dFdx(v_tex_uv.x), dFdx(v_tex_uv.y))+ \n"
				+"                       vec2(dFdy(v_tex_uv.x), dFdy(v_tex_uv.y)));\n"
				+"  vec4 box = vec4(v_tex_uv-duv, v_tex_uv+duv);        \n"
				+"  float asum = samp(sel, box.xy, width)               \n"
				+"             + samp(sel, box.zw, width)               \n"
				+"             + samp(sel, box.xw, width)               \n"
				+"             + samp(sel, box.zy, width);              \n"
				+"  alpha = (alpha + 0.5 * asum) / 3.0;                 \n"
				+"#endif                                                \n"
				+ (typ != 2 ? "  if (alpha < 0.1) discard;       \n" : "")
				+"  gl_FragColor = vec4(alpha) * v_col;                 \n"
				+"}                                                     \n";
		}
		return new ShaderProgram(vs, fs);
	}
	
	
	/** Factor for the sub-sample offsets used for anti-aliasing. */
	private static final String AA_STRENGTH = "0.354";
	
	
	/* --- VERTEX SHADERS --- */
	
	private static final String VS_BASIC = ""
		+"#ifdef GL_ES                                         \n"
		+"  precision mediump float;                           \n"
		+"  #define TEXP mediump                               \n"
		+"  #define COLP lowp                                  \n"
		+"#else                                                \n"
		+"  #define TEXP                                       \n"
		+"  #define COLP                                       \n"
		+"#endif                                               \n"
		+"attribute vec4 a_pos;                                \n"
		+"attribute TEXP vec2 a_tex_uv;                        \n"
		+"attribute COLP vec4 a_col;                           \n"
		+"varying TEXP vec2 v_tex_uv;                          \n"
		+"varying COLP vec4 v_col;                             \n"
		+"void main()                                          \n"
		+"{                                                    \n"
		+"   v_tex_uv = a_tex_uv;                              \n"
		+"   v_col = a_col;                                    \n"
		+"   gl_Position = a_pos;                              \n"
		+"}                                                    \n";
	
	
	/* --- FRAGMENT SHADERS --- */
	
	private static final String FS_HEADER = ""
		+"#ifdef GL_ES                                         \n"
		+"  precision mediump float;                           \n"
		+"  #define TEXP mediump                               \n"
		+"  #define COLP lowp                                  \n"
		+"#else                                                \n"
		+"  #define TEXP                                       \n"
		+"  #define COLP                                       \n"
		+"#endif                                               \n"
		+"uniform sampler2D s_tex;                             \n"
		+"uniform vec2 u_tex_wh;                               \n"
		+"uniform float u_val;                                 \n"
		+"varying TEXP vec2 v_tex_uv;                          \n"
		+"varying COLP vec4 v_col;                             \n";
	
	/**
	 * AA_AVAILABLE is defined only when the driver reports GL_OES_standard_derivatives; otherwise
	 * width() falls back to a constant and the extra AA taps are compiled out.
	 */
	private static final String AA_HEADER = ""
		+"#ifdef GL_OES_standard_derivatives                   \n"
		+"#extension GL_OES_standard_derivatives : enable      \n"
		+"#define AA_AVAILABLE                                 \n"
		+"#endif                                               \n"
		+"#ifdef GL_ES                                         \n"
		+"  precision mediump float;                           \n"
		+"  #define TEXP mediump                               \n"
		+"  #define COLP lowp                                  \n"
		+"#else                                                \n"
		+"  #define TEXP                                       \n"
		+"  #define COLP                                       \n"
		+"#endif                                               \n"
		+"uniform sampler2D s_tex;                             \n"
		+"uniform vec2 u_tex_wh;                               \n"
		+"uniform float u_val;                                 \n"
		+"varying TEXP vec2 v_tex_uv;                          \n"
		+"varying COLP vec4 v_col;                             \n";
	
	/**
	 * Unlike AA_HEADER, this also defines AA_AVAILABLE whenever GL_ES is undefined, so desktop
	 * GLSL always takes the derivative paths. The rest of the preamble matches AA_HEADER.
	 */
	private static final String AA_HEADER_ALT = ""
		+"#ifndef GL_ES                                        \n"
		+"#define AA_AVAILABLE                                 \n"
		+"#endif                                               \n"
		+"#ifdef GL_OES_standard_derivatives                   \n"
		+"#extension GL_OES_standard_derivatives : enable      \n"
		+"#define AA_AVAILABLE                                 \n"
		+"#endif                                               \n"
		+"#ifdef GL_ES                                         \n"
		+"  precision mediump float;                           \n"
		+"  #define TEXP mediump                               \n"
		+"  #define COLP lowp                                  \n"
		+"#else                                                \n"
		+"  #define TEXP                                       \n"
		+"  #define COLP                                       \n"
		+"#endif                                               \n"
		+"uniform sampler2D s_tex;                             \n"
		+"uniform vec2 u_tex_wh;                               \n"
		+"uniform float u_val;                                 \n"
		+"varying TEXP vec2 v_tex_uv;                          \n"
		+"varying COLP vec4 v_col;                             \n";

	/**
	 * width() estimates the transition half-width from the screen-space change of d, scaled by
	 * 0.7071; without derivatives it returns 0.2. On GL ES sstep is the built-in smoothstep;
	 * elsewhere it is the quintic 6t^5 - 15t^4 + 10t^3, and both give 0.5 at t = 0.5. sstepcap
	 * returns 0 above xcap.
	 */
	private static final String SDF_HELPERS = ""
		+"float width(float d) {                                                     \n"
		+"  #ifdef AA_AVAILABLE                                                      \n"
		+"    return length(vec2(dFdx(d), dFdy(d))) * 0.7071;                        \n"
		+"  #else                                                                    \n"
		+"    return (1.0 / 5.0);                                                    \n"
		+"  #endif                                                                   \n"
		+"}                                                                          \n"
		+"float sstep(float edge0, float edge1, float x) {                           \n"
		+"  #ifdef GL_ES                                                             \n"
		+"    return smoothstep(edge0, edge1, x);                                    \n"
		+"  #else                                                                    \n"
		+"    float t = clamp((x - edge0) / (edge1 - edge0), 0.0, 1.0);              \n"
		+"    return t * t * t * (t * (t * 6.0 - 15.0) + 10.0);                      \n"
		+"  #endif                                                                   \n"
		+"}                                                                          \n"
		+"float sstepcap(float edge0, float edge1, float x, float xcap) {            \n"
		+"  if (x > xcap) return 0.0;                                                \n"
		+"  return sstep(edge0, edge1, x);                                           \n"
		+"}                                                                          \n";
	
	/**
	 * Plain textured draw, with the texel multiplied by the vertex colour.
	 */
	private static final String FS_DEF = FS_HEADER +""
		+"void main()                                           \n"
		+"{                                                     \n"
		+"  gl_FragColor = texture2D(s_tex, v_tex_uv) * v_col;  \n"
		+"}                                                     \n";
	
	/**
	 * Premultiplies colour by alpha before tinting: texel (1, 0, 0, 0.5) becomes (0.5, 0, 0, 0.5)
	 * and is then multiplied by v_col.
	 */
	private static final String FS_PMUL = FS_HEADER +""
		+"void main()                                           \n"
		+"{                                                     \n"
		+"  COLP vec4 col = texture2D(s_tex, v_tex_uv);         \n"
		+"  gl_FragColor = vec4(col.rgb * col.a, col.a) * v_col;\n"
		+"}                                                     \n";
	
	/**
	 * The luminance weights 0.3, 0.59 and 0.11 sum to 1, so white stays 1.0. v_col is applied
	 * after the grey conversion, so a coloured tint survives.
	 */
	private static final String FS_MON = FS_HEADER +""
		+"void main()                                           \n"
		+"{                                                     \n"
		+"  COLP vec4 tex = texture2D(s_tex, v_tex_uv);         \n"
		+"  float lum = dot(vec3(0.3, 0.59, 0.11), tex.rgb);    \n"
		+"  gl_FragColor = vec4(vec3(lum), tex.a) * v_col;      \n"
		+"}                                                     \n";
	
	/**
	 * v_col is applied once to the texture colour, so the result carries v_col before the grey
	 * conversion.
	 */
	private static final String FS_MON_FULL = FS_HEADER +""
		+"void main()                                           \n"
		+"{                                                     \n"
		+"  COLP vec4 tex = texture2D(s_tex, v_tex_uv);         \n"
		+"  tex *= v_col;                                       \n"
		+"  float lum = dot(vec3(0.3, 0.59, 0.11), tex.rgb);    \n"
		+"  gl_FragColor = vec4(vec3(lum), tex.a);              \n"
		+"}                                                     \n";
	
	/**
	 * u_val blends from grey (0) to the original colour (1); mix extrapolates, so values above 1
	 * push saturation beyond the texture's own. The tint is applied after the blend.
	 */
	private static final String FS_SAT = FS_HEADER +""
		+"void main()                                           \n"
		+"{                                                     \n"
		+"  COLP vec4 tex = texture2D(s_tex, v_tex_uv);         \n"
		+"  float lum = dot(vec3(0.3, 0.59, 0.11), tex.rgb);    \n"
		+"  gl_FragColor = vec4(mix(vec3(lum), tex.rgb, u_val), tex.a) * v_col;\n"
		+"}                                                     \n";
	
	/**
	 * v_col is applied before the blend, so the tint is desaturated along with the texture.
	 */
	private static final String FS_SAT_FULL = FS_HEADER +""
		+"void main()                                           \n"
		+"{                                                     \n"
		+"  COLP vec4 tex = texture2D(s_tex, v_tex_uv);         \n"
		+"  tex *= v_col;                                       \n"
		+"  float lum = dot(vec3(0.3, 0.59, 0.11), tex.rgb);    \n"
		+"  gl_FragColor = vec4(mix(vec3(lum), tex.rgb, u_val), tex.a);\n"
		+"}                                                     \n";
	
	/**
	 * The centre has weight 6, while the four edge neighbours (1 each) and the four diagonals (0.5
	 * each) also total 6. An opaque interior therefore gives 6 - 4 - 2 = 0. With the right column
	 * transparent it gives 6 - 3 - 1 = 2, clamped to 1. u_val is the offset in texels, turned into
	 * coordinates by dividing by u_tex_wh.
	 */
	private static final String FS_RIM = FS_HEADER +""
		+"void main()                                           \n"
		+"{                                                     \n"
		+"  float alpha = 6.0 * texture2D(s_tex, v_tex_uv).a;   \n"
		+"  float dw = u_val / u_tex_wh.x;                      \n"
		+"  float dh = u_val / u_tex_wh.y;                      \n"
		+"  alpha -= texture2D(s_tex, v_tex_uv + vec2( dw, 0.0)).a;\n"
		+"  alpha -= texture2D(s_tex, v_tex_uv + vec2(-dw, 0.0)).a;\n"
		+"  alpha -= texture2D(s_tex, v_tex_uv + vec2(0.0,  dh)).a;\n"
		+"  alpha -= texture2D(s_tex, v_tex_uv + vec2(0.0, -dh)).a;\n"
		+"  alpha -= 0.5 * texture2D(s_tex, v_tex_uv + vec2( dw,  dh)).a;\n"
		+"  alpha -= 0.5 * texture2D(s_tex, v_tex_uv + vec2(-dw,  dh)).a;\n"
		+"  alpha -= 0.5 * texture2D(s_tex, v_tex_uv + vec2( dw, -dh)).a;\n"
		+"  alpha -= 0.5 * texture2D(s_tex, v_tex_uv + vec2(-dw, -dh)).a;\n"
		// clamp to avoid negative values
		+"  float a = clamp(alpha, 0.0, 1.0);                   \n"
		+"  gl_FragColor = vec4(a) * v_col;                     \n"
		+"}                                                     \n";

	/**
	 * Median of three without sorting: for (0.2, 0.9, 0.6), min(r,g) = 0.2 and min(max(r,g), b) =
	 * 0.6, so the result is 0.6.
	 */
	private static final String MSDF_HELPERS = ""
		+"float median(float r, float g, float b) {             \n"
		+"  return max(min(r, g), min(max(r, g), b));           \n"
		+"}                                                     \n";
	
	/**
	 * The median is centred on 0 at the glyph edge. Alpha ramps linearly over one w, so sigDist =
	 * 0 gives 0.5. w comes from fwidth when derivatives exist, else from width(). No fragments are
	 * discarded here.
	 */
	private static final String MSDF_BODY = ""
		+"void main()                                           \n"
		+"{                                                     \n"
		+"  vec3 col = texture2D(s_tex, v_tex_uv).rgb;          \n"
		+"  float sigDist = median(col.r, col.g, col.b) - 0.5;  \n"
		+"#ifdef AA_AVAILABLE                                   \n"
		+"  float w = fwidth(sigDist);                          \n"
		+"#else                                                 \n"
		+"  float w = width(sigDist);                           \n"
		+"#endif                                                \n"
		+"  float alpha = clamp(sigDist/w + 0.5, 0.0, 1.0);     \n"
		+"  gl_FragColor = vec4(alpha) * v_col;                \n"
		+"}                                                     \n";

}
