/*
 * Extracts a zip stream into a directory, and deletes a single path.
 */
package com.brabelio.lib.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具.
 */
public class FileUtil {

	/** 把 zip 流解压到目标目录, 成功返回 true */
	public static boolean unzip(InputStream in, String targetDir) {
		try {
			File root = new File(targetDir);
			ZipInputStream zip = new ZipInputStream(in);
			ZipEntry entry;
			byte[] buf = new byte[8192];
			int entries = 0;
			while ((entry = zip.getNextEntry()) != null) {
				// Entry names resolve under the target directory. Directory entries only create
				// folders and are not counted.
				File file = new File(root, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// Parent folders are made first, because a file entry may come without an entry
				// for its folder.
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				int n;
				while ((n = zip.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				out.close();
				entries++;
			}
			zip.close();
			// Closing the zip stream also closes the input passed in. An archive holding only
			// directories, or nothing at all, returns false.
			return entries > 0;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void deleteFile(String path) {
		new File(path).delete();
	}
}
