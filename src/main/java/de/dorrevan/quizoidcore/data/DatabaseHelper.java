package de.dorrevan.quizoidcore.data;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import de.dorrevan.quizoidcore.R;

/**
 * Opens a prebuilt database shipped zipped in the assets instead of creating tables in code. The
 * stored SQLite user version decides when the whole file is replaced.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private final static int DATABASE_VERSION = 36;
	final static String DATABASE_NAME = "quizoid.db";

	//	static object to ensure only a single instance of DatabaseHelper exists
	private static DatabaseHelper instance = null;

	//	used to store the database's file path
	private String dbDirectory = "";

	//	ProgressDialog & Handler to visualize progress in database update
	ProgressDialog progressDialog;
	int progress = 0;
	Handler handler = new Handler();

	int oldVersion;

	//	ensures a single instance of DatabaseHelper exists
	public static DatabaseHelper getInstance(Context context) {
		// The application context is kept, so the singleton does not hold on to an Activity.
		if ( instance == null ) {
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	//	allows to hook into the database lifecycle - not used
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	//	allows to hook into the database lifecycle - not used
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	//	Private constructor
	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		// This is the folder SQLiteOpenHelper uses for DATABASE_NAME, so getReadableDatabase and
		// the direct file access below work on one file.
		this.dbDirectory = context.getApplicationInfo().dataDir + "/databases/";
	}

	//	set a new database version
	private void initVersion() {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbDirectory + DATABASE_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		// Stamping the current version makes the next openAndCheckVersion see a match and skip the
		// copy.
		db.setVersion(DATABASE_VERSION);
		db.close();
	}

	//	delete a file from the internal storage (used to delete old database files)
	void deleteFile(String filePath)
	{
		File file = new File(dbDirectory + filePath);
		file.delete();
	}

	//	check if a file exists in the internal storage
	private boolean fileExists(String filePath)
	{
		File file = new File(dbDirectory + filePath);
		return file.exists();
	}	
	
	//	Unzip the database from the assets and copy it to the database folder
	final int copyFromAssets(Context context){
		try{
			ZipInputStream zis;
			InputStream in = context.getAssets().open("quizoid.zip");
			zis = new ZipInputStream(in);

			// This truncates the target, so if the archive has no entry named DATABASE_NAME the
			// file is left empty.
			FileOutputStream out = new FileOutputStream(dbDirectory +DATABASE_NAME);
			BufferedOutputStream bout = new BufferedOutputStream(out, 1024);
			byte[] buffer = new byte[1024];
			int size;

			while(true){
				ZipEntry ze = zis.getNextEntry();
				if (ze == null) {
					break;
				}
				if(ze.getName().equals(DATABASE_NAME)){
					Log.d(QuestionStore.logTag, "db file found: " + ze.getName());

					while ((size = zis.read(buffer))>0){
						bout.write(buffer, 0, size);
					}
				}
			}

			bout.flush();
			bout.close();
			zis.close();
			in.close();

			// Only a whole copy is stamped current.
			initVersion();
		}
		catch (IOException ioe){
			ioe.printStackTrace();
			Log.d(QuestionStore.logTag, "Error copying zipped database!");
			// An empty or partial file is not kept, so the next openAndCheckVersion copies again.
			deleteFile(DATABASE_NAME);
		}

		// The method always returns 100, which ends the updater loop after one pass.
		//	the returned value is used as progress in the ProgressDialog
		return 100;
	}

	//	Migrate old highscores of Classic and Pro mode if such exists
	final boolean migrateHighscores(Context context) {
		Log.d(QuestionStore.logTag, "searching existing scores...");

		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbDirectory + DATABASE_NAME, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

		SharedPreferences sp =  PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor e = sp.edit();

		boolean hasClassicHighscores = tableExists("highscores", db);
		boolean hasProHighscores = tableExists("highscores_pro", db);

		if (hasClassicHighscores){
			// Reads only the highest score: sorted descending and limited to one row.
			Cursor cHighscoreClassic = db.query("highscores", new String[] {"score"}, null, null, null, null, "score desc", "1");
			if (cHighscoreClassic.moveToFirst()){
				Log.d(QuestionStore.logTag, "highest classic score found with value: " + cHighscoreClassic.getInt(0));
				e.putInt("highscoreGamemode_00" , cHighscoreClassic.getInt(0));
			}
			cHighscoreClassic.close();
		}
		
		if (hasProHighscores){
			Cursor cHighscorePro = db.query("highscores_pro", new String[] {"score"}, null, null, null, null, "score desc", "1");
			if (cHighscorePro.moveToFirst()){
				Log.d(QuestionStore.logTag, "highest pro score found with value: " + cHighscorePro.getInt(0));
				e.putInt("highscoreGamemode_33", cHighscorePro.getInt(0));
			}
			cHighscorePro.close();
		}
		db.close();

		// Synchronous commit, so the scores are stored before the updater deletes the old file.
		return e.commit();
	}

	//	Checks if table exists. Called by migrateHighscores to prevent unwanted exceptions
	public boolean tableExists(String tableName, SQLiteDatabase db){
		// The name is bound as a parameter. This matches the table and also any index or trigger
		// whose tbl_name is that table.
		Cursor c = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[] {tableName});

		if (c != null){
			if (c.getCount()>0){
				c.close();
				return true;
			}
			c.close();
		}
		return false;
	}

	//	Checks the stored database version and starts the update if it differs; returns true if an older database exists
	public boolean openAndCheckVersion(Context context) throws IOException {
		boolean isUpgrade = false;

		Log.d(QuestionStore.logTag, "dbPath: " + dbDirectory);

		boolean dbExists = fileExists(DATABASE_NAME);

		if (!dbExists){
			Log.d(QuestionStore.logTag, "DB doesn't exist yet...");

			File dbFolder = new File(dbDirectory);
			// openOrCreateDatabase does not create missing parent directories, so a fresh install
			// needs the folder first.
			dbFolder.mkdirs();
		}

		SQLiteDatabase checker = SQLiteDatabase.openOrCreateDatabase(dbDirectory + DATABASE_NAME, null);
		// A version of 0 means the file was just created empty here. Any other mismatch means an
		// older or a newer copy.
		oldVersion = checker.getVersion();
		checker.close();

		Log.d(null, "DATABASE_NAME: " +  DATABASE_NAME);
		Log.d(null, "DATABASE_VERSION_OLD: " +  oldVersion);
		Log.d(null, "DATABASE_VERSION_NEW: " +  DATABASE_VERSION);

		// Only a stamped older version counts as an upgrade. A fresh install or a newer stored
		// version still triggers the copy but returns false.
		if (oldVersion > 0 && oldVersion < DATABASE_VERSION) {
			isUpgrade = true;
		}

		// The copy runs on a worker thread, so this method returns before the database is ready.
		if(oldVersion != DATABASE_VERSION) {
			//	Initialize ProgressDialog, attach to context, customize, show and start worker thread
			progressDialog = new ProgressDialog(context);
			progressDialog.setCancelable(true);
			progressDialog.setMessage(context.getResources().getString(R.string.update_create_db));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setProgress(0);
			progressDialog.setMax(100);
			progressDialog.show();

			progress = 0;

			Thread t = new Thread(new DatabaseUpdater(this, context));
			t.start();
		}

		return isUpgrade;
	}
}
