package unnamed

/** The outcome of a sign-in step: 0 for success, else the failure's code; with its message. */
class ErrorResult(@JvmField val code: Int, @JvmField val message: String?)
