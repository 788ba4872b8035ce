/*
 * Copies the helper's current progress value into its progress dialog when posted through the
 * helper's handler.
 */
package de.dorrevan.quizoidcore.data;

class ProgressUpdater implements Runnable {
		
	final DatabaseUpdater updater;
	
	ProgressUpdater(DatabaseUpdater updater) {
		this.updater = updater;
	}

	public void run() {
		updater.dbHelper.progressDialog.setProgress(updater.dbHelper.progress); 
	}
}
