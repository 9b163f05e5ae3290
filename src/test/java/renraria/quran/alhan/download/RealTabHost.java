package renraria.quran.alhan.download;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric stands its own TabHost in for the platform's, one that puts no tab views in the
 * TabWidget; naming these empty shadows in robolectric.properties runs the platform's TabHost and TabSpec, as
 * a phone does, for Tabalhan and Tabghari.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
