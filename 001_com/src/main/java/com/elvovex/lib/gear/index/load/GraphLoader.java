/*
 * Builds a Relations graph as a chain of asynchronous service requests, each fetched in slices of
 * 100 and resumed by a per-stage callback that re-enters this class with the next offset. The
 * stages run in a fixed order: locations up to a counted total, then relations for every profile,
 * then tags, routes and block flags over the ids collected from relations. Between stages the
 * graph gets profile data and linked groups. Any failure goes to the caller's fail, and the sorted
 * graph goes to its succeed.
 */
package com.elvovex.lib.gear.index.load;

import com.elvovex.lib.boot.identity.Identicator;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.data.table.Slice;
import com.elvovex.lib.core.util.array.ArrayCopy;
import com.elvovex.lib.core.util.array.ArraySearch;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.core.util.collection.StringMap;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.Account2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.relation.Neighbour;
import com.elvovex.lib.gear.relation.Neighbours;
import com.elvovex.lib.gear.relation.Relation;
import com.elvovex.lib.gear.relation.RelationType;
import com.elvovex.lib.gear.relation.Relations;

final public class GraphLoader {
	
  /**
   * GraphStartCallback builds the graph from the returned count and enters indexLocations.
   */
  public static void start(Callback callback, Session context) {
  	callback.update(0);
	  context.getClient().getIndexService().requestCount(new GraphStartCallback(callback, context));
	}
	
	/**
	 * While start is below total this requests the next 100 locations and LocationChunkCallback
	 * re-enters with start + 100; the else branch runs once, and at once when total is zero.
	 */
	static void indexLocations(Callback callback, Session context, Relations graph, long start, long total) {
	  // index locations...
	  if (start < total) {
	  	// get next
	  	final long chunk = 100;
	    context.getClient().getIndexService().requestLocations(new LocationChunkCallback(callback, start, total, graph, context), start, chunk);

		} else {
			// update with profile data
			for (int index = 0; index < graph.getNodeCount(); index++) {
				Account2 account = graph.getContact(index);
				graph.updateProfile(account.getProfile(), account.getSettings(), account.getExtras().getToken(), account.getTitle(), account.getExtras().getLabel());
			}
			
			// group all accounts that share the same token or key
			StringMap tokenGroups = new StringMap(graph.getNodeCount());
			StringMap keyGroups = new StringMap(graph.getNodeCount());
			for (int index = 0; index < graph.getNodeCount(); index++) {
			  Account2 account = graph.getContact(index);
			  
			  // token
			  String token = account.getExtras().getToken();
			  // A null from get means the token is new, so an empty group is created and stored
			  // under it.
			  OrderedObjectSet tokenGroup = (OrderedObjectSet) tokenGroups.get(token);
			  if (tokenGroup == null) {
			    tokenGroup = new OrderedObjectSet(4);
			    tokenGroups.put(token, tokenGroup);
			  }
			  tokenGroup.add(account.getProfile());
			  
			  // IP address
			  String key = account.getTitle();
			  OrderedObjectSet keyGroup = (OrderedObjectSet) keyGroups.get(key);
			  if (keyGroup == null) {
				  keyGroup = new OrderedObjectSet(4);
				  keyGroups.put(key, keyGroup);
			  }
			  keyGroup.add(account.getProfile());
			}
			
			for (int index = 0; index < tokenGroups.size(); index++) {
			  String token = (String) tokenGroups.keyAt(index);
			  // Tokens found in Identicator.knownAddresses are never linked, whatever the group
			  // size.
			  if (ArraySearch.indexOf(Identicator.knownAddresses, token) < 0) {  // skip non-distinctive ones
				  // Only groups of two or more are linked; title groups below follow the same rule
				  // but have no exclusion list.
				  if (((OrderedObjectSet) tokenGroups.get(token)).size() >= 2) {
					  graph.linkGroup(RelationType.LOCATION_ID, (OrderedObjectSet) tokenGroups.get(token));
				  }
			  }
			}
			
			for (int index = 0; index < keyGroups.size(); index++) {
			  String key = (String) keyGroups.keyAt(index);
			  if (((OrderedObjectSet) keyGroups.get(key)).size() >= 2) {
			    graph.linkGroup(RelationType.LOCATION_IP, (OrderedObjectSet) keyGroups.get(key));
			  }
			}
			  
			// we got locations, continue to relations...
			UserId[] items = new UserId[graph.getProfileCount()];
			// One config id per profile, in profile order, becomes the item list for the relation
			// stage.
			for (int index = 0; index < graph.getProfileCount(); index++) {
				items[index] = graph.getProfileAt(index).getConfig();
			}
			indexRelations(callback, context, graph, 0, items);
		}
	}

	static void indexRelations(Callback callback, Session context, Relations graph, long offset, UserId[] items) {
  	// link all relations...
    if (offset < items.length) {
      // get next
  		final long chunk = 100;
  		context.getClient().getRelationService().requestRelations(new RelationChunkCallback(callback, offset, items, graph, context), new Slice(items, offset, chunk));
  
    } else {
	    // link all relations with a level of at least 42
    	for (int index = 0; index < graph.getContactCount(); index++) {
    		Neighbours relations = graph.getNodeAt(index).getNeighbours();
    		
    		for (int inner = 0; inner < relations.size(); inner++) {
    			Neighbour relation = relations.get(inner);
    			// Neighbours at level 42 or above are linked to their owner as a RELATION pair;
    			// lower levels stay unlinked.
    			if (relation.getLevel() >= 42) {
    		  	  graph.linkPair(RelationType.RELATION, relations.getOwner(), relation.getTarget());
    			}
    		}
    	}
    	
    	// index tags...
	    OrderedObjectSet tagKeyList = new OrderedObjectSet(graph.getRelationCount() * 3); // reserve room for about 3 per relation
	    // Every entry of every relation goes into one list, so toArray(UserId.class) needs them
	    // all to be UserId; that array then serves tags, routes and block flags alike.
	    for (int index = 0; index < graph.getRelationCount(); index++) {
	      Relation relation = graph.getRelation(index);
	      for (int inner = 0; inner < relation.size(); inner++) {
	        tagKeyList.add(relation.get(inner));
	      }
	    }
	    indexTags(callback, context, graph, 0, (UserId[]) tagKeyList.toArray(UserId.class));
    }
  }

	static void indexTags(Callback callback, Session context, Relations graph, long offset, UserId[] items) {
  	// we got them all? continue to routes.
    if (offset < items.length) {
      // get next
  		final long chunk = 100;
  		context.getClient().getIndexService().requestTags(new TagChunkCallback(callback, offset, items, graph, context), new Slice(items, offset, chunk));
    	
    } else {
    	// The same items array starts the route stage from offset 0.
    	indexRoutes(callback, context, graph, 0, items);
    }
  }

  static void indexRoutes(Callback callback, Session context, Relations graph, long offset, UserId[] items) {
  	// index all routes
    if (offset < items.length) {
      // get next 
  		final long chunk = 100;
  		context.getClient().getIndexService().requestRoutes(new RouteChunkCallback(callback, offset, items, graph, context), new Slice(items, offset, chunk));
    	
    } else {
  		finish(callback, context, graph, 0, items);
    }
  }

	/**
	 * This stage copies its own window and clamps the end to items.length, so 250 items give
	 * windows 0-100, 100-200 and 200-250; BatchCallback must step by the same 100 or ids are
	 * skipped or repeated.
	 */
	static void finish(Callback callback, Session context, Relations graph, long offset, UserId[] items) {
  	// fix sorting of relations & mark blocked relations...
    if (offset < items.length) {
      // get next
      final long batchSize = 100;
  		context.getClient().getBlockService().requestBlocked(new BatchCallback(callback, offset, items, graph, context), (UserId[]) ArrayCopy.copyOfRange(items, (int) offset, (int) MathUtil.min(offset + batchSize, items.length)));
  		
    } else {
      // all done, sort all relations...
      graph.sortRelations();
      
      // return to client...
      callback.succeed(graph);
    }
  }
	
}
