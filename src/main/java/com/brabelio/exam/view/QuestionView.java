/*
 * Shows one exam question as a themed Android layout: the stem, the answer options parsed from the
 * question record, an answer-and-explanation panel, statistics, hardness and the user's note.
 * initViews inflates the layout and loads any saved Practice for this practice id. It builds the
 * options with initOptions, then does one of three things: replays the saved answer through
 * submitAnswer(false), shows reading mode, or shows or hides the explanation. Option clicks and
 * the finish button lead to submitAnswer(true), which grades the choice, updates the question
 * counters through QuestionDao, saves a Practice with the time spent and reports to the
 * OnStatusChangeListener. Timing starts when the listener is set and leaves out the spans between
 * pauseTiming and resumeTiming.
 */
package com.brabelio.exam.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.Note;
import com.brabelio.lib.bean.Practice;
import com.brabelio.lib.bean.Qtype;
import com.brabelio.lib.bean.Question;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.dao.NoteDao;
import com.brabelio.lib.dao.PracticeDao;
import com.brabelio.lib.dao.QuestionDao;
import com.brabelio.lib.theme.ThemeStyle;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ValueUtil;
import com.brabelio.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 显示题目
 * a、直接显示题目与选项
 * b、显示题目、选项、以及答案与解析
 * c、显示温习模式
 */
public class QuestionView extends LinearLayout {
	/**
	 * Package-visible; loadNote and refresh read the question and note by this id, and setQuestion
	 * overwrites it with the new question's id.
	 */
	int questionId; // 题目ID
	/**
	 * Together with the question id, it selects the saved Practice record loaded in initViews, and
	 * it is written into each new Practice.
	 */
	private int practiceId;
	private Question question; // real data from database

	private ImageTextView questionContent; // 题干
	private ImageTextView explainContent;  // 解析
	private ImageTextView noteContent;     // 笔记

	private TextView explainTitle;	      // 解析标题
	private TextView feedbackText;	      // 报错
	private TextView analysisText;        // 求解释
	private TextView addNoteText;	      // 添加笔记
	private TextView statisticText;	      // 统计
	private TextView errorRateText;	      // 错误率
	Button finishedButton;
	private LinearLayout radioGroup;
	private LinearLayout explainDetail;
	private LinearLayout noteLayout;
	private HardnessView hardnessView;

	private View explainColorfulLine;
	private View splitNote;
	private View splitLine1;
	private View splitLine2;

	/**
	 * Setting this through setOnStatusChangeListener also starts the timer, so assigning the field
	 * directly leaves startTime at zero.
	 */
	OnStatusChangeListener statusListener;
	/**
	 * Set in initViews. When non-null, the right and wrong counters are not incremented again, and
	 * a non-empty saved answer pre-checks options and is replayed when the view is built.
	 */
	private Practice myPractice;// 已经做过了
	/**
	 * Also returned by isLoggedIn when the context is not an AppContext.
	 */
	private boolean showExplain = false; // 显示答案解析(直接显示解析)
	private boolean readingMode = false;
	/**
	 * Only setQuestion sets it from outside; initViews forces it to false when both the analysis
	 * and the answer are empty.
	 */
	private boolean analysisEnabled = true;

	private int theme = ThemeStyle.DEFAULT; // 背景颜色
	private int textSize = 15;
	/**
	 * Filled by initOptions alongside radioGroup and read by disableOptions.
	 */
	private List<ImageCheckBox> optionBoxes = new ArrayList<ImageCheckBox>();


	/**
	 * Order matters: setTheme picks the entry whose index is the theme value.
	 */
	private static int[] themeBackgrounds = { R.color.practice_question_bg_d,
			R.color.practice_question_bg_old,
			R.color.practice_question_bg_huyan,
			R.color.practice_question_bg_qingxin,
			R.color.practice_question_bg_roumei,
			R.color.practice_question_bg_n };


	/**
	 * Timing fields hold milliseconds. Example: listener set at 1000, pauseTiming at 5000 and
	 * resumeTiming at 8000 give pausedTime 3000; submitting at 12000 records 12000 - 1000 - 3000 =
	 * 8000 ms.
	 */
	private long startTime = 0; // 记录开始时间
	private long pausedTime = 0; // 暂停了多久
	/**
	 * Zero means not paused; resumeTiming only adds a span when this is positive.
	 */
	private long pauseStart = 0; // 这次开始暂停了

	/**
	 * These two constructors do not call initViews, so the child view fields stay null and
	 * question is unset until setQuestion is called.
	 */
	public QuestionView(Context context) {
		super(context);
	}

	public QuestionView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Loads the question by id and builds the whole layout at once. theme must index
	 * themeBackgrounds, and readingMode decides whether initViews shows reading mode instead of
	 * replaying history.
	 */
	public QuestionView(Context context, int questionId, int practiceId, int theme,
			boolean showExplain, int textSize, boolean readingMode) {
		super(context);
		this.questionId = questionId; //question id in the question table!
		this.practiceId = practiceId;
		this.theme = theme;
		this.showExplain = showExplain;
		this.readingMode = readingMode;
		this.question = QuestionDao.getQuestion(questionId); // 根据题目id,查询题目信息
		this.textSize = textSize;
		initViews();
	}

	/**
	 * Displays a known question together with its result. The explanation is forced on, isError
	 * controls the analysis, feedback and note entries, and showResult marks every option right or
	 * wrong against the correct answer. A null question is ignored and leaves the view unchanged.
	 */
	public void setQuestion(Question question, boolean isError) {
		this.question = question;
		if (question != null) {
			this.questionId = question.getId();
			this.showExplain = true;
			this.analysisEnabled = isError;
			initViews();
			showResult(question.getQuestionAnswer());
		}
	}

	/**
	 * Rereads the question so that statistics, answer and analysis reflect database changes; the
	 * options and the note are not rebuilt.
	 */
	public void refresh() {
		this.question = QuestionDao.getQuestion(this.questionId);
		showExplain(showExplain);
	}

	public Question getQuestion() {
		return question;
	}

	/**
	 * 显示题目
	 */
	private void initViews() {
		// Every call replaces the earlier copy of the layout with a fresh one and looks up all child
		// views afresh. reset and setQuestion both rely on this.
		removeAllViews();
		LayoutInflater.from(getContext()).inflate(R.layout._view_question, this);
		// question must be non-null here, since its id is read before anything else.
		myPractice = PracticeDao.getPractice(question.getId(), practiceId);

		questionContent = (ImageTextView) findViewById(R.id.question_content); // 题干
		radioGroup = (LinearLayout) findViewById(R.id.radio_group);	
		explainContent = (ImageTextView) findViewById(R.id.explain_content); // 解析内容
		explainDetail = (LinearLayout) findViewById(R.id.explain_detail);
		finishedButton = (Button) findViewById(R.id.question_finished_btn);
		explainTitle = (TextView) findViewById(R.id.explain_title);
		feedbackText = (TextView) findViewById(R.id.feedback);
		analysisText = (TextView) findViewById(R.id.ask_analysis);
		addNoteText = (TextView) findViewById(R.id.add_note);
		statisticText = (TextView) findViewById(R.id.question_statistic);
		errorRateText = (TextView) findViewById(R.id.question_error_rate_val);
		explainColorfulLine = findViewById(R.id.explain_colorful_line);
		splitLine1 = findViewById(R.id.split_line1);
		splitLine2 = findViewById(R.id.split_line2);
		noteLayout = (LinearLayout) findViewById(R.id.note_layout);
		noteContent = (ImageTextView) findViewById(R.id.note_content);
		splitNote = findViewById(R.id.split_note);
		hardnessView = (HardnessView) findViewById(R.id.question_hardness);

		// The fresh layout's button starts enabled; grading later disables it.
		finishedButton.setEnabled(true);
		radioGroup.removeAllViews();//移除所有的子控件

		// setTheme must follow the findViewById calls because it styles those views. It is also
		// where the stem text is set from question.getSubject(). radioGroup is empty at this
		// point, so options get their theme in createOptionBox instead.
		this.setTheme(theme);
		this.setTextSize(textSize);
		loadNote();
		initOptions();

		// Reading mode takes precedence over history: a saved answer then shows only as
		// pre-checked options, without grading.
		if (readingMode) { //温习模式
			setReadingMode(readingMode);
		} else {
			if (myPractice!=null && !ValueUtil.isEmpty(myPractice.getMy_answer())) { //已经做过了
				LogUtil.log("发现了做题的历史记录");
				// Replays the saved answer. initOptions already pre-checked the options, so
				// grading marks them again. Passing false skips saving a new Practice and the
				// listener callbacks, though view_times is still incremented and written.
				submitAnswer(false);
			} else {
				this.showExplain(showExplain);
			}
		}

		// Runs after the branches above, so it overrides the isError value passed to setQuestion
		// when there is nothing to explain.
		if(ValueUtil.isEmpty(question.getAnalysis()) 
				&& ValueUtil.isEmpty(question.getQuestionAnswer())) { // 解析为空,并且答案也为空,则不显示解析入口
			analysisEnabled = false;
		} 
		
		if (analysisEnabled) {
			analysisText.setVisibility(VISIBLE);
			feedbackText.setVisibility(VISIBLE);
			addNoteText.setVisibility(VISIBLE);
		} else {
			analysisText.setVisibility(GONE);
			feedbackText.setVisibility(GONE);
			addNoteText.setVisibility(GONE);
		}

		questionContent.setOnImageClickListener(contentImageClickListener);
		// Only short-answer questions react: the timer is paused and the time up to the pause is
		// reported, while other types ignore the tap.
		explainContent.setOnClickListener(new OnClickListener() { //点击解析
			@Override 
			public void onClick(View v) {
				if (question.getTypeId() == Qtype.SHORT_ANSWER) {
					if (statusListener != null){
						LogUtil.log("发现statusListener,调用onDurationChanged");
						pauseTiming();
						// The reported value is pauseStart - startTime in milliseconds and does
						// not subtract pausedTime, unlike the durations saved with Practice
						// records.
						statusListener.onDurationChanged((int) (pauseStart - startTime));
					}
				}

			}
		});
		// Both the note text and the add-note entry pass the current note content to the listener;
		// this view does not edit notes itself.
		noteContent.setOnClickListener(new OnClickListener() { //点击笔记
			@Override
			public void onClick(View v) {
				if (statusListener != null)
					statusListener.onNoteUpdated(question.getNoteContent());
			}
		});

		// Pauses timing before reporting, so resumeTiming must be called later for saved durations
		// to exclude this pause.
		feedbackText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (statusListener != null) {
					pauseTiming();
					statusListener.onDurationChanged((int) (pauseStart - startTime));
				}
			}
		});

		analysisText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});


		addNoteText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (statusListener != null)
					statusListener.onNoteUpdated(question.getNoteContent());
			}
		});
	}

	/**
	 * Requires initViews to have run. Options use textSize + 1 and the finish button textSize - 2,
	 * all in dip; for example, 15 gives 16 for options and 13 for the button.
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
		questionContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		explainContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		noteContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			((ImageCheckBox) radioGroup.getChildAt(i)).setContentTextSize(
					TypedValue.COMPLEX_UNIT_DIP, textSize + 1);
		}
		finishedButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize - 2);
	}

	/**
	 * 填入题目选项
	 */
	private void initOptions() {
		// Choice types take their options from the answers string, and judgment gets two fixed
		// options A and B. Other types, such as short answer, get none.
		if (question.getTypeId() == Qtype.SINGLE_SELECT || 
				question.getTypeId() == Qtype.SINGLE_SELECT_SAME_ANSWERS || 
				question.getTypeId() == Qtype.SINGLE_SELECT_SAME_QUESTION ||
				question.getTypeId() == Qtype.MULTI_SELECT || 
				question.getTypeId() == Qtype.CASE_ANALYSIS) {// 选择题
			LogUtil.log("原始选项:" + question.getAnswers());

			Pattern optionPattern = Pattern
					.compile("@([A-Z])\\.(.+?)(?=(@([A-Z])\\.)|$)");
			Matcher optionMatcher = optionPattern.matcher(question.getAnswers()
					.trim());

			while (optionMatcher.find()) {
				// An option is pre-checked when the saved answer contains its letter, ignoring
				// case, so a saved "AC" checks A and C.
				ImageCheckBox checkBox = createOptionBox(
						optionMatcher.group(1),
						optionMatcher.group(2),
						(myPractice != null && 
						myPractice.getMy_answer().toLowerCase().contains(optionMatcher.group(1).toLowerCase())));

				optionBoxes.add(checkBox);
				radioGroup.addView(checkBox);
			}
			
		} else if (question.getTypeId() == Qtype.JUDGMENT) { // 判断
			// Letters A and B stand for true and false, so the stored correct answer must use
			// these letters for grading to match.
			ImageCheckBox trueCheckbox = createOptionBox("A", "正确",
					(myPractice != null && myPractice.getMy_answer()
							.toLowerCase().contains("a")));
			optionBoxes.add(trueCheckbox);
			radioGroup.addView(trueCheckbox);
			ImageCheckBox falseCheckbox = createOptionBox("B", "错误",
					(myPractice != null && myPractice.getMy_answer()
							.toLowerCase().contains("b")));
			optionBoxes.add(falseCheckbox);
			radioGroup.addView(falseCheckbox);
		}
		

		// Multi-select and case analysis need the button to submit, because option clicks submit
		// only for single-choice and judgment types. For short answer the button reveals the
		// answer instead.
		if (question.getTypeId() == Qtype.MULTI_SELECT || 
				question.getTypeId() == Qtype.CASE_ANALYSIS) { // 多选,则显示
			finishedButton.setVisibility(VISIBLE);
		} else if (question.getTypeId() == Qtype.SHORT_ANSWER) { // 问答
			finishedButton.setVisibility(VISIBLE);
			finishedButton.setText("查看答案与解析");
		} else {
			finishedButton.setVisibility(GONE);
		}

		// Both uses of the button end in submitAnswer(true).
		finishedButton.setOnClickListener(finishClickListener);
	}

	/**
	 * Returns whether AppContext has a login user, and falls back to showExplain for any other
	 * context. showExplain uses the result to choose between printing the answer and a login
	 * prompt.
	 */
	private boolean isLoggedIn() {
		if (getContext() instanceof AppContext) {
			return ((AppContext) getContext()).getLoginUser() != null;
		}
		return showExplain;
	}

	/**
	 * 温习模式
	 * @param readingMode 是否温习模式
	 */
	public void setReadingMode(boolean readingMode) {
		// Only multi-select and case analysis hide the finish button in reading mode; the
		// explanation panel follows the flag for every type.
		this.readingMode = readingMode;
		if (question.getTypeId() == Qtype.MULTI_SELECT || 
				question.getTypeId() == Qtype.CASE_ANALYSIS) { // 多选
			if (this.readingMode)
				finishedButton.setVisibility(GONE);
			else
				finishedButton.setVisibility(VISIBLE);
		}
		this.showExplain(readingMode); 
	}

	/**
	 * 显示解析,显示统计数据
	 * 
	 * @param showExplain
	 *            是否显示解析
	 */
	@SuppressLint("ResourceAsColor")
	public void showExplain(boolean showExplain) {
		this.showExplain = showExplain;

		// Statistics come from the question row and are refreshed on each call, so counters
		// changed by submitAnswer show at once.
		statisticText.setText(Html.fromHtml("做对" + question.getRight_times()
				+ "次，<font color=red>做错" + question.getWrong_times() + "次</font>"));
		// The error-rate row appears only for a rate above zero; the value is multiplied by 100
		// and followed by a percent sign.
		if (question.getAll_error_rate() > 0) {
			errorRateText.setText((question.getAll_error_rate() * 100) + "%");
			findViewById(R.id.question_error_rate_layout).setVisibility(VISIBLE);
		} else {
			errorRateText.setText("");
			findViewById(R.id.question_error_rate_layout).setVisibility(GONE);
		}

		// 2.0 is the fallback passed to ValueUtil.toFloat for the hardness value.
		hardnessView.setHardness(ValueUtil.toFloat(question.getHardness(), 2.0F));

		String explain;
		// A null answer becomes a download prompt, while an empty string still prints the label.
		explain = question.getQuestionAnswer() == null ? "答案还未下载，请先下载答案。\n" : "答案:"
				+ question.getQuestionAnswer() + "\n";
		
		if (isLoggedIn()) {
			// The analysis is appended only when its trimmed length exceeds two characters;
			// shorter text is replaced by a hint to use the ask-for-explanation entry. Logged-in
			// text is set as plain text, while the logged-out prompt goes through Html.fromHtml.
			if (!ValueUtil.isEmpty(question.getAnalysis())&&question.getAnalysis().trim().length()>2) {
				explain += question.getAnalysis();
            } else {
				explain += "不理解时，可以点击上面的「求解释」按钮，后台名师为您解析。";
			}
			explainContent.setText(explain);

		} else {
			explain = "<font color='#ff0000'>登陆后才能正常显示答案与解析哦,点击这里登陆吧!</font>";
			explainContent.setText(Html.fromHtml(explain));

		}
		explainContent.setOnImageClickListener(contentImageClickListener);

		// Content is filled before visibility is chosen, so a hidden panel already holds current
		// text when it is shown.
		if (this.showExplain)
			explainDetail.setVisibility(View.VISIBLE);
		else
			explainDetail.setVisibility(GONE);

	}

	/**
	 * 提交答案(点击提交)
	 * 
	 * @param recordPractice
	 *            是否记录到数据库
	 */
	private void submitAnswer(boolean recordPractice) {
		// Reading mode turns off grading completely, including the download prompt.
		if (!readingMode) {
			// Short answers have no options. Viewing the explanation counts as a right answer
			// stored as "OK", and it needs a non-empty analysis rather than an answer.
			if (question.getTypeId() == Qtype.SHORT_ANSWER) { // 问答题(点击查看答案与解析)
				if (ValueUtil.isEmpty(question.getAnalysis())) { // 解析为空时,直接提示下载答案与解析
					if (statusListener != null) { //当设置了监听器,调用监听器onDownloadNeeded
						statusListener.onDownloadNeeded();
					} else {
						ToastUtil.show(getContext(), "请下载答案与解析");
					}
				} else {
					question.setView_times(question.getView_times() + 1);
					QuestionDao.update(question); // 更新数据库
					showExplain(true);

					if (recordPractice)
						PracticeDao
								.save(new Practice(question.getId(), practiceId, "OK",
										Practice.RIGHT, System.currentTimeMillis()
												- startTime - pausedTime)); // 记录到数据库
					if (recordPractice && statusListener != null)
						statusListener.onQuestionAnswered(question);

					finishedButton.setEnabled(false);
				}
			} else { // 其它题目(点击提交)
				// Other types proceed when either the answer or the analysis exists, but grading
				// itself compares only with the answer.
				if (ValueUtil.isEmpty(question.getQuestionAnswer())
						&& ValueUtil.isEmpty(question.getAnalysis())) { // 答案与解析为空时直接提示下载
					if (statusListener != null) {
						statusListener.onDownloadNeeded();
					} else {
						ToastUtil.show(getContext(), "请下载答案与解析");
					}
				} else {
					// Holds the letters of the checked options in option order; for example, A and
					// C checked give "AC".
					String resultText = getAnswerResult(); // 获取做出的答案.多选为ABBBC..

					if (ValueUtil.isEmpty(resultText)) { // 未选择
						ToastUtil.show(getContext(), "请选择答案");
					} else { // 做了选择
						// Options are locked before grading so that later taps do not change the
						// choice.
						disableOptions();
						String answer = question.getQuestionAnswer();
						LogUtil.log("答案是:" + answer);
						LogUtil.log("输入是:" + resultText);
						
						// Requires an exact match ignoring case: "ac" equals the answer "AC", but
						// a different letter order does not match. A partial multi-select such as
						// "A" for "AC" counts as wrong.
						if (resultText.equalsIgnoreCase(answer)) { //做对了，忽略大小写
						
							for (int i = 0; i < radioGroup.getChildCount(); i++) {
								ImageCheckBox checkBox = (ImageCheckBox) radioGroup
										.getChildAt(i);
								if (checkBox.isChecked()) {
									// Only the chosen boxes are marked; the rest are just
									// disabled.
									checkBox.setResult(true);
								}

								checkBox.setEnabled(false);
								finishedButton.setEnabled(false);
							}

							// Counters grow only on the first attempt in this practice; with a
							// saved Practice they stay as they are, while view_times always grows.
							if (myPractice == null)
								question.setRight_times(question.getRight_times() + 1);

							question.setView_times(question.getView_times() + 1);
							QuestionDao.update(question); // 数据库做对数量递增
							showExplain(true); //显示解析

							// The duration excludes paused spans, as traced at the timing fields.
							if (recordPractice) { //记录这次做题记录(非温习模式)
								PracticeDao
										.save(new Practice(
												question.getId(),
												this.practiceId,
												resultText,
												Practice.RIGHT,
												System.currentTimeMillis()
														- startTime - pausedTime));
							}
							if (recordPractice && statusListener != null)
								statusListener.onQuestionAnswered(question);

						} else { //做错了
							
							if (myPractice == null)
								question.setWrong_times(question.getWrong_times() + 1);

							question.setView_times(question.getView_times() + 1);
							// Sets error_exercise to 1 before the single update that also stores
							// the counters.
							question.setError_exercise(1);

							QuestionDao.update(question); // 数据库做错数量递增
							// Marks every option against the answer, disables them, opens the
							// explanation and disables the button.
							showResult(answer); // 显示做答案情况

							if (recordPractice) { //记录这次做题记录(非温习模式)
								PracticeDao
										.save(new Practice(
												question.getId(),
												this.practiceId,
												resultText,
												Practice.WRONG,
												System.currentTimeMillis()
														- startTime - pausedTime));
							}

							// Wrong answers report through onAnswerWrong with the chosen letters
							// instead of onQuestionAnswered.
							if (recordPractice && statusListener != null)
								statusListener.onAnswerWrong(question, resultText);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns an empty string when nothing is checked, which submitAnswer treats as no selection.
	 * The tags are the uppercase letters set in createOptionBox.
	 */
	private String getAnswerResult() {
		String resultText = "";
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			ImageCheckBox checkBox = (ImageCheckBox) radioGroup.getChildAt(i);
			if (checkBox.isChecked()) {
				resultText += checkBox.getTag(); // 多选做答形式为ABBBC
			}
		}
		return resultText;
	}

	/**
	 * 显示做题答案
	 * 
	 * @param correctAnswer
	 *            正确答案
	 */
	@SuppressLint("DefaultLocale")
	private void showResult(String correctAnswer) {
		// A null answer leaves the options untouched and the explanation unchanged.
		if (correctAnswer != null) { // 正确答案不为空
			for (int i = 0; i < radioGroup.getChildCount(); i++) {
				ImageCheckBox checkBox = (ImageCheckBox) radioGroup
						.getChildAt(i);
				
				// A box counts as correct when its letter equals the answer or appears in it,
				// ignoring case. For answer "AC", A and C are marked right and B wrong, whether or
				// not they were chosen.
				if (!((String)checkBox.getTag()).equalsIgnoreCase(correctAnswer) 
						&& !correctAnswer.toLowerCase().contains(((String)checkBox.getTag()).toLowerCase())) {// 不等于正确答案，直接为错误
					LogUtil.log("选项:" + checkBox.getTag() + " 错误");
					checkBox.setResult(false);
				} else {
					LogUtil.log("选项:" + checkBox.getTag() + " 正确");
					checkBox.setResult(true);
				}
				
				checkBox.setEnabled(false);
			
			}

			// Opening the explanation here covers both setQuestion and wrong answers.
			showExplain(true);
			finishedButton.setEnabled(false);
		}
	}

	/**
	 * Image taps inside options pause timing and report the elapsed time, while stem and
	 * explanation images only log through contentImageClickListener.
	 */
	private ImageTextView.OnImageClickListener optionImageClickListener = 
			new ImageTextView.OnImageClickListener() {
		@Override
		public void onImageClick(List<String> urlList, int position) {
			LogUtil.log("URLLL "+position);
			if (statusListener != null) {
				pauseTiming();
				statusListener.onDurationChanged((int) (pauseStart
						- startTime));
			}
		}
	};

	private ImageTextView.OnImageClickListener contentImageClickListener = 
			new ImageTextView.OnImageClickListener() {
		@Override
		public void onImageClick(List<String> urlList, int position) {
			LogUtil.log("URLLL "+position);
		}

	};

	/**
	 * Single-choice and judgment taps submit immediately. For other types the tap only toggles the
	 * box until the finish button is pressed.
	 */
	private ImageCheckBox.OnOptionClickListener optionClickListener = new ImageCheckBox.OnOptionClickListener() {
		@Override
		public void onClick(View v) {
			if (question.getTypeId() == Qtype.SINGLE_SELECT || 
					question.getTypeId() == Qtype.SINGLE_SELECT_SAME_ANSWERS || 
					question.getTypeId() ==  Qtype.SINGLE_SELECT_SAME_QUESTION ||
					question.getTypeId() == Qtype.JUDGMENT) { 
						submitAnswer(true); // 选择完后提交答案
			}
		}
	};
	private View.OnClickListener finishClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			submitAnswer(true);
		}

	};

	/**
	 * 创建选项CheckBox
	 * 
	 * @param value
	 *            选项名
	 * @param content
	 *            选项内容
	 * @param check
	 *            是否选择
	 * @return 选择CheckBox
	 */
	@SuppressLint("ResourceAsColor")
	private ImageCheckBox createOptionBox(String value, String content,
			boolean check) {
		// Inflated without a parent, since initOptions adds it to radioGroup.
		ImageCheckBox checkBox = (ImageCheckBox) LayoutInflater.from(getContext()).
				inflate(R.layout._view_question_answer_item, null);
		checkBox.setOption(value, content);
		checkBox.setTheme(theme);
		checkBox.setContentTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize + 1);
		checkBox.setChecked(check);
		// getAnswerResult concatenates this uppercase tag and showResult compares it, so answers
		// stored in lowercase still grade through the case-insensitive comparisons.
		checkBox.setTag(value.toUpperCase());
		checkBox.setOnClickListener(optionClickListener);
		checkBox.setOnImageClickListener(optionImageClickListener);
		return checkBox;
	}

	/**
	 * 禁用选项
	 */
	private void disableOptions() {
		// Disables the boxes through the optionBoxes list rather than through radioGroup's
		// children.
		if (optionBoxes != null && optionBoxes.size() > 0) {
			for (ImageCheckBox box : optionBoxes) {
				box.setEnabled(false);
			}
		}
	}

	/**
	 * 切换主题
	 * 
	 * @param theme
	 *            主题
	 */
	@SuppressLint("ResourceAsColor")
	public void setTheme(int theme) {
		// theme must lie from 0 to 5 because it indexes the six-entry themeBackgrounds array.
		this.theme = theme;
		((LinearLayout) findViewById(R.id.question_bg))
				.setBackgroundResource(themeBackgrounds[this.theme]);
		hardnessView.setTheme(this.theme);
		
		// Options built later take the theme in createOptionBox; this loop restyles options
		// already present when the theme changes at runtime.
		for (int i = 0; i < radioGroup.getChildCount(); i++)
			((ImageCheckBox) radioGroup.getChildAt(i)).setTheme(theme);

		// Stem text colour has only night and day variants. The chain below picks per-theme
		// colours, and a theme that matches no branch keeps the current colours for those views.
		if (this.theme == ThemeStyle.NIGHT) {
			ColorStateList cs = getResources().getColorStateList(R.color.practice_question_text_color_n);
			questionContent.setTextColor(cs);

			finishedButton.setTextColor(Color.parseColor("#ff999999"));
		} else {
			ColorStateList cs = getResources().getColorStateList(R.color.practice_question_text_color_d);
			questionContent.setTextColor(cs);
			finishedButton.setTextColor(Color.parseColor("#ffffffff"));
		}

		if (this.theme == ThemeStyle.DEFAULT) {
			explainTitle.setBackgroundResource(R.drawable.kaoshi_explain_title_bg_default);
			feedbackText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_default));
			analysisText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_default));
			addNoteText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_default));
			explainDetail.setBackgroundColor(Color.parseColor("#fffffbf2"));
			explainContent.setTextColor(getResources().getColorStateList(R.color.question_radio_text_default));
			noteContent.setTextColor(getResources().getColorStateList(R.color.question_radio_text_default));
			
			explainColorfulLine.setBackgroundColor(Color.parseColor("#fffffbf2"));
			splitLine1.setBackgroundColor(Color.parseColor("#ffdcd3c6"));
			splitLine2.setBackgroundColor(Color.parseColor("#ffdcd3c6"));
			splitNote.setBackgroundColor(Color.parseColor("#ffdcd3c6"));
			finishedButton.setBackgroundResource(R.drawable.practice_more_option_share_default);

		} else if (this.theme == ThemeStyle.HUAIJIU) {
			explainTitle.setBackgroundResource(R.drawable.kaoshi_explain_title_bg_huaijiu);
			feedbackText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_huaijiu));
			analysisText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_huaijiu));
			addNoteText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_huaijiu));
			explainDetail.setBackgroundColor(Color.parseColor("#fff8f3eb"));
			explainContent.setTextColor(getResources().getColorStateList(R.color.question_radio_text_huaijiu));
			noteContent.setTextColor(getResources().getColorStateList(R.color.question_radio_text_huaijiu));
			
			explainColorfulLine.setBackgroundColor(Color.parseColor("#ffdcd3c6"));
			splitLine1.setBackgroundColor(Color.parseColor("#ffdcd3c6"));
			splitLine2.setBackgroundColor(Color.parseColor("#ffdcd3c6"));
			splitNote.setBackgroundColor(Color.parseColor("#ffdcd3c6"));
			finishedButton.setBackgroundResource(R.drawable.practice_more_option_share_huaijiu);

		} else if (this.theme == ThemeStyle.HUYAN) {
			explainTitle.setBackgroundResource(R.drawable.kaoshi_explain_title_bg_huyan);
			feedbackText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_huyan));
			analysisText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_huyan));
			addNoteText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_huyan));
			explainDetail.setBackgroundColor(Color.parseColor("#ffe6f3f7"));
			explainContent.setTextColor(getResources().getColorStateList(R.color.question_radio_text_huyan));
			noteContent.setTextColor(getResources().getColorStateList(R.color.question_radio_text_huyan));
			
			explainColorfulLine.setBackgroundColor(Color.parseColor("#ffabd0dd"));
			splitLine1.setBackgroundColor(Color.parseColor("#ffabd0dd"));
			splitLine2.setBackgroundColor(Color.parseColor("#ffabd0dd"));
			splitNote.setBackgroundColor(Color.parseColor("#ffabd0dd"));
			finishedButton.setBackgroundResource(R.drawable.practice_more_option_share_huyan);

		} else if (this.theme == ThemeStyle.QINGXIN) {
			explainTitle.setBackgroundResource(R.drawable.kaoshi_explain_title_bg_qingxin);
			feedbackText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_qingxin));
			analysisText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_qingxin));
			addNoteText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_qingxin));
			explainDetail.setBackgroundColor(Color.parseColor("#ffe8f8ed"));
			explainContent.setTextColor(getResources().getColorStateList(R.color.question_radio_text_qingxin));
			noteContent.setTextColor(getResources().getColorStateList(R.color.question_radio_text_qingxin));
			
			explainColorfulLine.setBackgroundColor(Color.parseColor("#ffd3e5d9"));
			splitLine1.setBackgroundColor(Color.parseColor("#ffd3e5d9"));
			splitLine2.setBackgroundColor(Color.parseColor("#ffd3e5d9"));
			splitNote.setBackgroundColor(Color.parseColor("#ffd3e5d9"));
			finishedButton.setBackgroundResource(R.drawable.practice_more_option_share_qingxin);

		} else if (this.theme == ThemeStyle.ROUMEI) {
			explainTitle.setBackgroundResource(R.drawable.kaoshi_explain_title_bg_roumei);
			feedbackText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_roumei));
			analysisText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_roumei));
			addNoteText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_roumei));
			explainDetail.setBackgroundColor(Color.parseColor("#fff3ebf7"));
			explainContent.setTextColor(getResources().getColorStateList(R.color.question_radio_text_roumei));
			noteContent.setTextColor(getResources().getColorStateList(R.color.question_radio_text_roumei));
			
			explainColorfulLine.setBackgroundColor(Color.parseColor("#ffd8c4e1"));
			splitLine1.setBackgroundColor(Color.parseColor("#ffd8c4e1"));
			splitLine2.setBackgroundColor(Color.parseColor("#ffd8c4e1"));
			splitNote.setBackgroundColor(Color.parseColor("#ffd8c4e1"));
			
			finishedButton.setBackgroundResource(R.drawable.practice_more_option_share_roumei);

		} else if (this.theme == ThemeStyle.NIGHT) {
			explainTitle.setBackgroundResource(R.drawable.kaoshi_explain_title_bg_night);
			feedbackText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_n));
			analysisText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_n));
			addNoteText.setTextColor(getResources().getColorStateList(R.color.question_radio_text_n));
			explainDetail.setBackgroundColor(Color.parseColor("#ff1d232f"));
			explainContent.setTextColor(getResources().getColorStateList(R.color.question_radio_text_n));
			noteContent.setTextColor(getResources().getColorStateList(R.color.question_radio_text_n));
			
			explainColorfulLine.setBackgroundColor(Color.parseColor("#ff282f3a"));
			splitLine1.setBackgroundColor(Color.parseColor("#ff282f3a"));
			splitLine2.setBackgroundColor(Color.parseColor("#ff282f3a"));
			splitNote.setBackgroundColor(Color.parseColor("#ff282f3a"));
			
			finishedButton.setBackgroundResource(R.drawable.practice_more_option_share_night);

		}
		// The stem text is set only here, so every theme change also redraws the stem.
		questionContent.setText(question.getSubject());
	}

	/**
	 * 重设题目状态
	 */
	public void reset() {
		// Clearing the flag before rebuilding hides the explanation unless a saved answer is
		// replayed.
		showExplain = false;
		initViews();
	}


	/**
	 * Reads the note by questionId; when no note is stored, the note area is hidden.
	 */
	public void loadNote() {
		Note note = NoteDao.getNote(questionId);
		if (note == null) {
			noteLayout.setVisibility(View.GONE);
		} else {
			showNote(note.getNoteContent());
		}
	}

	public void showNote(String content) {
		// Empty content also hides the area, so passing an empty string removes a shown note.
		if (ValueUtil.isEmpty(content)) {
			noteLayout.setVisibility(View.GONE);
		} else {
			noteContent.setText("笔记:\r\n" + content);
			noteLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 恢复计时
	 */
	public void resumeTiming() {
		// Adds the pause span to pausedTime and marks timing as running again; without an earlier
		// pauseTiming it does nothing. For example, pausing at 5000 and resuming at 8000 adds
		// 3000.
		if (pauseStart > 0) { 
			pausedTime += System.currentTimeMillis() - pauseStart;
			pauseStart = 0;
		}
	}

	/**
	 * 暂停计时
	 */
	public void pauseTiming() {
		// Overwrites pauseStart on each call, and the durations reported to the listener use this
		// value.
		pauseStart = System.currentTimeMillis();
	}

	/**
	 * 设置题目状态监听
	 * 
	 * @param listener
	 *            题目状态监听器
	 */
	public void setOnStatusChangeListener(OnStatusChangeListener listener) {
		// Timing starts here, so the measured span begins when the host attaches its listener, not
		// when the layout is built.
		this.statusListener = listener;
		startTime = System.currentTimeMillis();
	}

	/**
	 * 题目状态监听器
	 * 
	 */
	public interface OnStatusChangeListener {
		/**
		 * 当题目完成
		 */
		public void onQuestionFinished();

		/**
		 * 当做对
		 * 
		 * @param question
		 *            题目
		 */
		public void onQuestionAnswered(Question question);

		/**
		 * 当耗时改变
		 * 
		 * @param time
		 *            改变时间
		 */
		public void onDurationChanged(int time);

		/**
		 * 当笔记更新
		 * 
		 * @param note
		 *            笔记内容
		 */
		public void onNoteUpdated(String note);

		/**
		 * 当切换主题
		 * 
		 * @param theme
		 *            主题
		 */
		public void onThemeChanged(int theme);

		/**
		 * 当字体大小改变
		 * 
		 * @param size
		 *            字体大小
		 */
		public void onFontSizeChanged(int size);

		/**
		 * 当切换练习模式
		 * 
		 * @param mode 练习模式
		 */
		public void onPracticeModeChanged(int mode);

		/**
		 * 当需要下载
		 */
		public void onDownloadNeeded(); //由submitAnswer调用

		/**
		 * 当做错
		 * 
		 * @param question
		 *            题目
		 * @param answer
		 *            答案
		 */
		public void onAnswerWrong(Question question, String answer);
	}
}
