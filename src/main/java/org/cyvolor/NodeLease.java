package org.cyvolor;

import org.json.JSONObject;

/**
 * Record with four optional strings, an int port and a long nodeId. It uses the same Protocol
 * and JSON scheme as ContactRecord, and null strings mean absent.
 */
public class NodeLease implements JsonSerializable {
    
    private static final StructDescriptor structDesc = new StructDescriptor(""); 
    public static final FieldDescriptor SID_FIELD = new FieldDescriptor("5C620016F76B585763DACFF6DC4209BE",(byte)11,(short)1, SecretKeyHolder.getInstance());
    public static final FieldDescriptor HOST_FIELD = new FieldDescriptor("D3B8A92A3AE4953C3C842100C5C1C4AC",(byte)11,(short)2, SecretKeyHolder.getInstance());
    /**
     * port uses type code 8, which read() pairs with readI32.
     */
    public static final FieldDescriptor PORT_FIELD = new FieldDescriptor("FF63E25B317EBCF986DB3C6A476D78B0",(byte)8,(short)3, SecretKeyHolder.getInstance());
    public static final FieldDescriptor PASSWORD_FIELD = new FieldDescriptor("263673647C6904B23DA5B5DC6821405B",(byte)11,(short)4, SecretKeyHolder.getInstance());
    public static final FieldDescriptor METHOD_FIELD = new FieldDescriptor("4A27CD8D037763DD179AC2B722092429",(byte)11,(short)5, SecretKeyHolder.getInstance());
    /**
     * nodeId uses type code 10, which read() pairs with readI64.
     */
    public static final FieldDescriptor NODE_ID_FIELD = new FieldDescriptor("E41427BA5358912E3B732CE210E2FD18",(byte)10,(short)6, SecretKeyHolder.getInstance());
    
    private String sid;
    private String host;
    private int port;
    private String password;
    private String method;
    private long nodeId;
    
    /**
     * Slot 0 marks port as supplied and slot 1 marks nodeId. Nothing shown here reads them
     * back.
     */
    private boolean[] setFlags = new boolean[2];
    
    public NodeLease(){
        
    }

    /**
     * A lease as the node service hands it out: sid, host, port, password, method and node id.
     */
    public NodeLease(String sid, String host, int port, String password, String method, long nodeId){
        this.sid = sid;
        this.host = host;
        this.port = port;
        this.markPortSet(true);
        this.password = password;
        this.method = method;
        this.nodeId = nodeId;
        this.markNodeIdSet(true);
    }
    
    public String getSid(){
        return this.sid;
    }
    
    public boolean hasSid(){
        return this.sid!=null;
    }
    
    public String getHost(){
        return this.host;
    }
    
    public boolean hasHost(){
        return this.host!=null;
    }
    
    /**
     * Returns 0 both when port was never supplied and when it was supplied as 0. There is no has
     * method for it.
     */
    public int getPort(){
        return this.port;
    }
    
    public String getPassword(){
        return this.password;
    }
    
    public boolean hasPassword(){
        return this.password!=null;
    }
    
    public String getMethod(){
        return this.method;
    }
    
    public boolean hasMethod(){
        return this.method!=null;
    }
    
    /**
     * The node id travels as a number and is handed on as text. Returns "0" when never supplied,
     * the same as an explicit 0.
     */
    public String getNodeId(){
        return String.valueOf(this.nodeId);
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
                        sid = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 2:
                    if(field.type == 11) {
                        host = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 3:
                    // Only type 8 is accepted for port; any other type is skipped and leaves
                    // port unchanged.
                    if(field.type == 8) {
                        port = protocol.readI32();
                        this.markPortSet(true);
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 4:
                    if(field.type == 11) {
                        password = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 5:
                    if(field.type == 11) {
                        method = protocol.readString();
                    } else {
                        FieldSkipper.skip(protocol, field.type);
                    }
                    break;
                case 6:
                    if(field.type == 10) {
                        nodeId = protocol.readI64();
                        this.markNodeIdSet(true);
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
     * Writes in ascending id order. Null strings are skipped, while port and nodeId are always
     * written, as 0 when never set.
     */
    @Override
    public void write(Protocol protocol) throws ProtocolException {
        validate();
        protocol.writeStructBegin(structDesc);
        
        if(this.sid!=null){
            protocol.writeFieldBegin(SID_FIELD);
            protocol.writeString(sid);
            protocol.writeFieldEnd();
        }
        
        if(this.host!=null){
            protocol.writeFieldBegin(HOST_FIELD);
            protocol.writeString(host);
            protocol.writeFieldEnd();
        }
        
        // primitive field, always written
        protocol.writeFieldBegin(PORT_FIELD);
        protocol.writeI32(port);
        protocol.writeFieldEnd();
        
        if(this.password!=null){
            protocol.writeFieldBegin(PASSWORD_FIELD);
            protocol.writeString(password);
            protocol.writeFieldEnd();
        }
        
        if(this.method!=null){
            protocol.writeFieldBegin(METHOD_FIELD);
            protocol.writeString(method);
            protocol.writeFieldEnd();
        }
        
        // primitive field, always written
        protocol.writeFieldBegin(NODE_ID_FIELD);
        protocol.writeI64(nodeId);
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
            if (obj.has(SID_FIELD.getName())){
                sid = obj.optString(SID_FIELD.getName());
            }
            if (obj.has(HOST_FIELD.getName())){
                host = obj.optString(HOST_FIELD.getName());
            }
            if (obj.has(PORT_FIELD.getName())){
                // optInt gives 0 for a value it cannot read as a number and truncates a fraction;
                // 3.7 becomes 3. The field is marked set either way.
                port = obj.optInt(PORT_FIELD.getName());
                this.markPortSet(true);
            }
            if (obj.has(PASSWORD_FIELD.getName())){
                password = obj.optString(PASSWORD_FIELD.getName());
            }
            if (obj.has(METHOD_FIELD.getName())){
                method = obj.optString(METHOD_FIELD.getName());
            }
            if (obj.has(NODE_ID_FIELD.getName())){
                // optLong follows the same rules: unreadable values give 0 but are still marked
                // set.
                nodeId = obj.optLong(NODE_ID_FIELD.getName());
                this.markNodeIdSet(true);
            }
            
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
    
    @Override
    public void toJson(JSONObject obj) throws ProtocolException {
        validate();
        try {
            if(sid!=null){
                obj.put(SID_FIELD.getName(), sid);
            }
            
            if(host!=null){
                obj.put(HOST_FIELD.getName(), host);
            }
            
            // It is written whether or not port was ever set.
            obj.put(PORT_FIELD.getName(), port);
            
            if(password!=null){
                obj.put(PASSWORD_FIELD.getName(), password);
            }
            
            if(method!=null){
                obj.put(METHOD_FIELD.getName(), method);
            }
            
            obj.put(NODE_ID_FIELD.getName(), nodeId);
            
        } catch (Exception e) {
            throw new ProtocolException(e);
        }
    }
    
    /**
     * Passing false clears the mark.
     */
    public void markPortSet(boolean value){
        this.setFlags[0] = value;
    }
    
    public void markNodeIdSet(boolean value){
        this.setFlags[1] = value;
    }
    
    @Override
    public boolean equals(Object obj) {
        if(obj==null ||(!(obj instanceof NodeLease))){
            return false;
        }
        return this.isEqualTo((NodeLease)obj);
    }
    
    /**
     * Strings match when both are null or equal. port and nodeId are compared by value alone,
     * with setFlags ignored. A null argument gives false.
     */
    public boolean isEqualTo(NodeLease obj){
        if(obj!=null){
            boolean isequal = true;
            
            if(!(this.hasSid()==false && obj.hasSid()==false) &&
                (this.hasSid()==false || obj.hasSid()==false || !(this.sid.equals(obj.sid)))){
                isequal = false;
            }
            
            if(!(this.hasHost()==false && obj.hasHost()==false) &&
                (this.hasHost()==false || obj.hasHost()==false || !(this.host.equals(obj.host)))){
                isequal = false;
            }
            
            if(!(this.port==obj.port)){
                isequal = false;
            }
            
            if(!(this.hasPassword()==false && obj.hasPassword()==false) &&
                (this.hasPassword()==false || obj.hasPassword()==false || !(this.password.equals(obj.password)))){
                isequal = false;
            }
            
            if(!(this.hasMethod()==false && obj.hasMethod()==false) &&
                (this.hasMethod()==false || obj.hasMethod()==false || !(this.method.equals(obj.method)))){
                isequal = false;
            }
            
            if(!(this.nodeId==obj.nodeId)){
                isequal = false;
            }
            
            return isequal;
        }
        return false;
    }

    /**
     * Constant for every instance, so leases that isEqualTo matches always share a hash code.
     */
    @Override
    public int hashCode(){
        return 0;
    }    
}
