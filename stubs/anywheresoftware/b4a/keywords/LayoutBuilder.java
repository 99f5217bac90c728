// Stand-in for the B4A runtime's layout loader. A layout is assets/<name>.json: a list of views, each with
// its name, parent panel and position in dip (a negative left or top counts from the parent's far edge, a
// width or height of zero or less fills to the far edge less that much). Each view is created through the
// type of the module's field "_<name>", bound to that field, gets the name as its event name, and then
// designerscripts.LS_<name> runs. A view placed from the far edge, or filling to it, is anchored there.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double autoScale = 1;
    private static int layoutWidth, layoutHeight;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
        /** 0: left/top, 1: right/bottom, 2: both; with the distances to the parent's far edges and its size. */
        int hanchor, vanchor, right, bottom, parentWidth, parentHeight;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    /** The designer's AutoScale: 1 at 320x480 dip, moving with the layout's size at the given rate. */
    public static void setScaleRate(double rate) {
        autoScale = 1 + rate * ((layoutWidth + layoutHeight) / (BALayout.scale * (320 + 480)) - 1);
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            int l = (int) (w.getLeft() * autoScale), t = (int) (w.getTop() * autoScale), vw = (int) (w.getWidth() * autoScale), vh = (int) (w.getHeight() * autoScale);
            int r = v.parentWidth - (int) (v.right * autoScale), b = v.parentHeight - (int) (v.bottom * autoScale);
            if (v.hanchor == 2) vw = r - l;
            if (v.hanchor == 1) l = r - vw;
            if (v.vanchor == 2) vh = b - t;
            if (v.vanchor == 1) t = b - vh;
            w.SetLayoutAnimated(0, l, t, vw, vh);
            if (w.getObject() instanceof TextView) {
                TextView text = (TextView) w.getObject();
                text.setTextSize(0, (float) (text.getTextSize() * autoScale));
            }
        }
    }

    /**
     * B4A's loader reads the designer's .bal files; this stub reads a JSON list from the assets
     * instead and then calls the designer script's LS_general itself.
     */
    public static void loadLayout(String name, BA ba, ViewGroup root, int width, int height) throws Exception {
        JSONArray items;
        try (InputStream in = ba.context.getAssets().open(name + ".json")) {
            items = new JSONArray(new String(in.readAllBytes(), "UTF-8"));
        }
        Object module = ba.activity();
        float d = BALayout.scale;
        HashMap<String, ViewGroup> parents = new HashMap<>();
        parents.put("", root);
        HashMap<String, int[]> sizes = new HashMap<>();
        sizes.put("", new int[] {width, height});
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = 0; i < items.length(); i++) {
            JSONObject o = items.getJSONObject(i);
            String n = o.getString("name"), parent = o.optString("parent");
            Field f = module.getClass().getField("_" + n);
            Object w = f.getType().getDeclaredConstructor().newInstance();
            View v;
            try {
                w.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(w, ba, module.getClass(), n);
                v = ((B4XViewWrapper) w.getClass().getField("_mbase").get(w)).getObject();
            } catch (NoSuchMethodException e) {
                ((ViewWrapper<?>) w).Initialize(ba, n);
                v = ((ViewWrapper<?>) w).getObject();
            }
            f.set(Modifier.isStatic(f.getModifiers()) ? null : module, w);
            int[] ps = sizes.get(parent);
            int l = (int) (o.optInt("l") * d), t = (int) (o.optInt("t") * d), vw = (int) (o.optInt("w") * d), vh = (int) (o.optInt("h") * d);
            ViewWrapperAndAnchor a = new ViewWrapperAndAnchor(ViewWrapper.wrap(v));
            a.hanchor = vw <= 0 ? 2 : l < 0 ? 1 : 0;
            a.vanchor = vh <= 0 ? 2 : t < 0 ? 1 : 0;
            if (l < 0) l += ps[0];
            if (t < 0) t += ps[1];
            if (vw <= 0) vw += ps[0] - l;
            if (vh <= 0) vh += ps[1] - t;
            a.parentWidth = ps[0];
            a.parentHeight = ps[1];
            a.right = ps[0] - l - vw;
            a.bottom = ps[1] - t - vh;
            parents.get(parent).addView(v, new BALayout.LayoutParams(l, t, vw, vh));
            if (v instanceof BALayout) {
                parents.put(n, (ViewGroup) v);
                sizes.put(n, new int[] {vw, vh});
            }
            if (o.has("color")) v.setBackgroundColor(Color.parseColor(o.getString("color")));
            if (o.has("visible")) v.setVisibility(o.getBoolean("visible") ? View.VISIBLE : View.GONE);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (o.has("text")) tv.setText(o.getString("text"));
                if (o.has("size")) tv.setTextSize((float) o.getDouble("size"));
                if (o.has("textColor")) tv.setTextColor(Color.parseColor(o.getString("textColor")));
            }
            views.put(n, a);
        }
        layoutWidth = width;
        layoutHeight = height;
        Class.forName(ba.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, d);
    }
}
