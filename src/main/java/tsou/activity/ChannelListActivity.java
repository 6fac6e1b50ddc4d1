/*
 * Shows one channel's screen. The title passed in the starting intent becomes the screen title,
 * and the channels under the passed id are loaded and listed. Skip builds that intent with the
 * same two extras.
 */
package tsou.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;

/**
 * A channel's screen: its title, and the titles of the channels under it.
 */
public class ChannelListActivity extends ListActivity {
	public static final String EXTRA_ID = "id";
	public static final String EXTRA_TITLE = "title";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra(EXTRA_TITLE));
		// The listener runs on the main thread. On failure no adapter is set, so the list stays
		// empty.
		new CommonAsyncTask().taskChannel(getIntent().getStringExtra(EXTRA_ID), new Async.TaskStatusListener<AsyncResult<ChannelBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType status, AsyncResult<ChannelBean> result, Async.LoadedFrom loadedFrom) {
				if (status == AsyncResult.ResultType.SUCCESS) {
					// Each row uses toString(), so it shows the channel's title.
					setListAdapter(new ArrayAdapter<ChannelBean>(ChannelListActivity.this, android.R.layout.simple_list_item_1, result.list));
				}
			}
		});
	}
}
