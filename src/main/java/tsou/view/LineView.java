/*
 * Shows a row of up to four channel logos from the multi_item2 layout and opens a channel's list
 * screen when its logo is tapped. initView builds and sizes the views, onDataAttached stores the
 * list and fills the images, and onClick maps each image back to a list entry. Both branch on
 * whether the list has fewer than ten entries, so taps match what is shown. Two nested adapters
 * render channel logos as grid cells with their own height formulas.
 */
package tsou.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import tsou.activity.zsshejishi.R;
import tsou.lib.base.TsouAdapter;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.Skip;
import tsou.lib.view.BaseView;
import tsou.widget.XImageView;

public class LineView extends BaseView {
	private XImageView image1;
	private XImageView image2;
	private XImageView image3;
	private XImageView image4;
	private LinearLayout linear1;
	private LinearLayout linear2;
    private LinearLayout llItem;
    private List<ChannelBean> channelBeans;
	public LineView(Context context) {
		super(context);
	}
	
	@Override
	protected void initView() {
		mContainer= inflate(R.layout.multi_item2, null);
		image1=mContainer.findViewById(R.id.image1);
		image2=mContainer.findViewById(R.id.image2);
		image3=mContainer.findViewById(R.id.image3);
		image4=mContainer.findViewById(R.id.image4);
		linear1=mContainer.findViewById(R.id.linear1);
		linear2=mContainer.findViewById(R.id.linear2);
		// This view itself handles the image clicks; see onClick.
		image1.setOnClickListener(this);
		image2.setOnClickListener(this);
		image3.setOnClickListener(this);
		image4.setOnClickListener(this);
		linear1.setPadding(20, 20, 20, 10);
		linear2.setPadding(20, 10, 20, 20);
		ViewGroup.LayoutParams lp1=image1.getLayoutParams();
		// Height scales a quarter of the screen width, less 40 px, by 166/140 with integer
		// division; for sWidth 720: (180-40)*166/140 = 166.
		lp1.height=(StaticConstant.sWidth/4-40)*166/140;
		image1.setPadding(0,0,10,0);
		image2.setPadding(10, 0, 0, 0);
		ViewGroup.LayoutParams lp3=image3.getLayoutParams();
		lp3.height=(StaticConstant.sWidth/4-40)*166/140;
		image3.setPadding(0, 0, 10, 0);
		image4.setPadding(10, 0, 0, 0);
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception {
		// The short branch needs at least three entries or get() throws; the long branch always
		// has ten or more.
		channelBeans=(List<ChannelBean>) result.list;
		// With fewer than ten channels image1 is hidden and images 2 to 4 show items 0 to 2; with
		// ten or more, images 1 to 4 show items 0 to 3.
		if (channelBeans.size()<10) {
			image1.setVisibility(GONE);
			image2.setImageURL(channelBeans.get(0).getLogo());
			image3.setImageURL(channelBeans.get(1).getLogo());
			image4.setImageURL(channelBeans.get(2).getLogo());
		}else{
			image1.setVisibility(VISIBLE);
			image1.setImageURL(channelBeans.get(0).getLogo());
			image2.setImageURL(channelBeans.get(1).getLogo());
			image3.setImageURL(channelBeans.get(2).getLogo());
			image4.setImageURL(channelBeans.get(3).getLogo());
		}
	}

	@Override
	public void onClick(View v) {
		// Relies on onDataAttached having set channelBeans, and repeats its size test so each
		// image opens the item it displays.
		super.onClick(v);
		if (channelBeans.size()<10) {
			switch (v.getId()) {
			case R.id.image2:
				new Skip(mContext).skipToListActivity(channelBeans.get(0));
				break;
			case R.id.image3:
				new Skip(mContext).skipToListActivity(channelBeans.get(1));
				break;
			case R.id.image4:
				new Skip(mContext).skipToListActivity(channelBeans.get(2));
				break;

			default:
				break;
			}
		}else{
			switch (v.getId()) {
			case R.id.image1:
				new Skip(mContext).skipToListActivity(channelBeans.get(0));
				break;
			case R.id.image2:
				new Skip(mContext).skipToListActivity(channelBeans.get(1));
				break;
			case R.id.image3:
				new Skip(mContext).skipToListActivity(channelBeans.get(2));
				break;
			case R.id.image4:
				new Skip(mContext).skipToListActivity(channelBeans.get(3));
				break;

			default:
				break;
			}
		}
	
	}
	/**
	 * Binds each channel to a multi_item cell, reusing convertView through the HolderView tag, and
	 * sets a fresh click listener that opens the channel's list screen.
	 */
	public class GridAdapter3<T extends ChannelBean> extends TsouAdapter<T> {
		private LayoutInflater inflater;
		public GridAdapter3(Context context, List<T> list) {
			super(context, list);
			inflater = LayoutInflater.from(context);
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HolderView holder;
			if (convertView == null){
				holder=new HolderView();
				convertView=View.inflate(mContext, R.layout.multi_item, null);
				holder.imageView= convertView.findViewById(R.id.item_image);
				holder.tvView2=convertView.findViewById(R.id.item_des);
				ViewGroup.LayoutParams vp=holder.imageView.getLayoutParams();
				// For sWidth 634: (634-20)*124/614 = 124 px.
				vp.height=(StaticConstant.sWidth-20)*124/614;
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
					// The item is looked up again at click time by the captured position rather
					// than kept from binding.
					ChannelBean bean = (ChannelBean) getItem(position);
					new Skip(mContext).skipToListActivity(bean);
				}
			});
			return convertView;
		}
	}
	/**
	 * Same cell binding as GridAdapter3, but the height is sized for a three-column grid and no
	 * description view is looked up.
	 */
	public class GridAdapter<T extends ChannelBean> extends TsouAdapter<T> {
		private LayoutInflater inflater;
		public GridAdapter(Context context, List<T> list) {
			super(context, list);
			inflater = LayoutInflater.from(context);
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			HolderView holder;
			if (convertView == null){
				holder=new HolderView();
				convertView=View.inflate(mContext, R.layout.multi_item, null);
				holder.imageView= convertView.findViewById(R.id.item_image);
				ViewGroup.LayoutParams vp=holder.imageView.getLayoutParams();
				// For sWidth 591: 591/3 = 197, and (197-20)*78/177 = 78 px.
				vp.height=(StaticConstant.sWidth/3-20)*78/177;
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
	 * Caches a cell's views on convertView via setTag so recycled cells skip findViewById.
	 */
	class HolderView{
		XImageView imageView;
		TextView tvView1,tvView2;
		LinearLayout bg_box;
	}
}
