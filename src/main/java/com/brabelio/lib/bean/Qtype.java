package com.brabelio.lib.bean;

import java.io.Serializable;

/**
 * 题型, 字段与 app_qtype 表一致.
 */
public class Qtype implements Serializable {
	// 题型ID (app_qtype.id, app_question.typeId)
	public static final int SINGLE_SELECT = 1;               // 单选题
	public static final int MULTI_SELECT = 2;                // 多选题
	public static final int JUDGMENT = 3;                    // 判断题
	public static final int SHORT_ANSWER = 4;                // 问答题
	public static final int SINGLE_SELECT_SAME_ANSWERS = 5;  // 共用答案单选题
	public static final int SINGLE_SELECT_SAME_QUESTION = 6; // 共用题干单选题
	public static final int CASE_ANALYSIS = 7;               // 案例分析题

	/**
	 * There are no getters, so these fields are only reached through reflection, as Gson and
	 * DaoSupport do it.
	 */
	int id;
	String name;
	String desc;
	int count;
}
