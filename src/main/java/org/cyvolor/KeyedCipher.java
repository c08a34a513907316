/*
 * Lazily creates one shared instance on the first getInstance call, synchronized so concurrent
 * callers share it; a failed construction is printed and yields null.
 */
package org.cyvolor;

/**
 * Shared cipher holder handed to the record field descriptors.
 */
public class KeyedCipher extends CipherBase {
    private static KeyedCipher instance;

    private KeyedCipher() throws Exception {
        super("", "");
    }

    public static synchronized KeyedCipher getInstance() {
        if (instance == null) {
            try {
                instance = new KeyedCipher();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }
}
