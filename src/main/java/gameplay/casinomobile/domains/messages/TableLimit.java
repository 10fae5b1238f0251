/*
 * Builds a table's list of Limit entries from a JSON object that holds "table" and a "limits"
 * array, and looks up entries by id.
 */
package gameplay.casinomobile.domains.messages;

import gameplay.casinomobile.domains.Limit;

import java.io.Serializable;
import java.util.ArrayList;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class TableLimit implements Serializable {
    public int table;
    public ArrayList<Limit> limits;

    public static TableLimit from(ObjectNode limitsRootNode) {
        TableLimit tl = new TableLimit();
        tl.table = limitsRootNode.get("table").asInt();
        ArrayList<Limit> limits = tl.limits = new ArrayList<>();

        // "limits" must be an array, and each element is cast to ObjectNode before Limit.from
        // converts it.
        final ArrayNode arrayNode = (ArrayNode) limitsRootNode.get("limits");

        for (JsonNode n : arrayNode) {
            limits.add(Limit.from((ObjectNode) n));
        }
        return tl;
    }

    /**
     * Linear scan that returns the first limit with a matching id, or null when none matches.
     */
    public Limit find(long limitId) {
        for (Limit limit : limits) {
            if (limit.id == limitId)
                return limit;
        }
        return null;
    }
}
