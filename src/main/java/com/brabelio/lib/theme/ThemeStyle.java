package com.brabelio.lib.theme;

/**
 * 做题界面的主题, 值即 QuestionView.themeBackgrounds 的下标.
 */
public class ThemeStyle {
	/**
	 * The values index an array, so keep them dense from 0 and in this order.
	 */
	public static final int DEFAULT = 0; // 默认
	public static final int HUAIJIU = 1; // 怀旧
	public static final int HUYAN = 2;   // 护眼
	public static final int QINGXIN = 3; // 清新
	public static final int ROUMEI = 4;  // 柔美
	public static final int NIGHT = 5;   // 夜间
}
