/*
 * Base bean reading title and logo from JSON, with missing keys read as empty strings. toString
 * gives the title so plain list rows show it.
 */
package tsou.lib.base;

import org.json.JSONObject;

public class TsouBean {
	private String title;
	private String logo;

	public TsouBean(JSONObject json) {
		title = json.optString("title");
		logo = json.optString("logo");
	}

	public String getTitle() {
		return title;
	}

	public String getLogo() {
		return logo;
	}

	@Override
	public String toString() {
		return title;
	}
}
