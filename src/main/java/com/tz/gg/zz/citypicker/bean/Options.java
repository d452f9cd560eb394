/*
 * Settings for a city picker screen, filled with defaults from a Context's resources and display
 * metrics, then carried between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in one fixed order. The Context does not survive the trip, so
 * getContext returns null on a copy rebuilt from a Parcel.
 */
package com.tz.gg.zz.citypicker.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.anim.filter.sdk.common.display.AppComponentHolder;
import app.res.core.ui.drawable.ColorIds;
import app.res.drawable.DrawableIds;
import app.res.core.ui.drawable.util.AdController;

import support.text.StringDecoder;

public class Options implements Parcelable{
    public boolean showTitle;
    /**
     * Null by default; writeStringArray and createStringArray carry a null array through as null.
     */
    public String[] hotCities;
    public String title;
    public int titleTextSize;
    public int statusBarHeight;
    public int itemTextSize;
    public int itemTextColor;
    public int headerBackground;
    public int backNormalColor;
    public Context context;
    public float letterTextSize;
    public int letterTextColor;
    public boolean showLetterIndex;

    public Options(Context context){
        this.context = context;
        showTitle = true;
        hotCities = null;
        title = StringDecoder.decode(new byte[]{}, 169);
        titleTextSize = 12;
        statusBarHeight = AppComponentHolder.getColorRes(context);
        itemTextSize = 18;

        itemTextColor = AdController.getColor(this.context, ColorIds.black);
        // Drawable resource ids, stored and parcelled as plain ints.
        headerBackground = DrawableIds.header_city_bg;
        backNormalColor = DrawableIds.back_normal;
        // 14sp in pixels, rounded to the nearest whole pixel: at scaledDensity 2.0, 14 × 2.0 + 0.5
        // = 28.5, which is cut to 28 and then stored as a float.
        letterTextSize = (int) (14 * this.context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
        letterTextColor = AdController.getColor(this.context, AppComponentHolder.getColorRes(context));
        showLetterIndex = true;
    }

    public Context getContext(){
        return this.context;
    }

    /**
     * Lets Parcel and Bundle rebuild Options; newArray returns an array of nulls of the given
     * size.
     */
    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override 
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override 
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };

    @Override 
    public int describeContents() {
        return 0;
    }

    @Override 
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.showTitle ? (byte) 1 : (byte) 0);
        dest.writeStringArray(this.hotCities);
        dest.writeString(this.title);
        dest.writeInt(this.titleTextSize);
        dest.writeInt(this.statusBarHeight);
        dest.writeInt(this.itemTextSize);
        dest.writeInt(this.itemTextColor);
        dest.writeInt(this.headerBackground);
        dest.writeInt(this.backNormalColor);
        dest.writeFloat(this.letterTextSize);
        dest.writeInt(this.letterTextColor);
        dest.writeByte(this.showLetterIndex ? (byte) 1 : (byte) 0);
        // a Context does not parcel: an empty entry in its place, which the reader takes back as null
        dest.writeParcelable(null, flags);
    }

    /**
     * Reads must follow the order in writeToParcel exactly; adding a field to one without the
     * other shifts every later value.
     */
    public Options(Parcel in) {
        this.showTitle = in.readByte() != 0;
        this.hotCities = in.createStringArray();
        this.title = in.readString();
        this.titleTextSize = in.readInt();
        this.statusBarHeight = in.readInt();
        this.itemTextSize = in.readInt();
        this.itemTextColor = in.readInt();
        this.headerBackground = in.readInt();
        this.backNormalColor = in.readInt();
        this.letterTextSize = in.readFloat();
        this.letterTextColor = in.readInt();
        this.showLetterIndex = in.readByte() != 0;
        this.context = (Context) in.readParcelable(Context.class.getClassLoader());
    }
}
