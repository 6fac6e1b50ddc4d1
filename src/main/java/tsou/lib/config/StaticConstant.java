/*
 * Process-wide values set at start and read by views.
 */
package tsou.lib.config;

public class StaticConstant {
	/** The screen's width in pixels, set at start. */
	public static int sWidth;
}
