/*
 * Stand-in for the ShareSDK social share library (no share panel or social network off the
 * device): one share platform, known by its name.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
	/** ShareSDK's action code for a share. */
	public static final int SHARE = 9;
	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * What goes to a platform: the values OnekeyShare was given, by ShareSDK's field names
	 * (title, text, imageUrl, url, titleUrl, comment, site, siteUrl).
	 */
	public static class ShareParams extends HashMap<String, Object> {
	}
}
