/*
 * Declares the calls that record classes use to write and read themselves. A writer calls
 * writeStructBegin, then for each present field writeFieldBegin, the value and writeFieldEnd, then
 * writeFieldStop and writeStructEnd. A reader mirrors this, calling readFieldBegin until it
 * returns a field of type 0. Concrete subclasses decide the byte layout.
 */
package org.cyvolor;

/**
 * The field-tagged form that records write and read: structs of typed fields closed by a field
 * of type 0, lists and maps.
 */
public abstract class Protocol {
    public abstract void writeStructBegin(StructDescriptor struct) throws ProtocolException;

    public abstract void writeStructEnd() throws ProtocolException;

    /**
     * The descriptor carries the field's type and id. readFieldBegin later returns these to the
     * reader, which matches fields on them.
     */
    public abstract void writeFieldBegin(FieldDescriptor field) throws ProtocolException;

    public abstract void writeFieldEnd() throws ProtocolException;

    public abstract void writeFieldStop() throws ProtocolException;

    /**
     * The header carries the element type and count, and the caller then writes exactly that many
     * elements before writeListEnd.
     */
    public abstract void writeListBegin(ListHeader list) throws ProtocolException;

    public abstract void writeListEnd() throws ProtocolException;

    public abstract void writeMapBegin(MapHeader map) throws ProtocolException;

    public abstract void writeMapEnd() throws ProtocolException;

    public abstract void writeBool(boolean value) throws ProtocolException;

    public abstract void writeI32(int value) throws ProtocolException;

    public abstract void writeI64(long value) throws ProtocolException;

    public abstract void writeInt(int value) throws ProtocolException;

    public abstract void writeLong(long value) throws ProtocolException;

    public abstract void writeDouble(double value) throws ProtocolException;

    public abstract void writeString(String value) throws ProtocolException;

    public abstract StructDescriptor readStructBegin() throws ProtocolException;

    public abstract void readStructEnd() throws ProtocolException;

    /**
     * The records here treat a returned type of 0 as the end of the struct and dispatch all other
     * fields on id and type.
     */
    public abstract FieldDescriptor readFieldBegin() throws ProtocolException;

    public abstract void readFieldEnd() throws ProtocolException;

    public abstract ListHeader readListBegin() throws ProtocolException;

    public abstract void readListEnd() throws ProtocolException;

    public abstract MapDescriptor readMapBegin() throws ProtocolException;

    public abstract void readMapEnd() throws ProtocolException;

    public abstract boolean readBool() throws ProtocolException;

    public abstract int readI32() throws ProtocolException;

    public abstract long readI64() throws ProtocolException;

    public abstract int readInt() throws ProtocolException;

    public abstract long readLong() throws ProtocolException;

    public abstract double readDouble() throws ProtocolException;

    public abstract String readString() throws ProtocolException;
}
