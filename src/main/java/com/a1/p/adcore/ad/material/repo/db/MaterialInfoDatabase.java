/*
 * Abstract Room database base whose one accessor, getMaterialInfoDao, gives callers the
 * MaterialDao.
 */
package com.a1.p.adcore.ad.material.repo.db;

import androidx.room.RoomDatabase;

import unnamed.MaterialDao;

public abstract class MaterialInfoDatabase extends RoomDatabase {

  public abstract MaterialDao getMaterialInfoDao();

}
