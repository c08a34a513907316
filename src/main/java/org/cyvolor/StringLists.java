/*
 * Holds two optional lists of strings, names under id 1 and tags under id 2, and moves them
 * between Protocol streams and org.json objects. Both lists take the same path. write emits a
 * ListHeader with element code 11 and the count, then each string, and read rebuilds a Vector from
 * that header. toJson and fromJson map each Vector to a JSON array of strings under the
 * descriptor's getName(). A null list is absent on every path, while an empty list is written, put
 * into JSON and compared as a real value.
 */
package org.cyvolor;

import java.util.Vector;

public class StringLists implements JsonSerializable {
    private static final StructDescriptor structDesc = new StructDescriptor("");
    /**
     * Type 15 marks a list field; read accepts names or tags only when the incoming field carries
     * it.
     */
    public static final FieldDescriptor namesField = new FieldDescriptor("9D863760250A03255E2772F1D8D8F58F", (byte) 15, (short) 1, KeyedCipher.getInstance());
    public static final FieldDescriptor tagsField = new FieldDescriptor("C567708303227359688F64E13E0A00E1", (byte) 15, (short) 2, KeyedCipher.getInstance());


    private java.util.Vector names;
    private java.util.Vector tags;


    public boolean hasNames() {
        return names != null;
    }

    public boolean hasTags() {
        return tags != null;
    }


    public StringLists() {
    }


    @Override
    public void write(Protocol p) throws ProtocolException {

        validate();

        p.writeStructBegin(structDesc);

        if (names != null) {
            p.writeFieldBegin(namesField);
            // Each element is cast to String, so any other element type throws ClassCastException
            // out of write rather than a ProtocolException.
            p.writeListBegin(new ListHeader((byte) 11, names.size()));
            for (java.util.Enumeration e = names.elements(); e.hasMoreElements(); ) {
    
                p.writeString((String) e.nextElement());
            }
            p.writeListEnd();
            p.writeFieldEnd();
        }

        if (tags != null) {
            p.writeFieldBegin(tagsField);
            p.writeListBegin(new ListHeader((byte) 11, tags.size()));
            for (java.util.Enumeration e = tags.elements(); e.hasMoreElements(); ) {
    
                p.writeString((String) e.nextElement());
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

            if (names != null) {

                org.json.JSONArray array = new org.json.JSONArray();

                for (java.util.Enumeration e = names.elements(); e.hasMoreElements(); ) {
                    // Order and duplicates carry over; e.g. a Vector holding a, b, a becomes the
                    // array ["a","b","a"].
                    array.put(((String) e.nextElement()));
                }

                obj.put(namesField.getName(), array);
            }

            if (tags != null) {

                org.json.JSONArray array = new org.json.JSONArray();

                for (java.util.Enumeration e = tags.elements(); e.hasMoreElements(); ) {
                    array.put(((String) e.nextElement()));
                }

                obj.put(tagsField.getName(), array);
            }
        }
        catch (Exception e) {
            throw new ProtocolException(e);
        }
    }


    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof StringLists) {
            return sameAs((StringLists) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public boolean sameAs(StringLists other) {

        if (other != null) {

            boolean aEmpty;
            boolean bEmpty;

            aEmpty = !hasNames();
            bEmpty = !other.hasNames();

            // Lists match only with the same strings in the same order; an empty list and a null
            // one are unequal, since hasNames only checks for null.
            if ((aEmpty && bEmpty) || ((!aEmpty && !bEmpty) && names.equals(other.names))) {

                aEmpty = !hasTags();
                bEmpty = !other.hasTags();

                if ((aEmpty && bEmpty) || ((!aEmpty && !bEmpty) && tags.equals(other.tags))) {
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

            // Type 0 is the stop written by writeFieldStop; an input without names or tags leaves
            // that list as it was before read.
            if (fdesc.type == 0) {
                break;
            }

            switch (fdesc.id) {

   
                case 1:
                    // A names field of another type is skipped whole by FieldSkipper so the next
                    // field header is read from the right place.
                    if (fdesc.type == 15) {
                        ListHeader lh0 = p.readListBegin();
                        // The header size serves as both the Vector capacity and the loop count; a
                        // negative size makes the constructor throw IllegalArgumentException.
                        names = new Vector(lh0.size);
                        for (int i0 = 0; i0 < lh0.size; i0++) {

                            String v0;
    
                            v0 = p.readString();
                            names.addElement(v0);
                        }
                        p.readListEnd();
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                break;	

   
                case 2:
                    if (fdesc.type == 15) {
                        ListHeader lh0 = p.readListBegin();
                        tags = new Vector(lh0.size);
                        for (int i0 = 0; i0 < lh0.size; i0++) {

                            String v0;
    
                            v0 = p.readString();
                            tags.addElement(v0);
                        }
                        p.readListEnd();
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                break;	
                // Ids other than 1 and 2 are skipped, so input with extra fields still reads.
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

            if (obj.has(namesField.getName())) {

                // A value that is not an array makes optJSONArray return null, and length() then
                // throws NullPointerException, which the catch wraps.
                org.json.JSONArray array = obj.optJSONArray(namesField.getName());

                names = new Vector(array.length());

                for (int i = 0; i < array.length(); i++) {
                    // optString turns a non-string element into its text form, so e.g. the number
                    // 7 is stored as the string "7".
                    Object objValue = array.optString(i);
                    names.addElement(objValue);
                }
            }

            if (obj.has(tagsField.getName())) {

                org.json.JSONArray array = obj.optJSONArray(tagsField.getName());

                tags = new Vector(array.length());

                for (int i = 0; i < array.length(); i++) {
                    Object objValue = array.optString(i);
                    tags.addElement(objValue);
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
