package com.alibaba.android.arouter.facade.template;

/**
 * Stand-in for ARouter's interface of the generated classes that fill an activity's autowired fields.
 */
public interface ISyringe {

    void inject(Object target);
}
