package unnamed

/** A click on the splash of a return takes the user away: the time until the next one starts over. */
object ClickHandler : () -> Unit {
    override fun invoke() {
        SplashAdManager.resetState()
    }
}
