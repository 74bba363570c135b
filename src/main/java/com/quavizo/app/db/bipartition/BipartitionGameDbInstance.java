/*
 * Stores and looks up BipartitionGameVo rows by package name through DBFlow. save either refreshes
 * add_time on the stored row with the same package name or inserts the argument as a new row.
 * exists, getByPackageName and delete run the same package-name query first, and each rejects a
 * null or empty name before any query. A single lazily created instance is shared, and isInstalled
 * consults FennoNoObject rather than the table.
 */
package com.quavizo.app.db.bipartition;

import android.text.TextUtils;

import com.fennono.sdk.FennoNoObject;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.List;

/**
 * BipartitionGameVo 记录的数据库读写
 */
public class BipartitionGameDbInstance {
    private BipartitionGameDbInstance() {
    }

    /**
     * volatile makes the unlocked first check in getInstance see either null or a fully built
     * object. The second check inside the lock stops two threads that both saw null from creating
     * two instances.
     */
    private static volatile BipartitionGameDbInstance instance = null;

    public static BipartitionGameDbInstance getInstance() {
        if (null == instance) {
            synchronized (BipartitionGameDbInstance.class) {
                if (null == instance) {
                    instance = new BipartitionGameDbInstance();
                }
            }
        }
        return instance;
    }

    /**
     * Reached only from save, after add_time has been set; a null argument returns false without
     * touching the database.
     */
    private boolean insert(BipartitionGameVo bipartitionGameVo) {
        if (bipartitionGameVo == null) {
            return false;
        }
        return FlowManager.l(BipartitionGameVo.class).a_(bipartitionGameVo);
    }

    public boolean save(BipartitionGameVo bipartitionGameVo) {
        if (bipartitionGameVo == null) {
            return false;
        }
        // When a stored row has the same package name, only that row's add_time is refreshed and
        // updated, so the argument's other fields are not written.
        BipartitionGameVo vo = SQLite.a(new IProperty[0]).a(BipartitionGameVo.class)
                .a(new SQLOperator[]{BipartitionGameVo_Table.packageNameProperty.b(bipartitionGameVo.getPackage_name())})
                .e();
        if (vo != null) {
            vo.setAdd_time(System.currentTimeMillis());
            return vo.update();
        } else {
            // No match: the argument itself gets the current time and is inserted as a new row.
            bipartitionGameVo.setAdd_time(System.currentTimeMillis());
            return insert(bipartitionGameVo);
        }
    }

    /**
     * 判断是否已经存在该游戏
     * */
    public boolean exists(String packageName) {
        // TextUtils.isEmpty is true for both null and "", so either returns false with no query.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        BipartitionGameVo vo = SQLite.a(new IProperty[0]).a(BipartitionGameVo.class)
                .a(new SQLOperator[]{BipartitionGameVo_Table.packageNameProperty.b(packageName)})
                .e();
        if (vo != null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isInstalled(String gameName) {
        boolean isInstalled = false;
        // Checks the package names reported by FennoNoObject, not this database. A null gameName
        // never matches, since equals is called on the installed name.
        for (String installedPackageName : FennoNoObject.getFennoNoInstalledPackageNames()) {
            try {
                // An exception inside the loop, such as from a null entry in the list, is printed,
                // and the scan moves on to the next name.
                if (installedPackageName.equals(gameName)) {
                    isInstalled = true;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isInstalled;
    }

    /**
     * Same package-name query as exists; gives the stored row, or null when none matches or the
     * name is null or empty.
     */
    public BipartitionGameVo getByPackageName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        BipartitionGameVo vo = SQLite.a(new IProperty[0]).a(BipartitionGameVo.class)
                .a(new SQLOperator[]{BipartitionGameVo_Table.packageNameProperty.b(packageName)})
                .e();
        if (vo != null) {
            return vo;
        } else {
            return null;
        }
    }

    /**
     * Gives every row ordered by the add_time column, which save sets to the current time on both
     * insert and refresh.
     */
    public List<BipartitionGameVo> getAll() {
        return SQLite.a(new IProperty[0]).a(BipartitionGameVo.class)
                .a(OrderBy.a(NameAlias.c("add_time")).c())
                .d();
    }

    public boolean deleteAll() {
        try {
            // Any exception from this statement is printed and reported as false.
            SQLite.a().a(BipartitionGameVo.class).o();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public boolean delete(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Returns false when the name is empty or no row matches; otherwise returns the result of
        // the FlowManager call on the found row.
        BipartitionGameVo vo = SQLite.a(new IProperty[0]).a(BipartitionGameVo.class)
                .a(new SQLOperator[]{BipartitionGameVo_Table.packageNameProperty.b(packageName)})
                .e();
        if (vo != null) {
            return FlowManager.l(BipartitionGameVo.class).d(vo);
        } else {
            return false;
        }
    }
}
