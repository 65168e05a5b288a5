/*
 * Holds one coin income or spending record and parses a JSON array of such records with Gson.
 */
package com.brabelio.lib.bean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 金币收支记录.
 */
public class CoinHistory implements Serializable {
	int id;
	int coins;
	String reason;
	String addtime;

	public int getCoins() {
		return coins;
	}

	public String getReason() {
		return reason;
	}

	public String getAddtime() {
		return addtime;
	}

	/**
	 * 解析服务器返回的记录数组, 无法解析时返回 null.
	 */
	public static ArrayList<CoinHistory> parse(String json) {
		try {
			// The anonymous TypeToken subclass keeps the generic element type, so Gson builds
			// CoinHistory objects rather than generic maps.
			return new Gson().fromJson(json, new TypeToken<ArrayList<CoinHistory>>() {
			}.getType());
		} catch (JsonParseException e) {
			return null;
		}
	}
}
