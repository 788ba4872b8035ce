/*
 * Reads quiz questions from SQLite. It picks a level from the round and game mode, draws a random
 * least-used question at that level, decrypts its text, answers and hint, and raises its use
 * count. open() must run before any query, since every query uses the database field it sets. The
 * counting methods size a game from the number of questions at a mode's top level.
 */
package de.dorrevan.quizoidcore.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

public class QuestionStore
{
	/**
	 * Rebuilt from the app label on every fetchRandomQuestion call.
	 */
	private static AesCipher cipher;
	/**
	 * Table names are spliced straight into SQL text, so they must be set before any query.
	 */
	public static String questionTable;
	public static String categoryTable;

	static final String logTag = QuestionStore.class.getSimpleName();

	private DatabaseHelper helper;
	private SQLiteDatabase database;

	public QuestionStore(final Context context)
	{
		helper = DatabaseHelper.getInstance(context);
	}

	/**
	 * Mode 1 gives level 1 for rounds 1-3, level 2 for rounds 4-9, then level 3. Mode 2 runs from
	 * level 2 to level 4, reaching 4 at round 12. Mode 3 gives level 5 before round 9, then level
	 * 6. Any other mode climbs from 1 to 6 and reaches 6 at round 17; for example, round 10 gives
	 * level 4.
	 */
	private int selectLevel(final int round, final int gameMode)
	{
		int level = 1;

		if (gameMode == 1)
		{
			level = (round < 4) ? 1 : ((round < 10) ? 2 : 3);
		}
		else if (gameMode == 2)
		{
			level = (round < 6) ? 2 : ((round < 12) ? 3 : 4);
		}
		else if (gameMode == 3)
		{
			level = (round < 9) ? 5 : 6;
		}
		else
		{
			level = (round < 2) ? 1 : ((round < 4) ? 2 : ((round < 8) ? 3 : ((round < 13) ? 4 : ((round < 17) ? 5 : 6))));
		}

		return level;
	}

	/**
	 * Applies mirrorChars, then keeps the characters at indexes 0, nth, 2*nth and so on. For
	 * example, "abcdefghij" with nth 3 gives "ADGJ".
	 */
	private String everyNthChar(final String text, final int nth)
	{
		final String mirroredAlphabet = mirrorChars(text);

		String result = "";
		for (int i = 0; i < mirroredAlphabet.length(); i += nth)
		{
			result += mirroredAlphabet.charAt(i);
		}

		return result;
	}

	/**
	 * Swaps the case of ASCII letters and maps each digit d to 9-d on default-charset bytes, so
	 * "Ab9" becomes "aB0". All other bytes stay as they are.
	 */
	private String mirrorChars(final String text)
	{
		final byte[] alphabet = text.getBytes();

		for (int i = 0; i < alphabet.length; i++)
		{
			if (alphabet[i] >= 'A' && alphabet[i] <= 'Z')
			// A-Z
			{
				alphabet[i] = (byte) ('a' + (alphabet[i] - 'A'));
			}
			else if (alphabet[i] >= 'a' && alphabet[i] <= 'z')
			// a-z
			{
				alphabet[i] = (byte) ('A' + (alphabet[i] - 'a'));
			}
			else if (alphabet[i] >= '0' && alphabet[i] <= '9')
			// 0-9
			{
				alphabet[i] = (byte) ('9' - (alphabet[i] - '0'));
			}
		}

		return new String(alphabet);
	}

	/**
	 * Levels 1 to 5 give 100, 200, 500, 1500 and 5000 points, and any other value gives 20000.
	 */
	private int pointsForLevel(final int level)
	{
		return level == 1 ? 100 : (level == 2 ? 200 : (level == 3 ? 500 : (level == 4 ? 1500 : (level == 5 ? 5000 : 20000))));
	}

	/**
	 * Each added constant is the number of rounds selectLevel plays below that mode's top level.
	 * For example, mode 1 reaches level 3 at round 10, so the result is 9 plus the count of
	 * level-3 questions. A category list is counted at level 6 and adds the default mode's 16.
	 */
	public int getMaxQuestions(final int gameMode, final int[] categoryIds)
	{
		int maxQuestions = 0;

		if (categoryIds != null)
		{
			maxQuestions = countQuestionsInCategories(categoryIds) + 16;
		}
		else
		{
			maxQuestions = countQuestionsForLevel(gameMode);
			if (gameMode == 1)
			{
				maxQuestions += 9;
			}
			else if (gameMode == 2)
			{
				maxQuestions += 11;
			}
			else if (gameMode == 3)
			{
				maxQuestions += 8;
			}
			else
			{
				maxQuestions += 16;
			}
		}

		Log.d(logTag, "maxQuestions: " + maxQuestions);
		return maxQuestions;
	}

	public int countQuestionsIn(final String table)
	{
		int count = 0;
		final Cursor cursor = database.rawQuery("SELECT count(_id) FROM " + table, null);

		if (cursor.moveToFirst())
		{
			count = cursor.getInt(0);
		}
		cursor.close();

		Log.d(logTag, "getQuestionNumberInTotal(): " + count);
		return count;
	}

	public int countQuestionsInCategories(final int[] categoryIds)
	{
		int count = 0;
		// Builds a comma-separated id list for the IN clause; for example, {3, 5} becomes "3,5".
		String categories = "";
		for (int i = 0; i < categoryIds.length; i++)
		{
			if (i == (categoryIds.length - 1))
			{
				categories += categoryIds[i];
			}
			else
			{
				categories += categoryIds[i] + ",";
			}
		}

		Log.d(logTag, "categoryIds.length: " + categoryIds.length);
		Log.d(logTag, "categoryIdsString: " + categories);

		final Cursor cursor = database.rawQuery("SELECT count(_id) FROM " + questionTable + " WHERE question_category IN (" + categories
				+ ") AND question_level = '6'", null);

		if (cursor.moveToFirst())
		{
			count = cursor.getInt(0);
		}

		cursor.close();

		Log.d(logTag, "question number retrieved from database: " + count);
		return count;
	}

	public QuestionResult fetchRandomQuestion(final String appLabel, final int round, final int category, final int gameMode)
	{
		// appLabel needs at least 106 characters, because taking every 7th of 106 characters
		// yields 16, the length AesCipher takes as its key.
		cipher = AesCipher.create(everyNthChar(appLabel, 7));

		final QuestionResult result = new QuestionResult();

		final int level = selectLevel(round, gameMode);
		String selection = "question_level = " + level;

		// Only categories 1 to 17 narrow the choice; any other value draws from every category at
		// the level.
		if ((category > 0) && (category < 18))
		{
			selection += " AND " + "question_category" + " = " + category;
		}

		// Limits the draw to rows whose question_used equals the lowest count under the same
		// filter. As a result, a question is picked again only once every matching question has
		// been used as often.
		selection = " (question_used) IN (SELECT min(question_used) FROM " + questionTable + " WHERE " + selection + ") AND " + selection;

		final Cursor cursor = database.query(true, questionTable, new String[] { "_id", "question_level", "question_text", "question_answer1",
				"question_answer2", "question_answer3", "question_answer4", "question_hint", "question_category", "question_used" }, selection,
				null, null, null, "RANDOM()", "1");

		if (cursor.moveToFirst())
		{
			result.setQuestionId(cursor.getInt(0));
			result.setLevel(cursor.getInt(1));
			result.setQuestionText(cipher.decrypt(cursor.getString(2)));
			result.setAnswer1(cipher.decrypt(cursor.getString(3)));

			final ArrayList<String> answers = new ArrayList<String>();
			// Column 3 fills answer1 and also joins this list, so after the shuffle answer1 still
			// tells which entry came from that column.
			answers.add(cipher.decrypt(cursor.getString(3)));
			answers.add(cipher.decrypt(cursor.getString(4)));
			answers.add(cipher.decrypt(cursor.getString(5)));
			answers.add(cipher.decrypt(cursor.getString(6)));
			Collections.shuffle(answers);

			result.setAnswers(answers);
			// An empty hint is not decrypted, which leaves hint null.
			if (!cursor.getString(7).equalsIgnoreCase(""))
			{
				result.setHint(cipher.decrypt(cursor.getString(7)));
			}

			result.setCategoryId(cursor.getInt(8));
			result.setCategoryName(getCategoryName(cursor.getInt(8)));
			// This count is written back below, so the next draw sees the question as used once
			// more.
			final int used = cursor.getInt(9) + 1;
			result.setUsedCount(used);
			result.setPoints(pointsForLevel(level));

			final ContentValues values = new ContentValues();
			values.put("question_used", used);
			database.update(questionTable, values, "_id=" + cursor.getInt(0), null);
		}
		cursor.close();
		return result;
	}

	public String getCategoryName(final int id)
	{
		final Cursor cursor = database.query(categoryTable, new String[] { "_id", "name" }, "_id = " + id, null, null, null, null);

		String name = "";
		if (cursor.moveToFirst())
		{
			name = cursor.getString(1);
		}

		cursor.close();
		return name;
	}

	public void open()
	{
		Log.d(logTag, "open database...");
		database = helper.getWritableDatabase();
	}

	public int countQuestionsForLevel(final int level)
	{
		// Argument 1 counts level 3, 2 counts level 4, and any other value counts level 6,
		// matching each game mode's top level in selectLevel.
		final int questionLevel = level == 2 ? 4 : (level == 1 ? 3 : 6);

		final Cursor cursor = database.rawQuery("SELECT count(_id) FROM " + questionTable + " WHERE question_level = " + questionLevel, null);

		int count = 0;
		if (cursor.moveToFirst())
		{
			count = cursor.getInt(0);
		}

		cursor.close();
		Log.d(logTag, "question number retrieved from database: " + count);
		return count;
	}

	public void close()
	{
		Log.d(logTag, "close database...");
		helper.close();
	}

	public boolean isOpen()
	{
		return database != null && database.isOpen();
	}

	public int countPlayedQuestions()
	{
		int count = 0;
		final Cursor cursor = database.rawQuery("SELECT count(_id) FROM " + questionTable + " WHERE question_used > 0 ", null);

		if (cursor.moveToFirst())
		{
			count = cursor.getInt(0);
		}
		cursor.close();

		Log.d(logTag, "getQuestionNumberPlayed(): " + count);
		return count;
	}

}
