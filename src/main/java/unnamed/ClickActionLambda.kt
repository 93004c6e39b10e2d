/*
 * On invocation, decodes two strings and appends TickScheduler.tag, discarding both results; the
 * item is ignored.
 */
package unnamed

/**
 * 以AdInfo为参数的回调，只计算日志文本，不做其他处理。
 */
object ClickActionLambda : (AdInfo) -> Unit {
    override fun invoke(item: AdInfo) {
        // 计算日志标签和日志内容，结果不被使用
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TickScheduler.tag
    }
}
