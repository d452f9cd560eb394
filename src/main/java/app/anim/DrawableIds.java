package app.anim;

import com.xhyandroidkl.ywqctstech.R;

/** Drawable resources of the coin fly animation. */
public class DrawableIds {
    public static final int libcommon_lottery_dial_gold_icon = R.drawable.libcommon_lottery_dial_gold_icon;
}
