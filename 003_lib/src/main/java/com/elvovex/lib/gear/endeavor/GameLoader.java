package com.elvovex.lib.gear.endeavor;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.handle.ByteOutput;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.gear.game.match.Session;
import com.elvovex.lib.gear.game.match.record.MoveRecord;
import com.elvovex.lib.io.ByteArrayOutput;
import com.elvovex.lib.io.ByteArrayReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.Loader;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.loader.SignatureSet;

/**
 * Base of the loaders of saved games kept in the application's storage: one folder per kind of
 * game, one file per save. A save file holds the signature bytes, the bundle (the listing header,
 * written with getCache()) and the game record (written with getConfig() for the match).
 * The work runs on the calling thread; the result goes to the callback.
 */
public abstract class GameLoader {

	/**
	 * Signatures of pooled (cached) game data files, filled by the formats that register there.
	 */
	public static final SignatureSet POOL = SignatureSet.withCapacity(4);
	
	private final String folder;
	private final String extension;
	private final ByteSignature signature;
	
	/**
	 * @param folder the folder of the saves in the application's storage
	 * @param extension the file extension of a save (without the dot)
	 * @param magic the ASCII characters every save file starts with
	 * @param pooled true to register the format's signature in POOL
	 */
	protected GameLoader(String folder, String extension, String magic, boolean pooled) {
		this.folder = folder;
		this.extension = extension;
		this.signature = ByteSignature.of(extension, magic);
		if (pooled) {
			POOL.add(signature);
		}
	}
	
	/**
	 * The serializer of the bundle (listing header) of a save.
	 */
	public abstract Serializer getCache();
	
	/**
	 * The serializer of the match of a saved game record.
	 */
	public abstract Serializer getConfig();
	
	/**
	 * Creates the bundle (listing header) for the given match.
	 */
	public abstract GameBundle createBundle(Session session);
	
	/**
	 * The folder holding the saves: the core store of the folder's name (in the store base), as
	 * this package's stats keep theirs ("saga").
	 */
	public StoredResource getFolderPath() {
		return CoreStorage.openCoreStore(folder);
	}
	
	/**
	 * The save file of the given match.
	 */
	public StoredResource getFile(Session session) {
		return getFolderPath().getStoredChild(createBundle(session).getKey() + "." + extension);
	}
	
	/**
	 * Lists the saves in the folder; the callback receives a BundleEntry[] (files that are no save
	 * of this format are skipped).
	 */
	public void listGames(Callback callback, StoredResource folder) {
		try {
			ObjectList entries = new ObjectList(16);
			if (folder.exists()) {
				StoredResource[] files = folder.getChildren();
				for (int i = 0; i < files.length; i++) {
					if (!files[i].isDirectory() && extension.equals(files[i].getExtension())) {
						OpReader in = open(files[i]);
						if (in != null) {
							GameBundle bundle = (GameBundle) getCache().read(in);
							in.close();
							// the preview image is read from the file when first shown
							bundle.setListener(new CachedStatsRelease(this, files[i]));
							entries.add(new BundleEntry(files[i], bundle));
						}
					}
				}
			}
			BundleEntry[] result = new BundleEntry[entries.size()];
			for (int i = 0; i < result.length; i++) {
				result[i] = (BundleEntry) entries.get(i);
			}
			callback.succeed(result);
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
	/**
	 * Loads a save file: the callback receives its bundle (GameBundle) when bundleOnly is set,
	 * else its game record (MoveRecord).
	 */
	public void loadParts(Callback callback, Handle file, boolean bundleOnly) {
		try {
			OpReader in = open(file);
			if (in == null) {
				throw new IoException("Not a saved game: " + file);
			}
			Object bundle = getCache().read(in);
			Object result = bundleOnly ? bundle : MoveRecord.codec.read(in, getConfig());
			in.close();
			callback.succeed(result);
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
	/**
	 * Loads the game record (MoveRecord) of a save file.
	 */
	public void loadGame(Callback callback, StoredResource file) {
		loadParts(callback, file, false);
	}
	
	/**
	 * Saves the game record to its file (named by the key of its bundle), replacing an older save.
	 */
	public void createSave(VoidCallback callback, MoveRecord record) {
		try {
			GameBundle bundle = createBundle(record.getMatch());
			
			ByteArrayOutput bytes = new ByteArrayOutput();
			OpWriter out = new OpWriter(new DataWriter(GrowableBuffer.unwrap(bytes)));
			getCache().write(out, bundle);
			MoveRecord.codec.write(out, getConfig(), record);
			out.close();
			
			StoredResource folder = getFolderPath();
			if (!folder.exists()) {
				folder.createFile();
			}
			StoredResource file = folder.getStoredChild(bundle.getKey() + "." + extension);
			ByteOutput output = file.getOutput();
			try {
				output.write(signature.getBytes());
				output.write(bytes.toByteArray());
			} finally {
				output.close();
			}
			callback.succeed();
		} catch (Exception e) {
			callback.fail(e);
		}
	}
	
	/**
	 * Reads the file and returns a reader positioned after the signature, or null if the file does
	 * not start with the signature.
	 */
	private OpReader open(Handle file) {
		byte[] data = Loader.readBytes(file);
		if (!signature.matchesBytes(data)) {
			return null;
		}
		int start = signature.getBytes().length;
		byte[] body = new byte[data.length - start];
		System.arraycopy(data, start, body, 0, body.length);
		return new OpReader(ByteReader.wrap(ByteArrayReader.wrap(body)));
	}
	
}
