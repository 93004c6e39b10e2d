/*
 * Data access for material records by day of year: insert a record, delete by a day value, or list
 * one day's records.
 */
package unnamed;

import com.a1.p.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

/** The materials (creatives) that the positions showed, by day. */
public interface MaterialDao {

    void insert(MaterialInfo info);

    void deleteExpired(int dayInYear);

    List<MaterialInfo> queryByDay(int dayInYear);
}
