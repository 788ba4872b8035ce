package de.dorrevan.quizoidcore.data;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Fetches a URL and returns the whole body as text.
 */
public class HttpFetcher {
	//Store the response's stream and body
	static InputStream responseStream = null;
	/**
	 * Static, so it is shared by all instances and threads.
	 */
	static String responseBody = null;

	//Initialize and execute the request (1 = GET, 2 = POST)
	public String request(String url, int method, List<NameValuePair> params) {
		// A request that gets no answer returns null, not the body of an earlier one.
		responseStream = null;
		responseBody = null;
		try {
			HttpResponse httpResponse = null;
			// A new client is made per call, and nothing is reused between requests.
			DefaultHttpClient httpClient = new DefaultHttpClient();

			//Handle POST method
			if (method == 2) {
				// Params go into the body as application/x-www-form-urlencoded.
				HttpPost httpPost = new HttpPost(url);
				//Attach the POST params to method body
				if(params != null)
					httpPost.setEntity(new UrlEncodedFormEntity(params));

				httpResponse = httpClient.execute(httpPost);

			} else if (method == 1) {
				//Recreate the URL from param values
				String paramString = "";
				if(params != null){
					// Form-encodes the params, e.g. q=a b and n=2 become "q=a+b&n=2". The url must
					// not already hold a query string, since "?" is always added.
					paramString = URLEncodedUtils.format(params, "utf-8");
					url += "?" + paramString;
				}

				HttpGet httpGet = new HttpGet(url);

				httpResponse = httpClient.execute(httpGet);         

			}
			HttpEntity httpEntity = httpResponse.getEntity();
			responseStream = httpEntity.getContent();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		//Read response into a readable String
		try {
			// The body is decoded as UTF-8 whatever charset the server declares.
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					responseStream, "UTF-8"), 8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				// readLine drops line terminators and each line gets "\n" back. So CRLF bodies
				// come back with LF, and a non-empty body always ends in a newline.
				sb.append(line + "\n");
			}
			responseBody = sb.toString();

		} catch (Exception e) {
			Log.e("Buffer Error", "Error: " + e.toString());
		} finally {
			// Closed after a read error too, which releases the connection.
			try {
				if (responseStream != null) {
					responseStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return responseBody;

	}
}
