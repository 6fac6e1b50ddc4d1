/*
 * Builds the home screen from static config, then fills it with the app's channels. Config and
 * resources are set up first, and the screen width is stored for views that size themselves from
 * it. A vertical page gets a title view, then one view per configured home part, and is wrapped in
 * a scroll view. When the channel list for APP_CID arrives, every part gets the same result
 * through attachData.
 */
package tsou.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import tsou.config.AppConfig;
import tsou.config.AppResource;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.view.BaseView;

/**
 * The launcher: the home that the app's config describes, showing the app's channels.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs before any TsouConfig value below is read and before any view is built.
		AppConfig.initConstants();
		AppResource.initResource();
		StaticConstant.sWidth = getResources().getDisplayMetrics().widthPixels;

		final LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		addHomeView(page, TsouConfig.VIEW_MAIN_TITLE);
		for (TsouConfig.HomePart part : TsouConfig.HOME_DEFINED_TYPE) {
			addHomeView(page, part == TsouConfig.HomePart.LINE ? TsouConfig.VIEW_LINE : TsouConfig.VIEW_OTHER);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(page);
		setContentView(scroll);

		new CommonAsyncTask().taskChannel(TsouConfig.APP_CID, new Async.TaskStatusListener<AsyncResult<ChannelBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType status, AsyncResult<ChannelBean> result, Async.LoadedFrom loadedFrom) {
				if (status == AsyncResult.ResultType.SUCCESS) {
					// Every child is a BaseView, because addHomeView adds nothing else, so this
					// cast holds.
					for (int i = 0; i < page.getChildCount(); i++) {
						((BaseView) page.getChildAt(i)).attachData(result);
					}
				}
			}
		});
	}

	/**
	 * Creates a part through its public (Context) constructor. A class without one, or a
	 * constructor that throws, becomes an IllegalStateException that stops the activity from
	 * starting.
	 */
	private void addHomeView(LinearLayout page, Class<? extends BaseView> type) {
		try {
			page.addView(type.getConstructor(Context.class).newInstance(this));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
