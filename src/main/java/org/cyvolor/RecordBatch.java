/*
 * Carries an optional RecordEnvelope summary and an optional Vector of UserRecord items between
 * Protocol streams and org.json objects. write and read mirror each other: each present field is
 * framed by field begin and end under its descriptor, and the items are prefixed by a ListHeader
 * with element code 12 and the count. A field stop ends the struct, which is how read's loop knows
 * where to stop. toJson and fromJson key each field by its descriptor's getName(), and a null
 * field is absent on every path.
 */
package org.cyvolor;

import java.util.Vector;

/**
 * Holds an optional summary and an optional list whose elements must all be UserRecord. write and
 * toJson cast every element to UserRecord.
 */
public class RecordBatch implements JsonSerializable {
    private static final StructDescriptor structDesc = new StructDescriptor("");
    /**
     * Id 1 with type 12, the code read accepts for a nested RecordEnvelope.
     */
    public static final FieldDescriptor summaryField = new FieldDescriptor("419591A32508AB18809EB4451B48464E", (byte) 12, (short) 1, KeyedCipher.getInstance());
    /**
     * Id 20 with type 15, a list whose elements are UserRecord structs.
     */
    public static final FieldDescriptor itemsField = new FieldDescriptor("39B51AC1AC85F89711A76563BF585A1B", (byte) 15, (short) 20, KeyedCipher.getInstance());


    private RecordEnvelope summary;
    private java.util.Vector items;


    public boolean hasSummary() {
        return summary != null;
    }

    public boolean hasItems() {
        return items != null;
    }


    public RecordBatch() {
    }

    public void setItems(java.util.Vector value) {

    	items = value;

    }	

    public void setSummary(RecordEnvelope value) {

    	summary = value;

    }	

    @Override
    public void write(Protocol p) throws ProtocolException {

        validate();

        p.writeStructBegin(structDesc);

        if (summary != null) {
            p.writeFieldBegin(summaryField);
            summary.write(p);
            p.writeFieldEnd();
        }

        if (items != null) {
            p.writeFieldBegin(itemsField);
            // The count is taken before the loop, so the Vector must not change while it is being
            // written.
            p.writeListBegin(new ListHeader((byte) 12, items.size()));
            // A non-UserRecord element throws ClassCastException, which write does not catch,
            // after the earlier elements have already gone to p.
            for (java.util.Enumeration e = items.elements(); e.hasMoreElements(); ) {
    
                ((UserRecord) e.nextElement()).write(p);
            }
            p.writeListEnd();
            p.writeFieldEnd();
        }

        p.writeFieldStop();
        p.writeStructEnd();
    }


    @Override
    public void toJson(org.json.JSONObject obj) throws ProtocolException {

        validate();

        try {

            if (summary != null) {
                org.json.JSONObject jObject0 = new org.json.JSONObject();
                summary.toJson(jObject0);
                obj.put(summaryField.getName(), jObject0);
            }

            if (items != null) {

                // Items keep their Vector order in the array, and an empty Vector still yields an
                // empty array under the key.
                org.json.JSONArray array = new org.json.JSONArray();

                for (java.util.Enumeration e = items.elements(); e.hasMoreElements(); ) {

                    org.json.JSONObject jObject0 = new org.json.JSONObject();

                    ((UserRecord) e.nextElement()).toJson(jObject0);
                    array.put(jObject0);
                }

                obj.put(itemsField.getName(), array);
            }
        }
        catch (Exception e) {
            // Failures inside, such as a ClassCastException from a non-UserRecord item, reach
            // callers as a wrapped ProtocolException.
            throw new ProtocolException(e);
        }
    }


    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof RecordBatch) {
            return sameAs((RecordBatch) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean sameAs(RecordBatch other) {

        if (other != null) {

            boolean aEmpty;
            boolean bEmpty;

            aEmpty = !hasSummary();
            bEmpty = !other.hasSummary();

            // Summaries are compared with equalsRecord only when both sides have one; one present
            // and one absent is unequal.
            if ((aEmpty && bEmpty) || ((!aEmpty && !bEmpty) && summary.equalsRecord(other.summary))) {

                aEmpty = !hasItems();
                bEmpty = !other.hasItems();

                // Vector.equals compares elements pairwise in order, calling UserRecord.equals and
                // so sameAs; the same two records in swapped order are unequal.
                if ((aEmpty && bEmpty) || ((!aEmpty && !bEmpty) && items.equals(other.items))) {
                    return true;
                }
            }
        }

        return false;
    }


    @Override
    public void read(Protocol p) throws ProtocolException {

        FieldDescriptor fdesc;

        p.readStructBegin();

        while (true) {

            fdesc = p.readFieldBegin();

            // Type 0 is the stop that write ends with; fields missing from the input keep what
            // this object already held.
            if (fdesc.type == 0) {
                break;
            }

            switch (fdesc.id) {

   
                case 1:
                    if (fdesc.type == 12) {

                        summary = new RecordEnvelope();
                        summary.read(p);
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                break;	

   
                case 20:
                    if (fdesc.type == 15) {
                        ListHeader lh0 = p.readListBegin();
                        // A fresh Vector replaces any earlier items; size 0 gives an empty list,
                        // and a negative size makes the constructor throw
                        // IllegalArgumentException.
                        items = new Vector(lh0.size);
                        for (int i0 = 0; i0 < lh0.size; i0++) {

                            UserRecord v0;
    
                            v0 = new UserRecord();
    
                            v0.read(p);
                            items.addElement(v0);
                        }
                        p.readListEnd();
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                break;	
                // Unknown ids are skipped whole so the next field header lines up.
                default:
                    FieldSkipper.skip(p, fdesc.type);
                break;
            }

            p.readFieldEnd();
        }

        p.readStructEnd();

        validate();
    }


    @Override
    public void fromJson(org.json.JSONObject obj) throws ProtocolException {
        validate();

        try {

            // Absent keys leave the field as it was; a summary value that is not a JSON object is
            // handed to RecordEnvelope.fromJson as null.
            if (obj.has(summaryField.getName())) {
                summary = new RecordEnvelope();
                summary.fromJson(obj.optJSONObject(summaryField.getName()));
            }

            if (obj.has(itemsField.getName())) {

                org.json.JSONArray array = obj.optJSONArray(itemsField.getName());

                // A non-array value makes optJSONArray return null, and length() then throws
                // NullPointerException, wrapped by the catch below.
                items = new Vector(array.length());

                for (int i = 0; i < array.length(); i++) {
                    Object objValue;
                    
                    // optJSONObject returns null for an element that is not an object. The nested
                    // fromJson then fails with ProtocolException, which the catch below wraps
                    // again.
                    objValue = new UserRecord();
                    ((JsonSerializable) objValue).fromJson(array.optJSONObject(i));
                    items.addElement(objValue);
                }
            }
        }
        catch (Exception e) {
            throw new ProtocolException(e);
        }
    }


    public void validate() {
    }
}
