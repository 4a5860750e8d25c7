/*
 * Builds, for one database and one identity scope type, a private set of the twenty-three DAOs
 * from the per-DAO configs a DaoMaster collected. The constructor first clones each shared config
 * and gives it this session's scope, then creates each DAO from its clone, then registers each DAO
 * under its entity class in the base session. The config fields keep the caches, which
 * clearAllIdentityScopes empties, and the DAO fields are what the getters hand out. A DAO is
 * created only once, in the constructor, so every caller of one session shares the same DAOs and
 * caches.
 */
package greendao;

import com.soltebex.after_sale.bean.InspectionCardItem;
import com.soltebex.after_sale.bean.InspectionHasContentItem;
import com.soltebex.after_sale.bean.RepairCard;
import com.soltebex.after_sale.bean.SparePart;
import com.soltebex.common.bean.ADNewBean;
import com.soltebex.common.bean.AdConfigBean;
import com.soltebex.common.bean.BannerListBean;
import com.soltebex.common.bean.UserInfo;
import com.soltebex.common.bean.company.Company;
import com.soltebex.common.bean.company.DepartmentBean;
import com.soltebex.genset.bean.AgencyGenset;
import com.soltebex.genset.bean.SearchHistory;
import com.soltebex.oa.bean.Comment;
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.bean.Customer;
import com.soltebex.oa.bean.Diary;
import com.soltebex.oa.bean.NotePContent;
import com.soltebex.oa.bean.NoteProject;
import com.soltebex.oa.bean.Project;
import com.soltebex.order_form2.bean.PartBrand;
import com.soltebex.order_form2.bean.PartModel;
import com.soltebex.order_form2.bean.PartName;
import com.soltebex.order_service.bean.FieldServiceOrderBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each holds the identity scope that its DAO
     * reads, and clearAllIdentityScopes clears these copies.
     */
    private final DaoConfig inspectionCardItemDaoConfig;
    private final DaoConfig inspectionHasContentItemDaoConfig;
    private final DaoConfig repairCardDaoConfig;
    private final DaoConfig sparePartDaoConfig;
    private final DaoConfig adConfigBeanDaoConfig;
    private final DaoConfig aDNewBeanDaoConfig;
    private final DaoConfig bannerListBeanDaoConfig;
    private final DaoConfig companyDaoConfig;
    private final DaoConfig departmentBeanDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig agencyGensetDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig commentDaoConfig;
    private final DaoConfig contactDaoConfig;
    private final DaoConfig customerDaoConfig;
    private final DaoConfig diaryDaoConfig;
    private final DaoConfig notePContentDaoConfig;
    private final DaoConfig noteProjectDaoConfig;
    private final DaoConfig projectDaoConfig;
    private final DaoConfig partBrandDaoConfig;
    private final DaoConfig partModelDaoConfig;
    private final DaoConfig partNameDaoConfig;
    private final DaoConfig fieldServiceOrderBeanDaoConfig;

    /**
     * One DAO per entity, fixed at construction; the getters return these same instances every
     * time.
     */
    private final InspectionCardItemDao inspectionCardItemDao;
    private final InspectionHasContentItemDao inspectionHasContentItemDao;
    private final RepairCardDao repairCardDao;
    private final SparePartDao sparePartDao;
    private final AdConfigBeanDao adConfigBeanDao;
    private final ADNewBeanDao aDNewBeanDao;
    private final BannerListBeanDao bannerListBeanDao;
    private final CompanyDao companyDao;
    private final DepartmentBeanDao departmentBeanDao;
    private final UserInfoDao userInfoDao;
    private final AgencyGensetDao agencyGensetDao;
    private final SearchHistoryDao searchHistoryDao;
    private final CommentDao commentDao;
    private final ContactDao contactDao;
    private final CustomerDao customerDao;
    private final DiaryDao diaryDao;
    private final NotePContentDao notePContentDao;
    private final NoteProjectDao noteProjectDao;
    private final ProjectDao projectDao;
    private final PartBrandDao partBrandDao;
    private final PartModelDao partModelDao;
    private final PartNameDao partNameDao;
    private final FieldServiceOrderBeanDao fieldServiceOrderBeanDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below, as DaoMaster's constructor
     * fills it. A missing entry makes get return null, and the chained clone() call throws a
     * NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Stores the database that the registered DAOs and the session-level entity methods work
        // against.
        super(db);

        // Each config comes from clone() on the shared map entry and then receives this session's
        // scope type. The same type therefore applies to all twenty-three entities, and different
        // sessions from one master can use different types.
        inspectionCardItemDaoConfig = daoConfigMap.get(InspectionCardItemDao.class).clone();
        // For Session the config gets a cache keyed by primary key; for None it gets no scope, so
        // that DAO always builds fresh objects from rows.
        inspectionCardItemDaoConfig.initIdentityScope(type);

        // Example: sessions A and B from one master, both with Session scope, hold separate
        // caches, so the same Company row loaded through A and through B gives two distinct
        // objects, and clearing A's scopes leaves B's cached objects in place.
        inspectionHasContentItemDaoConfig = daoConfigMap.get(InspectionHasContentItemDao.class).clone();
        inspectionHasContentItemDaoConfig.initIdentityScope(type);

        repairCardDaoConfig = daoConfigMap.get(RepairCardDao.class).clone();
        repairCardDaoConfig.initIdentityScope(type);

        sparePartDaoConfig = daoConfigMap.get(SparePartDao.class).clone();
        sparePartDaoConfig.initIdentityScope(type);

        adConfigBeanDaoConfig = daoConfigMap.get(AdConfigBeanDao.class).clone();
        adConfigBeanDaoConfig.initIdentityScope(type);

        aDNewBeanDaoConfig = daoConfigMap.get(ADNewBeanDao.class).clone();
        aDNewBeanDaoConfig.initIdentityScope(type);

        bannerListBeanDaoConfig = daoConfigMap.get(BannerListBeanDao.class).clone();
        bannerListBeanDaoConfig.initIdentityScope(type);

        companyDaoConfig = daoConfigMap.get(CompanyDao.class).clone();
        companyDaoConfig.initIdentityScope(type);

        departmentBeanDaoConfig = daoConfigMap.get(DepartmentBeanDao.class).clone();
        departmentBeanDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        agencyGensetDaoConfig = daoConfigMap.get(AgencyGensetDao.class).clone();
        agencyGensetDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        commentDaoConfig = daoConfigMap.get(CommentDao.class).clone();
        commentDaoConfig.initIdentityScope(type);

        contactDaoConfig = daoConfigMap.get(ContactDao.class).clone();
        contactDaoConfig.initIdentityScope(type);

        customerDaoConfig = daoConfigMap.get(CustomerDao.class).clone();
        customerDaoConfig.initIdentityScope(type);

        diaryDaoConfig = daoConfigMap.get(DiaryDao.class).clone();
        diaryDaoConfig.initIdentityScope(type);

        notePContentDaoConfig = daoConfigMap.get(NotePContentDao.class).clone();
        notePContentDaoConfig.initIdentityScope(type);

        noteProjectDaoConfig = daoConfigMap.get(NoteProjectDao.class).clone();
        noteProjectDaoConfig.initIdentityScope(type);

        projectDaoConfig = daoConfigMap.get(ProjectDao.class).clone();
        projectDaoConfig.initIdentityScope(type);

        partBrandDaoConfig = daoConfigMap.get(PartBrandDao.class).clone();
        partBrandDaoConfig.initIdentityScope(type);

        partModelDaoConfig = daoConfigMap.get(PartModelDao.class).clone();
        partModelDaoConfig.initIdentityScope(type);

        partNameDaoConfig = daoConfigMap.get(PartNameDao.class).clone();
        partNameDaoConfig.initIdentityScope(type);

        fieldServiceOrderBeanDaoConfig = daoConfigMap.get(FieldServiceOrderBeanDao.class).clone();
        fieldServiceOrderBeanDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its scope, because a DAO reads the
        // identity scope from its config when it is constructed; moving initIdentityScope below
        // these lines would leave the DAOs without a cache.
        inspectionCardItemDao = new InspectionCardItemDao(inspectionCardItemDaoConfig, this);
        inspectionHasContentItemDao = new InspectionHasContentItemDao(inspectionHasContentItemDaoConfig, this);
        repairCardDao = new RepairCardDao(repairCardDaoConfig, this);
        sparePartDao = new SparePartDao(sparePartDaoConfig, this);
        adConfigBeanDao = new AdConfigBeanDao(adConfigBeanDaoConfig, this);
        aDNewBeanDao = new ADNewBeanDao(aDNewBeanDaoConfig, this);
        bannerListBeanDao = new BannerListBeanDao(bannerListBeanDaoConfig, this);
        companyDao = new CompanyDao(companyDaoConfig, this);
        departmentBeanDao = new DepartmentBeanDao(departmentBeanDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        agencyGensetDao = new AgencyGensetDao(agencyGensetDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        commentDao = new CommentDao(commentDaoConfig, this);
        contactDao = new ContactDao(contactDaoConfig, this);
        customerDao = new CustomerDao(customerDaoConfig, this);
        diaryDao = new DiaryDao(diaryDaoConfig, this);
        notePContentDao = new NotePContentDao(notePContentDaoConfig, this);
        noteProjectDao = new NoteProjectDao(noteProjectDaoConfig, this);
        projectDao = new ProjectDao(projectDaoConfig, this);
        partBrandDao = new PartBrandDao(partBrandDaoConfig, this);
        partModelDao = new PartModelDao(partModelDaoConfig, this);
        partNameDao = new PartNameDao(partNameDaoConfig, this);
        fieldServiceOrderBeanDao = new FieldServiceOrderBeanDao(fieldServiceOrderBeanDaoConfig, this);

        // Mapping each entity class to its DAO lets the base session's generic methods, such as
        // insert(entity) or load(Class, key), find the right DAO; an entity class that is not
        // registered here has no DAO for those calls to use.
        registerDao(InspectionCardItem.class, inspectionCardItemDao);
        registerDao(InspectionHasContentItem.class, inspectionHasContentItemDao);
        registerDao(RepairCard.class, repairCardDao);
        registerDao(SparePart.class, sparePartDao);
        registerDao(AdConfigBean.class, adConfigBeanDao);
        registerDao(ADNewBean.class, aDNewBeanDao);
        registerDao(BannerListBean.class, bannerListBeanDao);
        registerDao(Company.class, companyDao);
        registerDao(DepartmentBean.class, departmentBeanDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(AgencyGenset.class, agencyGensetDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(Comment.class, commentDao);
        registerDao(Contact.class, contactDao);
        registerDao(Customer.class, customerDao);
        registerDao(Diary.class, diaryDao);
        registerDao(NotePContent.class, notePContentDao);
        registerDao(NoteProject.class, noteProjectDao);
        registerDao(Project.class, projectDao);
        registerDao(PartBrand.class, partBrandDao);
        registerDao(PartModel.class, partModelDao);
        registerDao(PartName.class, partNameDao);
        registerDao(FieldServiceOrderBean.class, fieldServiceOrderBeanDao);
    }
    
    /**
     * Calls clearIdentityScope() on each of the twenty-three configs. A config added to the constructor but not
     * listed here is skipped by this method.
     */
    public void clearAllIdentityScopes() {
        // After clearing, the next load of a key reads the row from the database again rather than
        // returning the cached object; this matters when rows were changed by SQL that did not go
        // through these DAOs.
        inspectionCardItemDaoConfig.clearIdentityScope();
        inspectionHasContentItemDaoConfig.clearIdentityScope();
        repairCardDaoConfig.clearIdentityScope();
        sparePartDaoConfig.clearIdentityScope();
        adConfigBeanDaoConfig.clearIdentityScope();
        aDNewBeanDaoConfig.clearIdentityScope();
        bannerListBeanDaoConfig.clearIdentityScope();
        companyDaoConfig.clearIdentityScope();
        departmentBeanDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        agencyGensetDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        commentDaoConfig.clearIdentityScope();
        contactDaoConfig.clearIdentityScope();
        customerDaoConfig.clearIdentityScope();
        diaryDaoConfig.clearIdentityScope();
        notePContentDaoConfig.clearIdentityScope();
        noteProjectDaoConfig.clearIdentityScope();
        projectDaoConfig.clearIdentityScope();
        partBrandDaoConfig.clearIdentityScope();
        partModelDaoConfig.clearIdentityScope();
        partNameDaoConfig.clearIdentityScope();
        fieldServiceOrderBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Repeated calls return the same DAO, so all code using this session shares its identity scope
     * and sees the same cached entity objects.
     */
    public InspectionCardItemDao getInspectionCardItemDao() {
        return inspectionCardItemDao;
    }

    public InspectionHasContentItemDao getInspectionHasContentItemDao() {
        return inspectionHasContentItemDao;
    }

    public RepairCardDao getRepairCardDao() {
        return repairCardDao;
    }

    public SparePartDao getSparePartDao() {
        return sparePartDao;
    }

    public AdConfigBeanDao getAdConfigBeanDao() {
        return adConfigBeanDao;
    }

    /**
     * The getter keeps the class's capitalization while the field is named aDNewBeanDao; both
     * refer to the one DAO created in the constructor.
     */
    public ADNewBeanDao getADNewBeanDao() {
        return aDNewBeanDao;
    }

    public BannerListBeanDao getBannerListBeanDao() {
        return bannerListBeanDao;
    }

    public CompanyDao getCompanyDao() {
        return companyDao;
    }

    public DepartmentBeanDao getDepartmentBeanDao() {
        return departmentBeanDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public AgencyGensetDao getAgencyGensetDao() {
        return agencyGensetDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public CommentDao getCommentDao() {
        return commentDao;
    }

    public ContactDao getContactDao() {
        return contactDao;
    }

    public CustomerDao getCustomerDao() {
        return customerDao;
    }

    public DiaryDao getDiaryDao() {
        return diaryDao;
    }

    public NotePContentDao getNotePContentDao() {
        return notePContentDao;
    }

    public NoteProjectDao getNoteProjectDao() {
        return noteProjectDao;
    }

    public ProjectDao getProjectDao() {
        return projectDao;
    }

    public PartBrandDao getPartBrandDao() {
        return partBrandDao;
    }

    public PartModelDao getPartModelDao() {
        return partModelDao;
    }

    public PartNameDao getPartNameDao() {
        return partNameDao;
    }

    /**
     * Like the other getters this never creates a DAO; a session whose configs were cleared still
     * returns the same instance, only its cache is emptied.
     */
    public FieldServiceOrderBeanDao getFieldServiceOrderBeanDao() {
        return fieldServiceOrderBeanDao;
    }

}
