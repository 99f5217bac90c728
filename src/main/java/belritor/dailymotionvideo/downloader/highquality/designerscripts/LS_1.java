/*
 * Arranges a screen's views after scaling them all. The banner panel sits 5 scaled units below the
 * download button, and the shadow and current-download panels sit 5 units below the banner. The
 * shadow panel fills down to 15 units above the bottom of pnl_download, bbcodeview1 takes its
 * height, and xclv spans the full width.
 */
package belritor.dailymotionvideo.downloader.highquality.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_1 {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
		// Scaling runs first so the placements below are not overwritten by it.
		LayoutBuilder.scaleAll(views);
        (views.get("pnl_bannerads").vw).setTop((int)((views.get("btn_downloadmain").vw).getTop()+(views.get("btn_downloadmain").vw).getHeight()+5.0*scale));
        (views.get("pnl_bannerads").vw).setHeight((int)(90.0*scale));
        (views.get("pnl_shaddow").vw).setTop((int)((views.get("pnl_bannerads").vw).getTop()+(views.get("pnl_bannerads").vw).getHeight()+5.0*scale));
        (views.get("pnl_shaddow").vw).setHeight((int)((views.get("pnl_download").vw).getHeight()-(views.get("pnl_shaddow").vw).getTop()-15.0*scale));
        (views.get("bbcodeview1").vw).setHeight((views.get("pnl_shaddow").vw).getHeight());
        (views.get("xclv").vw).setLeft((int)(0));
        (views.get("xclv").vw).setWidth((int)(1.0*width-0.0));
        (views.get("pnl_currentdown").vw).setTop((int)((views.get("pnl_bannerads").vw).getTop()+(views.get("pnl_bannerads").vw).getHeight()+5.0*scale));

    }
}
