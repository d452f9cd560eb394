/*
 * Implements the page-listener callbacks for a DrawFragment by reading and changing the owner's
 * public fields directly. The callbacks classify how an item's video is being played, move the
 * pager to the next page when nothing blocks it, open a dialog, send one first-play event timed
 * from playStartMillis, swap updated ad info into the adapter's matching item, and show the draw
 * guide once. Shared state lives on the owner: reported and playStartMillis gate the first-play
 * report, and DrawState.hasDrawVideo, persisted to preferences, gates the guide.
 */
package app.draw.ad.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.core.view.DPDrawGuideView;
import com.bytedance.sdk.dp.proguard.ar.a_2;

import java.util.Map;

import app.common.report.util.ReportUtils;
import app.draw.ad.log.EventBuilder;
import app.draw.ad.model.AdInfo;
import app.draw.ad.model.FeedItem;
import app.draw.ad.settings.AppComponentHolder;
import app.draw.ad.state.DrawState;

public class DrawPageCallbacks implements DrawPageHost.DrawPageListener {
  public final DrawFragment owner;

  public DrawPageCallbacks(DrawFragment alias) {
    owner = alias;
  }

  @Override
  public Context getContext() {
    // Falls back to the application context when the fragment has no activity.
    return owner.getActivity() == null ? owner.getAppContext() : owner.getActivity();
  }

  @Override
  public String getVideoPlayType(FeedItem item) {
    // The checks run in priority order. Invalid items give "other", and local items always give
    // "outside_video". Non-local items are checked for cache, then preload (by identity), then the
    // outside list, and otherwise give "online_video". For example, a non-local item that is both
    // cached and the preload item reports "cache_video".
    if (!item.isValid()) {
      return "other";
    }

    if (!item.isLocal) {
      if (owner.cachedVideos.contains(item)) {
        return "cache_video";
      }
      if (owner.preloadVideo == item ) {
        return "preload_video";
      }

      if (owner.outsideVideos != null && owner.outsideVideos.contains(item)) {
        return "outside_video";
      }

      return "online_video";
    }

    return "outside_video";
  }

  @Override
  public void autoPlayNext(boolean force) {
    // Any of these blocks auto-advance: a pending load, a visible loading view, a showing dialog
    // or a paused owner.
    if (owner.pendingLoad != null) return;
    if (owner.loadingView != null && owner.loadingShown) return;
    if (owner.dialog != null && owner.dialog.isShowing()) return;
    if (owner.paused) return;

    // force skips the config check; otherwise only guideMode 1 allows advancing.
    boolean autoPlay = force
        || AppComponentHolder.getInstance().config.guideMode == 1;
    if (autoPlay) {
      if (owner.pager != null && owner.pager.getAdapter() != null) {
        int count = owner.pager.getAdapter().getCount();
        int next = owner.pager.getCurrentItem() + 1;
        // Never moves past the last page. With count 5 and current item 4, next is 5, which is not
        // below 5, so the pager stays put.
        if (next < count) {
          owner.pager.OO0O(next, true);
        }
      }
    }
  }

  @Override
  public void showDialog(View root, FeedItem item) {
    // Only one dialog at a time; a call while one is showing does nothing.
    if (owner.dialog != null && owner.dialog.isShowing()) return;
    owner.dialog = new a_2(owner.getActivity());
    owner.dialog.ooO0oOo0 = new DrawDialogListener(this);
    owner.dialog.ooOoooO0(owner.drawScene != 2);
    owner.dialog.o0OOOoo(item != null);
    owner.dialog.show();
  }

  @Override
  public void reportFirstDrawPlay(Object item) {
    // Reports at most once. reported is set at the end whether or not an event was sent.
    if (owner.reported) return;
    // The event is sent only on the first page and only once a start time has been recorded. The
    // duration is the wall-clock time elapsed since playStartMillis.
    if (owner.pager.getCurrentItem() == 0 && owner.playStartMillis > 0) {
      long duration = System.currentTimeMillis() - owner.playStartMillis;
      String playType = "other";
      if (item instanceof FeedItem) {
          playType = getVideoPlayType((FeedItem) item);
      }
      // The cache reason is kept only for cache plays; any other play type sends the literal
      // string "null".
      String cacheReason = "cache_video".equals(playType) ? owner.cachePlayReason : "null";
      String tag = owner.analyticsTag;
      String category = owner.analyticsCategory;
      int scene = owner.drawScene;
      int source = owner.drawSource;
      Map<String, Object> extras = owner.extras != null ? owner.extras.params : null;

      if (item != null) {
        boolean videoItem = item instanceof FeedItem;
        String categoryName = ReportUtils.getCategoryName(scene, source);
        String enterFrom = ReportUtils.getEnterFrom(videoItem ? (FeedItem) item : null,scene, source);
        String listEntrance = ReportUtils.getListEntrance(scene, source);
        // Non-FeedItem objects keep "ads". For a FeedItem, live is checked before ad, and a
        // FeedItem that is neither live nor an ad becomes "video".
        String feedType = "ads";
        if (videoItem) {
          if (((FeedItem) item).isLive()) {
            feedType = "live";
          } else if(!((FeedItem) item).isAd()) {
             feedType = "video";
          }
        }
        EventBuilder builder =
            new EventBuilder(tag, "video_play_draw_first", category, extras);
        builder.putLong("group_id", videoItem ? ((FeedItem) item).groupId : 0);
        builder.putLong("item_id", videoItem ? ((FeedItem) item).itemId : 0);
        builder.putString("feed_type", feedType);
        builder.putInt("group_source", videoItem ? ((FeedItem) item).groupSource : 0);
        builder.putString("category_name", categoryName);
        builder.putString("enter_from", enterFrom);
        builder.putString("position", "detail");
        builder.putLong("duration", duration);
        builder.putString("list_entrance", listEntrance);
        builder.putString("video_play_type", playType);
        builder.putString("cache_play_reason", cacheReason);
        builder.putString("scene_type", ReportUtils.getSceneType(scene));
        builder.putString("component_type", ReportUtils.getComponentType(scene));
        if (videoItem) {
          builder
                .putString("category_server", ((FeedItem) item).categoryServer);
        }
            builder.send();
      }
    }
    // Clearing the start time and marking reported even when nothing was sent means a first call
    // made off page 0 still prevents all later reports.
    owner.playStartMillis = -1;
    owner.reported = true;
  }

  @Override
  public void updateItemAdInfo(AdInfo adInfo) {
    // Replaces the ad info of the first item whose existing ad info has the same non-empty id,
    // then stops. Any exception, including one from a null adInfo, is swallowed and leaves items
    // unchanged.
    try {
      if (owner.adapter != null) {
        int count = owner.adapter.getCount();
        for (int i = 0; i < count; i++) {
          Object item = owner.adapter.o0oo0O(i);
          if (item instanceof FeedItem) {
            if (((FeedItem) item).adInfo != null
                && !TextUtils.isEmpty(adInfo.id)
                && adInfo.id.equals(((FeedItem) item).adInfo.id)) {
              ((FeedItem) item).adInfo = adInfo;
              return;
            }
          }
        }
      }
    } catch (Throwable ignore) {
    }
  }

  @Override
  public void showDrawGuide() {
    // Set even when the guide ends up not being shown.
    owner.guideShown = true;
    if (owner.pager != null && owner.pager.getCurrentItem() == 0) {
      if (!owner.isGuideAllowed()) return;
      // Double-checked lazy creation of the shared DrawState instance.
      if (DrawState.instance == null) {
        synchronized (DrawState.class) {
          if (DrawState.instance == null) {
            DrawState.instance = new DrawState();
          }
        }
      }
      DrawState state = DrawState.instance;
      // The flag is read before it is set, so only the first call that reaches this point sees
      // false.
      boolean hasDrawVideo = state.hasDrawVideo;
      // Remember that a draw video was opened, so the guide shows only once
      if (!hasDrawVideo) {
        state.hasDrawVideo = true;
        state.store.preferences.edit().putBoolean("has_draw_video", true).apply();
      }
      // The flag has already been persisted, so if drawParams disables the guide here, later calls
      // will not show it either.
      if (!hasDrawVideo) {
        if (owner.drawParams != null && !owner.drawParams.mIsShowGuide) return;
        try {
          // The guide view is built once and attached to owner.root; any failure is ignored.
          if (owner.guideView == null) {
            owner.guideView = new DPDrawGuideView(owner.getAppContext());
            owner.guideView.setListener(new DrawGuideListener(this));
            owner.guideView.o0OOOoo(true, (ViewGroup) owner.root);
          }
        } catch (Throwable ignore) {}
      }
    }
  }
}
