/*
 * Stores Java-serialised objects in the app cache directory as files named after the key plus
 * .cache. init must run before getInstance, which otherwise returns null. save and load catch
 * their failures and print the stack trace instead of throwing.
 */
package com.brabelio.lib.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 把加载结果序列化保存在缓存目录中, 按 key 读取.
 */
public class CacheManager {
	private static CacheManager instance;
	private final File dir;

	private CacheManager(AppContext context) {
		dir = context.getCacheDir();
	}

	public static synchronized void init(AppContext context) {
		// Each call replaces the previous instance.
		instance = new CacheManager(context);
	}

	public static CacheManager getInstance() {
		return instance;
	}

	private File file(String key) {
		return new File(dir, key + ".cache");
	}

	public void save(Object obj, String key) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)));
			out.writeObject(obj);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean contains(String key) {
		return file(key).exists();
	}

	public Object load(String key) {
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key)));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Null stands for a missing, unreadable or incompatible file, so callers cannot tell a
			// failure apart from a stored null.
			return null;
		}
	}
}
