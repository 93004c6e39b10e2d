/*
 * Configures image loading with a 200 MiB disk cache, a memory cache and bitmap pool sized by
 * MemorySizeCalculator, and an engine whose default options prefer ARGB_8888 decoding.
 */
package com.network.common.image.glide

import android.content.Context
import unnamed.ArgumentChecks
import unnamed.DecodeFormat
import unnamed.DiskCacheFactory
import unnamed.Engine
import unnamed.EntryCache
import unnamed.GlideModuleBase
import unnamed.LruBitmapPool
import unnamed.MemorySizeCalculator
import unnamed.ProductFactory
import unnamed.ProductResult
import unnamed.StringDecoder

class ImageGlideModule : GlideModuleBase() {

    override fun applyOptions(context: Context, builder: ProductFactory) {
        // 200L * 1024 * 1024 gives 209,715,200 bytes.
        builder.diskCacheFactory = DiskCacheFactory(context, StringDecoder.decode(byteArrayOf(),byteArrayOf()), 200L * 1024 * 1024)
        val calculatorBuilder = MemorySizeCalculator.Builder(context)
        ArgumentChecks.checkArgument(true, "Bitmap pool screens must be greater than or equal to 0")
        calculatorBuilder.bitmapPoolScreens = 3f
        ArgumentChecks.checkArgument(true, "Memory cache screens must be greater than or equal to 0")
        calculatorBuilder.memoryCacheScreens = 2f
        // Built only after both screen counts are set on the builder it is given.
        val calculator = MemorySizeCalculator(calculatorBuilder)
        // Both sizes come from the calculator and are widened to Long for the cache and pool
        // constructors.
        builder.memoryCache = EntryCache(calculator.memoryCacheSize.toLong())
        builder.bitmapPool = LruBitmapPool(calculator.bitmapPoolSize.toLong())
        val requestOptions = ProductResult().format(DecodeFormat.PREFER_ARGB_8888)
        // Created last, from the builder after its caches and pool are assigned, together with the
        // default request options.
        builder.engine = Engine(builder, requestOptions)
    }

}
