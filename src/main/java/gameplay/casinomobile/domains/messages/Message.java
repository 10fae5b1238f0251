/*
 * Wraps a Jackson ObjectNode whose "kind" field names the message type and mirrors that value in
 * the kind field. A message is either built empty from a kind or wrapped around a node that has
 * already been parsed. toString serializes the node back to JSON. One shared mapper supplies the
 * node factory, and the ping message is built once and returned as the same instance each time.
 */
package gameplay.casinomobile.domains.messages;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class Message {
    private static final Message mPing;

    private static final ObjectMapper mMapper;

    static {
        // The mapper must be assigned before create runs, because the Message(String) constructor
        // uses its node factory.
        mMapper = new ObjectMapper();
        mPing = create("tcpPing");
    }

    public String kind;
    public ObjectNode content;

    public Message() {
    }

    public Message(JsonNode node) {
        // The node must contain "kind". wrap checks the ObjectNode type before this cast runs.
        content = (ObjectNode) node;
        kind = content.get("kind").asText();
    }

    public Message(String kind) {
        this.kind = kind;
        content = mMapper.getNodeFactory().objectNode();
        content.put("kind", kind);
    }

    public static Message create(String kind) {
        return new Message(kind);
    }

    public static Message ping() {
        // The same mutable instance is shared by every caller of ping.
        return mPing;
    }

    public static Message wrap(JsonNode node) {
        if (!(node instanceof ObjectNode)) {
            throw new IllegalArgumentException(
                    "Not support other type except ObjectNode");
        }
        return new Message(node);
    }

    /**
     * Returns -1 when the content has no "table" field.
     */
    public int tableId() {
        if (content.has("table")) {
            return content.get("table").asInt();
        }
        return -1;
    }

    @Override
    public String toString() {
        return content.toString();
    }

}
