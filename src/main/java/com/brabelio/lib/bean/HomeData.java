/*
 * Result carrying two lists, the config name and value pairs and the categories, both starting
 * empty.
 */
package com.brabelio.lib.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页数据: 服务器下发的配置项(字段与 app_config 表一致)和题目分类.
 */
public class HomeData extends Result {
	List<Config> list = new ArrayList<Config>();
	List<Category> categories = new ArrayList<Category>();

	public List<Config> getList() {
		return list;
	}

	public List<Category> getCategories() {
		return categories;
	}

	/**
	 * One name and value pair, both kept as strings; any conversion of the value is left to the
	 * caller.
	 */
	public static class Config implements Serializable {
		String config_name;
		String config_value;

		public String getConfig_name() {
			return config_name;
		}

		public String getConfig_value() {
			return config_value;
		}
	}
}
