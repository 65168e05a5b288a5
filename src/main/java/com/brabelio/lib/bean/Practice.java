/*
 * One answer attempt. It is built when a question is answered, saved by PracticeDao and turned
 * into an upload line by toString.
 */
package com.brabelio.lib.bean;

import java.io.Serializable;

/**
 * 一次做题记录, 字段与 app_practice 表一致.
 */
public class Practice implements Serializable {
	/**
	 * Values stored in the right field.
	 */
	public static final int WRONG = 0;
	public static final int RIGHT = 1;

	int id;
	int question_id;
	int practice_type;
	String my_answer;
	int right;
	long time;
	long spend_time;
	int sync;
	long do_time;

	/**
	 * DaoSupport.query needs this no-argument constructor, because it creates rows through
	 * getDeclaredConstructor.
	 */
	public Practice() {
	}

	public Practice(int questionId, int practiceType, String myAnswer, int right, long spendTime) {
		this.question_id = questionId;
		this.practice_type = practiceType;
		this.my_answer = myAnswer;
		this.right = right;
		this.spend_time = spendTime;
		// time and do_time share one millisecond timestamp. sync stays 0, so a saved record is
		// listed by PracticeDao.getRecords.
		this.time = System.currentTimeMillis();
		this.do_time = this.time;
	}

	public int getId() {
		return id;
	}

	public int getQuestion_id() {
		return question_id;
	}

	public String getMy_answer() {
		return my_answer;
	}

	public int getRight() {
		return right;
	}

	public long getSpend_time() {
		return spend_time;
	}

	/** 上传用的记录文本: 题目ID,练习类型,答案,对错,用时,做题时间 */
	@Override
	public String toString() {
		return question_id + "," + practice_type + "," + my_answer + "," + right + "," + spend_time + "," + do_time;
	}
}
