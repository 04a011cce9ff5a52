/*
 * Holds a fixed key and value string plus two mutable flags, enabled and visible, that default to
 * false. The setters return this so calls chain, as in setEnabled(true).setVisible(true).
 */
package com.elvovex.lib.boot.plaf.impl.opengl.texture;

public final class ShaderProgram {

	private final String key;
	private final String value;
	
	boolean enabled = false;
	boolean visible = false;
	
	public ShaderProgram(String key, String value) {
		this.key = key;
		this.value = value;
	}
	
	public String getKey() {
		return key;
	}
	public String getValue() {
		return value;
	}
	
	public ShaderProgram setEnabled(boolean enabled) {
		this.enabled = enabled;
		return this;
	}
	
	public ShaderProgram setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}
	
}
