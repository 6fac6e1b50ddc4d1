/*
 * Runs the app against a local HTTP server whose replies the tests set in mAnswers. It checks the
 * home, its ads, channel lists, the line view and sign-in state. Each test starts the server on a
 * free port and points SERVER_URL at it, then primes the answers it needs and starts an activity.
 * It calls settle() before asserting, so every Async load and its main-thread callback have
 * finished.
 */
package tsou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tsou.activity.ChannelListActivity;
import tsou.activity.MainActivity;
import tsou.activity.zsshejishi.R;
import tsou.config.AppConfig;
import tsou.lib.base.AppShareData;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.common.Async;
import tsou.lib.common.CommonAsyncTask;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.view.LineView;
import tsou.view.MainHomeTitleView;
import tsou.view.OtherView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * The ad request the tests expect for the app's cid and ad size.
	 */
	private static final String ADS = "ad?cid=2401&size=10";
	private Map<String, String> mAnswers = new HashMap<String, String>();
	private HttpServer mServer;
	private Activity mActivity;

	/** The content server, on 127.0.0.1: a path and query gets its text from mAnswers, or 404. */
	@Before
	public void serve() throws IOException {
		// Port 0 lets the system pick a free port, which is read back below.
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The leading slash is dropped so keys match queries as the app writes them; for
				// example, "/channel?cid=2401" looks up "channel?cid=2401".
				String answer = mAnswers.get(exchange.getRequestURI().toString().substring(1));
				byte[] body = answer == null ? new byte[0] : answer.getBytes("UTF-8");
				// A 404 makes URL.openStream throw, so the app sees a failed load. The length -1
				// means no body is sent.
				exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		mServer.start();
		// Must end with a slash, because the app appends queries straight to it.
		TsouConfig.SERVER_URL = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
	}

	@After
	public void stop() {
		mServer.stop(0);
	}

	/** count items as the server lists them: ids from 0, titles of title and id. */
	static String items(String title, int count) {
		StringBuilder json = new StringBuilder("[");
		for (int i = 0; i < count; i++) {
			json.append(i > 0 ? "," : "").append("{\"id\":\"").append(i).append("\",\"title\":\"").append(title).append(i).append("\"}");
		}
		return json.append("]").toString();
	}

	/** Lets every request end and hands its result to the main thread, until none is left. */
	static void settle() throws Exception {
		// Passes repeat because a callback, such as an image load, can start a new Async thread
		// after a pass. join waits for each thread to end, and idle runs the posted onDone calls.
		boolean busy = true;
		while (busy) {
			busy = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (thread instanceof Async) {
					thread.join();
					busy = true;
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private String text(int id) {
		return ((TextView) mActivity.findViewById(id)).getText().toString();
	}

	private void startHome(int channels) throws Exception {
		// Answers must be in place before the activity starts, because it sends its requests at
		// once.
		mAnswers.put("channel?cid=2401", items("Channel ", channels));
		mAnswers.put(ADS, items("Ad ", 3));
		mActivity = Robolectric.setupActivity(MainActivity.class);
		settle();
	}

	private GridView grid(int slot) {
		// Each slot holds its own grid with the same id, so the lookup starts from the slot.
		return mActivity.findViewById(slot).findViewById(R.id.gv_normal);
	}

	private String ids(int slot) {
		String ids = "";
		for (int i = 0; i < grid(slot).getCount(); i++) {
			ids += ((ChannelBean) grid(slot).getItemAtPosition(i)).getId();
		}
		return ids;
	}

	private String opened() {
		// Takes the next started intent off the queue, so each call sees a new one.
		return shadowOf(mActivity).getNextStartedActivity().getStringExtra(ChannelListActivity.EXTRA_ID);
	}

	@Test
	public void homeFillsSlotsAtScreenSizeUnderAds() throws Exception {
		startHome(11);
		// With eleven channels, the slots are expected to hold ids 1 to 4, then 0, 5, 6, and
		// finally 7 to 9, in that order.
		assertEquals("1234 0 5 6 789", ids(R.id.llItem1) + " " + ids(R.id.llItem2) + " " + ids(R.id.llItem3) + " " + ids(R.id.llItem4) + " " + ids(R.id.llItem5));
		assertEquals(mActivity.getResources().getDisplayMetrics().widthPixels, StaticConstant.sWidth);
		// Widths are expected as fractions of sWidth over 640, so they track the screen size.
		assertEquals(StaticConstant.sWidth * 403 / 640, mActivity.findViewById(R.id.llItem2).getLayoutParams().width);
		assertEquals(StaticConstant.sWidth * 160 / 640, grid(R.id.llItem1).getChildAt(0).findViewById(R.id.item_image).getLayoutParams().width);
		assertEquals("Ad 0", text(R.id.ad_title));
	}

	@Test
	public void tileAndWeatherOpenTheirChannelsList() throws Exception {
		startHome(11);
		// The second tile of the last slot holds channel 8, as the "789" in the earlier assertion
		// shows.
		grid(R.id.llItem5).getChildAt(1).performClick();
		assertEquals("8", opened());
		mActivity.findViewById(R.id.weather_image).performClick();
		Intent intent = shadowOf(mActivity).getNextStartedActivity();
		// The list's own request is answered only now, before the new activity is built.
		mAnswers.put("channel?cid=10", items("Room ", 2));
		ChannelListActivity list = Robolectric.buildActivity(ChannelListActivity.class, intent).setup().get();
		settle();
		// The title comes from the intent, so the weather tap is expected to open channel 10 with
		// its title.
		assertEquals("Channel 10", list.getTitle());
		assertEquals(2, list.getListAdapter().getCount());
		assertEquals("Room 1", list.getListAdapter().getItem(1).toString());
	}

	@Test
	public void tooFewChannelsLeaveHomeUp() throws Exception {
		startHome(3);
		// With only three channels this slot stays empty, and the home still does not finish.
		assertEquals(0, ((ViewGroup) mActivity.findViewById(R.id.llItem3)).getChildCount());
		assertFalse(mActivity.isFinishing());
	}

	private OtherView otherView() {
		// Without MainActivity, the config must be set up here before OtherView reads it.
		AppConfig.initConstants();
		mActivity = Robolectric.setupActivity(Activity.class);
		OtherView view = new OtherView(mActivity);
		mActivity.setContentView(view);
		return view;
	}

	@Test
	public void adsShowWithPointsAndScrollAtOnePace() throws Exception {
		mAnswers.put(ADS, items("Ad ", 3));
		OtherView view = otherView();
		settle();
		assertEquals("Ad 0", text(R.id.ad_title));
		assertEquals("●○○", text(R.id.ad_points));
		// typeAD() runs again, yet only one step is expected after one delay, so the auto-scroll
		// must not double its pace.
		view.typeAD();
		settle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("Ad 1", text(R.id.ad_title));
		assertEquals("○●○", text(R.id.ad_points));
	}

	@Test
	public void serverDownReportsFailureAndLeavesAdsEmpty() throws Exception {
		// Nothing is expected to listen on port 1, so the connection fails and the load ends null.
		TsouConfig.SERVER_URL = "http://127.0.0.1:1/";
		final AsyncResult.ResultType[] status = new AsyncResult.ResultType[1];
		new CommonAsyncTask().taskInitAD(otherView().findViewById(R.id.ad_lay), null, new Async.TaskStatusListener<AsyncResult<ADBean>>() {
			@Override
			public void onResult(AsyncResult.ResultType resultType, AsyncResult<ADBean> result, Async.LoadedFrom loadedFrom) {
				status[0] = resultType;
			}
		});
		settle();
		assertEquals(AsyncResult.ResultType.FAIL, status[0]);
		// The banner is never filled, so its title keeps its empty text.
		assertEquals("", text(R.id.ad_title));
	}

	private String opens(View view, int image) {
		view.findViewById(image).performClick();
		return opened();
	}

	private AsyncResult<ChannelBean> channels(int count) throws Exception {
		AsyncResult<ChannelBean> result = new AsyncResult<ChannelBean>();
		result.list = new ArrayList<ChannelBean>();
		for (int i = 0; i < count; i++) {
			result.list.add(new ChannelBean(new JSONObject().put("id", "" + i)));
		}
		return result;
	}

	@Test
	public void lineViewShowsAndOpensByChannelCount() throws Exception {
		mActivity = Robolectric.setupActivity(Activity.class);
		LineView view = new LineView(mActivity);
		// With nine channels, image1 is hidden, and image2 and image4 open channels 0 and 2.
		view.attachData(channels(9));
		assertEquals(View.GONE, view.findViewById(R.id.image1).getVisibility());
		assertEquals("02", opens(view, R.id.image2) + opens(view, R.id.image4));

		// With ten, image1 shows and opens channel 0, while image4 moves on to channel 3.
		view.attachData(channels(10));
		assertEquals(View.VISIBLE, view.findViewById(R.id.image1).getVisibility());
		assertEquals("03", opens(view, R.id.image1) + opens(view, R.id.image4));
	}

	@Test
	public void signedInOnlyWhenUserIdSet() {
		MainHomeTitleView view = new MainHomeTitleView(Robolectric.setupActivity(Activity.class));
		assertFalse(view.isSignedIn());
		AppShareData.userId = "7";
		assertTrue(view.isSignedIn());
		// userId is static, so it is reset for the tests that follow.
		AppShareData.userId = "";
	}
}
