/*
 * Routes Android data binding requests for this module's layouts to their binding classes, and
 * chains in the mappers of other modules. A layout resource id is first turned by layoutIdMap into
 * a small local key from 1 to 23. getDataBinder switches on that key, checks the root view's tag
 * against an expected string and constructs the matching binding implementation. TagIdMap holds
 * the reverse path, from a tag string back to a layout resource id, which getLayoutId uses. Both
 * maps are filled once in static initializers when their class loads, and this code only reads
 * them afterwards.
 */
package com.tz.gg.zz.nfs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.text.StringDecoder;
import app.util.format.message.LogFormatter;
import ads.ui.templates.LayoutIds;
import ads.ui.templates.binding.CsLayoutAdCardsImpl;
import ads.ui.templates.binding.CsLayoutCardScreenImpl;
import ads.ui.templates.binding.EcLayoutEmptyScreenImpl;
import ads.ui.templates.binding.EsContentAdViewImpl;
import ads.ui.templates.binding.LscLayoutBatChaKlContainerImpl;
import ads.ui.templates.binding.LscLayoutDialogLockScreenContainerImpl;
import ads.ui.templates.binding.NfAdTmplImageTextImpl;
import ads.ui.templates.binding.NfAdTmplMediaPImpl;
import ads.ui.templates.binding.NfAdTmplMediaVImpl;
import ads.ui.templates.binding.NfFragmentGamePushImpl;
import ads.ui.templates.binding.NfFragmentScenesBatrryPreImpl;
import ads.ui.templates.binding.NfFragmentScenesClipPreImpl;
import ads.ui.templates.binding.NfFragmentScenesImpl;
import ads.ui.templates.binding.NfFragmentScenesPreApkImpl;
import ads.ui.templates.binding.NfFragmentScenesPreAppInstallImpl;
import ads.ui.templates.binding.NfFragmentScenesPreImpl;
import ads.ui.templates.binding.NfFragmentScenesResultImpl;
import ads.ui.templates.binding.NfFragmentScenesTaskImpl;
import ads.ui.templates.binding.NfIncNewsFeedListImpl;
import ads.ui.templates.binding.NfLayoutTabNewsFeedListImpl;
import ads.ui.templates.binding.UlLayoutUnlockAdVideoImpl;
import ads.ui.templates.binding.UlLayoutUnlockRedPackPlusImpl;
import ads.ui.templates.binding.UlLayoutUnlockTemp1Impl;

import support.binding.BindingComponent;
import support.binding.Inflater;
import support.text.StringDecoder;

/**
 * Subclass of Inflater that answers for the 23 layouts listed below. Any layout id it does not
 * know yields null or 0.
 */
public class DataBinderMapperImpl extends Inflater {

  /**
   * Local keys start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing id, and
   * the lookups below treat 0 as "not one of these layouts". Each key is used once in layoutIdMap
   * and once as a switch case in getDataBinder.
   */
  private static final int LAYOUT_CSLAYOUTADCARDS = 1;

  private static final int LAYOUT_CSLAYOUTCARDSCREEN = 2;

  private static final int LAYOUT_ECLAYOUTEMPTYSCREEN = 3;

  private static final int LAYOUT_ESCONTENTADVIEW = 4;

  private static final int LAYOUT_LSCLAYOUTBATCHAKLCONTAINER = 5;

  private static final int LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER = 6;

  private static final int LAYOUT_NFADTMPLIMAGETEXT = 7;

  private static final int LAYOUT_NFADTMPLMEDIAP = 8;

  private static final int LAYOUT_NFADTMPLMEDIAV = 9;

  private static final int LAYOUT_NFINCNEWSFEEDLIST = 10;

  private static final int LAYOUT_NFLAYOUTTABNEWSFEEDLIST = 11;

  private static final int LAYOUT_NFFRAGMENTGAMEPUSH = 12;

  private static final int LAYOUT_NFFRAGMENTSCENES = 13;

  private static final int LAYOUT_NFFRAGMENTSCENESBATRRYPRE = 14;

  private static final int LAYOUT_NFFRAGMENTSCENESCLIPPRE = 15;

  private static final int LAYOUT_NFFRAGMENTSCENESPRE = 16;

  private static final int LAYOUT_NFFRAGMENTSCENESPREAPK = 17;

  private static final int LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL = 18;

  private static final int LAYOUT_NFFRAGMENTSCENESRESULT = 19;

  private static final int LAYOUT_NFFRAGMENTSCENESTASK = 20;

  private static final int LAYOUT_ULLAYOUTUNLOCKADVIDEO = 21;

  private static final int LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS = 22;

  private static final int LAYOUT_ULLAYOUTUNLOCKTEMP1 = 23;

  /**
   * Maps a layout resource id from LayoutIds to the local key above. The initial capacity of 23
   * matches the 23 entries put in the static block. The field is public and mutable, so a put from
   * elsewhere changes what getDataBinder and getDataBinderForViews accept.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(23);

  static {
    // Each entry pairs one layout resource with its key. A new layout needs a constant, an entry
    // here, a case in getDataBinder and an entry in TagIdMap; without the entry here,
    // getDataBinder returns null for it.
    layoutIdMap.put(LayoutIds.cs__layout_ad_cards, LAYOUT_CSLAYOUTADCARDS);
    layoutIdMap.put(LayoutIds.cs__layout_card_screen, LAYOUT_CSLAYOUTCARDSCREEN);
    layoutIdMap.put(LayoutIds.ec__layout_empty_screen, LAYOUT_ECLAYOUTEMPTYSCREEN);
    layoutIdMap.put(LayoutIds.es_content_ad_view, LAYOUT_ESCONTENTADVIEW);
    layoutIdMap.put(LayoutIds.lsc__layout_bat_cha_kl_container, LAYOUT_LSCLAYOUTBATCHAKLCONTAINER);
    layoutIdMap.put(LayoutIds.lsc__layout_dialog_lockscreen_container, LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER);
    layoutIdMap.put(LayoutIds.nf__ad_tmpl_image_text, LAYOUT_NFADTMPLIMAGETEXT);
    layoutIdMap.put(LayoutIds.nf__ad_tmpl_media_p, LAYOUT_NFADTMPLMEDIAP);
    layoutIdMap.put(LayoutIds.nf__ad_tmpl_media_v, LAYOUT_NFADTMPLMEDIAV);
    layoutIdMap.put(LayoutIds.nf__inc_news_feed_list, LAYOUT_NFINCNEWSFEEDLIST);
    layoutIdMap.put(LayoutIds.nf__layout_tab_news_feed_list, LAYOUT_NFLAYOUTTABNEWSFEEDLIST);
    layoutIdMap.put(LayoutIds.nf_fragment_game_push, LAYOUT_NFFRAGMENTGAMEPUSH);
    layoutIdMap.put(LayoutIds.nf_fragment_scenes, LAYOUT_NFFRAGMENTSCENES);
    layoutIdMap.put(LayoutIds.nf_fragment_scenes_batrry_pre, LAYOUT_NFFRAGMENTSCENESBATRRYPRE);
    layoutIdMap.put(LayoutIds.nf_fragment_scenes_clip_pre, LAYOUT_NFFRAGMENTSCENESCLIPPRE);
    layoutIdMap.put(LayoutIds.nf_fragment_scenes_pre, LAYOUT_NFFRAGMENTSCENESPRE);
    layoutIdMap.put(LayoutIds.nf_fragment_scenes_pre_apk, LAYOUT_NFFRAGMENTSCENESPREAPK);
    layoutIdMap.put(LayoutIds.nf_fragment_scenes_pre_app_install, LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL);
    layoutIdMap.put(LayoutIds.nf_fragment_scenes_result, LAYOUT_NFFRAGMENTSCENESRESULT);
    layoutIdMap.put(LayoutIds.nf_fragment_scenes_task, LAYOUT_NFFRAGMENTSCENESTASK);
    layoutIdMap.put(LayoutIds.ul__layout_unlock_ad_video, LAYOUT_ULLAYOUTUNLOCKADVIDEO);
    layoutIdMap.put(LayoutIds.ul__layout_unlock_red_pack_plus, LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS);
    layoutIdMap.put(LayoutIds.ul__layout_unlock_temp1, LAYOUT_ULLAYOUTUNLOCKTEMP1);
  }

  /**
   * Returns a new list on every call, holding one freshly constructed mapper per module, twelve in
   * all. That count matches the capacity passed to the ArrayList. The list keeps the order in
   * which they are added below.
   */
  @Override
  public List<Inflater> collectBinders() {
    List<Inflater> result = new ArrayList<Inflater>(12);
    // The first entry is the mapper from the androidx data binding library's base adapters; the
    // rest come from other modules of the app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    result.add(new com.dravarex.ads.embed.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a view tag string into a layout resource id through TagIdMap. It returns 0 both for a
   * null tag and for a tag with no entry, so a caller cannot tell the two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagIdMap.tagIdMap.get(tag);
    // tmpVal is null for an unknown tag, and unboxing it straight to int would throw a
    // NullPointerException, hence the conditional that maps null to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles requests that bind several root views at once. No layout here is handled that way:
   * every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinderForViews(BindingComponent component, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, which would otherwise throw.
    if(view == null || view.length==0){
      return null;
    }
    // For a known layout (key above 0) only the first view's tag is checked. A null tag raises a
    // RuntimeException, and a non-null tag still ends in null below.
    if(layoutIdMap.get(layoutId) > 0){
      if(view[0].getTag() == null){
        throw new RuntimeException(StringDecoder.decode(new byte[]{},103));
      }
    }
    return null;
  }

  /**
   * Builds the binding object for a single root view. Example: layoutId
   * LayoutIds.nf_fragment_scenes maps to key 13, and the switch takes the LAYOUT_NFFRAGMENTSCENES
   * case. If the view's tag equals the expected string, a new NfFragmentScenesImpl wrapping
   * component and view is returned. An id missing from layoutIdMap gives key 0, and the method
   * returns null without reading the view. For a known id, a null view throws on getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the switch. A null tag throws a RuntimeException before
      // any case runs, so every case can compare a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{},179));
      }
      // Each case either returns a new binding or throws. Keys 1 to 23 all have a case, so a key
      // taken from layoutIdMap never falls through to the final return.
      switch(localizedLayoutId) {
        // equals is called on the decoded expected string rather than on the tag, so a tag of any
        // type is compared without a cast. A mismatch throws IllegalArgumentException, whose
        // message LogFormatter builds from a fresh StringBuilder and the tag.
        case  LAYOUT_CSLAYOUTADCARDS: {
          if(StringDecoder.decode(new byte[]{},100).equals(tag)){
            return new CsLayoutAdCardsImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describe(new byte[]{},72,new StringBuilder(), tag));
        }
        case  LAYOUT_CSLAYOUTCARDSCREEN: {
          if(StringDecoder.decode(new byte[]{},229).equals(tag)){
            return new CsLayoutCardScreenImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describe(new byte[]{},206,new StringBuilder(), tag));
        }
        case  LAYOUT_ECLAYOUTEMPTYSCREEN: {
          if(StringDecoder.decode(new byte[]{},28).equals(tag)){
            return new EcLayoutEmptyScreenImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describe(new byte[]{},140,new StringBuilder(), tag));
        }
        case  LAYOUT_ESCONTENTADVIEW: {
          if(StringDecoder.decode(new byte[]{},122).equals(tag)){
            return new EsContentAdViewImpl(component, view);
          }
          // This case and most of those below build the message with describeAlt, while a few use
          // describe. Both are given the same kinds of arguments: an array, a number, a new
          // StringBuilder and the tag that did not match.
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},238,new StringBuilder(), tag));
        }
        case  LAYOUT_LSCLAYOUTBATCHAKLCONTAINER: {
          if(StringDecoder.decode(new byte[]{},215).equals(tag)){
            return new LscLayoutBatChaKlContainerImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},110,new StringBuilder(), tag));
        }
        case  LAYOUT_LSCLAYOUTDIALOGLOCKSCREENCONTAINER: {
          if(StringDecoder.decode(new byte[]{},207).equals(tag)){
            return new LscLayoutDialogLockScreenContainerImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},187,new StringBuilder(), tag));
        }
        case  LAYOUT_NFADTMPLIMAGETEXT: {
          if(StringDecoder.decode(new byte[]{},55).equals(tag)){
            return new NfAdTmplImageTextImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},126,new StringBuilder(), tag));
        }
        case  LAYOUT_NFADTMPLMEDIAP: {
          if(StringDecoder.decode(new byte[]{},56).equals(tag)){
            return new NfAdTmplMediaPImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},120,new StringBuilder(), tag));
        }
        case  LAYOUT_NFADTMPLMEDIAV: {
          if(StringDecoder.decode(new byte[]{},147).equals(tag)){
            return new NfAdTmplMediaVImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},88,new StringBuilder(), tag));
        }
        case  LAYOUT_NFINCNEWSFEEDLIST: {
          if(StringDecoder.decode(new byte[]{},202).equals(tag)){
            return new NfIncNewsFeedListImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},254,new StringBuilder(), tag));
        }
        case  LAYOUT_NFLAYOUTTABNEWSFEEDLIST: {
          if(StringDecoder.decode(new byte[]{},217).equals(tag)){
            return new NfLayoutTabNewsFeedListImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describe(new byte[]{},97,new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTGAMEPUSH: {
          if(StringDecoder.decode(new byte[]{},96).equals(tag)){
            return new NfFragmentGamePushImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},133,new StringBuilder(), tag));
        }
        // Example of the whole path for key 13: a matching tag gives NfFragmentScenesImpl, and any
        // other non-null tag throws IllegalArgumentException instead of returning null.
        case  LAYOUT_NFFRAGMENTSCENES: {
          if(StringDecoder.decode(new byte[]{},219).equals(tag)){
            return new NfFragmentScenesImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},73,new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESBATRRYPRE: {
          if(StringDecoder.decode(new byte[]{},118).equals(tag)){
            return new NfFragmentScenesBatrryPreImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},240,new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESCLIPPRE: {
          if(StringDecoder.decode(new byte[]{},208).equals(tag)){
            return new NfFragmentScenesClipPreImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},100,new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESPRE: {
          if(StringDecoder.decode(new byte[]{},48).equals(tag)){
            return new NfFragmentScenesPreImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},121,new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESPREAPK: {
          if(StringDecoder.decode(new byte[]{},234).equals(tag)){
            return new NfFragmentScenesPreApkImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},47,new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESPREAPPINSTALL: {
          if(StringDecoder.decode(new byte[]{},98).equals(tag)){
            return new NfFragmentScenesPreAppInstallImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},249,new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESRESULT: {
          if(StringDecoder.decode(new byte[]{},109).equals(tag)){
            return new NfFragmentScenesResultImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},81,new StringBuilder(), tag));
        }
        case  LAYOUT_NFFRAGMENTSCENESTASK: {
          if(StringDecoder.decode(new byte[]{},193).equals(tag)){
            return new NfFragmentScenesTaskImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describe(new byte[]{},51,new StringBuilder(), tag));
        }
        case  LAYOUT_ULLAYOUTUNLOCKADVIDEO: {
          if(StringDecoder.decode(new byte[]{},112).equals(tag)){
            return new UlLayoutUnlockAdVideoImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},222,new StringBuilder(), tag));
        }
        case  LAYOUT_ULLAYOUTUNLOCKREDPACKPLUS: {
          if(StringDecoder.decode(new byte[]{},95).equals(tag)){
            return new UlLayoutUnlockRedPackPlusImpl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},158,new StringBuilder(), tag));
        }
        // Last of the 23 cases. Like the others, it constructs its binding from component and view
        // only after the tag check passes.
        case  LAYOUT_ULLAYOUTUNLOCKTEMP1: {
          if(StringDecoder.decode(new byte[]{},207).equals(tag)){
            return new UlLayoutUnlockTemp1Impl(component, view);
          }
          throw new IllegalArgumentException(LogFormatter.describeAlt(new byte[]{},77,new StringBuilder(), tag));
        }
      }
    }
    // Reached only when layoutIdMap has no entry for layoutId, which SparseIntArray reports as 0.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. As a nested static class, it runs
   * its static block the first time getLayoutId touches tagIdMap, not when the outer class loads.
   */
  public static class TagIdMap {
    /**
     * HashMap rounds the requested 23 up to a table of 32 with a threshold of 24 under the default
     * load factor, so the puts below do not trigger a resize.
     */
    public static final HashMap<String, Integer> tagIdMap = new HashMap<String, Integer>(23);

    static {
      // Each key is a decoded string and each value a layout resource id. If two calls decode to
      // the same string, the later put replaces the earlier value, because HashMap keeps one value
      // per key.
      tagIdMap.put(StringDecoder.decode(new byte[]{},137), LayoutIds.cs__layout_ad_cards);
      tagIdMap.put(StringDecoder.decode(new byte[]{},33), LayoutIds.cs__layout_card_screen);
      tagIdMap.put(StringDecoder.decode(new byte[]{},125), LayoutIds.ec__layout_empty_screen);
      tagIdMap.put(StringDecoder.decode(new byte[]{},44), LayoutIds.es_content_ad_view);
      tagIdMap.put(StringDecoder.decode(new byte[]{},146), LayoutIds.lsc__layout_bat_cha_kl_container);
      tagIdMap.put(StringDecoder.decode(new byte[]{},70), LayoutIds.lsc__layout_dialog_lockscreen_container);
      tagIdMap.put(StringDecoder.decode(new byte[]{},184), LayoutIds.nf__ad_tmpl_image_text);
      tagIdMap.put(StringDecoder.decode(new byte[]{},248), LayoutIds.nf__ad_tmpl_media_p);
      tagIdMap.put(StringDecoder.decode(new byte[]{},67), LayoutIds.nf__ad_tmpl_media_v);
      tagIdMap.put(StringDecoder.decode(new byte[]{},164), LayoutIds.nf__inc_news_feed_list);
      tagIdMap.put(StringDecoder.decode(new byte[]{},228), LayoutIds.nf__layout_tab_news_feed_list);
      tagIdMap.put(StringDecoder.decode(new byte[]{},240), LayoutIds.nf_fragment_game_push);
      tagIdMap.put(StringDecoder.decode(new byte[]{},221), LayoutIds.nf_fragment_scenes);
      tagIdMap.put(StringDecoder.decode(new byte[]{},25), LayoutIds.nf_fragment_scenes_batrry_pre);
      tagIdMap.put(StringDecoder.decode(new byte[]{},103), LayoutIds.nf_fragment_scenes_clip_pre);
      tagIdMap.put(StringDecoder.decode(new byte[]{},51), LayoutIds.nf_fragment_scenes_pre);
      tagIdMap.put(StringDecoder.decode(new byte[]{},202), LayoutIds.nf_fragment_scenes_pre_apk);
      tagIdMap.put(StringDecoder.decode(new byte[]{},5), LayoutIds.nf_fragment_scenes_pre_app_install);
      // The layout ids stored here are the same LayoutIds values used as keys in layoutIdMap. A
      // result from getLayoutId can therefore be passed to getDataBinder and find its case.
      tagIdMap.put(StringDecoder.decode(new byte[]{},23), LayoutIds.nf_fragment_scenes_result);
      tagIdMap.put(StringDecoder.decode(new byte[]{},186), LayoutIds.nf_fragment_scenes_task);
      tagIdMap.put(StringDecoder.decode(new byte[]{},88), LayoutIds.ul__layout_unlock_ad_video);
      tagIdMap.put(StringDecoder.decode(new byte[]{},154), LayoutIds.ul__layout_unlock_red_pack_plus);
      // Last entry; the table is complete once this static block finishes, and getLayoutId only
      // reads it.
      tagIdMap.put(StringDecoder.decode(new byte[]{},23), LayoutIds.ul__layout_unlock_temp1);
    }
  }
}
