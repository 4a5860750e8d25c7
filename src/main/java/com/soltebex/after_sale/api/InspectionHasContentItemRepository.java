/*
 * Accesses InspectionHasContentItem rows through a greenDAO DAO fetched when the class loads.
 * getAll returns every row, with no user filter.
 */
package com.soltebex.after_sale.api;

import com.soltebex.after_sale.bean.InspectionHasContentItem;
import com.soltebex.myApplication;

import greendao.InspectionHasContentItemDao;

import java.util.List;

public class InspectionHasContentItemRepository {
  private static InspectionHasContentItemDao dao = myApplication.getDaoSession().getInspectionHasContentItemDao();

  public static List<InspectionHasContentItem> getAll(){
    return dao.loadAll();
  }

  public static void deleteAll(List<InspectionHasContentItem> datas){
    // Deletes the given rows in one transaction.
    dao.deleteInTx(datas);
  }

  public static void delete(InspectionHasContentItem data){
    dao.insertOrReplaceInTx(data);
  }

    public static void saveAll(List<InspectionHasContentItem> datas){
        // Writes the list in one transaction, replacing any row with a matching key.
        dao.insertOrReplaceInTx(datas);
    }



}
