/*
 * Base for every network load. A subclass gives the URL, turns the stream into a value, and takes
 * that value back after the thread posts it to the main looper. Callers create the object and then
 * call start().
 */
package tsou.lib.common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

import tsou.lib.bean.AsyncResult;

/**
 * Reads a URL off the main thread; what read() makes of it, or null when that fails, reaches
 * onDone() on the main thread.
 */
public abstract class Async<T> extends Thread {

	public enum LoadedFrom { NETWORK }

	public interface TaskStatusListener<T> {
		void onResult(AsyncResult.ResultType status, T result, LoadedFrom loadedFrom);
	}

	private String mUrl;

	public Async(String url) {
		mUrl = url;
	}

	protected abstract T read(InputStream in) throws Exception;

	protected abstract void onDone(T result);

	@Override
	public void run() {
		// Any exception from opening, reading or closing is logged with the URL and leaves result
		// null. onDone is therefore still posted on failure, and a read() that returns null looks
		// the same as a failure.
		T result = null;
		try {
			InputStream in = new URL(mUrl).openStream();
			try {
				result = read(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.w("Async", mUrl, e);
		}
		final T done = result;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				onDone(done);
			}
		});
	}
}
