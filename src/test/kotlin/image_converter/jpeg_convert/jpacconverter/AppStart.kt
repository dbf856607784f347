package image_converter.jpeg_convert.jpacconverter

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start under Robolectric, its host here: launches the launcher activity as Android
 * does, lets the splash run, allows the permission prompt and prints the screen then showing.
 * Run it with: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val screen = Host.start()
        Host.answerPermissions(allow = true)
        println("Screen: " + screen.javaClass.simpleName)
        Host.visibleTexts(screen).forEach { println("  " + it) }
    }
}
