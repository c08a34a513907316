package org.cyvolor;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

/**
 * Base of the cipher holders that field descriptors are handed. It keeps the key and vector texts
 * it is given and decrypts nothing: hidden texts stay as they are.
 */
public class CipherBase {
    final String key;
    final String iv;

    public CipherBase(String key, String iv) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        this.key = key;
        this.iv = iv;
    }
}
