/*
 * Demo controller that builds its image, two copied meshes, two gradients and tinted text once as
 * fields, then draws them all in one paint pass. The image is decoded from embedded base64 data.
 * paint treats the Renderer's transform as shared state: it sets a translation and shear only for
 * the square, then clears them with resetTransform so the remaining shapes use absolute
 * coordinates.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.boot.core.AppHost;
import com.elvovex.lib.boot.draw.Paintable;
import com.elvovex.lib.boot.draw.Renderable;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.shape.Circle;
import com.elvovex.lib.shape.GlyphShapes;
import com.elvovex.lib.shape.Polygon;
import com.elvovex.lib.text.shape.ShapeRenderer;
import com.elvovex.lib.a.b.a.container.AbstractController;
import com.elvovex.lib.kit.text.encoding.AppUtil;
import com.elvovex.lib.text.glyph.TextMarkup;

class GraphicsDemo extends AbstractController {
	
	/**
	 * Built once per instance from the decoded bytes; paint draws it twice, once plain and once
	 * masked by ellipse.
	 */
	private Renderable image = AppHost.getToolkit().createImage(AppUtil.decodeBase64("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAYAAAAf8/9hAAAEG0lEQVQIHQEQBO/7AP8AAP+TcF3/m3pn/6WCb/+kgGz/mnVh/5pyXv+geGH/i21Z/4lqWv+FaVz/Wkg9/452af+ul4v/po6A/wCu8P8AuZ2L/7mbiP+7nov/waKR/8Gkkf+/oI3/wqKQ/8alkP/MsJ7/xKmX/7uklv+LcGT/nYZ7/62Yjf+ghnr/noV2/wCukH7/spR+/7SUgP+1k4D/t5eC/7ydiP/Anov/vJqD/7yagv+xkHv/t5uL/4lvYP+UfW//qZSJ/6KOgv+eiXv/AK6Off+0loL/tZeC/7STgP+5moX/v6CN/7+dif+1kXr/w6KG/7qXgP/BpZT/kHNk/4VtYf+WfnP/k3tw/5B6bP8Au56N/7qdif+5m4b/tpaD/7ubiP/BpJH/waGO/7qXgP+/m4P/sY52/7aYg/9zWUz/XEU9/2FKQf9gST//XUc7/wC7no7/up2I/7KUfv+ujXr/sZB9/7mahf+8mob/vZqD/7yehv+1l4L/vaWQ/4lsXf+Galz/mH1p/5d4Z/+egmz/ALqdjf+5m4b/tZeC/7mYhf+7m4j/u5qG/7yahv+/nYb/uZ6J/7ebi/+5oI7/i29g/6GGc/+2mIX/ro14/7WTe/8Amnpp/5h2Y/+efmr/rYt4/66NeP+mg2//pH1p/6WAZ/+ihnP/oIV1/5d9bf9sUkf/l3pn/62Ldv+YcFf/nnBW/wB6ZFL/hWxZ/4ltWv9jSjn/pYZs/7GRdf+yk3L/tZFy/////wD///8A////AP///wD///8A////AP///wD///8AAKSJdv+pkH7/sZaC/4tpVf+9oYj/waSJ/8GhiP/GpYn/////AP///wD///8A////AP///wD///8A////AP///wAAqIt6/66Qe/+ylID/jmlX/7+dhv/DoIv/vZuC/8Gehf////8A////AP///wD///8A////AP///wD///8A////AACqhnX/rIt2/7CIeP+NY1L/wJuI/8GdiP+8loD/vJZ+/////wD///8A////AP///wD///8A////AP///wD///8AALaTff+wi3b/sIh1/5BkU//EoZD/xKGN/7yWgP+8loD/////AP///wD///8A////AP///wD///8A////AP///wAAtIt6/62Fcv+thXL/kWZV/8illv/JqJb/wp6N/8Kejv////8A////AP///wD///8A////AP///wD///8A////AACxjXX/sItz/7KOev+UbFr/x6aT/8Okkf/Anov/yaya/////wD///8A////AP///wD///8A////AP///wD///8AAAD/AP+wiXL/sItz/4VgT/+ujnr/poNv/6WCb/+xjnr/////AP///wD///8A////AP///wD///8A////AAAAAP/Wgr1UJdh+dwAAAABJRU5ErkJggg=="));
	/**
	 * Polygon copied from the glyph for 'x' in a 100 by 100 box at 10,10; paint uses it as the image
	 * mask.
	 */
	private Polygon ellipse = GlyphShapes.forChar('x', 10, 10, 100, 100).copyMesh();
	/**
	 * Mesh copied from what Circle.createPolygon builds from these five numbers; paint fills it
	 * with leftGauge.
	 */
	private Polygon roundedRectangle = Circle.createPolygon(50, 120, 10, 100, 50).copyMesh();
	/**
	 * Gradient built from these coordinates and two opaque ARGB colors; it is used only as the
	 * fill for roundedRectangle.
	 */
	private Paintable leftGauge = AppHost.getToolkit().createLinearGradient(120, 0, 0xff00ff00, 180, 60, 0xffff0000);
	/**
	 * Radial gradient between two opaque colors; paint hands it to ShapeRenderer.drawShape for the
	 * 100 by 100 box at 120,120.
	 */
	private Paintable rightGauge = AppHost.getToolkit().createRadialGradient(170, 170, 50, 0xff0000ff, 0xffffff00);
	/**
	 * Parsed once; the TINT tag wraps only the word Message, and drawText applies its own red base
	 * color to the rest.
	 */
	private CharSequence tintedMessage = TextMarkup.parse("Test {TINT:ff00ff00}Message{/TINT}!");
	
    final DemoPage owner;
    GraphicsDemo(DemoPage owner) {
		this.owner = owner;
	}

	/**
	 * All four size queries return 0, so the controller reports no width, height, column width or
	 * row height to whatever lays it out.
	 */
	@Override
	public int getColumnWidth(int column) {
		return 0;
	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getRowHeight(int row) {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public void paint(Renderer source) {
		// The plain copy is drawn first, so the masked copy and later shapes land on top of it
		// where they overlap.
		source.drawImage(10, 120, 100, 100, this.image);

		// draw image into mesh with alpha
		source.drawMesh(this.ellipse, image, 0x80ffffff);
		
		// fill mesh with gradient
		source.fillMesh(this.roundedRectangle, this.leftGauge);
		ShapeRenderer.drawCircle(source, 230, 10, 100, 50, 10, 0xff0000ff);
		
		// draw shape at a different location
		source.translate(340, 10);
		// The shear is applied after the 340,10 translation, so the square's 0,0 corner stays at
		// 340,10 and the slant starts from there.
		source.shear(0, 0.5f);
		ShapeRenderer.drawSquare(source, 0, 0, 50, 50, 10, 0x800000ff);
		// Without this reset, the gauge, the alpha mesh and the text below would also be moved and
		// slanted.
		source.resetTransform();
		source.flush();

		// paint gauge
		ShapeRenderer.drawShape(source, 120, 120, 100, 100, rightGauge);
		
		// draw with alpha
		ShapeRenderer.drawMesh(source, 230, 120, 100, 50, 0x80ffffff);
		
		// draw marked up text
		ShapeRenderer.drawText(source, tintedMessage, 0xffff0000, 120, 70);
	}
	
}
