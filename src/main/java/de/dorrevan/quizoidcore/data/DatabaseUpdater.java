/*
 * Rebuilds the database on a worker thread. If a versioned database already exists, its top scores
 * are first moved into preferences; then the file is deleted, reopened through the helper and
 * filled from the zipped asset copy. Progress is shared through the helper's progress field, which
 * copyFromAssets always sets to 100, so the loop ends after one pass.
 */
package de.dorrevan.quizoidcore.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

class DatabaseUpdater implements Runnable {

	final DatabaseHelper dbHelper;
	private final Context context;

	DatabaseUpdater(DatabaseHelper dbHelper, Context context){
		this.dbHelper = dbHelper;
		this.context = context;
	}

	public void run()
	{
		while(dbHelper.progress < 100){
			//Migrate Highscores
			if (dbHelper.oldVersion > 0){
				// This must run before the file is deleted, since it reads the old score tables.
				dbHelper.migrateHighscores(context);
				dbHelper.deleteFile(DatabaseHelper.DATABASE_NAME);

				try{
					SQLiteDatabase db = dbHelper.getReadableDatabase();
					db.close();
				}
				catch (SQLiteException e){
					throw new Error("Database could not be opened!");
				}

				dbHelper.progress = dbHelper.copyFromAssets(context);
			}

			else {
				//	Create a new database
				dbHelper.deleteFile(DatabaseHelper.DATABASE_NAME);

				try{
					SQLiteDatabase db = dbHelper.getReadableDatabase();
					db.close();
				}
				catch (SQLiteException e){
					throw new Error("Database could not be opened!");
				}

				try {

					Thread.sleep(1000);

				} catch (InterruptedException e) {
					e.printStackTrace();
				}  

				dbHelper.progress = dbHelper.copyFromAssets(context);
			}

			dbHelper.handler.post(new ProgressUpdater(this));
			if (dbHelper.progress >= 100){
				dbHelper.progressDialog.dismiss();
			}
		}
	}
}
