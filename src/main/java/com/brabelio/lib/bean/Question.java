/*
 * Holds one question row for several queries. QuestionDao.getQuestion fills error_exercise and
 * noteContent through SQL aliases, while DaoSupport.values writes back only the fields whose names
 * match app_question columns, so fields without such a column are never stored in that table.
 */
package com.brabelio.lib.bean;

import java.io.Serializable;

/**
 * 题目, 字段与 app_question 表一致; error_exercise 来自 app_question_fav, noteContent 来自 app_note.
 */
public class Question implements Serializable {
	int id;
	String commonSubject;
	String subject;
	String answers;
	String questionAnswer;
	String analysis;
	int typeId;
	String typeName;
	int catId;
	int maxNum;
	int subId;
	String hardness;
	int version;
	int view_times;
	/**
	 * These per-question counts have setters, unlike the all_* totals, which are only read.
	 */
	int wrong_times;
	int right_times;
	int user_hardness;
	long last_view_time;
	int all_right_times;
	int all_error_times;
	/**
	 * The three all_* fields are the only values saveErrorProne overwrites for a question that is
	 * already stored.
	 */
	float all_error_rate;
	/**
	 * QuestionDao.update compares this with 1 to decide whether to record the question in
	 * app_question_fav as a wrong question.
	 */
	int error_exercise;
	/**
	 * getQuestion fills this from the latest undeleted note; the field has no setter.
	 */
	String noteContent;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getAnswers() {
		return answers;
	}

	public void setAnswers(String answers) {
		this.answers = answers;
	}

	public String getQuestionAnswer() {
		return questionAnswer;
	}

	public void setQuestionAnswer(String questionAnswer) {
		this.questionAnswer = questionAnswer;
	}

	public String getAnalysis() {
		return analysis;
	}

	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setCatId(int catId) {
		this.catId = catId;
	}

	public String getHardness() {
		return hardness;
	}

	public void setHardness(String hardness) {
		this.hardness = hardness;
	}

	public int getView_times() {
		return view_times;
	}

	public void setView_times(int view_times) {
		this.view_times = view_times;
	}

	public int getWrong_times() {
		return wrong_times;
	}

	public void setWrong_times(int wrong_times) {
		this.wrong_times = wrong_times;
	}

	public int getRight_times() {
		return right_times;
	}

	public void setRight_times(int right_times) {
		this.right_times = right_times;
	}

	public int getAll_right_times() {
		return all_right_times;
	}

	public int getAll_error_times() {
		return all_error_times;
	}

	public float getAll_error_rate() {
		return all_error_rate;
	}

	public int getError_exercise() {
		return error_exercise;
	}

	public void setError_exercise(int error_exercise) {
		this.error_exercise = error_exercise;
	}

	public String getNoteContent() {
		return noteContent;
	}
}
