/*
 * ImageView that downloads its picture from a URL on an Async thread and sets it on the main
 * thread.
 */
package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

import tsou.lib.common.Async;

public class XImageView extends ImageView {
	public XImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageURL(String url) {
		new Async<Bitmap>(url) {
			@Override
			protected Bitmap read(InputStream in) {
				return BitmapFactory.decodeStream(in);
			}

			@Override
			protected void onDone(Bitmap bitmap) {
				// A failed download or undecodable data gives null, which leaves the current image
				// unchanged.
				if (bitmap != null) {
					setImageBitmap(bitmap);
				}
			}
		}.start();
	}
}
