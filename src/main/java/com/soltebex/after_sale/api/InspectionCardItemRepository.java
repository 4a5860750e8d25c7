/*
 * Reads and writes InspectionCardItem rows through greenDAO. The DAO is fetched once, from the
 * application's session, when the class loads. getAll returns only rows whose InspectionUserId is
 * the current user's id.
 */
package com.soltebex.after_sale.api;

import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.common.api.AppState;
import com.soltebex.myApplication;

import greendao.InspectionCardItemDao;

import java.util.List;

public class InspectionCardItemRepository {

    private static InspectionCardItemDao dao = myApplication.getDaoSession().getInspectionCardItemDao();


    public static List<InspectionCardItem> getAll(){
       // AppState.currentUser must be set before this call, or getID throws NullPointerException.
       return dao.queryBuilder().where(InspectionCardItemDao.Properties.InspectionUserId.eq(AppState.currentUser.getID())).list();
    }

    public static void deleteAll(List<InspectionCardItem> datas){
        dao.deleteInTx(datas);
    }

    public static void save(InspectionCardItem data){
        // Runs in a transaction, and a row with the same key is replaced.
        dao.insertOrReplaceInTx(data);
    }


}
