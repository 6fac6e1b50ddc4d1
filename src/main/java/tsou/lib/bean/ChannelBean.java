/*
 * A channel: TsouBean's title and logo plus the id used to request its subchannels.
 */
package tsou.lib.bean;

import org.json.JSONObject;

import tsou.lib.base.TsouBean;

public class ChannelBean extends TsouBean {
	private String id;

	public ChannelBean(JSONObject json) {
		super(json);
		id = json.optString("id");
	}

	public String getId() {
		return id;
	}
}
