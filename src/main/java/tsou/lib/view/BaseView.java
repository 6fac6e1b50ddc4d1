/*
 * Template for home parts, each of which can load its own data through mCommonAsyncTask. The
 * constructor builds the view tree, and data received later is passed to the subclass with its
 * failures contained.
 */
package tsou.lib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.common.CommonAsyncTask;

/**
 * A part of the home: initView() makes mContainer, which the view then holds; the home's
 * channels reach it through attachData().
 */
public abstract class BaseView extends FrameLayout implements View.OnClickListener {
	protected Context mContext;
	protected View mContainer;
	protected CommonAsyncTask mCommonAsyncTask;

	public BaseView(Context context) {
		super(context);
		mContext = context;
		mCommonAsyncTask = new CommonAsyncTask();
		// initView() runs inside the super constructor chain, before a subclass's own field
		// initialisers. It can therefore rely only on what BaseView has already set, such as
		// mContext.
		initView();
		addView(mContainer);
	}

	protected abstract void initView();

	protected abstract void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception;

	protected View inflate(int resource, ViewGroup root) {
		// With a non-null root, the layout is attached to it and root is returned. With a null
		// root, the inflated view itself is returned.
		return LayoutInflater.from(mContext).inflate(resource, root);
	}

	/** Hands result to onDataAttached; what that throws is logged. */
	public void attachData(AsyncResult<? extends TsouBean> result) {
		try {
			onDataAttached(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
	}
}
