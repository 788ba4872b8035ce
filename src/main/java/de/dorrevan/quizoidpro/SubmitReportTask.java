package de.dorrevan.quizoidpro;

import android.app.ProgressDialog;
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
 * AsyncTask that sends a question report to the server, as SubmitQuestionTask sends a question.
 * Params: app version, question id, question text, reason and comment.
 */
class SubmitReportTask extends AsyncTask<String, Void, Void> {

	ProgressDialog progressDialog;
	final GameQuitFragment quitFragment;
	/**
	 * Set in doInBackground when the server has taken the report; onPostExecute reads it.
	 */
	boolean submitted;

	SubmitReportTask(GameQuitFragment quitFragment) {
		this.quitFragment = quitFragment;
	}

	@Override
	protected Void doInBackground(String... params) {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("app_version", params[0]));
		nameValuePairs.add(new BasicNameValuePair("question_id", params[1]));
		nameValuePairs.add(new BasicNameValuePair("question_text", params[2]));
		nameValuePairs.add(new BasicNameValuePair("report_reason", params[3]));
		nameValuePairs.add(new BasicNameValuePair("report_comment", params[4]));
		String response = new HttpFetcher().request("http://questions.example/submit/report_question.php", 2, nameValuePairs);
		Log.d("Report Question Request: ", "> " + response);
		try {
			submitted = response != null && !new JSONObject(response).getBoolean("error");
		} catch (JSONException e) {
			// Malformed JSON counts as not sent.
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		if (!submitted) {
			// The form is kept, so the report can be sent again.
			Toast.makeText(quitFragment.getActivity(), quitFragment.getString(R.string.game_quit_report_failed), Toast.LENGTH_LONG).show();
			return;
		}
		Toast.makeText(quitFragment.getActivity(), quitFragment.getString(R.string.game_quit_report_submitted), Toast.LENGTH_LONG).show();
		quitFragment.resetReport();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = ProgressDialog.show(quitFragment.getActivity(), "", quitFragment.getString(R.string.game_quit_report_submitting));
	}
}
