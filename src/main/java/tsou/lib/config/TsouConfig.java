/*
 * App settings held in mutable statics. Fields without an initialiser keep Java defaults (null,
 * false, 0) until assigned. MainActivity reads HOME_DEFINED_TYPE and the VIEW_ classes to build
 * the home. Every request is SERVER_URL plus a query appended directly, so SERVER_URL must end
 * with a slash.
 */
package tsou.lib.config;

import android.view.Gravity;

import tsou.lib.view.BaseView;

public class TsouConfig {

	public enum Category { NORMAL }

	public enum HomePart { OTHER, LINE }

	public enum BottomType { HOME, SEARCH, PERSEONAL, COMMENT, SET }

	/** The content server; every request is made relative to it. */
	public static String SERVER_URL = "http://127.0.0.1:8080/";

	public static Category APP_CATEGORY;
	public static String APP_CID, APP_SHARE_URL_INDENT;
	/**
	 * Order of the home's parts, top to bottom, below the title view.
	 */
	public static HomePart[] HOME_DEFINED_TYPE;
	public static BottomType[] TAB_BOTTOM_TYPE;
	public static boolean BOOT_NEED_SPLASH, HOME_HAS_WEATHER, HOME_HAS_TITLE_BAR, GRID_HAS_TITLE, MULTI_GRID;
	public static int GRID_COLUMN, GRID_WIDTH, GRID_DATA_START, GRID_DATA_END, METRO_DATA_START, METRO_DATA_END;
	public static int[] MULTI_GRID_COLUMN, MULTI_GRID_WIDTH, MULTI_GRID_HEIGHT, MULTI_GRID_START, MULTI_GRID_END,
			MULTI_GRID_HORIZONTAL_SPACING_ARRAY, MULTI_GRID_VERTICAL_SPACING_ARRAY;
	/**
	 * Each class needs a public constructor taking a Context, because MainActivity creates them by
	 * reflection.
	 */
	public static Class<? extends BaseView> VIEW_MAIN_TITLE, VIEW_OTHER, VIEW_LINE;

	public static int AD_SIZE;
	public static boolean AD_AUTO_SCROLL, AD_HAS_TITLE, AD_NAV_ABLE, AD_COMPATIBLE;
	public static boolean AD_HAS_POINTS = true;
	public static int AD_POINTS_POSITION = Gravity.BOTTOM | Gravity.RIGHT;

	public static boolean SPECIAL_INSIDE, SETTING_IS_PERSONAL_IN_SETTING, IS_MENU_SEARCH_ALL, HAS_NOTIFICATION;
}
