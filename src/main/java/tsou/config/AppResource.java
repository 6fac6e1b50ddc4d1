/*
 * Writes this app's drawable choices into the shared TsouRescourse tables; initResource just
 * delegates to initDrawable.
 */
package tsou.config;

import tsou.activity.zsshejishi.R;
import tsou.lib.config.TsouRescourse;

/**
 * 集中管理APP所用到的图片、动画、布局、控件数组等资源 <br>
 * <b>注意：</b>图片资源id名无需(也不能)拼写后缀名，能适应包括.9在内的各种图片格式
 */
public class AppResource {

	public static void initResource() {
		initDrawable();
	}

	/** 初始化资源-图片文件 */
	private static void initDrawable() {
		TsouRescourse.drawable.MENU_BG                = -1;
		TsouRescourse.drawable.NEEDS_RADIO_BUTTON_BG  = R.drawable.fb_radiobutton_bg;
		// Empty array: no guard images are supplied.
		TsouRescourse.drawable.GUARD_ARRAY = new int[]{};
		
	}
}
