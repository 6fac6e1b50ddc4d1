/*
 * Static holders for drawable ids, zero or null until assigned.
 */
package tsou.lib.config;

public class TsouRescourse {

	public static class drawable {
		public static int MENU_BG;
		public static int NEEDS_RADIO_BUTTON_BG;
		public static int[] GUARD_ARRAY;
	}
}
