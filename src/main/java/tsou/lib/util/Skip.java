/*
 * Opens a channel's list screen, passing the bean's id and title under the keys
 * ChannelListActivity reads back.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.activity.ChannelListActivity;
import tsou.lib.bean.ChannelBean;

public class Skip {
	private Context mContext;

	public Skip(Context context) {
		mContext = context;
	}

	public void skipToListActivity(ChannelBean bean) {
		mContext.startActivity(new Intent(mContext, ChannelListActivity.class)
				.putExtra(ChannelListActivity.EXTRA_ID, bean.getId())
				.putExtra(ChannelListActivity.EXTRA_TITLE, bean.getTitle()));
	}
}
