/*
 * Inflates the static main_home_title layout and ignores attached data; it also offers a sign-in
 * check.
 */
package tsou.view;

import android.content.Context;

import tsou.activity.zsshejishi.R;
import tsou.lib.base.AppShareData;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.view.BaseView;

public class MainHomeTitleView extends BaseView {
	public MainHomeTitleView(Context context) {
		super(context);
	}
	
	@Override
	protected void initView() {
		mContainer = inflate(R.layout.main_home_title, null);
	}
	/**
	 * Signed in means AppShareData.userId is not the empty string.
	 */
	public boolean isSignedIn(){
		return !AppShareData.userId.equals("");
	}

	@Override
	protected void onDataAttached(AsyncResult<? extends TsouBean> result)
			throws Exception {
		
	}
}
