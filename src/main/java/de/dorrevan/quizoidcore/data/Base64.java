/*
 * Decodes standard Base64 (A-Z, a-z, 0-9, '+', '/', trailing '=') into bytes. A static block
 * builds the alphabet and inverts it into a 128-entry lookup table. Every decode overload ends in
 * the range version, which turns each group of four characters into up to three bytes.
 */
package de.dorrevan.quizoidcore.data;

/**
 * Decodes Base64 encoded text into bytes.
 */
public class Base64
{

	private static final String lineSeparator = System.getProperty("line.separator");
	private static final char[] alphabet = new char[64];
	private static final byte[] decodeTable;

	static
	{
		int i = 0;

		for (char c = 'A'; c <= 'Z'; ++i, ++c)
		{
			alphabet[i] = c;
		}
		for (char c = 'a'; c <= 'z'; ++i, ++c)
		{
			alphabet[i] = c;
		}
		for (char c = '0'; c <= '9'; ++i, ++c)
		{
			alphabet[i] = c;
		}
		alphabet[i++] = '+';
		alphabet[i++] = '/';

		// Entries stay -1 for every other ASCII character, '=' included, so decoding rejects those
		// characters.
		decodeTable = new byte[128];
		for (int j = 0; j < decodeTable.length; ++j)
		{
			decodeTable[j] = -1;
		}

		for (int j = 0; j < 64; ++j)
		{
			decodeTable[alphabet[j]] = (byte) j;
		}

	}

	public static byte[] decode(final String strData)
	{
		return decode(strData.toCharArray());
	}

	public static byte[] decode(final char[] data)
	{
		return decode(data, 0, data.length);
	}

	public static byte[] decode(final char[] data, final int offset, int inputLength)
	{
		if ((inputLength % 4) != 0)
		{
			throw new IllegalArgumentException("Length of Base64 encoded input string is not a multiple of 4.");
		}
		// Padding is trimmed after the multiple-of-4 check. For example, "TWE=" passes with length
		// 4 and trims to 3, so outputLength is 3*3/4 = 2.
		while ((inputLength > 0) && (data[offset + inputLength - 1] == '='))
		{
			--inputLength;
		}
		final int outputLength = (inputLength * 3) / 4;
		final byte[] out = new byte[outputLength];
		int outDataI = 0;
		final int iLen = offset + inputLength;

		int i = offset;
		while (i < iLen)
		{
			final char i0 = data[i++];
			final char i1 = data[i++];
			// A short last group is filled with 'A' (value 0). For "TWE" this yields 77 and 97,
			// and the outputLength checks drop the third byte.
			final char i2 = i < iLen ? data[i++] : 'A';
			final char i3 = i < iLen ? data[i++] : 'A';
			// This check comes first because a char above 127 would index past the table.
			if ((i0 > 127) || (i1 > 127) || (i2 > 127) || (i3 > 127))
			{
				throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
			}
			final byte b0 = decodeTable[i0];
			final byte b1 = decodeTable[i1];
			final byte b2 = decodeTable[i2];
			final byte b3 = decodeTable[i3];
			if ((b0 < 0) || (b1 < 0) || (b2 < 0) || (b3 < 0))
			{
				throw new IllegalArgumentException("Illegal character in Base64 encoded data.");
			}
			final int o0 = (b0 << 2) | (b1 >>> 4);
			final int o1 = ((b1 & 15) << 4) | (b2 >>> 2);
			final int o2 = ((b2 & 3) << 6) | b3;
			out[outDataI++] = (byte) o0;
			if (outDataI < outputLength)
			{
				out[outDataI++] = (byte) o1;
			}
			if (outDataI < outputLength)
			{
				out[outDataI++] = (byte) o2;
			}
		}
		return out;
	}

}
