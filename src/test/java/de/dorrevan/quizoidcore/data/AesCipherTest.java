/*
 * Checks AesCipher against a reference encryption built with the JDK's Cipher, and checks the
 * Base64 decoder on padded, unpadded and malformed input.
 */
package de.dorrevan.quizoidcore.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/**
 * The question texts' format: Base64 of AES/CBC with a zero IV under the first 16 key characters.
 */
public class AesCipherTest {

	/**
	 * Produces stored text the way the question texts are stored. The key must be 16 UTF-8 bytes
	 * here, so AES-128 is used.
	 */
	static String encrypt(String key, String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(new byte[16]));
		return java.util.Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void decryptsWithTheFirstSixteenKeyCharacters() throws Exception {
		// The text has non-ASCII quotation marks, so the UTF-8 round trip is checked as well.
		String stored = encrypt("0123456789abcdef", "Wer schrieb „Faust“?");
		// The key has extra characters after the first 16, which decryption must ignore.
		assertEquals("Wer schrieb „Faust“?", AesCipher.create("0123456789abcdefIGNORED").decrypt(stored));
		// A different 16-character key is expected to fail with a RuntimeException rather than
		// return garbled text.
		assertThrows(RuntimeException.class, () -> AesCipher.create("fedcba9876543210").decrypt(stored));
	}

	@Test
	public void base64HandlesPaddingAndRejectsBadInput() {
		// One "=" gives 2 bytes, no padding gives 3, and "==" gives 1.
		assertArrayEquals("AB".getBytes(StandardCharsets.US_ASCII), Base64.decode("QUI="));
		assertArrayEquals("ABC".getBytes(StandardCharsets.US_ASCII), Base64.decode("QUJD"));
		assertArrayEquals("A".getBytes(StandardCharsets.US_ASCII), Base64.decode("QQ=="));
		// A length that is not a multiple of 4 and a character outside the alphabet are both
		// rejected.
		assertThrows(IllegalArgumentException.class, () -> Base64.decode("QUJ"));
		assertThrows(IllegalArgumentException.class, () -> Base64.decode("QU*D"));
	}
}
