/*
 * A ViewPager that pads its pages by a density-scaled margin, acts as its own page transformer to
 * scale and optionally fade each page by its distance from the centred page, and turns to the next
 * page on a repeating timer. The constructor wires these parts together. It registers the pager as
 * its own transformer and posts the first AutoScrollTask, which re-posts itself after each run. It
 * also replaces the pager's scroller with a FlipScroller so that every page change runs for a
 * fixed time. Detaching from the window removes the pending task.
 */
package com.tz.gg.zz.cardscreen.flipviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.anim.filter.sdk.common.logger.AdLogger;
import support.text.StringDecoder;

public class FlipViewPager extends ViewPager implements ViewPager.PageTransformer {

    /**
     * Fractional position of the centred page as first seen by transformPage; zero means it has
     * not been captured yet, and once set it is never recomputed and also sets the extra scale
     * given to the centred page.
     */
    public float baseOffset = 0;

    public boolean animationEnabled = true;

    public boolean fadeEnabled = false;

    public float fadeFactor = .5f;

    public int pageMargin;

    public boolean autoPlay = true;

    /**
     * Six seconds between automatic page turns; the value is read each time the task re-posts
     * itself, so a change takes effect from the next post.
     */
    public long autoPlayDelay = 1000 * 6;
    public AutoScrollTask autoScrollTask;

    public FlipViewPager( Context context) {
        this(context,null);
    }

    public FlipViewPager( Context context,  AttributeSet attrs) {
        super(context, attrs);
        this.setClipChildren(false);
        this.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.setPageTransformer(false,this);

        // Keeps up to four pages on each side of the current one attached, so they stay laid out
        // and keep passing through transformPage.
        this.setOffscreenPageLimit(4);

        // 15dp in pixels; at density 2.0 this is 30px, which becomes the padding on all four
        // sides.
        pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        setPadding(pageMargin,pageMargin,pageMargin,pageMargin);

        /**
         * Add On Page Change Listener to change clip to padding.
         */
        addOnPageChangeListener(new PageChangeListener());

        autoScrollTask = new AutoScrollTask();
        postDelayed(autoScrollTask,autoPlayDelay);

        // Swap in a scroller with a fixed duration via reflection.
        try {
            // Looks up a private ViewPager field by a decoded name; if the lookup or the
            // assignment fails, the exception is printed and the pager keeps its own scroller.
            Field mScroller = ViewPager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, 224));
            mScroller.setAccessible(true);
            FlipScroller scroller = new FlipScroller(context, new LinearInterpolator());
            // Every scroll then takes 500 ms, because FlipScroller ignores the duration its
            // callers pass.
            scroller.duration = 500;
            mScroller.set(this, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getItemCount() {
        if (getAdapter() == null) {
            return 0;
        } else {
            return getAdapter().getCount();
        }
    }

    public void transformPage(View view, float position) {
        // A margin of zero or less, or disabled animation, leaves pages with whatever padding,
        // scale and alpha they last had.
        if(pageMargin<=0||!animationEnabled) return;
        // At a 30px margin each page gets 10px of inner padding.
        int padding = pageMargin / 3;
        view.setPadding(padding,padding,padding,padding);

        // The first fractional position seen becomes the offset of the centred page.
        if (baseOffset == 0 && position > 0 && position < 1) {
            baseOffset = position;
        }

        // Positions are shifted so that the centred page sits at 0. With baseOffset 0.2, a page at
        // 0.7 becomes 0.5 and gets scale 0.2 × 0.5 + 1 = 1.1 and, with fading on, alpha max(0.5,
        // 0.5) = 0.5. The page at exactly 0.2 becomes 0 and gets scale 1.2.
        position = position - baseOffset;
        float absPosition = Math.abs(position);


        // Pages a whole step or more away keep their last scale and take only the fade factor.
        if (position <= -1f || position >= 1f) {
            if(fadeEnabled) {
                view.setAlpha(fadeFactor);
            }
        } else if (position == 0f) {
            view.setScaleX(baseOffset + 1f);
            view.setScaleY(baseOffset + 1f);
            view.setAlpha(1f);
        } else {

            view.setScaleX(baseOffset * (1 - absPosition) + 1f);
            view.setScaleY(baseOffset * (1 - absPosition) + 1f);
            if(fadeEnabled)
            {
                view.setAlpha(Math.max(fadeFactor,(1-absPosition)));
            }
        }


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoScrollTask);
    }

    public class AutoScrollTask implements Runnable{

        @Override
        public void run() {

            AdLogger.log(StringDecoder.decode(new byte[]{}, 240));
            // When autoPlay is false the task does not re-post, so auto-play stays stopped until
            // something posts the task again.
            if(autoPlay) {
                int child = getItemCount();
                // With no adapter or no pages, the task just waits another delay and tries again.
                if (child == 0) {
                    postDelayed(autoScrollTask, autoPlayDelay);
                    return;
                }

                int currentItem = getCurrentItem();
                // Wraps to the first page: with 5 pages and current item 4, the next item is 0.
                int nextItem = (currentItem + 1) % child;

                setCurrentItem(nextItem);

                postDelayed(autoScrollTask, autoPlayDelay);
            }
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only selecting page 1 turns off clipping to padding, and no other case sets it back.
            switch (position) {
                case 1:
                    setClipToPadding(false);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Enable (true) or Disable (false) animation.
     */
    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    public void setFadeEnabled(boolean mFadeEnabled) {
        this.fadeEnabled = mFadeEnabled;
    }


    public void setFadeFactor(float mFadeFactor) {
        this.fadeFactor = mFadeFactor;
    }


    @Override
    public void setPageMargin(int marginPixels) {
        this.pageMargin = marginPixels;
        setPadding(pageMargin,pageMargin,pageMargin,pageMargin);
    }

    public class FlipScroller extends Scroller {
        /**
         * 250 ms unless changed; the FlipViewPager constructor sets it to 500.
         */
        public int duration = 250;

        public FlipScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        /**
         * The passed duration is dropped, so every scroll uses the field value, including ones
         * ViewPager starts with its own computed duration.
         */
        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }
}
