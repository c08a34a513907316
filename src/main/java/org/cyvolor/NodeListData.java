/*
 * Carries the node/list reply's node list in two forms. write and read move it through a Protocol
 * as a struct whose only field, id 1, is a list of NodeInfo structs. toJson and fromJson map it to
 * a JSON object under the key nodes. Per-element work goes to NodeInfo, so this class handles only
 * the list framing and the null case.
 */
package org.cyvolor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Vector;

/**
 * The data of a node/list reply: the nodes in the server's order, absent when null.
 */
public class NodeListData implements JsonSerializable {
    private static final StructDescriptor STRUCT_DESC = new StructDescriptor("");
    /**
     * The name nodes is also the JSON key. The id 1 and type 15 must match the check in read, or a
     * written list would be skipped when read back.
     */
    public static final FieldDescriptor NODES_FIELD = new FieldDescriptor("nodes", (byte) 15, (short) 1);
    private Vector<NodeInfo> nodes;

    public NodeListData() {
    }

    /**
     * The caller's Vector is kept itself, not copied, so later changes to it show up in what write
     * and toJson produce.
     */
    public NodeListData(Vector<NodeInfo> nodes) {
        this.nodes = nodes;
    }

    public Vector<NodeInfo> getNodes() {
        return nodes;
    }

    @Override
    public void write(Protocol protocol) throws ProtocolException {
        protocol.writeStructBegin(STRUCT_DESC);
        if (nodes != null) {
            protocol.writeFieldBegin(NODES_FIELD);
            // The header records element type 12, the type read accepts for struct fields, and the
            // size, so a reader knows how many NodeInfo structs follow. For 3 nodes it announces 3
            // entries.
            protocol.writeListBegin(new ListHeader((byte) 12, nodes.size()));
            for (NodeInfo node : nodes) {
                node.write(protocol);
            }
            protocol.writeListEnd();
            protocol.writeFieldEnd();
        }
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        while (true) {
            FieldDescriptor field = protocol.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            if (field.id == 1 && field.type == 15) {
                ListHeader list = protocol.readListBegin();
                // A second id-1 field in the same input replaces the earlier list instead of
                // adding to it.
                nodes = new Vector<NodeInfo>(list.size);
                for (int i = 0; i < list.size; i++) {
                    NodeInfo node = new NodeInfo();
                    node.read(protocol);
                    nodes.addElement(node);
                }
                protocol.readListEnd();
            } else {
                FieldSkipper.skip(protocol, field.type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
    }

    @Override
    public void toJson(JSONObject obj) throws ProtocolException {
        try {
            if (nodes != null) {
                JSONArray array = new JSONArray();
                for (NodeInfo node : nodes) {
                    JSONObject nodeJson = new JSONObject();
                    node.toJson(nodeJson);
                    array.put(nodeJson);
                }
                obj.put(NODES_FIELD.getName(), array);
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }

    @Override
    public void fromJson(JSONObject obj) throws ProtocolException {
        try {
            if (obj.has(NODES_FIELD.getName())) {
                // If the key holds something other than an array, optJSONArray returns null and
                // array.length() throws. The catch turns that into a ProtocolException.
                JSONArray array = obj.optJSONArray(NODES_FIELD.getName());
                nodes = new Vector<NodeInfo>(array.length());
                for (int i = 0; i < array.length(); i++) {
                    NodeInfo node = new NodeInfo();
                    node.fromJson(array.optJSONObject(i));
                    nodes.addElement(node);
                }
            }
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
}
