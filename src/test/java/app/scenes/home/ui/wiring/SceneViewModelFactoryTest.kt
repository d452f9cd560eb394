package app.scenes.home.ui.wiring

import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneViewModelFactoryTest {

    // The scene host's view model itself is not made here: its first scene's info (PhoneSpeedTask) reads a hidden colour.
    @Test
    fun theFactoryMakesNoOtherViewModel() {
        assertThrows(IllegalArgumentException::class.java) {
            SceneViewModelFactory().create(ConnectingViewModel::class.java)
        }
    }
}
