package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import com.badlogic.gdx.graphics.GL20;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.logging.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * Compiles and links one vertex/fragment pair (a ShaderProgram holds the sources) and caches its
 * attribute and uniform locations.
 */
final class FontShader {

	private final int vertexShader;
	private final int fragmentShader;
	private final int program;

	final int positionLocation;
	final int texCoordLocation;
	final int colorLocation;
	final int textureLocation;
	/** Stays -1 when the source has no value uniform. */
	final int alphaLocation;
	/** Stays -1 when the fragment source has no texture size uniform. */
	final int textureSizeLocation;

	FontShader(ShaderProgram source) {
		vertexShader = compileShader(GL20.GL_VERTEX_SHADER, source.getKey());
		fragmentShader = compileShader(GL20.GL_FRAGMENT_SHADER, source.getValue());

		// both shaders must compile before linking; locations can only be looked up after linking
		program = linkProgram(vertexShader, fragmentShader);

		positionLocation = attribLocation("a_pos");
		texCoordLocation = attribLocation("a_tex_uv");
		colorLocation = attribLocation("a_col");

		textureLocation = uniformLocation("s_tex");
		alphaLocation = source.visible ? uniformLocation("u_val") : -1;
		textureSizeLocation = source.getValue().contains("u_tex_wh") ? uniformLocation("u_tex_wh") : -1;

		GlErrors.checkError("FontShader(...)");
	}

	private int compileShader(int type, String source) {
		GlBindings gl = GlContext.gl;
		IntBuffer buffer = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();

		int shader = gl.createShader(type);
		// zero means no shader object was created
		if (shader == 0) {
			throw new RuntimeBootException("Error creating shader.");
		}
		gl.shaderSource(shader, source);
		gl.compileShader(shader);

		gl.getShaderiv(shader, GL20.GL_COMPILE_STATUS, buffer);
		if (buffer.get(0) == 0) {
			gl.getShaderiv(shader, GL20.GL_INFO_LOG_LENGTH, buffer);
			if (buffer.get(0) > 1) {
				Log.error("Error compiling " + (type == GL20.GL_VERTEX_SHADER ? "vertex" : "fragment") + " shader: " + gl.getShaderInfoLog(shader));
			}
			throw new RuntimeBootException("Error compiling the shader.");
		}
		return shader;
	}

	private int linkProgram(int vertexShader, int fragmentShader) {
		GlBindings gl = GlContext.gl;

		int program = gl.createProgram();
		// zero means no program object was created
		if (program == 0) {
			throw new RuntimeBootException("Error creating program.");
		}
		gl.attachShader(program, vertexShader);
		gl.attachShader(program, fragmentShader);
		gl.linkProgram(program);

		IntBuffer buffer = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder()).asIntBuffer();
		gl.getProgramiv(program, GL20.GL_LINK_STATUS, buffer);
		if (buffer.get(0) == 0) {
			gl.getProgramiv(program, GL20.GL_INFO_LOG_LENGTH, buffer);
			if (buffer.get(0) > 1) {
				Log.error("Error linking program: " + gl.getProgramInfoLog(program));
			}
			throw new RuntimeBootException("Error linking program.");
		}
		return program;
	}

	private int attribLocation(String name) {
		int location = GlContext.gl.getAttribLocation(program, name);
		// a missing name is only logged; -1 is returned
		if (location == -1) {
			Log.error("Attribute location not found or starts with \"gl_\": " + name);
		}
		return location;
	}

	private int uniformLocation(String name) {
		int location = GlContext.gl.getUniformLocation(program, name);
		if (location == -1) {
			Log.error("Uniform location not found or starts with \"gl_\": " + name);
		}
		return location;
	}

	/**
	 * Uses this program, sampling texture unit 0.
	 */
	void bind() {
		GlBindings gl = GlContext.gl;
		gl.useProgram(program);
		gl.uniform1i(textureLocation, 0);
	}

	/**
	 * Deletes the program and both shaders; the shader cannot be bound again.
	 */
	void dispose() {
		GlBindings gl = GlContext.gl;
		gl.useProgram(0);
		gl.deleteProgram(program);
		gl.deleteShader(fragmentShader);
		gl.deleteShader(vertexShader);
		GlErrors.checkError("FontShader.dispose(...)");
	}

}
