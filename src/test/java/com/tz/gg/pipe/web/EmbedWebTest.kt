/*
 * Checks that ARouter's embed route yields an EmbedWebFragment carrying the URL in its arguments.
 * It then runs the generated Autowired injector directly on a replacement bundle to see which
 * fields it fills.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmbedWebTest {

    @Test
    fun theEmbedPathGivesTheEmbedPageWithItsUrlAndTheInjectorReadsItsArguments() {
        val page = ARouter.getInstance().build("/pipe/sense/web/embed")
            .withString("webUrl", "http://127.0.0.1/embed.html")
            .navigation() as EmbedWebFragment
        // The value put with withString arrives in the fragment's arguments under the same key.
        assertEquals("http://127.0.0.1/embed.html", page.arguments!!.getString("webUrl"))

        // The injector's argument keys are hidden strings (all empty here), so each field reads the one empty key.
        page.arguments = Bundle().apply { putString("", "http://127.0.0.1/other.html") }
        // The injector is called by hand here, so it reads only the bundle set just above.
        `EmbedWebFragment$$ARouter$$Autowired`().inject(page)
        assertEquals("http://127.0.0.1/other.html", page.webUrl)
        assertEquals("http://127.0.0.1/other.html", page.title)
    }
}
