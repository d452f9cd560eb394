package app.navigation.fragment

import androidx.fragment.app.Fragment
import app.feed.config.NewsConfig
import app.ui.fragment.FragmentHost
import io.reactivex.rxjava3.core.Single

/** [NewsConfig.isSdkTypeOther] in the property form [FragmentRouter] reads. */
internal val NewsConfig.isSdkTypeOther: Boolean
    get() = isSdkTypeOther()

/** [NewsConfig.isSdkTypeMatch] in the property form [FragmentRouter] reads. */
internal val NewsConfig.isSdkTypeMatch: Boolean
    get() = isSdkTypeMatch()

/** The first fragment of [FragmentHost.getFragmentProvider], in the property and Single form [FragmentRouter] reads. */
internal val FragmentHost.fragmentProvider: Single<Fragment>
    get() = getFragmentProvider().firstOrError()
