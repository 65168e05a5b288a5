/*
 * Joins the best word candidates from a speech-recognition JSON result into one string; any parse
 * error is printed, and the text gathered so far is returned.
 */
package com.brabelio.exam.data;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonResultParser {

	public static String extractText(String json) {
		final StringBuffer ret = new StringBuffer();
		try {
			JSONTokener tokener = new JSONTokener(json);
			JSONObject joResult = new JSONObject(tokener);
			JSONArray words = joResult.getJSONArray("ws");
			// Takes only the first cw candidate for each ws entry, so
			// [{"cw":[{"w":"你"}]},{"cw":[{"w":"好"}]}] gives 你好.
			for (int i = 0;i<words.length();i++) {
				JSONArray items = words.getJSONObject(i).getJSONArray("cw");
				JSONObject candidate = items.getJSONObject(0);
				ret.append(candidate.getString("w"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret.toString();
	}
}
