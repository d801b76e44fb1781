package dordador.snapeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {

	/**
	 * Uses the smaller rounded ratio, so the decode stays at least roughly the requested size on
	 * one side. Example: 4000x3000 requested at 1000x1000 gives ratios 3 and 4, so the result is
	 * 3.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth) {
			// Calculate ratios of height and width to requested height and width
			final int heightRatio = Math.round((float) height / (float) reqHeight);
			final int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	/**
	 * Returns null when decoding throws or runs out of memory, and callers must handle that.
	 */
	public static Bitmap decodeSampledResource(Context context, int resource, int reqWidth, int reqHeight) {
		// First decode with inJustDecodeBounds=true to check dimensions
		Bitmap bitmap = null;
		try{
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(context.getResources(), resource, options);
			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			bitmap =  BitmapFactory.decodeResource(context.getResources(), resource, options);
		}catch (OutOfMemoryError e){

		}catch (Exception e){

		}

		return bitmap;
	}
}
