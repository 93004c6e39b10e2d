/*
 * A store name and one key constant, each decoded by StringDecoder when the interface initializes.
 */
package com.a1.p.base.utils.sp;

import unnamed.StringDecoder;

public interface ISpConst$Other {
    public static final String NAME_COMMON = StringDecoder.decode(new byte[0], new byte[0]);

    public interface KEY {
        public static final String KEY_APP_FIRST_LAUNCH_TIME = StringDecoder.decode(new byte[0], new byte[0]);
    }
}
