package org.cyvolor;

/**
 * A record could not be written or read.
 */
public class ProtocolException extends Exception {
    public ProtocolException(Throwable cause) {
        super(cause);
    }
}
