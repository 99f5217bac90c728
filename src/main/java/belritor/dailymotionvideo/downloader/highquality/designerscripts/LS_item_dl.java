/*
 * Scales an item layout's views uniformly, with no per-view positioning.
 */
package belritor.dailymotionvideo.downloader.highquality.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_item_dl {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Uses the same 0.3 rate as the main layout script.
		LayoutBuilder.setScaleRate(0.3);
		LayoutBuilder.scaleAll(views);

    }
}
