/*
 * Renders a string as a black-on-white QR code bitmap of the requested width and height using
 * ZXing, or returns null when encoding fails.
 */
package com.soltebex.common.utils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtils
{
	public static Bitmap encodeQrCode(String msg, int w, int h)
	{
		try
		{
			Map<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
			// Text is encoded as UTF-8, so non-ASCII characters are kept.
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
			BitMatrix bm = new QRCodeWriter().encode(msg, BarcodeFormat.QR_CODE, w, h, hst);
			int[] pixels = new int[w * h];
			for (int y = 0; y < h; y++)
			{
				for (int x = 0; x < w; x++)
				{
					if (bm.get(x, y))
					{
						// Pixels are stored row by row. With w of 200, the module at x 3, y 2
						// lands at index 2 * 200 + 3 = 403, and the same stride w is passed to
						// setPixels.
						pixels[y * w + x] = 0xff000000;
					} else
					{
						pixels[y * w + x] = 0xffffffff;
					}
				}
			}
			Bitmap bitMap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			bitMap.setPixels(pixels, 0, w, 0, 0, w, h);
			return bitMap;
		}
		catch (WriterException e)
		{
			ThrowableExtension.printStackTrace(e);
		}
	    return null;
	 }
}
