package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Stand-in for ARouter's object serialization service.
 */
public interface SerializationService extends IProvider {
}
