/*
 * When run, inserts one material through the holder's database DAO; it starts no thread, so the
 * caller decides where it runs.
 */
package unnamed;

import com.a1.p.adcore.ad.material.repo.db.MaterialInfo;

/** Saves a material that a position showed, off the main thread. */
public final class MaterialTask implements Runnable {

    public final MaterialDatabaseHolder holder;
    public final MaterialInfo material;

    public MaterialTask(MaterialDatabaseHolder holder, MaterialInfo material) {
        this.holder = holder;
        this.material = material;
    }

    @Override
    public void run() {
        holder.database.getMaterialInfoDao().insert(material);
    }
}
