/*
 * Tests the weather home page, routed as TqHomeFragment and hosted in the container activity.
 * openPage stores the routed page in ServiceHolder, builds the container activity from the
 * captured intent and idles the looper; content then finds the child HomeContentFragment in
 * home_content. The first two tests write StateEvent values with JSON payloads into the
 * activity-scoped HomeViewModel and read the icon and temperature views. The last test round-trips
 * city picker Options through a Parcel.
 */
package app.misc

import android.os.Parcel
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.common.core.mvvm.home.viewmodel.HomeViewModel
import app.base.common.core.service.holder.ServiceHolder
import app.state.StateEvent
import app.weatherui.home.content.HomeContentFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.zz.citypicker.bean.Options
import com.xhyandroidkl.ywqctstech.R
import com.zalnenor.defaultweathercommon.ui.TqHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WeatherHomeTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the weather page by its route inside the program's container activity. */
    private fun openPage(): Pair<FragmentActivity, TqHomeFragment> {
        // The cast throws if the weather route maps to anything other than TqHomeFragment.
        val page = ARouter.getInstance().build("/composeWeather/home/fragment").navigation() as TqHomeFragment
        ServiceHolder.current().put("Contain:Fragment", page)
        ARouter.getInstance().build("/base/page/container").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent
        ).setup().get()
        // Idling lets the child HomeContentFragment attach and create its view before content()
        // looks it up.
        ShadowLooper.idleMainLooper()
        return activity to page
    }

    private fun content(page: TqHomeFragment) =
        page.childFragmentManager.findFragmentById(R.id.home_content) as HomeContentFragment

    @Test
    fun pageShowsNoWeatherWithoutDataAndTheWeatherOnceDataArrives() {
        val (activity, page) = openPage()
        val view = content(page).requireView()
        val icon = view.findViewById<ImageView>(R.id.weather_icon)
        val temperature = view.findViewById<TextView>(R.id.temperature)
        assertEquals(View.GONE, icon.visibility)
        assertEquals(View.GONE, temperature.visibility)

        // The activity-scoped instance must be the page's own view model; otherwise the writes
        // below would not reach the page.
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        assertSame(viewModel, page.viewModel())
        // The weather payload carries code 61, which the assertions below expect as weather_rain.
        // The forecast carries three maxima: 12.5, 18.0 and 9.9.
        viewModel.weather.value = StateEvent("weather", """{"weatherCode":61}""")
        viewModel.forecast.value = StateEvent("forecast", """{"temperatureMax2m":[{"value":12.5},{"value":18.0},{"value":9.9}]}""")

        assertEquals(View.VISIBLE, icon.visibility)
        assertEquals(View.VISIBLE, temperature.visibility)
        assertEquals(R.drawable.weather_rain, shadowOf(icon.drawable).createdFromResId)
        // From 12.5, 18.0 and 9.9 the low is the smallest value and the high the largest. Both are
        // shown without decimals, and 9.9 becomes 9, so the fraction is dropped rather than
        // rounded.
        assertEquals("9~18°", temperature.text.toString())

        // An event without payload changes nothing.
        viewModel.weather.value = StateEvent("weather", null)
        assertEquals(R.drawable.weather_rain, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun refreshSignalRefreshesThePage() {
        val (activity, page) = openPage()
        val viewModel = ViewModelProvider(activity)[HomeViewModel::class.java]
        // Two maxima, 3.0 and 7.2, give "3~7°" by the same rule: smallest to largest, fractions
        // dropped.
        viewModel.forecast.value = StateEvent("forecast", """{"temperatureMax2m":[{"value":3.0},{"value":7.2}]}""")
        val temperature = content(page).requireView().findViewById<TextView>(R.id.temperature)
        assertEquals("3~7°", temperature.text.toString())
        // Clearing the text means the assertion after the refresh can only pass if the refresh
        // wrote it again from the stored forecast.
        temperature.text = ""

        viewModel.refreshSignal.value = true
        ShadowLooper.idleMainLooper()

        assertEquals("3~7°", temperature.text.toString())
        // Once the refresh has run, the pull-to-refresh indicator must be stopped.
        assertFalse(page.binding().refreshLayout.isRefreshing)
    }

    @Test
    fun cityPickerOptionsCrossAParcelWithoutTakingTheNextValue() {
        // Built with the application context; title and hotCities are the fields checked after the
        // round trip.
        val options = Options(app).apply { title = "pick"; hotCities = arrayOf("A", "B") }
        val parcel = Parcel.obtain()
        parcel.writeParcelable(options, 0)
        // The int written after the parcelable reads back as 7 only if Options consumes exactly
        // the bytes it wrote.
        parcel.writeInt(7)
        // Writes leave the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0)

        val back = parcel.readParcelable<Options>(Options::class.java.classLoader)!!
        assertEquals("pick", back.title)
        assertEquals(listOf("A", "B"), back.hotCities.toList())
        assertEquals(7, parcel.readInt())
        // The parcel goes back to the pool and must not be used after this.
        parcel.recycle()
    }
}
