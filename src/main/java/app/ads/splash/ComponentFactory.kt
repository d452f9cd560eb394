/*
 * Function object that builds a new ConnectingViewModel on every invocation.
 */
package app.ads.splash

object ComponentFactory : () -> SplashAdLoader.ConnectingViewModel {

    override fun invoke(): SplashAdLoader.ConnectingViewModel {
        return SplashAdLoader.ConnectingViewModel()
    }
}
