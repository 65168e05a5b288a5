/*
 * Holds one category row, whose fields DaoSupport fills by matching column names. Only version and
 * newVersion have setters among the counters, and CategoryDao compares these two to find
 * categories whose questions need updating.
 */
package com.brabelio.lib.bean;

import java.io.Serializable;

/**
 * 题目分类, 字段与 app_category 表一致.
 */
public class Category implements Serializable {
	int id;
	String name;
	String desc;
	int type;
	int parentId;
	int count;
	int version;
	int newVersion;
	int status;
	int isFree;
	int rightCount;
	int wrongCount;
	int childrenCount;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCount() {
		return count;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getNewVersion() {
		return newVersion;
	}

	public void setNewVersion(int newVersion) {
		this.newVersion = newVersion;
	}
}
