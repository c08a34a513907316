package org.cyvolor;

import org.json.JSONObject;

/**
 * Record with four optional strings, an int count and a long timestamp. It uses the same Protocol
 * and JSON scheme as ContactRecord, and null strings mean absent.
 */
public class Checkpoint implements JsonSerializable {
    
    private static final StructDescriptor structDesc = new StructDescriptor(""); 
    public static final FieldDescriptor KEY_FIELD = new FieldDescriptor("5C620016F76B585763DACFF6DC4209BE",(byte)11,(short)1, SecretKeyHolder.getInstance());
    public static final FieldDescriptor DESCRIPTION_FIELD = new FieldDescriptor("D3B8A92A3AE4953C3C842100C5C1C4AC",(byte)11,(short)2, SecretKeyHolder.getInstance());
    /**
     * count uses type code 8, which read() pairs with readI32.
     */
    public static final FieldDescriptor COUNT_FIELD = new FieldDescriptor("FF63E25B317EBCF986DB3C6A476D78B0",(byte)8,(short)3, SecretKeyHolder.getInstance());
    public static final FieldDescriptor NOTE_FIELD = new FieldDescriptor("263673647C6904B23DA5B5DC6821405B",(byte)11,(short)4, SecretKeyHolder.getInstance());
    public static final FieldDescriptor PATH_FIELD = new FieldDescriptor("4A27CD8D037763DD179AC2B722092429",(byte)11,(short)5, SecretKeyHolder.getInstance());
    /**
     * timestamp uses type code 10, which read() pairs with readI64.
     */
    public static final FieldDescriptor TIMESTAMP_FIELD = new FieldDescriptor("E41427BA5358912E3B732CE210E2FD18",(byte)10,(short)6, SecretKeyHolder.getInstance());
    
    private String key;
    private String description;
    private int count;
    private String note;
    private String path;
    private long timestamp;
    
    /**
     * Slot 0 marks count as supplied and slot 1 marks timestamp. Nothing shown here reads them
     * back.
     */
    private boolean[] setFlags = new boolean[2];
    
    public Checkpoint(){
        
    }

    /**
     * A lease as the node service hands it out: sid, host, port, password, method and node id.
     */
    public Checkpoint(String key, String description, int count, String note, String path, long timestamp){
        this.key = key;
        this.description = description;
        this.count = count;
        this.markCountSet(true);
        this.note = note;
        this.path = path;
        this.timestamp = timestamp;
        this.markTimestampSet(true);
    }
    
    public String getSid(){
        return this.key;
    }
    
    public boolean hasKey(){
        return this.key!=null;
    }
    
    public String getHost(){
        return this.description;
    }
    
    public boolean hasDescription(){
        return this.description!=null;
    }
    
    /**
     * Returns 0 both when count was never supplied and when it was supplied as 0. There is no has
     * method for it.
     */
    public int getPort(){
        return this.count;
    }
    
    public String getPassword(){
        return this.note;
    }
    
    public boolean hasNote(){
        return this.note!=null;
    }
    
    public String getMethod(){
        return this.path;
    }
    
    public boolean hasPath(){
        return this.path!=null;
    }
    
    /**
     * The node id travels as a number and is handed on as text. Returns "0" when never supplied,
     * the same as an explicit 0.
     */
    public String getNodeId(){
        return String.valueOf(this.timestamp);
    }

    
    /**
     * Reads fields until a type 0 field. Ids and types it does not expect are skipped to keep the
     * stream aligned. Fields missing from the stream keep their earlier values, and a repeated id
     * overwrites.
     */
    @Override
    public void read(Protocol protocol) throws ProtocolException {
        protocol.readStructBegin();
        
        while(true){
            FieldDescriptor field = protocol.readFieldBegin();
            if(field.type == 0){
                break;
            }
            switch(field.id) {
                case 1:
                    if(field.type == 11) {
                        key = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if(field.type == 11) {
                        description = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    // Only type 8 is accepted for count; any other type is skipped and leaves
                    // count unchanged.
                    if(field.type == 8) {
                        count = protocol.readI32();
                        this.markCountSet(true);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if(field.type == 11) {
                        note = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 5:
                    if(field.type == 11) {
                        path = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 6:
                    if(field.type == 10) {
                        timestamp = protocol.readI64();
                        this.markTimestampSet(true);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                default:
                    FieldSkipper.skip(protocol, field.type);
                break;
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        validate(); 
    }
    
    public void validate(){
    }
    
    /**
     * Writes in ascending id order. Null strings are skipped, while count and timestamp are always
     * written, as 0 when never set.
     */
    @Override
    public void write(Protocol protocol) throws ProtocolException {
        validate();
        protocol.writeStructBegin(structDesc);
        
        if(this.key!=null){
            protocol.writeFieldBegin(KEY_FIELD);
            protocol.writeString(key);
            protocol.writeFieldEnd();
        }
        
        if(this.description!=null){
            protocol.writeFieldBegin(DESCRIPTION_FIELD);
            protocol.writeString(description);
            protocol.writeFieldEnd();
        }
        
        // primitive field, always written
        protocol.writeFieldBegin(COUNT_FIELD);
        protocol.writeI32(count);
        protocol.writeFieldEnd();
        
        if(this.note!=null){
            protocol.writeFieldBegin(NOTE_FIELD);
            protocol.writeString(note);
            protocol.writeFieldEnd();
        }
        
        if(this.path!=null){
            protocol.writeFieldBegin(PATH_FIELD);
            protocol.writeString(path);
            protocol.writeFieldEnd();
        }
        
        // primitive field, always written
        protocol.writeFieldBegin(TIMESTAMP_FIELD);
        protocol.writeI64(timestamp);
        protocol.writeFieldEnd();

        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }
    
    /**
     * Only keys present in obj are applied. Exceptions from JSON access are rethrown wrapped in
     * ProtocolException.
     */
    @Override
    public void fromJson(JSONObject obj) throws ProtocolException {
        validate();
        try {
            if (obj.has(KEY_FIELD.getName())){
                key = obj.optString(KEY_FIELD.getName());
            }
            if (obj.has(DESCRIPTION_FIELD.getName())){
                description = obj.optString(DESCRIPTION_FIELD.getName());
            }
            if (obj.has(COUNT_FIELD.getName())){
                // optInt gives 0 for a value it cannot read as a number and truncates a fraction;
                // 3.7 becomes 3. The field is marked set either way.
                count = obj.optInt(COUNT_FIELD.getName());
                this.markCountSet(true);
            }
            if (obj.has(NOTE_FIELD.getName())){
                note = obj.optString(NOTE_FIELD.getName());
            }
            if (obj.has(PATH_FIELD.getName())){
                path = obj.optString(PATH_FIELD.getName());
            }
            if (obj.has(TIMESTAMP_FIELD.getName())){
                // optLong follows the same rules: unreadable values give 0 but are still marked
                // set.
                timestamp = obj.optLong(TIMESTAMP_FIELD.getName());
                this.markTimestampSet(true);
            }
            
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
    
    @Override
    public void toJson(JSONObject obj) throws ProtocolException {
        validate();
        try {
            if(key!=null){
                obj.put(KEY_FIELD.getName(), key);
            }
            
            if(description!=null){
                obj.put(DESCRIPTION_FIELD.getName(), description);
            }
            
            // Boxed so the value goes in as an Integer object. It is written whether or not count
            // was ever set.
            Integer innum = count;
            obj.put(COUNT_FIELD.getName(), innum);
            
            if(note!=null){
                obj.put(NOTE_FIELD.getName(), note);
            }
            
            if(path!=null){
                obj.put(PATH_FIELD.getName(), path);
            }
            
            Long innum1 = timestamp;
            obj.put(TIMESTAMP_FIELD.getName(), innum1);
            
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
    
    /**
     * Passing false clears the mark.
     */
    public void markCountSet(boolean value){
        this.setFlags[0] = value;
    }
    
    public void markTimestampSet(boolean value){
        this.setFlags[1] = value;
    }
    
    @Override
    public boolean equals(Object obj) {
        if(obj==null ||(!(obj instanceof Checkpoint))){
            return false;
        }
        return this.isEqualTo((Checkpoint)obj);
    }
    
    /**
     * Strings match when both are null or equal. count and timestamp are compared by value alone,
     * with setFlags ignored. A null argument gives false.
     */
    public boolean isEqualTo(Checkpoint obj){
        if(obj!=null){
            boolean isequal = true;
            
            if(!(this.hasKey()==false && obj.hasKey()==false) &&
                (this.hasKey()==false || obj.hasKey()==false || !(this.key.equals(obj.key)))){
                isequal = false;
            }
            
            if(!(this.hasDescription()==false && obj.hasDescription()==false) &&
                (this.hasDescription()==false || obj.hasDescription()==false || !(this.description.equals(obj.description)))){
                isequal = false;
            }
            
            if(!(this.count==obj.count)){
                isequal = false;
            }
            
            if(!(this.hasNote()==false && obj.hasNote()==false) &&
                (this.hasNote()==false || obj.hasNote()==false || !(this.note.equals(obj.note)))){
                isequal = false;
            }
            
            if(!(this.hasPath()==false && obj.hasPath()==false) &&
                (this.hasPath()==false || obj.hasPath()==false || !(this.path.equals(obj.path)))){
                isequal = false;
            }
            
            if(!(this.timestamp==obj.timestamp)){
                isequal = false;
            }
            
            return isequal;
        }
        return false;
    }

    /**
     * Constant for every instance, so checkpoints that isEqualTo matches always share a hash code.
     */
    @Override
    public int hashCode(){
        return 0;
    }    
}
