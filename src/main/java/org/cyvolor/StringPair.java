/*
 * Holds two optional strings, first under id 1 and second under id 2, and moves them between
 * Protocol streams and org.json objects. write emits each non-null string as a type 11 field and
 * ends with a field stop, and read fills whichever of them arrive with that type. toJson and
 * fromJson use each descriptor's getName() as the key. The strings are set only through the
 * two-argument constructor, read or fromJson, and are read back through the getters.
 */
package org.cyvolor;

public class StringPair implements JsonSerializable {
    private static final StructDescriptor structDesc = new StructDescriptor("");
    public static final FieldDescriptor firstField = new FieldDescriptor("305313A168D4DACCA9EB205A93B8E3B4", (byte) 11, (short) 1, KeyedCipher.getInstance());
    public static final FieldDescriptor secondField = new FieldDescriptor("2A6E5ABA26E9CAEDD9C4CC47F886EFED", (byte) 11, (short) 2, KeyedCipher.getInstance());


    private String first;
    private String second;


    public boolean hasFirst() {
        return first != null;
    }

    public boolean hasSecond() {
        return second != null;
    }


    public StringPair() {
    }

    /**
     * Either argument may be null, which marks that string as absent on every serialization path.
     */
    public StringPair(String first, String second) {
        this();
        this.first = first;
        this.second = second;
    }

    @Override
    public void write(Protocol p) throws ProtocolException {

        validate();

        p.writeStructBegin(structDesc);

        if (first != null) {
            p.writeFieldBegin(firstField);
            p.writeString(first);
            p.writeFieldEnd();
        }

        if (second != null) {
            p.writeFieldBegin(secondField);
            p.writeString(second);
            p.writeFieldEnd();
        }

        p.writeFieldStop();
        p.writeStructEnd();
    }


    @Override
    public void toJson(org.json.JSONObject obj) throws ProtocolException {

        validate();

        try {

            if (first != null) {
                
                
                obj.put(firstField.getName(), first);
            }
    
            if (second != null) {
                
                
                obj.put(secondField.getName(), second);
            }
        }
        catch (Exception e) {
            throw new ProtocolException(e);
        }
    }


    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof StringPair) {
            return sameAs((StringPair) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every pair hashes to 0, which stays consistent with equals.
        return 0;
    }

    public boolean sameAs(StringPair other) {

        if (other != null) {

            boolean aEmpty;
            boolean bEmpty;

            aEmpty = !hasFirst();
            bEmpty = !other.hasFirst();

            // Strings are compared with String.equals, so case differences matter, and a null
            // string matches only another null.
            if ((aEmpty && bEmpty) || ((!aEmpty && !bEmpty) && first.equals(other.first))) {

                aEmpty = !hasSecond();
                bEmpty = !other.hasSecond();

                if ((aEmpty && bEmpty) || ((!aEmpty && !bEmpty) && second.equals(other.second))) {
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

            if (fdesc.type == 0) {
                break;
            }

            switch (fdesc.id) {

   
                case 1:
                    // A first field of another type is skipped whole so the following field header
                    // is read from the right place.
                    if (fdesc.type == 11) {

                        first = p.readString();
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                    break;

   
                case 2:
                    if (fdesc.type == 11) {

                        second = p.readString();
                    }
                    else {
                        FieldSkipper.skip(p, fdesc.type);
                    }
                    break;
                // Unknown ids are skipped, so input with extra fields still reads.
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
            
            if (obj.has(firstField.getName())) {
                
                // optString gives the text form of a non-string value, e.g. the number 3 becomes
                // the string "3", and a JSON null becomes the empty string.
                first = obj.optString(firstField.getName());
            }

            if (obj.has(secondField.getName())) {

                second = obj.optString(secondField.getName());
            }
        }
        catch (Exception e) {
            throw new ProtocolException(e);
        }
    }


    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }


    public void validate() {
    }
}
