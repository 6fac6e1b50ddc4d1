/*
 * Builds the home page's custom area: an ad carousel plus several image grids that place channel
 * entries in fixed slots. initView inflates other_layout and starts the ad load. onDataAttached
 * takes the channel list, loads the ads again and fills five containers through getview, which
 * wraps a slice of the list in a GridAdapter. All sizes are given in units of a 640-wide design
 * and scaled to the screen by lengthConvert. Tapping a grid cell opens that channel, and the
 * weather image opens item 10.
 */
package tsou.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tsou.activity.zsshejishi.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.WeatherJsonBean;
import tsou.lib.common.Async;
import tsou.lib.config.StaticConstant;
import tsou.lib.config.TsouConfig;
import tsou.lib.util.DimensionUtility;
import tsou.lib.util.Skip;
import tsou.lib.util.WeatherUtil;
import tsou.lib.view.BaseView;
import tsou.widget.ADLayout;
import tsou.widget.MyGridView;
import tsou.widget.XImageView;

/**
 * 首页-char自定义列表
 */
@SuppressLint("SimpleDateFormat")
public class OtherView extends BaseView {

	private ADLayout adLayout;
	private String type;
	private List<ChannelBean> channelBeans;
	public OtherView(Context context) {
		super(context);
	}
	
	@Override
	protected void initView() {
		mContainer = inflate(R.layout.other_layout, null);
		adLayout = mContainer.findViewById(R.id.ad_lay);
		mWeatherImage = mContainer.findViewById(R.id.weather_image);
		mWeatherImage.setOnClickListener(this);
	    // Ad loading is wrapped so an exception there does not stop view setup.
	    try {
			typeAD();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void initData() {
	}
	/** 函数：typeAD 加载并展示广告 */
	public View typeAD() throws Exception {
		// The ad task runs asynchronously; this method returns adLayout before the listener fires.
		mCommonAsyncTask.taskInitAD(adLayout, null, new Async.TaskStatusListener<AsyncResult<ADBean>>() {
					@SuppressWarnings("cast")
					@Override
					public void onResult(AsyncResult.ResultType status, AsyncResult<ADBean> result, Async.LoadedFrom loadedFrom) {
						if (status == AsyncResult.ResultType.SUCCESS) {
							// Title, point and navigator options are applied only in compatible
							// mode, while auto-scroll is applied on any successful load.
							if (TsouConfig.AD_COMPATIBLE) {
								if (! TsouConfig.AD_HAS_TITLE) {
									adLayout.hideTitle();
								}
								if (! TsouConfig.AD_HAS_POINTS) {
									adLayout.hidePoint();
								}
								if (TsouConfig.AD_NAV_ABLE) {
									adLayout.openNavigator();
								}
								FrameLayout.LayoutParams lay = (FrameLayout.LayoutParams) adLayout.getADPointLayout().getLayoutParams();
								lay.gravity = TsouConfig.AD_POINTS_POSITION;
								
							}
							if (TsouConfig.AD_AUTO_SCROLL) {
								adLayout.openAutoScroll();
							}
						}
					}
				});

		return adLayout;
	}
	
	/** 生成一个网格，展示datas中从start到end(不含)的数据 */
	private View getview(int columns,int start,int end,int width,int height,final List<? extends TsouBean> datas){
		View view=View.inflate(mContext, R.layout.multi_recommend_item0, null);
		MyGridView gridView = view.findViewById(R.id.gv_normal);
		XImageView image = view.findViewById(R.id.image0);
		gridView.setSelector(new BitmapDrawable(mContext.getResources()));   //去掉焦边框
		gridView.setNumColumns(columns);  //设置Grid列数
		image.setVisibility(View.INVISIBLE);
		// Only end is clamped to the list size; start must not exceed it. With start 7, end 10 and
		// eight items, the grid shows item 7 alone.
		int to=end;
		if (end>datas.size()) {
			to=datas.size();
		}
		// Height and width are converted before being passed, matching the adapter's (height,
		// width) parameter order.
		gridView.setAdapter(
				new GridAdapter(OtherView.this.getContext(), datas.subList(start, to),lengthConvert(height),lengthConvert(width)).setType(null,"")
		);
		return view;
	}
	private int lengthConvert(int i){
		// Scales a 640-wide design length to the screen; with sWidth 1080, 160 becomes
		// 1080*160/640 = 270 px. Multiplying first keeps integer division from truncating the
		// ratio to zero.
		return StaticConstant.sWidth*i/640;
	}
	
	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
		type=result.msg;
		channelBeans=(List<ChannelBean>) result.list;
		typeAD();
		LinearLayout ll = findViewById(R.id.llItem);
		LinearLayout ll1 = findViewById(R.id.llItem1);
		LinearLayout ll2 = findViewById(R.id.llItem2);
		LinearLayout ll3 = findViewById(R.id.llItem3);
		LinearLayout ll4 = findViewById(R.id.llItem4);
		LinearLayout ll5 = findViewById(R.id.llItem5);
		LinearLayout ll3_4 = findViewById(R.id.llItem3_4);
		
		// Slots: ll2 holds item 0 as the large tile, ll1 items 1 to 4 in four columns, ll3 and ll4
		// items 5 and 6, and ll5 items 7 to 9 in three columns.
		ll1.addView(getview(4,1,5,160,155,channelBeans));
		ll2.addView(getview(1,0,1,403,406,channelBeans));
		ll3.addView(getview(1,5,6,201,203,channelBeans));
		ll4.addView(getview(1,6,7,201,203,channelBeans));
		ll5.addView(getview(3,7,10,201,203,channelBeans));
		
		ll.setPadding(lengthConvert(18), 0, lengthConvert(18), 0);
		
		ViewGroup.LayoutParams lp2=ll2.getLayoutParams();
		lp2.height=lengthConvert(406);
		lp2.width=lengthConvert(403);
		ll2.setLayoutParams(lp2);
		
		// Sized so two 203-unit tiles fit its 406 height, the same height as ll2.
		ViewGroup.LayoutParams lp=ll3_4.getLayoutParams();
		lp.width=lengthConvert(201);
		lp.height=lengthConvert(406);
		ll3_4.setLayoutParams(lp);
	}
	@Override
	public void onClick(View v) {
		// The weather image opens channel 10, so the list needs at least eleven entries for that
		// tap; any other view routed here is expected to carry a ChannelBean tag.
		ChannelBean bean=(ChannelBean) v.getTag();
		switch (v.getId()) {
		case R.id.weather_image:
			new Skip(mContext).skipToListActivity(channelBeans.get(10));
			break;

		default:
			new Skip(mContext).skipToListActivity(bean);
			break;
		}
		
	}
	private ImageView mWeatherImage;

	private TextView mWeatherText;
	private void loadNewWeatherInfo() {
			WeatherUtil.loadNewWeatherInfo(mContext, new WeatherUtil.CallBack() {

				@Override
				public void back(WeatherJsonBean bean) {
					mWeatherText.setText(bean.getWeather0().getLowest()+"-"+bean.getWeather0().getHighest()+"℃\n"+bean.getCity().getCity());
					int res = mContext.getResources().getIdentifier(bean.getWeather0().getLogo(),"raw", mContext.getPackageName());
					Uri uri = Uri.parse("android.resource://"+mContext.getPackageName()+"/"+ res);
					mWeatherImage.setImageURI(uri);
					mWeatherImage.getLayoutParams().height = mWeatherImage.getLayoutParams().width = DimensionUtility
							.dip2px(mContext, 28);
					mWeatherImage.invalidate();
				}
			});

		}
	/**
	 * Gives every cell the same pixel size passed in and opens the cell's channel on tap; views
	 * are reused through the HolderView tag.
	 */
	public class GridAdapter<T extends ChannelBean> extends TsouAdapter<T> {
		private LayoutInflater inflater;
		private int height,width;
		public GridAdapter(Context context, List<T> list,int height,int width) {
			super(context, list);
			inflater = LayoutInflater.from(context);
			this.height=height;
			this.width=width;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HolderView holder;
			if (convertView == null){
				holder=new HolderView();
				convertView=View.inflate(mContext, R.layout.multi_item, null);
				holder.imageView= convertView.findViewById(R.id.item_image);
				ViewGroup.LayoutParams vp=holder.imageView.getLayoutParams();
				vp.height=height;
				vp.width=width;
				holder.imageView.setLayoutParams(vp);
				convertView.setTag(holder);
			}else{
				holder=(HolderView) convertView.getTag();
			}
			ChannelBean bean = (ChannelBean) getItem(position);
			holder.imageView.setImageURL(bean.getLogo());
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ChannelBean bean = (ChannelBean) getItem(position);
					new Skip(mContext).skipToListActivity(bean);
				}
			});
			return convertView;
		}
	}
	
	/**
	 * View cache stored on each grid cell via setTag.
	 */
	class HolderView{
		XImageView imageView;
		TextView tvView1,tvView2;
		LinearLayout bg_box;
	}
}
