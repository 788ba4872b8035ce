package de.dorrevan.quizoidpro;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import de.dorrevan.quizoidcore.data.HttpFetcher;

/**
 * AsyncTask that submits the question to the server.
 * Shows an indefinite progress dialog, and dismisses the
 * dialog in onPostExecute.
 */
class SubmitQuestionTask extends AsyncTask<String, Void, Void> {
	
	/**
	 * Created in onPreExecute on the UI thread and dismissed in onPostExecute.
	 */
	ProgressDialog progressDialog;
	final QuestionFragment questionFragment;
	/**
	 * Set in doInBackground when the server has taken the question; onPostExecute reads it.
	 */
	boolean submitted;
	
	SubmitQuestionTask(QuestionFragment questionFragment) {
		this.questionFragment = questionFragment;
	}

	@Override
	protected Void doInBackground(String... params) {
		// A missing installation id is sent as an empty string. A missing language falls back to
		// "English", the same default SettingsFragment uses.
		String userServerId = questionFragment.prefs.getString("installationId", "");
		String language = questionFragment.prefs.getString("currentLanguage", "English");
		String question = params[0];
		String answer1 = params[1];
		String answer2 = params[2];
		String answer3 = params[3];
		String answer4 = params[4];
		String category = params[5];
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("user_id", userServerId));
		nameValuePairs.add(new BasicNameValuePair("question_language", language));
		nameValuePairs.add(new BasicNameValuePair("question_text", question));
		nameValuePairs.add(new BasicNameValuePair("question_answer1", answer1));
		nameValuePairs.add(new BasicNameValuePair("question_answer2", answer2));
		nameValuePairs.add(new BasicNameValuePair("question_answer3", answer3));
		nameValuePairs.add(new BasicNameValuePair("question_answer4", answer4));
		nameValuePairs.add(new BasicNameValuePair("question_category", category));
		
		HttpFetcher poster = new HttpFetcher();
		String response = poster.request("http://questions.example/submit/new_question.php", 2, nameValuePairs);
		Log.d("Create Question Request: ", "> " + response);
		if (response != null) {
			try {
				JSONObject responseJSON = new JSONObject(response);
				// check for error flag
				if (responseJSON.getBoolean("error") == false) {
					Log.d("Question added successfully ", "> " + responseJSON.getString("message"));
					// Award achievements for sending questions
					int alreadySent = questionFragment.prefs.getInt("questionsSent", 0);
					// Increase local question submit count
					SharedPreferences.Editor editor = questionFragment.prefs.edit();
					// The pre-increment makes the stored and reported counts the new total, e.g. a
					// stored 2 becomes 3.
					editor.putInt("questionsSent", ++alreadySent);
					editor.commit();
					// Only reached when the server's error flag is false.
					questionFragment.awardAchievements(alreadySent);
					submitted = true;
				} else {
					// server rejected the question
					Log.e("Add Question Error: ", "> " + responseJSON.getString("message"));
				}
			} catch (JSONException e) {
				// Malformed JSON is only logged, and nothing is counted.
				e.printStackTrace();
			}
		} else {
			// No response from server
			Log.e("JSON Data", "JSON data error!");
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Runs after every request: the dialog closes. Only a question the server has taken shows
		// the submitted message and clears the form; otherwise the form is kept to send again.
		progressDialog.dismiss();
		if (!submitted) {
			Toast.makeText(questionFragment.getActivity(), questionFragment.getString(R.string.main_question_failed), Toast.LENGTH_LONG).show();
			return;
		}
		Toast.makeText(questionFragment.getActivity(), questionFragment.getString(R.string.main_question_submitted), Toast.LENGTH_LONG).show();
		questionFragment.clearForm();
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = ProgressDialog.show(questionFragment.getActivity(), "", questionFragment.getString(R.string.main_question_submitting));
	}
}
