/*
 * ARouter injector for WebClientActivity: inject first looks up the serialization service, then
 * copies four string extras and one boolean extra from the activity's intent into its properties,
 * using keys produced by StringDecoder.
 */
package com.app.ui.webclient.screen

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// Fills the activity's autowired fields from its intent extras.
class `WebClientActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // A target that is not a WebClientActivity throws ClassCastException.
        val substitute = target as WebClientActivity
        with(substitute) {
            // An absent extra sets the property to null.
            name = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            title = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            url = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            content = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // The current flag is the default, so an absent extra leaves it unchanged.
            flag = intent.getBooleanExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
        }
    }
}
