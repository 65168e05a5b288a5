/*
 * Tests QuestionView answering. Each test stores questions through QuestionDao and builds the view
 * as the practice screen does. It then taps options or the submit button and checks option marks,
 * enabled states, the explanation block, the stored Practice row and the Question's counters. The
 * listener records right, wrong and download callbacks in events, in call order. Single-choice and
 * judgment questions grade on one tap, multiple choice waits for the button, and short answers
 * reveal on press. Missing answers ask for a download, and a stored practice is replayed. Theme,
 * text size and notes set colors, sizes and visibility.
 */
package com.brabelio.exam.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;
import com.brabelio.lib.bean.Note;
import com.brabelio.lib.bean.Practice;
import com.brabelio.lib.bean.Qtype;
import com.brabelio.lib.bean.Question;
import com.brabelio.lib.dao.NoteDao;
import com.brabelio.lib.dao.PracticeDao;
import com.brabelio.lib.dao.QuestionDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 做题控件: 题目存入数据库后, 像做题界面一样创建 QuestionView 并作答.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionViewTest {
	/**
	 * Passed to each view and used as the key when reading Practice rows back.
	 */
	static final int PRACTICE = 1; // 练习类型
	/**
	 * Expected background colors of an option's letter for a right and a wrong mark, compared as
	 * ARGB ints.
	 */
	static final int RIGHT_MARK = Color.parseColor("#ff3aa757");
	static final int WRONG_MARK = Color.parseColor("#ffd9453b");

	Activity activity;
	/**
	 * JUnit creates a new instance per test, so the list starts empty each test. It is cleared by
	 * hand between parts of one test.
	 */
	final List<String> events = new ArrayList<String>();

	/**
	 * Only the answered, wrong and download callbacks record anything, and the rest are ignored.
	 */
	final QuestionView.OnStatusChangeListener listener = new QuestionView.OnStatusChangeListener() {
		public void onQuestionFinished() {}
		public void onQuestionAnswered(Question question) { events.add("right"); }
		public void onDurationChanged(int time) {}
		public void onNoteUpdated(String note) {}
		public void onThemeChanged(int theme) {}
		public void onFontSizeChanged(int size) {}
		public void onPracticeModeChanged(int mode) {}
		public void onDownloadNeeded() { events.add("download"); }
		public void onAnswerWrong(Question question, String answer) { events.add("wrong " + answer); }
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	static void store(int id, int typeId, String answers, String answer, String analysis) {
		Question q = new Question();
		q.setId(id);
		q.setCatId(1);
		q.setTypeId(typeId);
		q.setSubject("题目" + id);
		q.setAnswers(answers);
		q.setQuestionAnswer(answer);
		q.setAnalysis(analysis);
		q.setHardness("3");
		QuestionDao.saveAll(Arrays.asList(q));
	}

	/** 做题界面的做法: 创建, 设置监听器(开始计时), 显示 */
	QuestionView open(int id, int theme, int textSize, boolean readingMode) {
		QuestionView view = new QuestionView(activity, id, PRACTICE, theme, false, textSize, readingMode);
		view.setOnStatusChangeListener(listener);
		activity.setContentView(view);
		return view;
	}

	/**
	 * Option i is the i-th child of the radio group, so index 0 is A. A child that is not an
	 * ImageCheckBox throws.
	 */
	static ImageCheckBox option(QuestionView view, int i) {
		return (ImageCheckBox) ((LinearLayout) view.findViewById(R.id.radio_group)).getChildAt(i);
	}

	/**
	 * Assumes the letter's background is a ColorDrawable, and throws otherwise.
	 */
	static int mark(ImageCheckBox box) {
		return ((ColorDrawable) box.findViewById(R.id.option_value).getBackground()).getColor();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void oneTapGradesSingleChoiceAndJudgment() throws Exception {
		store(1, Qtype.SINGLE_SELECT, "@A.甲@B.乙@C.丙", "B", "乙是对的.");
		QuestionView view = open(1, 0, 15, false);
		Thread.sleep(50); // 思考的时间
		// B is the stored answer, so one tap grades it right, disables the other options and shows
		// the explanation.
		option(view, 1).performClick();

		assertTrue(option(view, 1).isChecked());
		assertEquals(RIGHT_MARK, mark(option(view, 1)));
		assertFalse(option(view, 0).isEnabled());
		Question q = QuestionDao.getQuestion(1);
		assertEquals(1, q.getRight_times());
		assertEquals(1, q.getView_times());
		Practice p = PracticeDao.getPractice(1, PRACTICE);
		assertEquals("B", p.getMy_answer());
		assertEquals(Practice.RIGHT, p.getRight());
		// The recorded time must cover the 50 ms sleep yet stay under 10,000.
		assertTrue(p.getSpend_time() >= 50 && p.getSpend_time() < 10000);
		assertEquals(View.VISIBLE, view.findViewById(R.id.explain_detail).getVisibility());
		assertTrue(text(view, R.id.explain_content).contains("乙是对的."));

		events.clear();
		// No answers string is given, yet the view shows two fixed options: true and false. Answer
		// A is index 0, so tapping index 1 marks it wrong, marks A right and sets error_exercise.
		// The listener receives "wrong B".
		store(2, Qtype.JUDGMENT, null, "A", "应当正确.");
		view = open(2, 0, 15, false);
		assertEquals("正确", text(option(view, 0), R.id.option_content));
		assertEquals("错误", text(option(view, 1), R.id.option_content));
		option(view, 1).performClick();

		assertEquals(RIGHT_MARK, mark(option(view, 0)));
		assertEquals(WRONG_MARK, mark(option(view, 1)));
		q = QuestionDao.getQuestion(2);
		assertEquals(1, q.getWrong_times());
		assertEquals(0, q.getRight_times());
		assertEquals(1, q.getError_exercise());
		assertEquals(Practice.WRONG, PracticeDao.getPractice(2, PRACTICE).getRight());
		assertEquals(Arrays.asList("wrong B"), events);
	}

	@Test
	public void buttonSubmitsTickedLettersInOptionOrder() {
		store(3, Qtype.MULTI_SELECT, "@A.2@B.3@C.4@D.5", "AC", "2和4.");
		QuestionView view = open(3, 0, 15, false);
		// Submitting with nothing ticked only shows a toast and writes no Practice row.
		view.finishedButton.performClick();
		TestSupport.waitFor(() -> "请选择答案".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(PracticeDao.getPractice(3, PRACTICE));

		// Ticking C and then A submits "AC", which is option order, not tick order. The button is
		// disabled afterwards.
		option(view, 2).performClick();
		option(view, 0).performClick();
		assertNull(PracticeDao.getPractice(3, PRACTICE)); // 勾选不提交
		view.finishedButton.performClick();
		assertEquals("AC", PracticeDao.getPractice(3, PRACTICE).getMy_answer());
		assertEquals(RIGHT_MARK, mark(option(view, 0)));
		assertFalse(view.finishedButton.isEnabled());
		assertEquals(Arrays.asList("right"), events);
	}

	@Test
	public void shortAnswerRevealsAndMissingAnswersAskForDownload() {
		// A short answer has no options. The button reveals the answer and analysis, stores "OK"
		// as the user's answer and reports it as answered.
		store(5, Qtype.SHORT_ANSWER, null, "读教材,做练习.", "先学后练.");
		QuestionView view = open(5, 0, 15, false);
		assertEquals("查看答案与解析", view.finishedButton.getText().toString());
		view.finishedButton.performClick();
		assertEquals(View.VISIBLE, view.findViewById(R.id.explain_detail).getVisibility());
		assertTrue(text(view, R.id.explain_content).contains("读教材,做练习."));
		assertTrue(text(view, R.id.explain_content).contains("先学后练."));
		assertEquals("OK", PracticeDao.getPractice(5, PRACTICE).getMy_answer());
		assertEquals(Arrays.asList("right"), events);

		events.clear();
		// Question 6 has no analysis and question 7 has no answer. Each sends a download request
		// instead of saving a Practice row, and question 7 hides its analysis section.
		store(6, Qtype.SHORT_ANSWER, null, "答案", null);
		open(6, 0, 15, false).finishedButton.performClick();
		store(7, Qtype.SINGLE_SELECT, "@A.甲@B.乙", null, null);
		view = open(7, 0, 15, false);
		assertEquals(View.GONE, view.findViewById(R.id.ask_analysis).getVisibility());
		option(view, 0).performClick();
		assertEquals(Arrays.asList("download", "download"), events);
		assertNull(PracticeDao.getPractice(6, PRACTICE));
		assertNull(PracticeDao.getPractice(7, PRACTICE));
	}

	@Test
	public void storedPracticeReplaysOnceAndReadingModeShowsExplanation() {
		store(8, Qtype.SINGLE_SELECT, "@A.甲@B.乙@C.丙", "A", "甲.");
		// The first view answers C, which is wrong for question 8.
		option(open(8, 0, 15, false), 2).performClick();
		events.clear();

		// Reopening replays the stored practice. C is checked with the wrong mark, options are
		// disabled and the explanation shows. No counter is added, the record count stays at 1 and
		// no callback fires.
		QuestionView again = open(8, 0, 15, false);
		assertTrue(option(again, 2).isChecked());
		assertEquals(WRONG_MARK, mark(option(again, 2)));
		assertFalse(option(again, 0).isEnabled());
		assertEquals(View.VISIBLE, again.findViewById(R.id.explain_detail).getVisibility());
		assertEquals(1, QuestionDao.getQuestion(8).getWrong_times());
		assertEquals(1, PracticeDao.getRecords().size());
		assertTrue(events.isEmpty());
		// 重设与换题都替换掉原来的一份布局
		again.reset();
		assertEquals(1, again.getChildCount());
		again.setQuestion(QuestionDao.getQuestion(8), true);
		assertEquals(1, again.getChildCount());
		// 没有题目时保持原样
		again.setQuestion(null, true);
		assertEquals(1, again.getChildCount());

		store(9, Qtype.MULTI_SELECT, "@A.2@B.3", "A", "2.");
		// Reading mode shows the explanation at once and hides the submit button, even for
		// multiple choice.
		QuestionView reading = open(9, 0, 15, true);
		assertEquals(View.VISIBLE, reading.findViewById(R.id.explain_detail).getVisibility());
		assertEquals(View.GONE, reading.finishedButton.getVisibility());
	}

	@Test
	public void themeTextSizeAndNote() {
		// Both arrays are indexed by theme 0 to 5. Only theme 5 changes the question text color.
		int[] backgrounds = { R.color.practice_question_bg_d, R.color.practice_question_bg_old,
				R.color.practice_question_bg_huyan, R.color.practice_question_bg_qingxin,
				R.color.practice_question_bg_roumei, R.color.practice_question_bg_n };
		int[] texts = { R.color.question_radio_text_default, R.color.question_radio_text_huaijiu,
				R.color.question_radio_text_huyan, R.color.question_radio_text_qingxin,
				R.color.question_radio_text_roumei, R.color.question_radio_text_n };
		store(10, Qtype.SINGLE_SELECT, "@A.甲@B.乙", "A", "甲.");
		for (int theme = 0; theme <= 5; theme++) {
			QuestionView view = open(10, theme, 15, false);
			assertEquals(activity.getColor(backgrounds[theme]),
					((ColorDrawable) view.findViewById(R.id.question_bg).getBackground()).getColor());
			int text = activity.getColor(texts[theme]);
			assertEquals(text, ((TextView) view.findViewById(R.id.explain_content)).getCurrentTextColor());
			assertEquals(text, ((TextView) option(view, 0).findViewById(R.id.option_content)).getCurrentTextColor());
			assertEquals(activity.getColor(theme == 5 ? R.color.practice_question_text_color_n
					: R.color.practice_question_text_color_d),
					((TextView) view.findViewById(R.id.question_content)).getCurrentTextColor());
		}

		// With size 20 the question text is expected at 20 dp, options at 21 dp and the button at
		// 18 dp. dp is one dip in pixels for the current display, compared within 0.01.
		QuestionView view = open(10, 0, 20, false);
		float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				activity.getResources().getDisplayMetrics());
		assertEquals(20 * dp, ((TextView) view.findViewById(R.id.question_content)).getTextSize(), 0.01);
		assertEquals(21 * dp, ((TextView) option(view, 0).findViewById(R.id.option_content)).getTextSize(), 0.01);
		assertEquals(18 * dp, ((Button) view.findViewById(R.id.question_finished_btn)).getTextSize(), 0.01);
		// No note is stored yet, so the note section is hidden.
		assertEquals(View.GONE, view.findViewById(R.id.note_layout).getVisibility());

		Note note = new Note();
		note.setId(1);
		note.setQuestionId(10);
		note.setNoteContent("记住甲.");
		NoteDao.saveAll(Arrays.asList(note));
		view = open(10, 0, 15, false);
		assertEquals(View.VISIBLE, view.findViewById(R.id.note_layout).getVisibility());
		assertTrue(text(view, R.id.note_content).contains("记住甲."));

		// Saving the same note id with empty content must hide the note section again.
		note.setNoteContent("");
		NoteDao.saveAll(Arrays.asList(note));
		assertEquals(View.GONE, open(10, 0, 15, false).findViewById(R.id.note_layout).getVisibility());
	}
}
