package androidx.databinding;

/**
 * The root data-binding mapper that DataBindingUtil loads. It merges the app module's mapper with
 * the per-module mappers of the first commit whose module is in the build.
 *
 * To bring in another module: when the area holding com/<module>/DataBinderMapperImpl.java comes
 * into the build, add {@code addMapper(new <module package>.DataBinderMapperImpl());} below (and,
 * where a per-module mapper lists that module among its dependencies, put that line back there).
 * Not yet in the build: com.mc.cpyr.lib_common, com.mc.cpyr.module_lottery, com.mc.cpyr.module_phrase,
 * com.tz.dln.h5play, com.tz.gg.pipe, com.tz.gg.zz.citypicker, com.tz.gg.zz.nfs, com.vellafen.gallery,
 * com.vellafen.module.cleanup, com.vellafen.module.wifi, com.vellafen.moduleclean,
 * com.vellafen.vest.green33wifi.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.xhyandroidkl.ywqctstech.DataBinderMapperImpl());
        addMapper(new com.tz.gg.appproxy.DataBinderMapperImpl());
        addMapper(new com.tz.gg.kits.DataBinderMapperImpl());
        addMapper(new com.vellafen.sceneslib.ScenesDataBinderMapper());
        addMapper(new app.network.DataBinderMapperImpl());
        addMapper(new app.wifi.adapter.WifiListBinderMapper());
        addMapper(new app.scenes.home.ui.HomeBinderMapper());
        addMapper(new app.wifi.detail.DetailBinderMapper());
        addMapper(new app.cleanup.binding.CleanupBinderMapper());
        addMapper(new app.eldatec.binding.DataBinderMapperImpl());
        addMapper(new app.news.NewsBinderMapper());
        addMapper(new app.launch.settings.binding.DataBinderMapperImpl());
        addMapper(new com.app.game.scratchers.ScratchersBinderMapper());
        addMapper(new app.cleanup.recycled.databinding.RecycledBinderMapper());
        addMapper(new com.mc.cpyr.lib_common.LibCommonBinderMapper());
        addMapper(new app.lock.cardscreen.binding.CardScreenBinderMapper());
        addMapper(new app.game.core.phrase.PhraseBinderMapper());
        addMapper(new app.ads.ui.feed.templates.databinding.TemplatesBinderMapper());
    }
}
