// Stand-in for BlurView's RenderScriptBlur: the blur algorithm handed to BlurView.setupWith. This
// stand-in blurs nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur {
    public RenderScriptBlur(Context context) {
    }
}
