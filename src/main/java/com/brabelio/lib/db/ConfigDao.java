/*
 * Reads and writes single string settings in app_config by their name.
 */
package com.brabelio.lib.db;

import com.brabelio.lib.util.ValueUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 配置表 app_config: config_name 对应 config_value.
 */
public class ConfigDao {

	/** 配置的值, 没有时返回 null */
	public static String getValue(String key) {
		return DaoSupport.queryString("SELECT config_value FROM app_config WHERE config_name = ?", key);
	}

	/** 配置的值, 没有或为空时返回 defaultValue */
	public static String getValue(String key, String defaultValue) {
		String value = getValue(key);
		return ValueUtil.isEmpty(value) ? defaultValue : value;
	}

	/** 保存配置, 已有同名配置时覆盖它的值 */
	public static void setValue(String key, String value) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("config_value", value);
		// The row is checked first because an update alone would change nothing for a new name.
		// config_name is added only for the insert, since the update matches it in WHERE.
		if (DaoSupport.queryInt("SELECT count(*) FROM app_config WHERE config_name = ?", key) > 0) {
			DaoSupport.update("app_config", values, "config_name = ?", key);
		} else {
			values.put("config_name", key);
			DaoSupport.insert("app_config", values, false);
		}
	}
}
