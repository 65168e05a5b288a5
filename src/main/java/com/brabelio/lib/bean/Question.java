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
	int wrong_times;
	int right_times;
	int user_hardness;
	long last_view_time;
	int all_right_times;
	int all_error_times;
	float all_error_rate;
	int error_exercise;
	String noteContent;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCommonSubject() {
		return commonSubject;
	}

	public void setCommonSubject(String commonSubject) {
		this.commonSubject = commonSubject;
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

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public int getCatId() {
		return catId;
	}

	public void setCatId(int catId) {
		this.catId = catId;
	}

	public int getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public int getSubId() {
		return subId;
	}

	public void setSubId(int subId) {
		this.subId = subId;
	}

	public String getHardness() {
		return hardness;
	}

	public void setHardness(String hardness) {
		this.hardness = hardness;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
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

	public int getUser_hardness() {
		return user_hardness;
	}

	public void setUser_hardness(int user_hardness) {
		this.user_hardness = user_hardness;
	}

	public long getLast_view_time() {
		return last_view_time;
	}

	public void setLast_view_time(long last_view_time) {
		this.last_view_time = last_view_time;
	}

	public int getAll_right_times() {
		return all_right_times;
	}

	public void setAll_right_times(int all_right_times) {
		this.all_right_times = all_right_times;
	}

	public int getAll_error_times() {
		return all_error_times;
	}

	public void setAll_error_times(int all_error_times) {
		this.all_error_times = all_error_times;
	}

	public float getAll_error_rate() {
		return all_error_rate;
	}

	public void setAll_error_rate(float all_error_rate) {
		this.all_error_rate = all_error_rate;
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

	public void setNoteContent(String noteContent) {
		this.noteContent = noteContent;
	}
}
