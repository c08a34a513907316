/*
 * Keeps one lazily created SecretCipher for the process, handed out by a synchronized getInstance.
 */
package org.cyvolor;

/**
 * Shared cipher holder handed to the record field descriptors.
 */
public class SecretCipher extends CipherBase {
    private static SecretCipher instance;

    private SecretCipher() throws Exception {
        super("", "");
    }

    public static synchronized SecretCipher getInstance() {
        if (instance == null) {
            try {
                // If construction throws, the stack trace is printed and null is returned.
                // instance stays null, so the next call tries again.
                instance = new SecretCipher();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return instance;
    }
}
