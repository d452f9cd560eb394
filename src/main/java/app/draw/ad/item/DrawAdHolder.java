/*
 * Holds a draw-feed ad page. initViews must run first because bindAd uses the adFrame and
 * commLayout it looks up. bindAd registers a bus listener and configures the layout, then either
 * requests an ad through AdManagerHolder with an EventForwarder back to this holder, or renders
 * the existing provider. renderAd places the provider's view in adFrame and attaches an
 * AdCallback. release unregisters, clears and destroys, while removeAdView and reattachAdView
 * detach and re-add the ad's EmptyView child.
 */
package app.draw.ad.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawAdCommLayout;

import java.util.Map;

import app.draw.ad.bus.AdEventBus;
import app.draw.ad.bus.AnalyticsEvent;
import app.draw.ad.bus.BaseAdAdapter;
import app.draw.ad.event.AdEvent;
import app.draw.ad.model.FeedItem;
import app.draw.ad.provider.AdConfig;
import app.draw.ad.provider.AdManagerHolder;
import app.draw.ad.provider.AdProvider;
import app.draw.ad.provider.AdRequest;

public class DrawAdHolder extends BaseHolder {
  public View adView;
  public ViewGroup parentContainer;
  public View adContentView;
  public FrameLayout adFrame;
  public DPDrawAdCommLayout commLayout;
  public boolean released = false;
  public FeedItem feedItem;
  public boolean adShown;
  public int position;
  public int drawIndex;
  public AdConfig adConfig;
  public DrawPageHost.DrawPageListener clickListener;
  public DPWidgetDrawParams drawParams;
  public AdProvider adProvider;


  /**
   * drawIndex later feeds the bottom-offset calculation, and clickListener is handed to commLayout
   * on every bind.
   */
  public DrawAdHolder(int index, AdConfig adConfig, DrawPageHost.DrawPageListener clickListener, DPWidgetDrawParams drawParams) {
    this.drawIndex = index;
    this.adConfig = adConfig;
    this.clickListener = clickListener;
    this.drawParams = drawParams;
  }

  @Override
  public void removeAdView() {
    if (adProvider != null) {
      try {
        // Searches the view that renderAd set and records the EmptyView's parent, so
        // reattachAdView can put the view back.
        adView = findEmptyView(adContentView);
        if (adView != null) {
          ViewParent view = adView.getParent();
          if (view instanceof ViewGroup) {
            parentContainer = (ViewGroup) view;
          }
          if (parentContainer != null && adView != null) {
            parentContainer.removeView(adView);
          }
        }
      } catch (Throwable ignored) {
      }
    }
  }

  @Override
  public void reattachAdView() {
    try {
      // Removing before adding avoids adding a view that still has a parent; if it is still
      // attached, this moves it to the end of the container.
      if (parentContainer != null && adView != null) {
        parentContainer.removeView(adView);
        parentContainer.addView(adView);
      }
    } catch (Throwable ignored) {
    }
  }

  @Override
  public Object getLayoutId() {
    return R.layout.ttdp_item_draw_video_ad;
  }

  @Override
  public void onActivityEvent(Activity activity, AdProvider.AdListener listener) {
    if (adProvider != null) {
      adProvider.bindActivity(activity, listener);
    }
  }

  @Override
  public void release() {
    released = true;
    AdEventBus bus = AdEventBus.getInstance();
    try {
      // Unregistering stops visibility events from reaching a released holder.
      bus.listeners.remove(visibilityListener);
    } catch (Throwable ignored) {
    }
    if (adFrame != null) {
      adFrame.removeAllViews();
    }
    if (adProvider != null) {
      adProvider.destroy();
      // Cleared so the next bindAd requests a fresh ad instead of rendering a destroyed provider.
      adProvider = null;
    }
    if (commLayout != null) {
      commLayout.oO00OOo0();
    }
  }

  @Override
  public void bindAd(boolean hasAd, Object item, int position, View view) {
    FeedItem feed = (FeedItem) item;
    this.position = position;
    this.feedItem = feed;
    released = false;
    // Registered on every bind and removed in release.
    AdEventBus.getInstance().register(visibilityListener);
    commLayout.setClickDrawListener(clickListener);
    int bottomOffet = DrawFragment.computeBottomOffset(drawIndex, drawParams.mBottomOffset);
    commLayout.ooOoooO0(bottomOffet);
    commLayout.o0OOOoo();

    adFrame.setVisibility(View.VISIBLE);

    // With no provider the load is asynchronous and its result arrives through EventForwarder;
    // otherwise the existing provider is rendered again.
    if (adProvider == null) {
      AdRequest request = new AdRequest();
      request.slotId = feedItem.adSlotId;
      AdManagerHolder.getInstance().loadAd(adConfig, request, new EventForwarder(this));
    } else {
      renderAd();
    }
  }

  @Override
  public void initViews(Object item, int position, View view) {
    FeedItem feedItem = (FeedItem) item;
    this.position = position;
    this.feedItem = feedItem;
    released = false;
    // These ids come from the layout returned by getLayoutId.
    adFrame = view.findViewById(R.id.ttdp_draw_item_ad_frame);
    commLayout = view.findViewById(R.id.ttdp_draw_item_ad_comm_layout);
  }

  // Depth-first search for the SDK's "EmptyView" inside the ad view
  public final View findEmptyView(View view) {
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        // Each child is tested before its subtree is searched, so the first match in pre-order
        // wins.
        if ("EmptyView".equals(child.getClass().getSimpleName())) {
          return child;
        }
        View found = findEmptyView(child);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  public BaseAdAdapter visibilityListener = new BaseAdAdapter() {
    @Override
    public void onEvent(AnalyticsEvent event) {
      try {
        if (event instanceof AdEvent) {
          AdEvent adEvent = (AdEvent) event;
          // Only events for this holder's position apply. INVISIBLE rather than GONE keeps the
          // frame's space in the layout.
          if (DrawAdHolder.this.position == adEvent.position) {
            adFrame.setVisibility(adEvent.hidden ? View.INVISIBLE : View.VISIBLE);
          }
        }
      } catch (Throwable ignore) {
      }
    }
  };

  // Ad renderer and callback

  public final void renderAd() {
      // Clearing first keeps at most one ad view in the frame.
      adFrame.removeAllViews();
      adShown = false;
      if (adProvider != null) {
        final AdProvider fetcher = adProvider;
        final int current = position;
        final Map<String, Object> extras = adProvider.getMediaExtra();
        // The callback captures the provider and position at render time.
        fetcher.setAdCallback(new AdCallback(this, current, fetcher, extras));
      }
      // This becomes the view that removeAdView later searches for the EmptyView.
      adContentView = adProvider.getAdView();
      if (adContentView != null) {
        adFrame.addView(adContentView);
      }
  }
}
