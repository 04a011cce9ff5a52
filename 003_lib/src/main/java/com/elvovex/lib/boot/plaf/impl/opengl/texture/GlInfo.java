/*
 * Collects OpenGL implementation details once and formats them into an indented multi-line report.
 * describe pads each line with the requested number of spaces and obtains the lazily created
 * singleton. If creating it throws, describe logs a warning and returns a two-line fallback that
 * names only the API type. The private constructor reads the vendor strings and a series of
 * integer limits from the current GL context, so the first describe must run where a context is
 * current. name separately maps an int back to a GL20 field name by reflection.
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.badlogic.gdx.graphics.GL20;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import com.elvovex.lib.boot.logging.Log;

public final class GlInfo {

	/**
	 * Cached after the first successful construction. A failed attempt leaves it null, so the next
	 * describe queries GL again.
	 */
	private static GlInfo instance = null;
	
	private final String vendor;
	private final String renderer;
	private final String version;
	private final String shadingLanguageVersion;
	private final String[] extensions;
	
	private final int maxTextureSize;
	private final int maxCubeMapTextureSize;
	private final int[] maxViewportDims;
	private final int sampleBuffers;
	private final int samples;
	private final int numCompressedTextureFormats;
	private final int maxVertexAttribs;
	private final int maxCombinedTextureImageUnits;
	private final int maxVertexTextureImageUnits;
	private final int maxTextureImageUnits;
	
	private GlInfo() {
		GlBindings gl = GlContext.gl;
		this.vendor = gl.getString(GL20.GL_VENDOR);
		this.renderer = gl.getString(GL20.GL_RENDERER);
		this.version = gl.getString(GL20.GL_VERSION);
		this.shadingLanguageVersion = gl.getString(GL20.GL_SHADING_LANGUAGE_VERSION);
		// Extension names are space-separated. An empty string yields a single empty entry, not an
		// empty array.
		this.extensions = gl.getString(GL20.GL_EXTENSIONS).split(" ");
		
		// Holds sixteen ints of native-order direct storage, more than any single query here
		// writes. clear resets the position before each query, and values are read by absolute
		// index.
		IntBuffer intBuf = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asIntBuffer(); 
		
		intBuf.clear();
		gl.getIntegerv(GL20.GL_MAX_TEXTURE_SIZE, intBuf);
		this.maxTextureSize = intBuf.get(0);
		
		intBuf.clear();
		gl.getIntegerv(GL20.GL_MAX_CUBE_MAP_TEXTURE_SIZE, intBuf);
		this.maxCubeMapTextureSize = intBuf.get(0);

		intBuf.clear();
		// This query writes two ints, the maximum viewport width and then the height, so both are
		// read back.
		gl.getIntegerv(GL20.GL_MAX_VIEWPORT_DIMS, intBuf);
		this.maxViewportDims = new int[2];
		maxViewportDims[0] = intBuf.get(0);
		maxViewportDims[1] = intBuf.get(1);

		intBuf.clear();
		gl.getIntegerv(GL20.GL_SAMPLE_BUFFERS, intBuf);
		this.sampleBuffers = intBuf.get(0);

		intBuf.clear();
		gl.getIntegerv(GL20.GL_SAMPLES, intBuf);
		this.samples = intBuf.get(0);

		intBuf.clear();
		gl.getIntegerv(GL20.GL_NUM_COMPRESSED_TEXTURE_FORMATS, intBuf);
		this.numCompressedTextureFormats = intBuf.get(0);

		intBuf.clear();
		gl.getIntegerv(GL20.GL_MAX_VERTEX_ATTRIBS, intBuf);
		this.maxVertexAttribs = intBuf.get(0);

		intBuf.clear();
		gl.getIntegerv(GL20.GL_MAX_COMBINED_TEXTURE_IMAGE_UNITS, intBuf);
		this.maxCombinedTextureImageUnits = intBuf.get(0);

		intBuf.clear();
		gl.getIntegerv(GL20.GL_MAX_VERTEX_TEXTURE_IMAGE_UNITS, intBuf);
		this.maxVertexTextureImageUnits = intBuf.get(0);

		intBuf.clear();
		gl.getIntegerv(GL20.GL_MAX_TEXTURE_IMAGE_UNITS, intBuf);
		this.maxTextureImageUnits = intBuf.get(0);
	}
	
	private static GlInfo getInstance() {
		if (instance == null) {
			instance = new GlInfo();
		}
		return instance;
	}

	public String getVendor() {
		return vendor;
	}

	public String getRenderer() {
		return renderer;
	}

	public String getVersion() {
		return version;
	}

	public String getShadingLanguageVersion() {
		return shadingLanguageVersion;
	}

	public String[] getExtensions() {
		return extensions;
	}

	public int getMaxTextureSize() {
		return maxTextureSize;
	}

	public int getMaxCubeMapTextureSize() {
		return maxCubeMapTextureSize;
	}

	public int[] getMaxViewportDims() {
		return maxViewportDims;
	}

	public int getSampleBuffers() {
		return sampleBuffers;
	}

	public int getSamples() {
		return samples;
	}

	public int getNumCompressedTextureFormats() {
		return numCompressedTextureFormats;
	}

	public int getMaxVertexAttribs() {
		return maxVertexAttribs;
	}

	public int getMaxCombinedTextureImageUnits() {
		return maxCombinedTextureImageUnits;
	}

	public int getMaxVertexTextureImageUnits() {
		return maxVertexTextureImageUnits;
	}

	public int getMaxTextureImageUnits() {
		return maxTextureImageUnits;
	}
	
	/**
	 * Returns the name of a GL20 constant (e.g. "GL_TEXTURE_2D"), or its hex value if no GL20
	 * constant has that value.
	 */
	public static String name(int constant) {
		// Scans the public fields of GL20 and returns the first int field equal to constant.
		// getFields has no guaranteed order, so when several constants share a value the chosen
		// name may vary. If no field holds 300, the result is "0x12c".
		for (java.lang.reflect.Field field : com.badlogic.gdx.graphics.GL20.class.getFields()) {
			try {
				// field.getInt(null) reads a static field, and interface constants are always
				// static.
				if ((field.getType() == int.class) && (field.getInt(null) == constant)) {
					return field.getName();
				}
			} catch (IllegalAccessException e) {
				// public constants are always readable
			}
		}
		return "0x" + Integer.toHexString(constant);
	}

	public static String describe(int leftPadding) {
		// create padding
		String padding = "";
		// Builds leftPadding spaces. Zero or a negative value gives no padding.
		for (int i = 0; i < leftPadding; i++) {
			padding += " ";
		}
		GlInfo instance;

		// get instance
		try {
			instance = GlInfo.getInstance();
		} catch (Exception e) {
			Log.warn("Cannot obtain OpenGL information: "+e);
			return padding+"OpenGL:\n"+padding+"  "+"TYPE = OpenGL ES 2.0";
		}

		// extensions string
		StringBuilder extensions = new StringBuilder();
		if (instance.getExtensions().length == 0) {
			extensions.append("EXTENSIONS = N/A");
		} else {
			extensions.append("EXTENSIONS = ");
			// Joins the names with ", " and ends the list with a newline, since the report appends
			// the next line without one.
			for (int i = 0; i < instance.getExtensions().length; i++) {
				extensions.append(instance.getExtensions()[i]);
				if (i < instance.getExtensions().length-1) {
					extensions.append(", ");
				} else {
					extensions.append('\n');
				}
			}
		}
		
		// describe
		return padding+"OpenGL:\n"
				+padding+"  TYPE = Direct/Indirect OpenGL ES 2.0\n"
				+padding+"  VENDOR = "+instance.getVendor()+"\n"
				+padding+"  RENDERER = "+instance.getRenderer()+"\n"
				+padding+"  VERSION = "+instance.getVersion()+"\n"
				+padding+"  SHADING_LANGUAGE_VERSION = "+instance.getShadingLanguageVersion()+"\n"
				+padding+"  "+extensions.toString()
				+padding+"  MAX_TEXTURE_SIZE = "+instance.getMaxTextureSize()+"\n"
				+padding+"  MAX_CUBE_MAP_TEXTURE_SIZE = "+instance.getMaxCubeMapTextureSize()+"\n"
				+padding+"  MAX_VIEWPORT_DIMS = "+instance.getMaxViewportDims()[0]+"x"+instance.getMaxViewportDims()[1]+"\n"
				+padding+"  SAMPLE_BUFFERS = "+instance.getSampleBuffers()+"\n"
				+padding+"  SAMPLES = "+instance.getSamples()+"\n"
				+padding+"  NUM_COMPRESSED_TEXTURE_FORMATS = "+instance.getNumCompressedTextureFormats()+"\n"
				+padding+"  MAX_VERTEX_ATTRIBS = "+instance.getMaxVertexAttribs()+"\n"
				+padding+"  MAX_COMBINED_TEXTURE_IMAGE_UNITS = "+instance.getMaxCombinedTextureImageUnits()+"\n"
				+padding+"  MAX_VERTEX_TEXTURE_IMAGE_UNITS = "+instance.getMaxVertexTextureImageUnits()+"\n"
				+padding+"  MAX_TEXTURE_IMAGE_UNITS = "+instance.getMaxTextureImageUnits();
	}
	
}
