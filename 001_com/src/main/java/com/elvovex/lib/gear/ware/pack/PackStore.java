package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.base.data.ObjectReader;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.base.data.ResultHolder;
import com.elvovex.lib.loader.SignatureSet;
import com.elvovex.lib.base.data.stream.BufferedStream;
import com.elvovex.lib.base.data.stream.PartStream;
import com.elvovex.lib.base.data.stream.StreamSplitter;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.d.values.Octet;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.core.file.Executor;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.GearFiles;
import com.elvovex.lib.gear.ware.packinfo.Pack;

/**
 * Locates and loads pack files of one file extension.
 *
 */
public abstract class PackStore {

    /**
     * Shared by every store; each constructor adds its own signature, so creating stores registers
     * one each.
     */
    public final static SignatureSet POOL = SignatureSet.withCapacity(4);

    private final ByteSignature digestCache;
    private final String extension;
    private final String mapPrefix;
    private final String dataDir;
    private final String evalDir;

    /* package */ final boolean verifyDigests;

    protected PackStore(String extension) {
        this(extension, "map", "map/", "map_eval/");
    }

    protected PackStore(String extension, String mapPrefix, String dataDir, String evalDir) {
        this(extension, mapPrefix, dataDir, evalDir, true);
    }

    /**
     * The signature text is the extension itself, with 4 passed as an argument; PartLoader
     * compares leading file bytes against these bytes.
     */
    protected PackStore(String extension, String mapPrefix, String dataDir, String evalDir, boolean verifyDigests) {
        // one signature for all files of this store, registered in the shared pool:
        digestCache = ByteSignature.of(extension, extension, 4);
        POOL.add(digestCache);

        this.extension = extension;
        this.mapPrefix = mapPrefix;
        this.dataDir = dataDir;
        this.evalDir = evalDir;
        this.verifyDigests = verifyDigests;
    }

    public abstract ObjectReader newReader();

    public final ByteSignature getDigests() {
        return digestCache;
    }

    /**
     * Null when the store configuration location is not writable; the same holds for the eval and
     * data/eval file getters.
     */
    public StoredResource getStoreLocation() {
        return (BootController.files.isWritable(StorageType.STORE_CONF)) ? BootController.files.storeFile(dataDir) : null;
    }

    public StoredResource getEvalLocation() {
        return (BootController.files.isWritable(StorageType.STORE_CONF)) ? BootController.files.storeFile(evalDir) : null;
    }

    public StoredResource getLinkedLocation() {
        return GearFiles.folder("pack").child("linked/");
    }

    public StoredResource getPackLocation(String pack) {
        return GearFiles.folder("pack").child(pack + ".map");
    }

    /**
     * Two locations, the asset folder and the resolved folder, when assets are available;
     * otherwise an empty array, never null.
     */
    public StoredResource[] getAssetLocations() {
        // pack based asset locations
        if (BootController.files.isAvailable(StorageType.ASSET)) {
            return new StoredResource[] {
                    BootController.files.assetFile(dataDir),
                    BootController.files.resolveFile(dataDir, true)
            };
        } else {
            return new StoredResource[] {};
        }
    }

    public StoredResource getDataFile(Octet osBundleId) {
        return (BootController.files.isWritable(StorageType.STORE_CONF)) ? BootController.files.storeFile(dataDir + fileNameFor(osBundleId)) : null;
    }

    public StoredResource getEvalFile(Octet osBundleId) {
        return (BootController.files.isWritable(StorageType.STORE_CONF)) ? BootController.files.storeFile(evalDir + fileNameFor(osBundleId)) : null;
    }

    /**
     * Example: osBundleId 5 with extension "pak" gives "linked/ref_5.pak".
     */
    public StoredResource getRefFile(Octet osBundleId) {
        return this.getLinkedLocation().child("ref_" + osBundleId + "." + extension);
    }

    /**
     * Example: default prefix "map", id 5, extension "pak" gives "map_5.pak".
     */
    public String fileNameFor(Octet osBundleId) {
        return mapPrefix + "_" + osBundleId + "." + extension;
    }

    public final PackHandle load(Pack pack, StoredResource root) {
        return new PackHandle(this, root, pack);
    }

    /**
     * Copies the jar to uri first, so the handle and its digest sources read the copy.
     */
    public final PackHandle openLinked(Pack pack, StoredResource jar, StoredResource uri) {
        jar.copyTo((MutableResource)uri);
        return new PackHandle(this, uri, pack);
    }

    public void loadFile(final Callback callback, final StoredResource file) {
        this.loadFile(callback, file, false);
    }

    public void loadFile(final Callback callback, final StoredResource file, boolean secured) {
        loadAll(callback, new StoredResource[]{file}, secured);
    }

    public void loadAll(final Callback callback, final StoredResource... files) {
        this.loadAll(callback, files, false);
    }

    /**
     * The first folder that cannot be listed reports one error and stops; no files are loaded and
     * no result follows.
     */
    private void loadAll(final Callback callback, final StoredResource[] files, boolean secured) {
        // detect files:
        ObjectList fileList = new ObjectList(64);
        StoredResource[] dirContents;
        for (StoredResource root : files) {
            try {
                dirContents = root.list();
            } catch (Exception e) {
                callback.fail(e);
                return;
            }
            for (int i = 0; i < dirContents.length; i++) {
                // Matches on the name suffix only, so a name ending in the extension without a dot
                // also matches.
                if (dirContents[i].getName().endsWith(extension)) {
                    fileList.add(dirContents[i]);
                }
            }
        }

        // load each file into its own result slot:
        RootLoader loader = RootLoader.create(false);
        ResultHolder[] parts = new ResultHolder[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            parts[i] = new ResultHolder();
            Callback partCB = loader.callbackFor(parts[i]);
            this.loadFileSource(partCB, (Executor)fileList.get(i), secured);
        }

        // collect the packs once all files are done:
        loader.whenDone(new DigestParseTask(this, parts, fileList, callback));
    }

    /**
     * Secured files are read through a byte mask, but parsing is always called with secured false,
     * so the pack is read from the first part.
     */
    public final void loadFileSource(Callback callback, Executor file, boolean secured) {
        Executor wrapped = (secured) ? new PackFileWrapper(this, file) : file;
        fetchFileSource(callback, wrapped, false);
    }

    /* package */ final void fetchFileSource(Callback callback, Executor file, boolean secured) {
        // load and parse file:
        PartStream.of(StreamSplitter.split(BufferedStream.of(file.open(2048)), 2)).forEachPart(new PartLoader(this, callback, secured, file));
    }

}
