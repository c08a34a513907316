/*
 * Supplies one shared SecretKeyHolder, a CipherBase built from two fixed strings, which the field
 * descriptors receive when their classes load.
 */
package org.cyvolor;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class SecretKeyHolder extends CipherBase{
	private static SecretKeyHolder instance;
	public SecretKeyHolder() throws InvalidAlgorithmParameterException,
			InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
		super("40439D7B7E138A45506EB0C2B6B59ED8", "DD1864E12E213780EB12F305EC4E5A6F");
	}
	
	/**
	 * The first check, made without the lock, serves the common case; the second check, under the
	 * lock, stops two threads from both constructing. After a failed construction, the next call
	 * tries again.
	 */
	public static SecretKeyHolder getInstance(){
		if(instance!=null){
			return instance;
		}
		synchronized(SecretKeyHolder.class){
			if(instance!=null){
				return instance;
			}
			try {
				instance = new SecretKeyHolder();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// stays null if the cipher could not be set up
			return instance;
		}
		
	}
}
