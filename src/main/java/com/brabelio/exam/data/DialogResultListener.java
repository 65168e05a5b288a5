/*
 * Turns recognizer dialog callbacks into text for a VoiceInput: each partial result is stored in
 * the helper's results map under its "sn" field, every stored segment is joined, and the combined
 * text goes to the helper's listener, while errors are passed on as their description.
 */
package com.brabelio.exam.data;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import org.json.JSONException;
import org.json.JSONObject;

class DialogResultListener implements RecognizerDialogListener {
  final VoiceInput speechHelper;

  DialogResultListener(VoiceInput speechHelper) {
    this.speechHelper = speechHelper;
  }

  /**
   * 听写结果回调，按 sn 保存每段结果，拼接后交给监听器。
   */
  @Override
  public void onResult(RecognizerResult results, boolean isLast) {
    String text = JsonResultParser.extractText(results.getResultString());
    String sn = null;
    try {
      JSONObject resultJson = new JSONObject(results.getResultString());
      sn = resultJson.optString("sn");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // If reading "sn" fails, sn stays null and the text is put under that null key; a repeated sn
    // replaces its earlier segment.
    speechHelper.results.put(sn, text);

    StringBuffer resultBuffer = new StringBuffer();
    // The full text is rebuilt in the map's iteration order on every callback, not only when
    // isLast is true.
    for (String key : speechHelper.results.keySet()) {
      resultBuffer.append(speechHelper.results.get(key));
    }
    if (speechHelper.listener != null) {
      speechHelper.listener.onResult(resultBuffer.toString());
    }
  }

  /**
   * 识别出错时回调
   */
  @Override
  public void onError(SpeechError error) {
    if (speechHelper.listener != null) {
      speechHelper.listener.onError(error.getErrorDescription());
    }

  }
}
