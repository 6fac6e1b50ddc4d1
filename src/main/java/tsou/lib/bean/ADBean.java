/*
 * An ad, with only the title and logo that TsouBean reads.
 */
package tsou.lib.bean;

import org.json.JSONObject;

import tsou.lib.base.TsouBean;

public class ADBean extends TsouBean {
	public ADBean(JSONObject json) {
		super(json);
	}
}
