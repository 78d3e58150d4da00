package solid.ren.skinlibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the skin library's resource lookup. No skin is loaded, so it gives the app's own
 * drawable, from the context that the application hands it when it starts.
 */
public class SkinResourcesUtils {

	private static Context context;

	public static void init(Context appContext) {
		context = appContext;
	}

	public static Drawable getDrawable(int resId) {
		return context.getResources().getDrawable(resId, null);
	}
}
