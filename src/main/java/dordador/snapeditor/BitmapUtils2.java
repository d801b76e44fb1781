/*
 * Decodes bitmaps from resources or files at a reduced sample size. Each decoder first reads only
 * the image bounds, then asks calculateInSampleSize for a power-free integer factor that keeps the
 * result at least as large as the requested width and height, and then decodes for real. Failures
 * are swallowed and yield null, so callers must handle a null bitmap.
 */
package dordador.snapeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;

public class BitmapUtils2 {
	// Picks the smaller of the height and width ratios so the decoded image still covers the requested size.
	public static int calculateInSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int photoHeight = options.outHeight;
		final int photoWidth = options.outWidth;
		int inSampleSize = 1;
		if (photoHeight > reqHeight || photoWidth > reqWidth) {
			final int heightRatio = Math.round((float) photoHeight / (float) reqHeight);
			final int widthRatio = Math.round((float) photoWidth / (float) reqWidth);
			// Example: a 4000x3000 image with a 1000x1000 request gives heightRatio 3 and
			// widthRatio 4, so 3 is chosen and the decode is about 1333x1000, covering both sides.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return inSampleSize;
	}

	public static Bitmap decodeSampledResource(
			Context context, int resId, int reqWidth, int reqHeight) {
		Bitmap bitmap = null;
		try {
			final BitmapFactory.Options options1 = new BitmapFactory.Options();
			options1.inJustDecodeBounds = true;
			// With inJustDecodeBounds set, decodeResource returns no pixels and only fills
			// outWidth and outHeight, which the second pass needs to pick the sample size.
			BitmapFactory.decodeResource(context.getResources(), resId, options1);

			final BitmapFactory.Options options2 = new BitmapFactory.Options();
			options2.inSampleSize = calculateInSampleSize(options1, reqWidth, reqHeight);
			bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options2);
		} catch (Exception e) {

		} catch (OutOfMemoryError e) {
			// Retry at half resolution
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// The retry ignores the requested size, and an OutOfMemoryError thrown by this second
			// decode propagates to the caller.
			options.inSampleSize = 2;

			bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
		}
		return bitmap;
	}

	public static Bitmap decodeSampledFile(File file, int reqWidth, int reqHeight) {
		Bitmap bitmap = null;
		try {
			final BitmapFactory.Options options1 = new BitmapFactory.Options();
			options1.inJustDecodeBounds = true;
			// A separate stream is opened for each pass because the bounds pass consumes the first
			// one; try-with-resources closes both even when decoding throws.
			try (FileInputStream in = new FileInputStream(file)) {
				BitmapFactory.decodeStream(in, null, options1);
			}

			final BitmapFactory.Options options2 = new BitmapFactory.Options();
			options2.inSampleSize = calculateInSampleSize(options1, reqWidth, reqHeight);
			try (FileInputStream in = new FileInputStream(file)) {
				bitmap = BitmapFactory.decodeStream(in, null, options2);
			}
		} catch (Exception | OutOfMemoryError e) {}
		return bitmap;
	}
}
