/*
 * Fetches today's weather for APP_CID on an Async thread and hands the parsed bean to a callback
 * on the main thread.
 */
package tsou.lib.util;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;

import tsou.lib.bean.WeatherJsonBean;
import tsou.lib.common.Async;
import tsou.lib.config.TsouConfig;

public class WeatherUtil {

	public interface CallBack {
		void back(WeatherJsonBean bean);
	}

	/** Loads today's weather from the content server; callBack hears of it only when that worked. */
	public static void loadNewWeatherInfo(Context context, final CallBack callBack) {
		new Async<WeatherJsonBean>(TsouConfig.SERVER_URL + "weather?cid=" + TsouConfig.APP_CID) {
			@Override
			protected WeatherJsonBean read(InputStream in) throws Exception {
				// A body that is not a JSON object, or lacks weather0 or city, throws here. The
				// load then yields null and the callback is skipped.
				return new WeatherJsonBean(new JSONObject(new String(in.readAllBytes(), "UTF-8")));
			}

			@Override
			protected void onDone(WeatherJsonBean bean) {
				if (bean != null) {
					callBack.back(bean);
				}
			}
		}.start();
	}
}
