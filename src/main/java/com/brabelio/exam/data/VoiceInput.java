/*
 * Wraps a speech recognizer and its dialog behind a three-callback listener interface. The init
 * and dialog callbacks live in companion classes and reach back into the package-private listener
 * and results fields.
 */
package com.brabelio.exam.data;

import android.app.Activity;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class VoiceInput {
		
	private SpeechRecognizer recognizer;
	private RecognizerDialog dialog;
	/**
	 * Declared as HashMap, but the LinkedHashMap keeps results in the order they are added;
	 * startListening empties it at the start of each session.
	 */
	HashMap<String, String> results = new LinkedHashMap<String, String>();
	VoiceInputListener listener = null;
	private InitListener initListener = new SpeechInitListener(this);
	private RecognizerDialogListener dialogListener = new DialogResultListener(this);
	
	public interface VoiceInputListener{
		public void onError(String err);
		public void onInitResult(boolean successful);
		public void onResult(String result);
	}
	
	/**
	 * The utility is created before the recognizer and dialog, and the listener is stored before
	 * them, so an init callback finds it already set.
	 */
	public VoiceInput(Activity activity,VoiceInputListener inputListener){
		SpeechUtility.createUtility(activity.getApplicationContext(), 
				"appid=" + "YOUR_APP_ID");
		listener = inputListener;
		recognizer = SpeechRecognizer.createRecognizer(activity, initListener);
		configureRecognizer();
		dialog = new RecognizerDialog(activity, initListener);
	}
	
	/**
	 * Does nothing if recognizer creation returned null; the results map is cleared so text from
	 * an earlier session is not mixed in.
	 */
	public void startListening(){
		if(recognizer != null){
			results.clear();
			dialog.setListener(dialogListener);
			dialog.show();
		}
	}
	/**
	 * Clearing params first resets earlier settings; result_type json is the format
	 * JsonResultParser reads, and vad_bos and vad_eos are silence timeouts in milliseconds.
	 */
	public void configureRecognizer(){
		if(recognizer != null){
			recognizer.setParameter("params", null);
			recognizer.setParameter("engine_type", "cloud");
			recognizer.setParameter("result_type", "json");
			recognizer.setParameter("language", "zh_cn");
			recognizer.setParameter("accent", "mandarin");
			recognizer.setParameter("vad_bos", "4000");
			recognizer.setParameter("vad_eos", "1000");
			recognizer.setParameter("asr_ptt", "0");
		}
	}
}
