package com.elvovex.lib.shape.map;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.handle.Handle;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.shape.PolygonBuilder;
import com.elvovex.lib.text.StringUtil2;

/**
 * Receives the loaded map text as a Callback, parses its JSON "paths" entries into polygon shapes
 * and reports the resulting ShapeGroup to the wrapped listener. Each entry's path string is read
 * command by command: m and l move relative to the current point, M and L set it absolutely, and z
 * or Z closes the polygon built so far. The closed polygons of an entry are combined into one
 * shape, stored under the entry's name in lower case. Errors from parsing and from loading both
 * reach the listener's fail, with a message naming the source.
 */
final class PathParser extends Callback {

	
	final Callback listener;
	final Handle source;
	
	PathParser(Callback listener, Handle source) {
		this.listener = listener;
		this.source = source;
	}
	
	public void parse(String value) {
		try {
			// parse data to paths
			JsonValue pathsJson = new JsonReader().parse(value).get("paths");
			
			ShapeGroup shapes = ShapeGroup.of(pathsJson.size);
			ObjectList paths = new ObjectList(16);
			PolygonBuilder builder = PolygonBuilder.create(50, true);
			for(int j = 0; j < pathsJson.size; j++) {
				// find path
				String canton = pathsJson.get(j).name;
				String path = pathsJson.get(j).getString("path");
					
				// create shape for this path
				int i = 0;
				// The current point restarts at the origin for every entry, so a leading relative
				// m is measured from (0,0).
				float x = 0;
				float y = 0;
				float dx, dy; // parsed values
				while (i < path.length()) {
					char type = path.charAt(i++);
					switch (type) {
					case 'm':
					case 'l':
						// find end
						int j_ = StringUtil2.indexOfAny((CharSequence) path, (CharSequence) "mMlLzZ", i);
						String vector = path.substring(i, j_); 
						String[] vectors = StringUtil2.splitChar(vector, ',');
						dx = Float.parseFloat(vectors[0]);
						dy = Float.parseFloat(vectors[1]);
						i = j_;
						// relative position
						x += dx;
						y += dy;
						// both a move and a line add the position to the path
						if (type == 'l' || type == 'm') {
							builder.addPoint(x, y);
						}
						break;
						
					case 'M':
					case 'L':
						// find end
						j_ = StringUtil2.indexOfAny((CharSequence) path, (CharSequence) "mMlLzZ", i);
						vector = path.substring(i, j_); 
						vectors = StringUtil2.splitChar(vector, ',');
						dx = Float.parseFloat(vectors[0]);
						dy = Float.parseFloat(vectors[1]);
						i = j_;
						// absolute position
						x = dx;
						y = dy;
						// both a move and a line add the position to the path
						if (type == 'L' || type == 'M') {
							builder.addPoint(x, y);
						}
						break;
						
					case 'z':
					case 'Z':
						// finish polygon
						paths.add(builder.build());
						builder = PolygonBuilder.create(50, true);
						break;
						
					default:
						// ups...
						throw new GeneralException("Coordinate type not implemented: " + type);
					}
				}
				
				// add new shape here
				shapes.putShape(StringUtil2.toLower(canton), com.elvovex.lib.shape.ShapeGroup.combine((Shape[]) paths.toArray(Shape.class)));
				
				// reset paths
				paths.clear();
			}
			
			// call back
			listener.succeed(shapes);
		} catch (Exception e) {
			// This also catches the exception thrown for an unknown command letter, so every parse
			// failure is reported through the listener rather than thrown to the caller.
			listener.fail(FullException.wrap(e, "ErrorParsingVectorDataXETC[i18n]: Error parsing vector data from \"{0}\".", source.toString()));
		}
	}
	
	@Override
	public void fail(Exception e) {
		listener.fail(FullException.wrap(e, "ErrorLoadingVectorDataXETC[i18n]: Error loading vector data from \"{0}\".", source.toString()));
	}

	@Override
	public void succeed(Object value) {
		// Loading succeeded, so the value is the file text; parsing and the final callback run
		// within this same call.
		parse((String) value);
	}
	
	
}
