/*
 * Holds one favourite or wrong-question row and formats it as a line for upload.
 */
package com.brabelio.lib.bean;

import java.io.Serializable;

/**
 * 收藏或错题记录, 字段与 app_question_fav 表一致.
 */
public class QFav implements Serializable {
	int id;
	int question_id;
	int fav;
	int error_exercise;
	long fav_time;
	long err_time;

	/**
	 * DaoSupport.query needs this constructor, because it creates beans without arguments.
	 */
	public QFav() {
	}

	public QFav(int id, int questionId, int fav, int errorExercise, long favTime, long errTime) {
		this.id = id;
		this.question_id = questionId;
		this.fav = fav;
		this.error_exercise = errorExercise;
		this.fav_time = favTime;
		this.err_time = errTime;
	}

	public int getId() {
		return id;
	}

	public int getQuestion_id() {
		return question_id;
	}

	/** 上传用的记录文本: 题目ID,收藏,错题,收藏时间,出错时间 */
	public String getFavFormatString() {
		// Question 5 with fav 1, error_exercise 0, fav_time 100 and err_time 0 gives 5,1,0,100,0.
		return question_id + "," + fav + "," + error_exercise + "," + fav_time + "," + err_time;
	}
}
