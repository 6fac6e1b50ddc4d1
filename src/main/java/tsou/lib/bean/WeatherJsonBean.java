/*
 * Parses the weather reply. The constructor needs both the weather0 and city objects and throws
 * JSONException if either is missing. Weather keeps its JSON and reads each field on every call,
 * while City copies its name once. Missing fields come back as empty strings.
 */
package tsou.lib.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Today's weather and the city it is for.
 */
public class WeatherJsonBean {
	private Weather weather0;
	private City city;

	public WeatherJsonBean(JSONObject json) throws JSONException {
		weather0 = new Weather(json.getJSONObject("weather0"));
		city = new City(json.getJSONObject("city"));
	}

	public Weather getWeather0() {
		return weather0;
	}

	public City getCity() {
		return city;
	}

	public static class Weather {
		private JSONObject json;

		Weather(JSONObject json) {
			this.json = json;
		}

		public String getLowest() {
			return json.optString("lowest");
		}

		public String getHighest() {
			return json.optString("highest");
		}

		public String getLogo() {
			return json.optString("logo");
		}
	}

	public static class City {
		private String city;

		City(JSONObject json) {
			city = json.optString("city");
		}

		public String getCity() {
			return city;
		}
	}
}
