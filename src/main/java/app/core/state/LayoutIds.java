package app.core.state;

import com.xhyandroidkl.ywqctstech.R;

/** View ids of the loading layout (LoadingLayoutBinding). */
public final class LayoutIds {
    public static final int ad_layout = R.id.ad_layout;
    public static final int loading_layout = R.id.loading_layout;
    public static final int loading_pb = R.id.loading_pb;

    private LayoutIds() {
    }
}
