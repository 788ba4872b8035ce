/*
 * Decrypts Base64 text that was encrypted with AES/CBC/PKCS5, returning UTF-8 text. create turns
 * the first 16 characters of a string into the key, and each decrypt call then builds a fresh
 * Cipher from that key and the shared IV.
 */
package de.dorrevan.quizoidcore.data;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher
{
	private static final byte[] iv = new byte[16];

	private SecretKeySpec key;

	private AesCipher(final String key)
	{
		// Keys shorter than 16 characters make substring throw.
		String aesKey = key.substring(0, 16);
		try
		{
			this.key = new SecretKeySpec(aesKey.getBytes("UTF-8"), "AES");
		}
		catch (final UnsupportedEncodingException e)
		{
			throw new RuntimeException("AES Crypto is not supported by System. " + e.getMessage());
		}
	}

	public static AesCipher create(final String key)
	{
		return new AesCipher(key);
	}

	public String decrypt(final String data)
	{
		try
		{
			final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

			final byte[] encryptedValue = Base64.decode(data);
			final byte[] decryptedValue = cipher.doFinal(encryptedValue);
			return new String(decryptedValue, "UTF-8");
		}
		catch (final Exception e)
		{
			// Any failure, such as bad Base64 or bad padding, is rethrown as an unchecked
			// exception.
			throw new RuntimeException("Deecrypt using AES failed. " + e.getMessage());
		}
	}
}
