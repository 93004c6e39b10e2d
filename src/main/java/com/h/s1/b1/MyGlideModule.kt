/*
 * Subclasses GlideModuleBase without adding or overriding any members.
 */
package com.h.s1.b1

import unnamed.GlideModuleBase

@Suppress("unused")
class MyGlideModule : GlideModuleBase()
