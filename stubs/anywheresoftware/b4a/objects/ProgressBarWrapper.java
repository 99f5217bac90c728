// Stand-in for the B4A runtime: a horizontal ProgressBar from 0 to 100.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar create(Context context) {
        return new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    }

    public void setProgress(int p) {
        getObject().setProgress(p);
    }

    public int getProgress() {
        return getObject().getProgress();
    }
}
