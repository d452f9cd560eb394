/*
 * Boots the app under Robolectric and prints the screens the user would see. The launcher is found
 * through the package manager's launch intent, built through setup() and dumped as an indented
 * tree of visible views. If it has started nothing yet and is a FragmentActivity, each dialog
 * fragment's confirm_button is clicked and the clock is advanced 11 seconds before checking again.
 * The activity it then starts is built and dumped the same way. show, print and label form the
 * dump: one line per visible view, two spaces per level of depth.
 */
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the program on the Robolectric host: the manifest's launcher activity through the manifest's
 * Application; prints what the screen shows, then the screen the launcher hands over to.
 * Run: mvn -B test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage gives null when no launcher activity is declared; the !! makes
        // the test fail at that point.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcherClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        println("Application: " + app.javaClass.name)
        // setup() takes the activity through create, start, resume and visible. Idling the main
        // looper then runs anything those steps posted, so the dump shows the settled screen.
        val launcher = Robolectric.buildActivity(launcherClass, launch).setup().get()
        ShadowLooper.idleMainLooper()
        show(launcher)
        // nextStartedActivity returns the next intent recorded by startActivity, or null when none
        // was started.
        var next = shadowOf(launcher).nextStartedActivity
        if (next == null && launcher is FragmentActivity) {
            // The consent dialog waits for the user: accept it the way a user would.
            launcher.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { dialog ->
                val id = launcher.resources.getIdentifier("confirm_button", "id", launcher.packageName)
                // A dialog whose view has no such button is passed over without a click.
                dialog.requireView().findViewById<View>(id)?.let { println("tap: " + label(it)); it.performClick() }
            }
            // the splash-ad step waits up to its sync delay (10 s) before it hands on
            ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS)
            next = shadowOf(launcher).nextStartedActivity
        }
        if (next == null) {
            println("The launcher hands over to nothing.")
            return
        }
        println("Hands over to: " + next.component?.className)
        val nextClass = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        // The next activity is built from the very intent the launcher started, so it receives the
        // same extras.
        show(Robolectric.buildActivity(nextClass, next).setup().get())
    }

    private fun show(activity: Activity) {
        println("== " + activity.javaClass.name)
        print(activity.window.decorView, 0)
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach {
                println("== dialog " + it.javaClass.name)
                it.view?.let { v -> print(v, 0) }
            }
        }
    }

    private fun print(view: View, depth: Int) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        println("  ".repeat(depth) + label(view))
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    private fun label(view: View): String {
        // Ids made at runtime have no resource entry, and getResourceEntryName throws for them;
        // runCatching turns that into no name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        // Example: a TextView with id title showing Hi prints as TextView #title "Hi"; a plain
        // View with no id prints only View.
        return view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "")
    }
}
