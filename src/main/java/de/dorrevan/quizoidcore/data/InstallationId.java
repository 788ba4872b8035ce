/*
 * Gives the installation a stable random id. The first call writes a UUID to a file named
 * INSTALLATION in the app's files directory if that file is absent, then reads it back and caches
 * it in a static field.
 */
package de.dorrevan.quizoidcore.data;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId
{
	private static String cachedId = null;

	/**
	 * Synchronized so that concurrent first calls cannot both write the file. After a failure
	 * cachedId stays null, so the next call tries again.
	 */
	public synchronized static String getInstallationId(final Context context)
	{
		if (cachedId == null)
		{
			final File installation = new File(context.getFilesDir(), "INSTALLATION");
			try
			{
				if (!installation.exists())
				{
					writeIdFile(installation);
				}
				cachedId = readIdFile(installation);
			}
			catch (final Exception e)
			{
				throw new RuntimeException(e);
			}
		}

		return cachedId;
	}

	private static String readIdFile(final File file) throws IOException
	{
		final RandomAccessFile f = new RandomAccessFile(file, "r");
		final byte[] bytes = new byte[(int) f.length()];
		f.readFully(bytes);
		f.close();
		return new String(bytes);
	}

	private static void writeIdFile(final File file) throws IOException
	{
		final FileOutputStream out = new FileOutputStream(file);
		out.write(UUID.randomUUID().toString().getBytes());
		out.close();
	}
}
