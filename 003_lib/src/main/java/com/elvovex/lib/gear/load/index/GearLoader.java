package com.elvovex.lib.gear.load.index;

import com.elvovex.lib.array.ArraySearch;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.identity.Identicator;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.gear.account.Account2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.relation.Evidence;
import com.elvovex.lib.gear.relation.Graph;
import com.elvovex.lib.gear.relation.Neighborhood;
import com.elvovex.lib.gear.relation.Relation;
import com.elvovex.lib.gear.relation.RelationType;
import com.elvovex.lib.math.MathUtil;

/**
 * The center piece that creates a graph from the stored accounts. The loader is non-blocking
 * and invokes the callback once completed.
 */
public final class GearLoader {

	/**
	 * Entry point of the pipeline: locations, relations, links, merges, filter flags, each loaded
	 * in batches of 100 and chained through the callbacks; only the final step calls succeed, and
	 * any failure is passed straight to the given callback.
	 */
	public static void start(final Callback callback, final Session context){
	  callback.update(0f);

	  // start loading gears
	  context.getManager().getLoader().load(new InitCallback(callback, context));
	}

	/**
	 * Recurses once per batch of LOCATION_BATCH_SIZE ids via LocationCallback until i reaches
	 * maxId; the indexing below runs only after every batch has been added.
	 */
	static void indexLocations(final Callback callback, final Session context, final Graph graph, final long i, final long maxId){
		if (i >= maxId){
			// assign profiles
			int itemCount = graph.getItemCount();
			for (int index = 0; index < itemCount; index++){
			  Account2 item = graph.getItem(index);
				// Profiles must exist before the indices and relations are built, since the member
				// id list further down is read from the profiles.
				graph.setProfile(item.getProfile(), item.getSettings(), item.getExtras().getName(), item.getTitle(), item.getExtras().isVerified());
			}
			
			// create indices of the users sharing a location identifier or IP address
			OrderedMap locationIndex = new OrderedMap(graph.getItemCount());
			OrderedMap ipIndex = new OrderedMap(graph.getItemCount());
      itemCount = graph.getItemCount();
			for (int n = 0; n < itemCount; n++) {
				Account2 item = graph.getItem(n);

				// location based indices
				final String locationId = item.getExtras().getName();
				// Users are grouped by location id; a first sighting creates the group, so every
				// key maps to at least one member.
				OrderedObjectSet members = (OrderedObjectSet) locationIndex.get(locationId);
				if (members == null) {
					members = new OrderedObjectSet(LOCATION_INDEX_SIZE); // size for local relationships
					locationIndex.put(locationId, members);
				}
				members.add(item.getProfile());

				// IP address based indices
				final String ipAddress = item.getTitle();
				members = (OrderedObjectSet) ipIndex.get(ipAddress);
				if (members == null) {
					members = new OrderedObjectSet(LOCATION_INDEX_SIZE); // size for local relationships
					ipIndex.put(ipAddress, members);
				}
				members.add(item.getProfile());
			}

			// skip location indices with just one member & indices with identity locations
			for (int n = 0; n < locationIndex.size(); n++) {
				String locationId = (String) locationIndex.keyAt(n);
				// A group is kept only if its key is not in Identicator.knownIdentities and it has
				// at least LOCATION_RELEVANCY (2) members; for example, one user alone at a
				// location gives no index.
				if (ArraySearch.indexOf(Identicator.knownIdentities, locationId) < 0 && ((OrderedObjectSet) locationIndex.get(locationId)).size() >= LOCATION_RELEVANCY) {
					// just keep indices with ONLY non identity locationId with more than one member
					graph.addRelations(RelationType.LOCATION_ID, ((OrderedObjectSet) locationIndex.get(locationId)));
				}
			}
			
			// skip ip indices with just one member
			for (int n = 0; n < ipIndex.size(); n++) {
				String ipAddress = (String) ipIndex.keyAt(n);
				// IP groups use the same size threshold but have no identity exclusion.
				if (((OrderedObjectSet) ipIndex.get(ipAddress)).size() >= LOCATION_RELEVANCY) {
					graph.addRelations(RelationType.LOCATION_IP, ((OrderedObjectSet) ipIndex.get(ipAddress)));
				}
			}

			// collect the user ids of all profiles
			UserId[] memberIds = new UserId[graph.getProfileCount()];
			for (int n = 0; n < graph.getProfileCount(); n++) {
				memberIds[n] = graph.getProfileAt(n).getId();
			}
			GearLoader.indexRelations(callback, context, graph, 0, memberIds);
			
		} else {
			// load in batches
		  context.getManager().getCart().loadRange(new LocationCallback(callback, i, maxId, graph, context), i, LOCATION_BATCH_SIZE);
		}
	}

	/**
	 * Neighborhoods for the profile ids are fetched in batches of RELATION_BATCH_SIZE on the
	 * executor; relations are built only once offset passes the end of the array.
	 */
	static void indexRelations(final Callback callback, final Session context, final Graph graph, final long offset, final UserId[] items) {
		if (offset >= items.length) {
			// assign all relationships
			int evidenceCount = graph.getEvidenceCount();
			for (int n = 0; n < evidenceCount; n++) {
				Neighborhood neighborhood = graph.getNeighborhoodAt(n).getNeighborhood();
				int entryCount = neighborhood.getCount();
				for (int j = 0; j < entryCount; j++) {
					Evidence entry = neighborhood.getEntryAt(j);
					// Evidence below RELATION_WEIGTH (42) adds no relation, so weight 41 is
					// dropped and weight 42 is kept.
					if (entry.getPercent() >= RELATION_WEIGTH) {
						// only connect relations with certain weight
						graph.addRelation(RelationType.RELATION, neighborhood.getOwner(), entry.getOwner());
					}
				}
			}
			
			// The set removes ids that appear in several relations, so each member is loaded once
			// in the later steps.
			OrderedObjectSet memberIds = new OrderedObjectSet(graph.getRelationCount() * 3); // just a rough estimate
			int relationCount = graph.getRelationCount();
      for (int n = 0; n < relationCount; n++) {
				Relation relation = graph.getRelationAt(n);
				for (int j = 0; j < relation.getMemberCount(); j++) {
					memberIds.add(relation.getMember(j));
				}
			}

			loadEntries(callback, context, graph, 0, (UserId[]) memberIds.toArray(UserId.class));
			
		} else {
			context.getManager().getRelations().submit(new RelationCallback(callback, offset, items, graph, context), new KeyList(items, offset, RELATION_BATCH_SIZE));
		}
	}
	
	/**
	 * Loads links for the relation members in batches of LINK_BATCH_SIZE, then moves on to loading
	 * merges.
	 */
	static void loadEntries(final Callback callback, final Session context, final Graph graph, final long offset, final UserId[] items) {
		if (offset >= items.length) {
			loadItems(callback, context, graph, 0, items);
		} else {
			context.getManager().getLoader().loadKeys(new LinkCallback(callback, offset, items, graph, context), new KeyList(items, offset, LINK_BATCH_SIZE));
		}
	}
	
	static void loadItems(final Callback callback, final Session context, final Graph graph, final long offset, final UserId[] items) {
		if (offset >= items.length) {
			finish(callback, context, graph, 0, items);
		} else {
			context.getManager().getLoader().loadFlags(new MergeCallback(callback, offset, items, graph, context), new KeyList(items, offset, ACCOUNT_BATCH_SIZE));
		}
	}
	
	static void finish(final Callback callback, final Session context, final Graph graph, final long offset, final UserId[] items) {
		if (offset >= items.length) {

			// and sort the relations
			graph.sortRelations();

			callback.succeed(graph);
			
		} else {
			// The last batch is cut at items.length, so 250 ids give batches of 100, 100 and 50.
			UserId[] batch = (UserId[]) ArrayUtil.copyOfRange(items, (int) offset, (int)MathUtil.min(offset + ACCOUNT_BATCH_SIZE,  items.length));
			context.getManager().getFilter().check(new FilterCallback(callback, offset, items, graph, context), batch);
		}
	}
	
	private final static int LOCATION_INDEX_SIZE = 4; // initial size of a location index
	private final static int LOCATION_RELEVANCY = 2; // location shared by at least x people
	final static int RELATION_BATCH_SIZE = 100;
	final static int LINK_BATCH_SIZE = 100;
	final static int ACCOUNT_BATCH_SIZE = 100;
	/**
	 * Batch sizes must match the increments the callbacks add to offset, or ids would be skipped
	 * or loaded twice.
	 */
	final static long LOCATION_BATCH_SIZE = 100l;
	private final static int RELATION_WEIGTH = 42; // connections weighted below are left out
	
}
