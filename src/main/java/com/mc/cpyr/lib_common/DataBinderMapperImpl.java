/*
 * Resolves this module's Android data-binding layouts into their binding objects. A static
 * SparseIntArray turns each layout resource id from LayoutIds into a dense number from 1 to 27.
 * getDataBinder switches on that number, checks the root view's tag against an expected string,
 * and builds the matching binding class from the given component and view. getLayoutId works the
 * other way: it turns a tag name into a layout resource id through the nested LayoutIdMap table.
 * For layouts outside this module, the lookups return null or 0, and collectDependencies names the
 * other mappers the data-binding runtime can ask instead.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.ui.res.LayoutIds;
import app.common.ui.res.binding.AppState;
import app.common.ui.res.binding.AdController;
import app.common.ui.res.binding.AnalyticsTracker;
import app.common.ui.res.binding.AppLogger;
import app.common.ui.res.binding.Callback1;
import app.common.ui.res.binding.CashProgress;
import app.common.ui.res.binding.ConnectingCoroutine;
import app.common.ui.res.binding.ConnectingViewModel;
import app.common.ui.res.binding.CornucopiaRuleDialog;
import app.common.ui.res.binding.DialSucDialog;
import app.common.ui.res.binding.DialogPageTemplate;
import app.common.ui.res.binding.GameGuideDialog;
import app.common.ui.res.binding.IntroGuideDialog;
import app.common.ui.res.binding.LotteryDialogFragment;
import app.common.ui.res.binding.LotteryRedPacket;
import app.common.ui.res.binding.OpenRedPacket;
import app.common.ui.res.binding.PhraseWrongTipsDialog;
import app.common.ui.res.binding.ProgressObserver;
import app.common.ui.res.binding.RedPacketDialog;
import app.common.ui.res.binding.RenderInnerNative;
import app.common.ui.res.binding.RouteService;
import app.common.ui.res.binding.Session;
import app.common.ui.res.binding.SharedStore;
import app.common.ui.res.binding.ToolbarView;
import app.common.ui.res.binding.Tracker;
import app.common.ui.res.binding.UnRedPacketDialog;
import app.common.ui.res.binding.UserWallet;
import support.text.StringDecoder;
import app.util.format.message.LogFormatter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import support.text.StringDecoder;

/**
 * Apart from the two static tables, no method keeps any state. Both tables are filled once during
 * class initialization and only read afterwards, so one instance can serve any number of lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout resource id to a case number from 1 to 27, and the initial capacity equals the 27
   * entries put below. SparseIntArray.get returns 0 for an absent key, so 0 means "not one of this
   * module's layouts" everywhere in this class.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(27);

  static {
    // Each put pairs a resource id with a case label in getDataBinder's switch. If a number here
    // changes without its case label, the layout is bound with the wrong class or falls through to
    // null.
    layoutIds.put(LayoutIds.libcommon_ad_render_banner_native, 1);
    layoutIds.put(LayoutIds.libcommon_dialog_award, 2);
    layoutIds.put(LayoutIds.libcommon_dialog_award_double_red_packet, 3);
    layoutIds.put(LayoutIds.libcommon_dialog_award_red_packet, 4);
    layoutIds.put(LayoutIds.libcommon_dialog_card_reissue, 5);
    layoutIds.put(LayoutIds.libcommon_dialog_money_task, 6);
    layoutIds.put(LayoutIds.libcommon_dialog_more_gold, 7);
    layoutIds.put(LayoutIds.libcommon_dialog_red_packet, 8);
    layoutIds.put(LayoutIds.libcommon_dialog_un_red_packet, 9);
    layoutIds.put(LayoutIds.libcommon_dialog_withdraw_cash, 10);
    layoutIds.put(LayoutIds.libcommon_fragment_cornucopia_rule_dialog, 11);
    layoutIds.put(LayoutIds.libcommon_fragment_dial_suc_dialog, 12);
    layoutIds.put(LayoutIds.libcommon_fragment_game_guide_dialog, 13);
    layoutIds.put(LayoutIds.libcommon_fragment_gift_big_dialog, 14);
    layoutIds.put(LayoutIds.libcommon_fragment_header, 15);
    layoutIds.put(LayoutIds.libcommon_fragment_loading_dialog, 16);
    layoutIds.put(LayoutIds.libcommon_fragment_lottery_red_packet, 17);
    layoutIds.put(LayoutIds.libcommon_fragment_lottery_red_packet_suc, 18);
    layoutIds.put(LayoutIds.libcommon_fragment_open_red_packet, 19);
    layoutIds.put(LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog, 20);
    layoutIds.put(LayoutIds.libcommon_fragment_stage_dialolg, 21);
    layoutIds.put(LayoutIds.libcommon_intro_guide_dialog, 22);
    layoutIds.put(LayoutIds.libcommon_layout_cash_progress, 23);
    layoutIds.put(LayoutIds.libcommon_render_inner_native, 24);
    layoutIds.put(LayoutIds.libcommon_view_dialog_page_template, 25);
    layoutIds.put(LayoutIds.libcommon_view_toolbar, 26);
    // The numbers run from 1 to 27 with no gaps or repeats, so each stored value reaches exactly
    // one case of the switch.
    layoutIds.put(LayoutIds.libcommon_view_user_wallet, 27);
  }

  /**
   * Lists the mappers of the libraries this module builds on, so that layouts missing from this
   * module's tables can still be resolved by one of them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 14 matches the fourteen mappers added below, so the list never has to grow.
    List<DataBinderMapper> result = new ArrayList<>(14);
    // Every call creates a fresh instance of each mapper, and none is kept here. The first one is
    // the standard androidx base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.h5play.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the layout resource id registered for a tag name. It returns 0 when the name is null
   * or unknown, and callers read 0 as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checking for null first keeps the map from being queried with a null key.
    if (tag == null) {
      return 0;
    }
    // The first reference to LayoutIdMap here runs its static initializer, so the name table is
    // built on the first call rather than when the outer class loads.
    Integer tmpVal = LayoutIdMap.layoutNameIds.get(tag);
    // The null check avoids a NullPointerException from unboxing a missing entry. For example, an
    // unrecognized tag gets null from the map, and the method returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for bindings that take several root views. It throws only when the layout belongs to
   * this module and the first view has no tag. In every other case it returns null, so this mapper
   * never builds a binding from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                               int layoutId) {
    // The order of the tests matters. views is checked for null and emptiness before views[0] is
    // read, and layout ownership is tested before the tag is read.
    if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0
            && views[0].getTag() == null) {
      // A missing tag on an owned layout is raised as an error instead of returning null. The
      // caller therefore stops here instead of moving on to another mapper.
      throw new RuntimeException(
              StringDecoder.decode(new byte[]{},
              225));
    }
    // Reached for a null or empty array, for an id this module does not own, or for an owned id
    // whose first view is tagged.
    return null;
  }

  /**
   * Builds the binding for a single root view. An id unknown to this module returns null, and a
   * known id with a null tag throws RuntimeException. A known id whose tag differs from the
   * expected string throws IllegalArgumentException, which carries the actual tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                              int layoutId) {
    // Converts the sparse resource id into the dense case number, and an id never put into
    // layoutIds gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only this module's layouts go further. Any other id skips straight to the final return of
    // null.
    if (localizedLayoutId > 0) {
      // The tag is read once and used both in the comparison and in the error message.
      final Object tag = view.getTag();
      if (tag == null) {
        // A view with no tag cannot be compared with the expected string, so the call fails before
        // the switch.
        throw new RuntimeException(
                StringDecoder.decode(new byte[]{},
                42));
      }
      // Case numbers are the values stored in layoutIds.
      switch(localizedLayoutId) {
        // Trace: LayoutIds.libcommon_ad_render_banner_native was put with 1, so that id lands here
        // and returns an AdController when the tag matches.
        case 1: {
          // equals is called on the expected string, not on the tag. A tag that is not a String
          // therefore just compares unequal and raises no ClassCastException.
          if ((StringDecoder.decode(new byte[]{},
                  43)).equals(tag)) {
            return new AdController(component, view);
          }
          // The mismatch message is built by LogFormatter from a new StringBuilder and the tag
          // that was found. Every case below ends with the same kind of throw, so no case falls
          // through into the next.
          throw new IllegalArgumentException(
                  LogFormatter.formatMessage(new byte[]{},
                  151,
                          new StringBuilder(), tag));
        }
        // libcommon_dialog_award maps to 2, whose binding class here is ProgressObserver. The
        // binding class names do not follow the layout names, and these two tables alone define
        // each pairing.
        case 2: {
          if ((StringDecoder.decode(new byte[]{},
                  116)).equals(tag)) {
            return new ProgressObserver(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  184,
                          new StringBuilder(), tag));
        }
        // libcommon_dialog_award_double_red_packet maps to 3 and gives a ConnectingViewModel.
        case 3: {
          if ((StringDecoder.decode(new byte[]{},
                  221)).equals(tag)) {
            return new ConnectingViewModel(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  59,
                          new StringBuilder(), tag));
        }
        case 4: {
          if ((StringDecoder.decode(new byte[]{},
                  80)).equals(tag)) {
            return new ConnectingCoroutine(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  153,
                          new StringBuilder(), tag));
        }
        // libcommon_dialog_card_reissue maps to 5 and gives a LotteryDialogFragment for a matching
        // tag.
        case 5: {
          if ((StringDecoder.decode(new byte[]{},
                  9)).equals(tag)) {
            return new LotteryDialogFragment(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  21,
                          new StringBuilder(), tag));
        }
        case 6: {
          if ((StringDecoder.decode(new byte[]{},
                  200)).equals(tag)) {
            return new Callback1(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessage(new byte[]{},
                  55,
                          new StringBuilder(), tag));
        }
        case 7: {
          if ((StringDecoder.decode(new byte[]{},
                  25)).equals(tag)) {
            return new SharedStore(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  112,
                          new StringBuilder(), tag));
        }
        // Example: LayoutIds.libcommon_dialog_red_packet was put with 8. So
        // getDataBinder(component, view, LayoutIds.libcommon_dialog_red_packet) lands here and
        // returns a RedPacketDialog when the tag matches.
        case 8: {
          if ((StringDecoder.decode(new byte[]{},
                  194)).equals(tag)) {
            return new RedPacketDialog(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessage(new byte[]{},
                  102,
                          new StringBuilder(), tag));
        }
        case 9: {
          if ((StringDecoder.decode(new byte[]{},
                  107)).equals(tag)) {
            return new UnRedPacketDialog(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessage(new byte[]{},
                  47,
                          new StringBuilder(), tag));
        }
        // libcommon_dialog_withdraw_cash maps to 10, so a matching tag yields a RouteService.
        case 10: {
          if ((StringDecoder.decode(new byte[]{},
                  122)).equals(tag)) {
            return new RouteService(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  87,
                          new StringBuilder(), tag));
        }
        case 11: {
          if ((StringDecoder.decode(new byte[]{},
                  0)).equals(tag)) {
            return new CornucopiaRuleDialog(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  37,
                          new StringBuilder(), tag));
        }
        case 12: {
          if ((StringDecoder.decode(new byte[]{},
                  232)).equals(tag)) {
            return new DialSucDialog(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  26,
                          new StringBuilder(), tag));
        }
        case 13: {
          if ((StringDecoder.decode(new byte[]{},
                  40)).equals(tag)) {
            return new GameGuideDialog(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessage(new byte[]{},
                  188,
                          new StringBuilder(), tag));
        }
        case 14: {
          if ((StringDecoder.decode(new byte[]{},
                  151)).equals(tag)) {
            return new AppLogger(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessage(new byte[]{},
                  223,
                          new StringBuilder(), tag));
        }
        // libcommon_fragment_header maps to 15 and is bound as a Session.
        case 15: {
          if ((StringDecoder.decode(new byte[]{},
                  10)).equals(tag)) {
            return new Session(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessage(new byte[]{},
                  103,
                          new StringBuilder(), tag));
        }
        case 16: {
          if ((StringDecoder.decode(new byte[]{},
                  125)).equals(tag)) {
            return new Tracker(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  117,
                          new StringBuilder(), tag));
        }
        // libcommon_fragment_lottery_red_packet maps to 17 and is bound as a LotteryRedPacket.
        case 17: {
          if ((StringDecoder.decode(new byte[]{},
                  183)).equals(tag)) {
            return new LotteryRedPacket(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  178,
                          new StringBuilder(), tag));
        }
        case 18: {
          if ((StringDecoder.decode(new byte[]{},
                  42)).equals(tag)) {
            return new AnalyticsTracker(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessage(new byte[]{},
                  238,
                          new StringBuilder(), tag));
        }
        case 19: {
          if ((StringDecoder.decode(new byte[]{},
                  146)).equals(tag)) {
            return new OpenRedPacket(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  29,
                          new StringBuilder(), tag));
        }
        case 20: {
          if ((StringDecoder.decode(new byte[]{},
                  97)).equals(tag)) {
            return new PhraseWrongTipsDialog(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  251,
                          new StringBuilder(), tag));
        }
        // libcommon_fragment_stage_dialolg maps to 21 and is bound as an AppState.
        case 21: {
          if ((StringDecoder.decode(new byte[]{},
                  40)).equals(tag)) {
            return new AppState(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  148,
                          new StringBuilder(), tag));
        }
        case 22: {
          if ((StringDecoder.decode(new byte[]{},
                  127)).equals(tag)) {
            return new IntroGuideDialog(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessage(new byte[]{},
                  113,
                          new StringBuilder(), tag));
        }
        case 23: {
          if ((StringDecoder.decode(new byte[]{},
                  131)).equals(tag)) {
            return new CashProgress(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  236,
                          new StringBuilder(), tag));
        }
        // libcommon_render_inner_native maps to 24 and yields a RenderInnerNative.
        case 24: {
          if ((StringDecoder.decode(new byte[]{},
                  111)).equals(tag)) {
            return new RenderInnerNative(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessage(new byte[]{},
                  93,
                          new StringBuilder(), tag));
        }
        case 25: {
          if ((StringDecoder.decode(new byte[]{},
                  65)).equals(tag)) {
            return new DialogPageTemplate(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessage(new byte[]{},
                  26,
                          new StringBuilder(), tag));
        }
        case 26: {
          if ((StringDecoder.decode(new byte[]{},
                  183)).equals(tag)) {
            return new ToolbarView(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessage(new byte[]{},
                  69,
                          new StringBuilder(), tag));
        }
        // 27 is the highest value stored in layoutIds. Adding a layout means putting 28 above,
        // adding a case 28 here, and adding its name to LayoutIdMap.
        case 27: {
          if ((StringDecoder.decode(new byte[]{},
                  135)).equals(tag)) {
            return new UserWallet(component, view);
          }
          throw new IllegalArgumentException(
                  LogFormatter.formatMessageAlt(new byte[]{},
                  98,
                          new StringBuilder(), tag));
        }
      }
    }
    // Reached only when localizedLayoutId is 0, since every case from 1 to 27 either returns or
    // throws.
    return null;
  }

  // Maps layout tag names to layout ids.
  public static class LayoutIdMap {

    /**
     * Keys are the tag names returned by StringDecoder.decode, and values are layout resource ids.
     * The capacity of 27 matches the 27 puts, and only getLayoutId reads this table.
     */
    public static final HashMap<String, Integer> layoutNameIds = new HashMap<>(27);
    static {
      // Each key is computed once here, during class initialization, so the decode call runs once
      // per entry rather than once per lookup. The entries follow the same order as layoutIds,
      // starting with the layout that has case number 1.
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              173), LayoutIds.libcommon_ad_render_banner_native);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              122), LayoutIds.libcommon_dialog_award);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              53), LayoutIds.libcommon_dialog_award_double_red_packet);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              249), LayoutIds.libcommon_dialog_award_red_packet);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              89), LayoutIds.libcommon_dialog_card_reissue);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              251), LayoutIds.libcommon_dialog_money_task);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              178), LayoutIds.libcommon_dialog_more_gold);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              20), LayoutIds.libcommon_dialog_red_packet);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              26), LayoutIds.libcommon_dialog_un_red_packet);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              189), LayoutIds.libcommon_dialog_withdraw_cash);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              134), LayoutIds.libcommon_fragment_cornucopia_rule_dialog);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              182), LayoutIds.libcommon_fragment_dial_suc_dialog);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              187), LayoutIds.libcommon_fragment_game_guide_dialog);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              248), LayoutIds.libcommon_fragment_gift_big_dialog);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              109), LayoutIds.libcommon_fragment_header);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              148), LayoutIds.libcommon_fragment_loading_dialog);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              61), LayoutIds.libcommon_fragment_lottery_red_packet);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              221), LayoutIds.libcommon_fragment_lottery_red_packet_suc);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              99), LayoutIds.libcommon_fragment_open_red_packet);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              250), LayoutIds.libcommon_fragment_phrase_wrong_tips_dialog);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              245), LayoutIds.libcommon_fragment_stage_dialolg);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              239), LayoutIds.libcommon_intro_guide_dialog);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              184), LayoutIds.libcommon_layout_cash_progress);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              108), LayoutIds.libcommon_render_inner_native);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              133), LayoutIds.libcommon_view_dialog_page_template);
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              209), LayoutIds.libcommon_view_toolbar);
      // The last entry is the layout with case number 27, whose binding class is UserWallet.
      layoutNameIds.put(StringDecoder.decode(new byte[]{},
              218), LayoutIds.libcommon_view_user_wallet);
    }
  }
}
