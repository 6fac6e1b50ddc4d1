/*
 * Holds user state shared by every screen in the process.
 */
package tsou.lib.base;

public class AppShareData {
	/** The signed-in user's id; empty while nobody is signed in. */
	public static String userId = "";
}
