/*
 * Each request is a query appended to SERVER_URL and run on an Async thread. The JSON array in the
 * reply becomes one bean per element. The listener gets SUCCESS with that list, or FAIL with a
 * null list. taskInitAD also pushes the ads into a banner before passing the result on.
 */
package tsou.lib.common;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.widget.ADLayout;

/**
 * Loads channels and ads from the content server; listeners hear of it on the main thread.
 */
public class CommonAsyncTask {

	public void taskChannel(String cid, Async.TaskStatusListener<AsyncResult<ChannelBean>> listener) {
		task("channel?cid=" + cid, ChannelBean.class, listener);
	}

	/** Up to AD_SIZE ads of channel cid (the app's own when null), shown in adLayout. */
	public void taskInitAD(final ADLayout adLayout, String cid, final Async.TaskStatusListener<AsyncResult<ADBean>> listener) {
		// For example, cid "5" with AD_SIZE 10 asks for "ad?cid=5&size=10".
		String query = "ad?cid=" + (cid == null ? TsouConfig.APP_CID : cid) + "&size=" + TsouConfig.AD_SIZE;
		task(query, ADBean.class, new Async.TaskStatusListener<AsyncResult<ADBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType status, AsyncResult<ADBean> result, Async.LoadedFrom loadedFrom) {
				// The banner is filled before the caller's listener runs, and the listener is also
				// told on failure.
				if (status == AsyncResult.ResultType.SUCCESS) {
					adLayout.setADs(result.list);
				}
				listener.onResult(status, result, loadedFrom);
			}
		});
	}

	private <T extends TsouBean> void task(String query, final Class<T> type, final Async.TaskStatusListener<AsyncResult<T>> listener) {
		new Async<List<T>>(TsouConfig.SERVER_URL + query) {
			@Override
			protected List<T> read(InputStream in) throws Exception {
				// The whole body is read as UTF-8 and must be a JSON array. An empty array gives
				// SUCCESS with an empty list.
				JSONArray array = new JSONArray(new String(in.readAllBytes(), "UTF-8"));
				// Every bean type needs a public constructor taking a JSONObject. Any reflection
				// or JSON error fails the whole load.
				Constructor<T> bean = type.getConstructor(JSONObject.class);
				List<T> list = new ArrayList<T>();
				for (int i = 0; i < array.length(); i++) {
					list.add(bean.newInstance(array.getJSONObject(i)));
				}
				return list;
			}

			@Override
			protected void onDone(List<T> list) {
				AsyncResult<T> result = new AsyncResult<T>();
				result.list = list;
				listener.onResult(list == null ? AsyncResult.ResultType.FAIL : AsyncResult.ResultType.SUCCESS, result, Async.LoadedFrom.NETWORK);
			}
		}.start();
	}
}
