/*
 * Accesses RepairCard rows through a greenDAO DAO fetched when the class loads. getAll lists the
 * current user's cards by createUserId, save writes one card, and getById looks one up by its id.
 */
package com.soltebex.after_sale.api;

import android.util.Log;

import com.soltebex.after_sale.bean.RepairCard;
import com.soltebex.common.api.AppState;
import com.soltebex.myApplication;

import greendao.RepairCardDao;

import java.util.List;

public class RepairCardRepository {
  private static RepairCardDao dao = myApplication.getDaoSession().getRepairCardDao();
    private static final String TAG = "RepairCardRepository";

  public static List<RepairCard> getAll(){
    // AppState.currentUser must be set before this call, or getID throws NullPointerException.
    return dao.queryBuilder().where(RepairCardDao.Properties.createUserId.eq(AppState.currentUser.getID())).list();
  }

  public static void deleteAll(List<RepairCard> datas){
    dao.deleteInTx(datas);
  }

    public static void save(RepairCard data){
      // Logs the entity's toString, then inserts it without a transaction, replacing any row with
      // the same key.
      Log.i(TAG, "dataAll-- sava -- " + data);
      dao.insertOrReplace(data);
    }

    public static RepairCard getById(long id){
      // unique returns null when no row has this id.
      return dao.queryBuilder().where(RepairCardDao.Properties.Id.eq(id)).build().unique();
    }


}
