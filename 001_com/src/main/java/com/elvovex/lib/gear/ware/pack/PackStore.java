/*
 * Finds files with one extension under the given directories, starts a load for each, and hands
 * back PackHandle objects with digest sources attached. Each file passes through PartLoader, which
 * checks the header against this store's signature and parses with the serializer from newReader;
 * secured files are first unwrapped by PackFileWrapper. The class also maps pack IDs to file names
 * and to storage places from the platform and core storage. Every constructor registers a
 * signature in the shared POOL, so creating a store has a global side effect.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.ResultHolder;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.loader.SignatureSet;
import com.elvovex.lib.io.BufferedStreamReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.LimitedReader;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.handle.MutableResource;
import com.elvovex.lib.boot.handle.StorageType;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.core.CoreStorage;
import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.gear.ware.packinfo.PackDetails;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.gear.ware.packinfo.PackSheet;
import com.elvovex.lib.gear.ware.packinfo.PackSummary;

/**
 * Locates and loads pack files of one file extension.
 *
 */
public abstract class PackStore {

    /**
     * Shared by all stores; each constructor adds its own signature here and none is removed.
     */
    public final static SignatureSet POOL = SignatureSet.withCapacity(4);

    /**
     * Built from the extension; PartLoader compares the first bytes of each file with its bytes.
     */
    private final ByteSignature digestCache;
    private final String extension;
    private final String mapPrefix;
    private final String dataDir;
    private final String evalDir;

    /* package */ final boolean verifyDigests;

    /**
     * Defaults: prefix map, data directory map/, eval directory map_eval/, and digest checks on.
     */
    protected PackStore(String extension) {
        this(extension, "map", "map/", "map_eval/");
    }

    protected PackStore(String extension, String mapPrefix, String dataDir, String evalDir) {
        this(extension, mapPrefix, dataDir, evalDir, true);
    }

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

    public abstract AbstractSerializer newReader();

    public final ByteSignature getDigests() {
        return digestCache;
    }

    public StoredResource getStoreLocation() {
        // Null when the platform cannot write STORE_CONF storage, so callers must handle null; the
        // next two file getters and getEvalLocation follow the same rule.
        return (BootController.getPlaf().canWrite(StorageType.STORE_CONF)) ? BootController.getPlaf().getTempFile(dataDir) : null;
    }

    public StoredResource getEvalLocation() {
        return (BootController.getPlaf().canWrite(StorageType.STORE_CONF)) ? BootController.getPlaf().getTempFile(evalDir) : null;
    }

    public StoredResource getLinkedLocation() {
        return CoreStorage.openCoreStore("pack").getStoredChild("linked/");
    }

    public StoredResource getPackLocation(String pack) {
        return CoreStorage.openCoreStore("pack").getStoredChild(pack + ".map");
    }

    /**
     * Gives the data directory twice, from getFileOrCreate with false and with true, or an empty
     * array when assets cannot be accessed.
     */
    public StoredResource[] getAssetLocations() {
        // pack based asset locations
        if (BootController.getPlaf().canAccess(StorageType.ASSET)) {
            return new StoredResource[] {
                    BootController.getPlaf().getFileOrCreate(dataDir, false),
                    BootController.getPlaf().getFileOrCreate(dataDir, true)
            };
        } else {
            return new StoredResource[] {};
        }
    }

    public StoredResource getDataFile(ByteValue osBundleId) {
        return (BootController.getPlaf().canWrite(StorageType.STORE_CONF)) ? BootController.getPlaf().getTempFile(dataDir + fileNameFor(osBundleId)) : null;
    }

    public StoredResource getEvalFile(ByteValue osBundleId) {
        return (BootController.getPlaf().canWrite(StorageType.STORE_CONF)) ? BootController.getPlaf().getTempFile(evalDir + fileNameFor(osBundleId)) : null;
    }

    public StoredResource getRefFile(ByteValue osBundleId) {
        // Example: with ID x and extension pk this is linked/ref_x.pk in the pack core store.
        return this.getLinkedLocation().getStoredChild("ref_" + osBundleId + "." + extension);
    }

    public String fileNameFor(ByteValue osBundleId) {
        // Example: prefix map, ID x and extension pk give map_x.pk.
        return mapPrefix + "_" + osBundleId + "." + extension;
    }

    public final PackHandle load(Pack pack, StoredResource root) {
        // Digest sources are tied to root, so every digest read for this pack uses the shared
        // cache entry of that file.
        attachDigests(root, pack);
        return new PackHandle(root, pack);
    }

    public final PackHandle openLinked(Pack pack, StoredResource jar, StoredResource uri) {
        // The jar is copied to uri before anything else, and the digest sources point at the copy;
        // a uri that is not a MutableResource makes the cast throw.
        jar.copyTo((MutableResource)uri);
        attachDigests(uri, pack);
        return new PackHandle(uri, pack);
    }

    /**
     * Attaches a cached digest source to the details, the summary and every sheet. Every digest
     * source shares this root, so all sources of one file share a single cached load in
     * DigestSource.
     */
    private void attachDigests(StoredResource root, Pack pack) {
        pack.getDetails().setListener(new CachedDigest(this, root, PackDetails.NONE));
        if (pack.hasSummary()) {
            pack.getSummary().setSink(new CachedDigest(this, root, PackSummary.TYPE_PACK));
        }
        for (int i = 0; i < pack.getSheetCount(); i++) {
            PackSheet asset = pack.getSheet(i);
            asset.setSink(new CachedDigest(this, root, asset.getSource()));
        }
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
     * Lists the children of every root and keeps those whose names end with the extension string,
     * without checking for a dot. If listing any root throws, the callback fails and returns
     * before any load starts.
     */
    private void loadAll(final Callback callback, final StoredResource[] files, boolean secured) {
        // detect files:
        ObjectList fileList = new ObjectList(64);
        StoredResource[] dirContents;
        for (StoredResource root : files) {
            try {
                dirContents = root.getChildren();
            } catch (Exception e) {
                // The error from listing a root goes straight to the caller's callback.
                callback.fail(e);
                return;
            }
            for (int i = 0; i < dirContents.length; i++) {
                if (dirContents[i].getName().endsWith(extension)) {
                    fileList.add(dirContents[i]);
                }
            }
        }

        // load each file into its own result slot:
        RootLoader loader = RootLoader.create(false);
        // parts[i] and fileList[i] refer to the same file; DigestParseTask relies on this when it
        // pairs packs with files.
        ResultHolder[] parts = new ResultHolder[fileList.size()];
        for (int i = 0; i < fileList.size(); i++) {
            SettableHolder part = new SettableHolder();
            parts[i] = part;
            Callback partCB = loader.createTracker(part);
            // Each file reports into its own tracker, so the done callback registered next runs
            // only after all of them.
            this.loadFileSource(partCB, (Handle)fileList.get(i), secured);
        }

        // collect the packs once all files are done:
        loader.attachDoneCallback(new DigestParseTask(this, parts, fileList, callback));
    }

    /**
     * For a secured file the bytes are unwrapped by PackFileWrapper, and PartLoader is still told
     * false, so it takes the pack from the first object; fetchFileSource sends every part the
     * reader produces to a new PartLoader.
     */
    public final void loadFileSource(Callback callback, Handle file, boolean secured) {
        Handle wrapped = (secured) ? new PackFileWrapper(this, file) : file;
        fetchFileSource(callback, wrapped, false);
    }

    /* package */ final void fetchFileSource(Callback callback, Handle file, boolean secured) {
        // load and parse file:
        ByteReader.wrap(LimitedReader.create(BufferedStreamReader.create(file.getInput(2048)), 2)).accept(new PartLoader(this, callback, secured, file));
    }

}
