/*
 * A store name and one key, both decoded by StringDecoder when the interface initializes.
 */
package com.a1.p.base.utils.sp;

import unnamed.StringDecoder;

public interface ISpConst$Web {
    public static final String NAME = StringDecoder.decode(new byte[0], new byte[0]);

    public interface KEY {
        public static final String WEB_KEY_VALUE = StringDecoder.decode(new byte[0], new byte[0]);
    }
}
